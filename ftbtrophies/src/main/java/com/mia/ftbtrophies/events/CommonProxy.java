/*
 * Base proxy whose defaults ClientProxy overrides: each model gets a plain
 * CraftStudioModelWrapper, the lifecycle and rendering hooks do nothing, and block entities are
 * looked up in the world loaded for the given dimension.
 */
package com.mia.ftbtrophies.events;

import com.mia.craftstudio.minecraft.CraftStudioModelWrapper;
import com.mia.craftstudio.minecraft.ModelMetadata;
import com.mia.ftbtrophies.FTBTrophies;

import java.util.ArrayList;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.DimensionManager;

public class CommonProxy {
	
	@SuppressWarnings("unchecked")
	public void setupModelWrappers(){
		ArrayList<ModelMetadata> models = new ArrayList<ModelMetadata>(FTBTrophies.modelData.values());
		for(ModelMetadata modelData : models){
			new CraftStudioModelWrapper(modelData);
		}
	}
	
	public void preInit(){
		
	}
	
	public void init()
	{
		
	}
	
	public void renderCustomRain(World world, double xp, double yp, double zp, float size){}
	
	/**
	 * Unlike the client version, this resolves the world through DimensionManager by dimension id.
	 */
	public TileEntity getTileEntity(int dim, int x, int y, int z){
		return DimensionManager.getWorld(dim).func_147438_o(x, y, z);
	}
	
	public void runningTEStateUpdate(int dimension, int x, int y, int z, boolean lit){
		
	}
	
}
