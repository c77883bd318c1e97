/*
 * Filler block for the extra cells of a multi-block trophy; each cell holds a TileTrophyFake
 * linked to a master TileTrophy. Ray tests and collision boxes are forwarded to the master's
 * position through FTBTrophies.blockTrophies, so the whole shape answers as one trophy. It
 * registers no icon of its own and borrows another block's icon.
 */
package com.mia.ftbtrophies.common;

import com.mia.ftbtrophies.FTBTrophies;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class BlockFake extends BlockContainer {

    public BlockFake() {
        super(Material.field_151580_n);
        func_149711_c(0.25F);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_149651_a(final IIconRegister iconregistrar) { }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_149691_a(final int side, final int meta) {
        // Returns the other block's icon for the same side at meta 0, whatever meta this block
        // has.
        return Blocks.field_150425_aM.func_149691_a(side, 0);
    }

    @Override
    public boolean func_149662_c() {
        return false;
    }

    @Override
    public boolean func_149686_d() {
        return false;
    }

    @Override
    public int func_149645_b() {
        return -1;
    }

    @Override
    public TileEntity func_149915_a(final World world, final int meta) {
        return new TileTrophyFake();
    }

    @Override
    public MovingObjectPosition func_149731_a(final World world, final int x, final int y, final int z, final Vec3 origin, final Vec3 direction) {
        // The forwarded test returns a hit stamped with the master's coordinates, not this cell's;
        // without a linked master the default test for this cell is used.
        TileEntity tile = FTBTrophies.getTileEntityPreferNotCreating(world, x, y, z);

        if (tile instanceof TileTrophyFake) {
            TileTrophy master = ((TileTrophyFake)tile).getMaster();

            if (master != null) {
                return FTBTrophies.blockTrophies.func_149731_a(world, master.field_145851_c, master.field_145848_d, master.field_145849_e, origin, direction);
            }

        }

        return super.func_149731_a(world, x, y, z, origin, direction);
    }

    @Override
    public void func_149743_a(final World world, final int x, final int y, final int z, final AxisAlignedBB mask, final List list, final Entity ent) {

        TileEntity tile = FTBTrophies.getTileEntityPreferNotCreating(world, x, y, z);

        // A fake tile whose master is null adds no boxes at all, unlike the ray test above, which
        // falls back to the default. Only a missing or non-fake tile gets the default boxes.
        if (tile instanceof TileTrophyFake) {

            TileTrophy master = ((TileTrophyFake)tile).getMaster();

            if (master != null) {
                FTBTrophies.blockTrophies.func_149743_a(world, master.field_145851_c, master.field_145848_d, master.field_145849_e, mask, list, ent);
            }

        } else {
            super.func_149743_a(world, x, y, z, mask, list, ent);
        }

    }

}
