/*
 * Master block of a trophy. Its TileTrophy holds the model type and rotation, and most behaviour
 * is either read from that type's entry in FTBTrophies.modelData or delegated to the tile. Bounds,
 * collision boxes and ray hits are built per model node from the wrapper's node cache at the
 * tile's rotation, so the shape follows the model rather than a full cube. Breaking it drops an
 * item whose damage is the tile type and whose tag is the tile's saved data. Removal also clears
 * the filler cells linked to this master.
 */
package com.mia.ftbtrophies.common;

import com.mia.craftstudio.CSModel;
import com.mia.craftstudio.libgdx.Vector3;
import com.mia.ftbtrophies.FTBTrophies;
import com.mia.ftbtrophies.TrophyModelMetadata;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockTrophies extends BlockContainer {

    public BlockTrophies() {
        super(Material.field_151580_n);
        func_149711_c(0.25F);
    }

    @Override
    public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z, EntityPlayer player) {
        // The tile's saved tag is put on the picked stack, so a picked trophy carries the same
        // data as a dropped one.
        ItemStack stack = super.getPickBlock(target, world, x, y, z, player);
        TileEntity tile = FTBTrophies.getTileEntityPreferNotCreating(world, x, y, z);

        if (tile instanceof TileTrophy && ((TileTrophy)tile).hasSavedTagData()) {
            stack.func_77982_d(((TileTrophy) tile).getSavedTagData());
        }

        return stack;
    }

    @Override
    public void func_149719_a(final IBlockAccess blockAccess, final int x, final int y, final int z) {
        TileEntity tile = FTBTrophies.getTileEntityPreferNotCreating(blockAccess, x, y, z);

        if (tile instanceof TileTrophy) {
            // getExtend returns two corners already turned for the tile's rotation; when no trophy
            // tile is found the bounds are left as they were.
            Vector3[] extend = FTBTrophies.modelData.get(((TileTrophy) tile).type).wrapper.getExtend(((TileTrophy) tile).rotation);
            func_149676_a(extend[0].x, extend[0].y, extend[0].z, extend[1].x, extend[1].y, extend[1].z);
        }
    }

    @Override
    public void func_149743_a(final World world, final int x, final int y, final int z, final AxisAlignedBB mask, final List list, final Entity ent) {

        TileEntity tile = FTBTrophies.getTileEntityPreferNotCreating(world, x, y, z);

        if (tile instanceof TileTrophy) {
            TrophyModelMetadata data = FTBTrophies.modelData.get(((TileTrophy) tile).type);

            if (data.walkthrough) {
                return; // if the model is walkthrough, collision is bypassed
            }

            CSModel model = data.csmodel;

            // Each remaining node adds its own box, so the collision shape can have gaps and
            // overhangs instead of being one bounding cube.
            for (CSModel.ModelNode node : model.getNodes()) {

                if (node.hasAttribute(CSModel.ModelNode.Attrb.PASSABLE) || node.hasAttribute(CSModel.ModelNode.Attrb.PASSABLEPROPAGATES)) {
                    continue; // exclude all passable nodes from collision
                }

                Vector3[] extend = data.wrapper.nodeCache.get(node).getExtend(((TileTrophy) tile).rotation);

                AxisAlignedBB aabb = AxisAlignedBB.func_72330_a(
                        extend[0].x, extend[0].y, extend[0].z,
                        extend[1].x, extend[1].y, extend[1].z
                );

                // Node extents are relative to the block and are offset by x, y, z before the mask
                // test. For example, a node spanning 0.2 to 0.8 on X at block x 10 becomes 10.2 to
                // 10.8.
                AxisAlignedBB aabbTmp = aabb.func_72325_c(x, y, z);

                if (mask.func_72326_a(aabbTmp)) {
                    list.add(aabbTmp);
                }
            }

        } else {
            super.func_149743_a(world, x, y, z, mask, list, ent);
        }
    }

    @Override
    public MovingObjectPosition func_149731_a(final World world, final int x, final int y, final int z, final Vec3 origin, final Vec3 direction) {
        TileEntity tile = FTBTrophies.getTileEntityPreferNotCreating(world, x, y, z);

        if (tile instanceof TileTrophy) {
            TrophyModelMetadata data = FTBTrophies.modelData.get(((TileTrophy) tile).type);
            MovingObjectPosition closest = null;

            CSModel model = data.csmodel;

            // Unlike collision, passable nodes are included here, so they can still be targeted
            // even though they cannot be bumped into.
            for (CSModel.ModelNode node : model.getNodes()) {
                Vector3[] extend = data.wrapper.nodeCache.get(node).getExtend(((TileTrophy) tile).rotation);

                AxisAlignedBB aabb = AxisAlignedBB.func_72330_a(
                        extend[0].x, extend[0].y, extend[0].z,
                        extend[1].x, extend[1].y, extend[1].z
                );

                MovingObjectPosition mop = aabb.func_72325_c(x, y, z).func_72327_a(origin, direction);

                if(mop != null) {
                    // Distance from the ray origin picks the nearest box among overlapping nodes;
                    // on a tie the earlier node is kept.
                    if(closest == null || mop.field_72307_f.func_72438_d(origin) < closest.field_72307_f.func_72438_d(origin)) {
                        closest = mop;
                    }
                }

            }

            if (closest != null) {
                // The hit is stamped with this block's coordinates. Because BlockFake calls this
                // method with the master's coordinates, hits on filler cells report the master.
                closest.field_72311_b = x;
                closest.field_72312_c = y;
                closest.field_72309_d = z;
            }

            // Null when the ray misses every node, even if it passes through the block's outer
            // space.
            return closest;

        } else {
            return super.func_149731_a(world, x, y, z, origin, direction);
        }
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
        return new TileTrophy();
    }

    // drops are handled in func_149681_a so the saved tag data is kept
    public ArrayList<ItemStack> getDrops(final World world, final int x, final int y, final int z, final int metadata, final int fortune) {
        return new ArrayList<>();
    }

    @SideOnly(Side.CLIENT)
    @Override
    public Item func_149694_d(final World world, final int x, final int y, final int z) {
        return FTBTrophies.itemTrophies;
    }

    @Override
    public int getLightValue(final IBlockAccess world, final int x, final int y, final int z) {
        TileEntity tile = FTBTrophies.getTileEntityPreferNotCreating(world, x, y, z);

        if (tile instanceof TileTrophy) {
            return ((TileTrophy)tile).getLightValue(world, x, y, z);
        } else {
            return 0;
        }
    }

    @Override
    public int func_149643_k(final World world, final int x, final int y, final int z) {
        TileEntity tile = FTBTrophies.getTileEntityPreferNotCreating(world, x, y, z);

        if (tile instanceof TileTrophy) {
            // The tile type doubles as the item damage value, which is how the dropped item and
            // the item renderer find the same modelData entry.
            return ((TileTrophy)tile).type;
        } else {
            return 0;
        }
    }

    @SideOnly(Side.CLIENT)
    public void registerIcons(final IIconRegister iconRegister) {
    }

    @Override
    public void func_149681_a(final World world, final int x, final int y, final int z, final int meta, final EntityPlayer player) {
        // The saved tag is read before the tile's harvest hook runs. The drop is built afterwards,
        // and its damage is looked up again through func_149643_k, which yields 0 if no trophy
        // tile is found by then.
        NBTTagCompound savedNBT = null;

        TileEntity tile = FTBTrophies.getTileEntityPreferNotCreating(world, x, y, z);

        if (tile instanceof TileTrophy) {
            if (((TileTrophy) tile).hasSavedTagData()) {
                savedNBT = ((TileTrophy) tile).getSavedTagData();
            }

            ((TileTrophy)tile).onBlockHarvested(world, x, y, z, meta, player);
        }


        // No item is made when field_75098_d of the player's capabilities is set; otherwise
        // exactly one trophy item is dropped, carrying the captured tag if there was one.
        if (!player.field_71075_bZ.field_75098_d) {
            final ItemStack droppedItem = new ItemStack(FTBTrophies.itemTrophies, 1, func_149643_k(world, x, y, z));

            if (savedNBT != null) {
                droppedItem.func_77982_d(savedNBT);
            }

            func_149642_a(world, x, y, z, droppedItem);
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_149691_a(final int side, final int meta) {
        return Blocks.field_150425_aM.func_149691_a(side, 0);
    }

    @Override
    public void func_149699_a(final World world, final int x, final int y, final int z, final EntityPlayer player) {

        TileEntity tile = FTBTrophies.getTileEntityPreferNotCreating(world, x, y, z);

        if (tile instanceof TileTrophy) {
            ((TileTrophy) tile).onBlockClicked(world, x, y, z, player);
        }
    }

    private void playBlockSound(final World world, final TileTrophy prop, final Entity player) {
        // Nothing plays when the world's field_72995_K is set or the model has no sound entry; the
        // sound name is prefixed with props:.
        if (world.field_72995_K) return;
        String sfx;

        if (prop != null) {
            sfx = FTBTrophies.modelData.get(prop.type).sound;

            if (sfx != null) {
                world.func_72956_a(player, "props:" + sfx, 1.0F, 1.0F);
            }
        }
    }

    @Override
    public boolean func_149727_a(final World world, final int x, final int y, final int z, final EntityPlayer player, final int side, final float hitX, final float hitY, final float hitZ) {

        TileEntity tile = FTBTrophies.getTileEntityPreferNotCreating(world, x, y, z);

        if (tile instanceof TileTrophy) {
            // The sound plays before the tile's activation hook, so it is heard even when that
            // hook returns false.
            playBlockSound(world, (TileTrophy) tile, player);
            return ((TileTrophy)tile).onBlockActivated(world, x, y, z, player, side, hitX, hitY, hitZ);
        }

        return false;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_149734_b(final World world, final int x, final int y, final int z, final Random random) {

        TileEntity tile = FTBTrophies.getTileEntityPreferNotCreating(world, x, y, z);

        if (tile instanceof TileTrophy) {
            ((TileTrophy)tile).renderParticles(world, x, y, z, random);
        }
    }

    @Override
    public boolean removedByPlayer(final World world, final EntityPlayer player, final int x, final int y, final int z, final boolean willHarvest) {

        // Filler cells linked to this master are removed first, then this position is cleared with
        // func_147468_f; the method reports true in every case.
        TileEntity master = FTBTrophies.getTileEntityPreferNotCreating(world, x, y, z);

        if (master instanceof TileTrophy) {
            ((TileTrophy)master).removeSlaves();
        }

        world.func_147468_f(x, y, z);
        return true;
    }

}
