// Stand-in for the game's net.minecraft.block.Block: holds a block's state and the defaults the mod overrides; draws nothing.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Block {
    public static class SoundType {
        public final String field_150501_a;
        public final float field_150499_b;
        public final float field_150500_c;

        public SoundType(String name, float volume, float pitch) {
            field_150501_a = name;
            field_150499_b = volume;
            field_150500_c = pitch;
        }

        public String func_150496_b() { return "dig." + field_150501_a; }
        public float func_150497_c() { return field_150499_b; }
        public float func_150494_d() { return field_150500_c; }
    }

    public SoundType field_149762_H = new SoundType("stone", 1.0F, 1.0F);
    protected final Material field_149764_J;
    protected float field_149782_v;
    protected double field_149759_B, field_149760_C, field_149754_D;
    protected double field_149755_E = 1, field_149756_F = 1, field_149757_G = 1;

    public Block(Material material) { field_149764_J = material; }

    public Material func_149688_o() { return field_149764_J; }

    /**
     * Only stores the hardness, whereas the game's setter also raises blast resistance to at least
     * five times it.
     */
    public Block func_149711_c(float hardness) {
        field_149782_v = hardness;
        return this;
    }

    public final void func_149676_a(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
        field_149759_B = minX; field_149760_C = minY; field_149754_D = minZ;
        field_149755_E = maxX; field_149756_F = maxY; field_149757_G = maxZ;
    }

    protected void func_149642_a(World world, int x, int y, int z, ItemStack stack) {
        // Appends the stack to world.drops only when not remote, where the game would spawn an
        // item entity at the block.
        if (!world.field_72995_K) world.drops.add(stack);
    }

    public void func_149651_a(IIconRegister register) { }
    public IIcon func_149691_a(int side, int meta) { return null; }
    public boolean func_149662_c() { return true; }
    public boolean func_149686_d() { return true; }
    public int func_149645_b() { return 0; }
    public void func_149719_a(IBlockAccess world, int x, int y, int z) { }

    private AxisAlignedBB boundsAt(int x, int y, int z) {
        return AxisAlignedBB.func_72330_a(field_149759_B, field_149760_C, field_149754_D, field_149755_E, field_149756_F, field_149757_G).func_72325_c(x, y, z);
    }

    public MovingObjectPosition func_149731_a(World world, int x, int y, int z, Vec3 start, Vec3 end) {
        func_149719_a(world, x, y, z);
        MovingObjectPosition hit = boundsAt(x, y, z).func_72327_a(start, end);
        if (hit != null) {
            hit.field_72311_b = x;
            hit.field_72312_c = y;
            hit.field_72309_d = z;
        }
        return hit;
    }

    public void func_149743_a(World world, int x, int y, int z, AxisAlignedBB mask, List list, Entity entity) {
        AxisAlignedBB box = boundsAt(x, y, z);
        if (mask.func_72326_a(box)) list.add(box);
    }

    public Item func_149694_d(World world, int x, int y, int z) { return null; }
    public int func_149643_k(World world, int x, int y, int z) { return 0; }
    public void func_149681_a(World world, int x, int y, int z, int meta, EntityPlayer player) { }
    public void func_149699_a(World world, int x, int y, int z, EntityPlayer player) { }
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) { return false; }
    public void func_149734_b(World world, int x, int y, int z, Random random) { }

    public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z, EntityPlayer player) {
        // Builds a stack even when the item is null, whereas the game returns null then.
        return new ItemStack(func_149694_d(world, x, y, z), 1, func_149643_k(world, x, y, z));
    }

    public int getLightValue(IBlockAccess world, int x, int y, int z) { return 0; }

    public boolean removedByPlayer(World world, EntityPlayer player, int x, int y, int z, boolean willHarvest) {
        return world.func_147468_f(x, y, z);
    }

    public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int metadata, int fortune) {
        // Always empty here, whereas the game lists the items the block drops.
        return new ArrayList<ItemStack>();
    }
}
