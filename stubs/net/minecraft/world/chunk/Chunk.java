// Stand-in for the game's net.minecraft.world.chunk.Chunk: a 16x16 column of its world.
package net.minecraft.world.chunk;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * Reads via the world, unlike Forge's chunk-only map lookup.
 */
public class Chunk {
    public final World field_76637_e;
    public final int field_76635_g, field_76647_h;

    public Chunk(World world, int chunkX, int chunkZ) {
        field_76637_e = world;
        field_76635_g = chunkX;
        field_76647_h = chunkZ;
    }

    public TileEntity getTileEntityUnsafe(int x, int y, int z) {
        return field_76637_e.func_147438_o((field_76635_g << 4) + x, y, (field_76647_h << 4) + z);
    }
}
