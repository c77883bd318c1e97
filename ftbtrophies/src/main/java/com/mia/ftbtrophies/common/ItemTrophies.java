/*
 * Item form of a trophy; its damage value selects the model entry in FTBTrophies.modelData.
 * Placing it picks a rotation from the player's field_70177_z angle and checks every cell of the
 * model's rotated block extent with canPlace. It then puts the master BlockTrophies tile at the
 * target position and fills the remaining cells with BlockFake tiles linked to that master. The
 * unlocalized name is derived from the model's display name, while a single empty-trophy icon is
 * registered for all damage values.
 */
package com.mia.ftbtrophies.common;

import com.mia.craftstudio.CSModel;
import com.mia.craftstudio.minecraft.CraftStudioModelWrapper;
import com.mia.ftbtrophies.FTBTrophies;
import com.mia.ftbtrophies.TrophyModelMetadata;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class ItemTrophies extends Item {

    public ItemTrophies() {
        func_77656_e(0);
        func_77627_a(true);
        func_77625_d(1);
    }

    /**
     * The extent array holds minimum x, y, z at indices 0 to 2 and maximum x, y, z at 3 to 5,
     * relative to the placement block.
     */
    public static boolean canPlace(
            final CraftStudioModelWrapper model,
            final World world,
            final int x, final int y, final int z,
            final EntityPlayer player,
            final int orient) {

        int[] extendBlock = model.getExtendBlock(orient);

        for (int lx = extendBlock[0]; lx <= extendBlock[3]; lx++) {
            // When the root node has IGNOREBELOWYPLANE, the scan starts at the placement layer and
            // the part of the extent below it is not checked.
            for (int ly = (model.getMetadata().csmodel.getRootNode() != null &&
                           model.getMetadata().csmodel.getRootNode().hasAttribute(CSModel.ModelNode.Attrb.IGNOREBELOWYPLANE)
                    ? 0 : extendBlock[1]); ly <= extendBlock[4]; ly++) {
                for (int lz = extendBlock[2]; lz <= extendBlock[5]; lz++) {
                    Block targetBlock = world.func_147439_a(lx + x, ly + y, lz + z);
                    // A cell blocks placement unless its material is field_151579_a or it is one
                    // of the two replaceable blocks. While func_70093_af is true for the player,
                    // existing fake and trophy blocks are accepted too, which lets a new trophy
                    // overlap older ones.
                    if (targetBlock.func_149688_o() != Material.field_151579_a && targetBlock != Blocks.field_150329_H && targetBlock != Blocks.field_150431_aC) {

                        if (player.func_70093_af() && targetBlock == FTBTrophies.blockFake) {
                            continue;
                        } else if (player.func_70093_af() && targetBlock == FTBTrophies.blockTrophies) {
                            continue;
                        }

                        return false;
                    }
                }
            }
        }

        return true;
    }

    @Override
    public boolean func_77648_a(
            final ItemStack stack, final EntityPlayer player, final World world,
            int x, int y, int z, final int side,
            final float hitX, final float hitY, final float hitZ)
    {

        // An empty stack places nothing.
        if (stack.field_77994_a == 0) {
            return false;
        }

        final Block target = world.func_147439_a(x, y, z);

        if (target == Blocks.field_150329_H || target == Blocks.field_150431_aC) {
            // tall grass and snow layers are replaced in place
        } else if (side == 0) {
            y--;
        } else if (side == 1) {
            y++;
        } else if (side == 2) {
            --z;
        } else if (side == 3) {
            ++z;
        } else if (side == 4) {
            --x;
        } else if (side == 5) {
            ++x;
        }

        // From here on the position is the neighbouring cell on the clicked side, or the clicked
        // cell itself for the two replaceable blocks.
        if (!player.func_82247_a(x, y, z, side, stack)) {
            return false;
        }

        TrophyModelMetadata data = FTBTrophies.modelData.get(stack.func_77960_j());

        int rotation = 0;

        if (!data.limitRotation) {
            // Sixteen steps of 22.5 degrees. For example, an angle of -90 gives -4 + 0.5 = -3.5,
            // floor -4, and -4 & 0xF = 12, so negative angles wrap into 0 to 15.
            rotation = MathHelper.func_76128_c((player.field_70177_z * 16.0F / 360.0F) + 0.5D) & 0xF;
        } else {
            int direction = MathHelper.func_76128_c((player.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;
            // With limitRotation only the quarter steps 0, 4, 8 and 12 occur. For example, an
            // angle of 100 gives floor(1.11 + 0.5) = 1, so the rotation is 4.
            rotation = direction * 4;
        }

        if (!canPlace(data.wrapper, world, x, y, z, player, rotation)) {
            if (world.field_72995_K) {
                final IChatComponent error = new ChatComponentText("You can't place that here. Something is in the way.");
                error.func_150256_b().func_150217_b(true);
                error.func_150256_b().func_150238_a(EnumChatFormatting.GRAY);
                player.func_145747_a(error);
            }
            return false;
        }

        if (!world.func_147465_d(x, y, z, FTBTrophies.blockTrophies, 0, 3)) {
            return false;
        }

        TileEntity tileentity = world.func_147438_o(x, y, z);

        if (tileentity instanceof TileTrophy) {
            // The placed tile is swapped for one built for this damage value and rotation, and the
            // stack's tag is copied into it before init runs.
            TileTrophy trophyTile = ((TileTrophy) tileentity).getNewTileEntityForMeta(stack.func_77960_j(), rotation);

            if (stack.func_77942_o()) {
                trophyTile.saveTagData(stack.func_77978_p());
            }

            world.func_147455_a(x, y, z, trophyTile);
            trophyTile.init();

            trophyTile.func_70296_d();
            world.func_147471_g(x, y, z);
        }

        // The extent is recomputed for the same rotation used in canPlace, so the filled cells
        // match the checked ones.
        int[] extendBlock = data.wrapper.getExtendBlock(rotation);

		TileTrophy master = (TileTrophy)world.func_147438_o(x, y, z);

        for(int lx = extendBlock[0]; lx <= extendBlock[3]; lx++) {
            for(int ly = (data.csmodel.getRootNode() != null &&
                          data.csmodel.getRootNode().hasAttribute(CSModel.ModelNode.Attrb.IGNOREBELOWYPLANE)
                    ? 0 : extendBlock[1]); ly <= extendBlock[4]; ly++) {
                for(int lz = extendBlock[2]; lz <= extendBlock[5]; lz++) {

                    // The origin cell holds the master itself and is never turned into a filler.
                    if(lx == 0 && ly == 0 && lz == 0) {
                        continue;
                    }

                    Block targetBlock = world.func_147439_a(lx + x, ly + y, lz + z);
                    // A filler cell taken over by this trophy is first removed from its previous
                    // master's slave list, so that master no longer claims it.
                    if(targetBlock == FTBTrophies.blockFake) {
                        TileTrophyFake targetFake = (TileTrophyFake)world.func_147438_o(lx + x, ly + y, lz + z);
                        TileTrophy targetMaster = targetFake.getMaster();
                        targetMaster.rmSlave(targetFake);
                    }

                    // Existing trophy blocks, which canPlace accepts only under func_70093_af, are
                    // left as they are without a filler. Every other cell becomes a BlockFake
                    // whose tile is linked both ways with the master.
                    if(targetBlock != FTBTrophies.blockTrophies) {
                        world.func_147465_d(lx + x, ly + y, lz + z, FTBTrophies.blockFake, 0, 3);
                        TileTrophyFake fakeTile = (TileTrophyFake)world.func_147438_o(lx + x, ly + y, lz + z);
                        fakeTile.setMasterTile(master);
                        master.addSlave(fakeTile);
                    }
                }
            }
        }

        // The placement sound is centred on the master block. It uses the trophy block's sound
        // fields, with the second value averaged toward 1 and the third scaled by 0.8.
        world.func_72908_a(
                x + 0.5F,
                y + 0.5F,
                z + 0.5F,
                FTBTrophies.blockTrophies.field_149762_H.func_150496_b(),
                (FTBTrophies.blockTrophies.field_149762_H.func_150497_c() + 1.0F) / 2.0F,
                FTBTrophies.blockTrophies.field_149762_H.func_150494_d() * 0.8F
        );

        // One item is used only when placement gets this far; every earlier return leaves the
        // stack unchanged.
        stack.field_77994_a--;

        return true;
    }

    // no creative tab entries
    @Override
    public void func_150895_a(final Item item, final CreativeTabs tab, final List retlist) {
    }

    @Override
    public int func_77647_b(final int meta) {
        return meta;
    }

    @Override
    public String func_77658_a() {
        return "item.ftbtrophies.empty_trophy";
    }

    @Override
    public String func_77667_c(final ItemStack stack) {
        // The display name is lowercased with spaces and apostrophes turned into underscores; for
        // example, "Gold Cup's Base" becomes item.ftbtrophies.gold_cup_s_base.
        return "item.ftbtrophies." + FTBTrophies.modelData.get(stack.func_77960_j()).name.toLowerCase().replace(" ", "_").replace("'", "_");
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_94581_a(final IIconRegister registrar) {
        this.field_77791_bV = registrar.func_94245_a("ftbtrophies:empty_trophy");
    }

}
