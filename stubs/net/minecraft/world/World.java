// Stand-in for the game's net.minecraft.world.World: a map of cells and tile entities. Drops, sounds,
// particles and the packets sent to clients are kept in public lists instead of being shown.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.network.Packet;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.chunk.Chunk;

public class World implements IBlockAccess {
    public final boolean field_72995_K;
    private final Map<List<Integer>, Block> blocks = new HashMap<List<Integer>, Block>();
    private final Map<List<Integer>, TileEntity> tiles = new HashMap<List<Integer>, TileEntity>();
    public final List<ItemStack> drops = new ArrayList<ItemStack>();
    public final List<String> sounds = new ArrayList<String>();
    public final List<String> particles = new ArrayList<String>();
    public final List<Packet> packets = new ArrayList<Packet>();

    public World(boolean remote) { field_72995_K = remote; }

    private static List<Integer> cell(int x, int y, int z) { return Arrays.asList(x, y, z); }

    public Block func_147439_a(int x, int y, int z) {
        Block block = blocks.get(cell(x, y, z));
        return block == null ? Blocks.field_150350_a : block;
    }

    /**
     * Ignores meta and flags and has no height check, so it always returns true; the game stores
     * the meta and returns false for y outside 0 to 255.
     */
    public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
        tiles.remove(cell(x, y, z));
        if (block == Blocks.field_150350_a) blocks.remove(cell(x, y, z));
        else blocks.put(cell(x, y, z), block);
        if (block instanceof ITileEntityProvider) func_147455_a(x, y, z, ((ITileEntityProvider) block).func_149915_a(this, meta));
        return true;
    }

    public boolean func_147468_f(int x, int y, int z) { return func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3); }

    public TileEntity func_147438_o(int x, int y, int z) { return tiles.get(cell(x, y, z)); }

    public void func_147455_a(int x, int y, int z, TileEntity tile) {
        tile.field_145850_b = this;
        tile.field_145851_c = x;
        tile.field_145848_d = y;
        tile.field_145849_e = z;
        tiles.put(cell(x, y, z), tile);
    }

    public void func_147471_g(int x, int y, int z) {
        TileEntity tile = func_147438_o(x, y, z);
        if (tile != null && tile.func_145844_m() != null) packets.add(tile.func_145844_m());
    }

    /**
     * Treats every column as loaded; the game also needs the chunk at x and z to be loaded.
     */
    public boolean func_72899_e(int x, int y, int z) { return y >= 0 && y < 256; }

    public Chunk func_72938_d(int x, int z) { return new Chunk(this, x >> 4, z >> 4); }

    public void func_72908_a(double x, double y, double z, String name, float volume, float pitch) { sounds.add(name); }

    public void func_72956_a(Entity entity, String name, float volume, float pitch) { sounds.add(name); }

    public void func_72869_a(String name, double x, double y, double z, double velX, double velY, double velZ) { particles.add(name); }
}
