// Stand-in for the game's net.minecraft.world.ChunkCache: a view on one world.
package net.minecraft.world;

import net.minecraft.tileentity.TileEntity;

public class ChunkCache implements IBlockAccess {
    public final World field_72815_e;

    public ChunkCache(World world) { field_72815_e = world; }

    public TileEntity func_147438_o(int x, int y, int z) { return field_72815_e.func_147438_o(x, y, z); }
}
