/*
 * Client-side proxy that adds rendering to the common setup: it builds VBO model wrappers and
 * renderers for every trophy model, registers the trophy renderer and optional client commands,
 * and hooks the event handler and rain particles into the client. setupModelWrappers also
 * registers a resource-reload listener that re-uploads each model's texture with mipmaps, and it
 * registers that listener only after the wrappers it casts exist. getTileEntity answers from the
 * client's loaded world rather than by dimension.
 */
package com.mia.ftbtrophies.events;

import com.mia.craftstudio.CSModel;
import com.mia.craftstudio.CraftStudioLib;
import com.mia.craftstudio.minecraft.CraftStudioRendererVBO;
import com.mia.craftstudio.minecraft.ModelMetadata;
import com.mia.craftstudio.minecraft.client.CSClientModelWrapperVBO;
import com.mia.craftstudio.minecraft.client.CSClientModelWrapperVariableVBO;
import com.mia.craftstudio.utils.ImageIOCS;
import com.mia.ftbtrophies.FTBTrophies;
import com.mia.ftbtrophies.TrophyModelMetadata;
import com.mia.ftbtrophies.client.fx.EntityCustomRainFX;
import com.mia.ftbtrophies.client.fx.ParticleHandler;
import com.mia.ftbtrophies.client.renderers.RendererTrophy;
import com.mia.ftbtrophies.common.TileTrophy;

import cpw.mods.fml.client.registry.ClientRegistry;

import java.awt.image.BufferedImage;
import java.nio.IntBuffer;
import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureUtil;
import net.minecraft.client.resources.IReloadableResourceManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.IResourceManagerReloadListener;
import net.minecraft.command.ICommand;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.ClientCommandHandler;
import net.minecraftforge.client.MinecraftForgeClient;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;
import org.lwjgl.opengl.GL14;

public class ClientProxy extends CommonProxy {
	
	@Override
	@SuppressWarnings("unchecked")
	public void setupModelWrappers(){
		// Models flagged for variable rendering get the variable VBO wrapper and the others get
		// the plain one. The new object is not kept here; the node loop reads it back through
		// modelData.wrapper, which relies on construction having set that field.
		ArrayList<ModelMetadata> models = new ArrayList<ModelMetadata>(FTBTrophies.modelData.values());
		for(final ModelMetadata modelData : models){
			if(modelData instanceof TrophyModelMetadata && ((TrophyModelMetadata)modelData).hasVariableRendering)
				new CSClientModelWrapperVariableVBO(modelData);
			else
				new CSClientModelWrapperVBO(modelData);
			// Adds one VBO renderer per top-level model node, each built from the wrapper's
			// node-cache entry for that node.
			for(CSModel.ModelNode node : modelData.csmodel.getTopNodes())
				((CSClientModelWrapperVBO)modelData.wrapper).addRenderer(new CraftStudioRendererVBO(modelData.wrapper.nodeCache.get(node)));
		}
		
		((IReloadableResourceManager) Minecraft.func_71410_x().func_110442_L()).func_110542_a(new IResourceManagerReloadListener() {

            @Override
            public void func_110549_a(IResourceManager resourcemanager) {
            	// The Total mipmap accumulator is reset on each reload, sums the per-model mipmap
            	// timings, and is printed after all models are done.
            	CraftStudioLib.getTimer().reset("Total mipmap");
            	@SuppressWarnings("unchecked")
				ArrayList<ModelMetadata> models = new ArrayList<ModelMetadata>(FTBTrophies.modelData.values());
        		for(final ModelMetadata modelData : models){
        			BufferedImage modelTexture = modelData.csmodel.getTexture();
        			// A texture under textures/models/<textureOverride> in the mod's domain
        			// replaces the model's own texture; any failure to find or read it is ignored,
        			// and the model texture is kept.
        			try
        			{
        				modelTexture = ImageIOCS.read(Minecraft.func_71410_x().func_110442_L().func_110536_a(new ResourceLocation(FTBTrophies.modid, String.format("textures/models/%s", modelData.textureOverride))).func_110527_b());
        			}
        			catch(Exception e)
        			{
        			}
        			// The old GL texture is deleted and a fresh one bound, so the GL calls below
        			// configure and fill the new texture.
        			int mipmapLevels;
        			((CSClientModelWrapperVBO)modelData.wrapper).deleteGlTexture();
                	((CSClientModelWrapperVBO)modelData.wrapper).bindGlTexture();
        			// The mipmap level count comes from the game settings; at 0 the LOD parameters
        			// are left alone and only the base level is allocated.
        			mipmapLevels = Minecraft.func_71410_x().field_71474_y.field_151442_I;
                    if(mipmapLevels > 0)
                    {
                    	GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL12.GL_TEXTURE_MAX_LEVEL, mipmapLevels);
                    	GL11.glTexParameterf(GL11.GL_TEXTURE_2D, GL12.GL_TEXTURE_MIN_LOD, 0.0F);
                    	GL11.glTexParameterf(GL11.GL_TEXTURE_2D, GL12.GL_TEXTURE_MAX_LOD, mipmapLevels);
                    	GL11.glTexParameterf(GL11.GL_TEXTURE_2D, GL14.GL_TEXTURE_LOD_BIAS, 0.0F);
                    }
                    // Allocates storage for each level, halving both sizes per level: a 64x32
                    // texture with 4 levels gets 64x32, 32x16, 16x8, 8x4 and 4x2.
                    for(int lvl = 0; lvl <= mipmapLevels; ++lvl)
                    {
                    	GL11.glTexImage2D(GL11.GL_TEXTURE_2D, lvl, GL11.GL_RGBA, modelTexture.getWidth() >> lvl, modelTexture.getHeight() >> lvl, 0, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, (IntBuffer)null);
                    }
                    // Only level 0 is filled from the image's ARGB pixels. generateMipmapData
                    // derives the smaller levels, and TextureUtil uploads them at offset 0,0 into
                    // the bound texture.
                    int[][] imgArray = new int[1 + mipmapLevels][];
                    imgArray[0] = modelTexture.getRGB(0, 0, modelTexture.getWidth(), modelTexture.getHeight(), null, 0, modelTexture.getWidth());
                    CraftStudioLib.getTimer().start("mipmap");
                    int[][] mipdata = ImageIOCS.generateMipmapData(mipmapLevels, modelTexture.getWidth(), imgArray);
                    CraftStudioLib.getTimer().stop("mipmap");
                    CraftStudioLib.getTimer().add("Total mipmap", "mipmap");
                    TextureUtil.func_147955_a(mipdata, modelTexture.getWidth(), modelTexture.getHeight(), 0, 0, false, false);
        		}
        		CraftStudioLib.getTimer().printAcc("Total mipmap");
            }
        });
	}
	
	@Override
	public void init()
	{
		// The base setup runs before the event handler is registered.
		super.init();
		ClientEventHandler.register();
	}
	
	/**
	 * Creates a command class by name and registers it; if the class is absent or cannot be
	 * created or accessed, nothing is registered and no error is reported.
	 */
	@SuppressWarnings("unchecked")
	private void conditionallyRegisterCommand(String name)
	{
		try {
			ClientCommandHandler.instance.func_71560_a((ICommand)ClientProxy.class.getClassLoader().loadClass(name).newInstance());
		} catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {}
	}
	
	@Override
	public void preInit(){
		// One renderer instance serves both the placed trophy block entity and the trophy item.
		RendererTrophy renderer = new RendererTrophy();
    	ClientRegistry.bindTileEntitySpecialRenderer(TileTrophy.class, renderer);
    	MinecraftForgeClient.registerItemRenderer(FTBTrophies.itemTrophies, renderer);
    	
    	this.conditionallyRegisterCommand("com.mia.ftbtrophies.commands.client.CommandExportToCS");
    	this.conditionallyRegisterCommand("com.mia.ftbtrophies.commands.client.CommandMakeResources");
	}
	
	@Override
	public void renderCustomRain(World world, double xp, double yp, double zp, float size){
		ParticleHandler.INSTANCE.renderParticle(new EntityCustomRainFX(world, xp, yp, zp, size));
	}
	
	/**
	 * The dimension argument is ignored, and the lookup uses whichever world the client currently
	 * has loaded.
	 */
	@Override
	public TileEntity getTileEntity(int dim, int x, int y, int z){
		return Minecraft.func_71410_x().field_71441_e.func_147438_o(x, y, z);
	}
	
}
