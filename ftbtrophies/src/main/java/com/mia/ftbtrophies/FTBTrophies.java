/*
 * Forge mod entry point. During pre-initialization it creates and registers the trophy block, the
 * fake block, the trophy item and the TileTrophyFake tile entity. It then reads every CraftStudio
 * model in the "FTBTrophies" project and turns each model's JSON descriptor into a
 * TrophyModelMetadata, stored by trophy ID in modelData. The sided proxy is called at three
 * points: setupModelWrappers once the metadata map is filled, preInit after models load, and init
 * in the initialization phase. Two static helpers fetch a tile entity from a block access and
 * avoid the creating lookup wherever a World can be reached.
 */
package com.mia.ftbtrophies;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.mia.craftstudio.CSModel;
import com.mia.craftstudio.api.ICSProject;
import com.mia.craftstudio.minecraft.forge.CSLibMod;
import com.mia.ftbtrophies.common.BlockFake;
import com.mia.ftbtrophies.common.BlockTrophies;
import com.mia.ftbtrophies.common.ItemTrophies;
import com.mia.ftbtrophies.common.TileTrophyFake;
import com.mia.ftbtrophies.common.TileTypeMap;
import com.mia.ftbtrophies.events.CommonProxy;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLLoadCompleteEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.ChunkCache;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(modid = FTBTrophies.modid, name = "FTBTrophies", dependencies = "after:props@[2.3.0,);required-after:PTRModelLib@[1.0.0,)", version = "1.0.5")
public class FTBTrophies {

    @Mod.Instance(FTBTrophies.modid)
    public static FTBTrophies instance;

    @SidedProxy(clientSide = "com.mia.ftbtrophies.events.ClientProxy", serverSide = "com.mia.ftbtrophies.events.CommonProxy")
    public static CommonProxy proxy;

    public final static String modid = "ftbtrophies";
    public static Logger log = LogManager.getLogger(modid);
    public static Block blockTrophies;
    public static Block blockFake;
    public static Item itemTrophies;
    // Unknown IDs fall back to the metadata registered under ID 0
    public static Map<Integer, TrophyModelMetadata> modelData = new HashMap<Integer, TrophyModelMetadata>() {
        @Override
        public TrophyModelMetadata get(Object key) {
            return containsKey(key) ? super.get(key) : super.get(0);
        }
    };
    
    public static ICSProject csproject;
    
    @Mod.EventHandler
    public void loadComplete(FMLLoadCompleteEvent event) {
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        proxy.init();
    }

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent ev) {
        blockTrophies = new BlockTrophies();
        blockFake = new BlockFake();
        itemTrophies = new ItemTrophies();
        GameRegistry.registerBlock(blockTrophies, "blockTrophies");
        GameRegistry.registerBlock(blockFake, "blockFake");
        GameRegistry.registerItem(itemTrophies, "trophy");
        
        GameRegistry.registerTileEntity(TileTrophyFake.class, "TileTrophyFake");

        TileTypeMap.register();

        // Models load after registration and before proxy.preInit, so modelData and csproject are
        // already filled when the proxy's preInit runs.
        loadModels();

        proxy.preInit();
    }

    /**
     * Rejects a descriptor whose trophyID is already held by a different craftstudioAssetName,
     * throwing a RuntimeException that stops loading; the same asset name under the same ID simply
     * replaces the stored entry.
     */
    private void validateModelMetadata(TrophyModelMetadata metaData, CSModel model) {
        if (modelData.containsKey(metaData.trophyID)) {
            final TrophyModelMetadata existingMeta = modelData.get(metaData.trophyID);
            if (!existingMeta.craftstudioAssetName.equals(metaData.craftstudioAssetName)) {
                throw new RuntimeException("You gave a new model the same TrophyID as an existing model! Existing:[" + existingMeta.craftstudioAssetName + "], New:[" + metaData.craftstudioAssetName + "]");
            }
        }
        // The model has to be attached before validate(), which reads csmodel's root node and
        // would fail on a null model.
        metaData.csmodel = model;
        metaData.validate();
        modelData.put(metaData.trophyID, metaData);
    }

    public void loadModels() {
        csproject = CSLibMod.getCSProjectAndLoad("FTBTrophies");
        Gson gson = new GsonBuilder().create();
        for(Map.Entry<Integer, CSModel> entry : csproject.getModels().entrySet()){
            JsonElement modelDescriptor = csproject.getDescriptor(entry.getKey());
            // Models without a JSON descriptor are skipped and never enter modelData.
            if(modelDescriptor!=null)
            	validateModelMetadata(gson.fromJson(modelDescriptor, TrophyModelMetadata.class), entry.getValue());
        }
        // Runs only after every descriptor has been parsed and stored.
        proxy.setupModelWrappers();
    }
    
	/**
	 * Takes the non-creating path for a World, unwraps a ChunkCache to its world field, and for
	 * any other IBlockAccess falls back to that access's own func_147438_o.
	 */
	public static TileEntity getTileEntityPreferNotCreating(IBlockAccess blockAccess, int x, int y, int z) {
		if (blockAccess instanceof World)
			return getTileEntityWithoutCreating((World) blockAccess, x, y, z);
		if (blockAccess instanceof ChunkCache)
			return getTileEntityWithoutCreating(((ChunkCache) blockAccess).field_72815_e, x, y, z);
		return blockAccess.func_147438_o(x, y, z);
	}

	/**
	 * Returns null when world.func_72899_e is false for the position; otherwise it reads straight
	 * from the object returned by func_72938_d. The & 0xf keeps the low four bits, so x = -17
	 * gives 15 and x = 33 gives 1.
	 */
	public static TileEntity getTileEntityWithoutCreating(World world, int x, int y, int z) {
		if (world.func_72899_e(x, y, z))
			return world.func_72938_d(x, z).getTileEntityUnsafe(x & 0xf, y, z & 0xf);
		else
			return null;
	}

}
