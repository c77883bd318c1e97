/*
 * Server-side and client-side tests of placing, shaping, breaking, using and saving trophies. They
 * check the cells the banner (trophy 1) covers at each rotation and how its fakes link to their
 * anchor.
 */
package com.mia.ftbtrophies;

import static org.junit.jupiter.api.Assertions.*;

import com.mia.ftbtrophies.common.BlockTrophies;
import com.mia.ftbtrophies.common.TileTrophy;
import com.mia.ftbtrophies.common.TileTrophyFake;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TrophyBlockTest {
    /**
     * The box spans −9 to 9 on every axis, so collisions returns every box the block would add for
     * its cell.
     */
    private static final AxisAlignedBB everything = AxisAlignedBB.func_72330_a(-9, -9, -9, 9, 9, 9);

    @BeforeAll
    static void load() throws Exception {
        TestGame.load();
    }

    private static TileTrophy tile(World world, int x, int y, int z) {
        return (TileTrophy) world.func_147438_o(x, y, z);
    }

    private static TileTrophyFake fake(World world, int x, int y, int z) {
        // The block is asserted to be the fake block before the cast, so a wrong cell fails here
        // with a clear message.
        assertSame(FTBTrophies.blockFake, world.func_147439_a(x, y, z));
        return (TileTrophyFake) world.func_147438_o(x, y, z);
    }

    private static List<AxisAlignedBB> collisions(World world, int x, int y, int z) {
        List<AxisAlignedBB> boxes = new ArrayList<>();
        world.func_147439_a(x, y, z).func_149743_a(world, x, y, z, everything, boxes, null);
        return boxes;
    }

    @Test
    void placingFillsTheCoveredCellsWithFakesOfTheAnchor() {
        World world = TestGame.floor(false);
        ItemStack stack = TestGame.trophy(1);
        // Yaw 90 gives rotation 4, so the banner spans z instead of x: the fakes are 0,2,0, 0,1,1
        // and 0,2,1, and 1,1,0 stays air.
        assertTrue(TestGame.place(world, TestGame.player(world, 90), stack, 0, 0));

        TileTrophy anchor = tile(world, 0, 1, 0);
        assertSame(FTBTrophies.blockTrophies, world.func_147439_a(0, 1, 0));
        assertEquals(1, anchor.type);
        assertEquals(4, anchor.rotation);
        assertSame(stack.func_77978_p(), anchor.getSavedTagData());
        for (int[] cell : new int[][] {{0, 2, 0}, {0, 1, 1}, {0, 2, 1}})
            assertSame(anchor, fake(world, cell[0], cell[1], cell[2]).getMaster());
        assertSame(Blocks.field_150350_a, world.func_147439_a(1, 1, 0));
        assertEquals("dig.stone", world.sounds.get(0));
        // A successful placement uses up the one item in the stack.
        assertEquals(0, stack.field_77994_a);
    }

    @Test
    void limitRotationSnapsToFourDirections() {
        World world = TestGame.floor(false);
        // At yaw 30 the banner takes rotation 1 (30 / 22.5 ≈ 1.33, rounded down), while trophy 2,
        // which limits rotation, snaps to 0, the nearer quarter turn.
        TestGame.place(world, TestGame.player(world, 30), TestGame.trophy(1), 0, 0);
        TestGame.place(world, TestGame.player(world, 30), TestGame.trophy(2), 3, 3);
        assertEquals(1, tile(world, 0, 1, 0).rotation);
        assertEquals(0, tile(world, 3, 1, 3).rotation);
    }

    @Test
    void aTakenCellKeepsTheStackAndOnlyTheClientSaysSo() {
        for (boolean remote : new boolean[] {false, true}) {
            World world = TestGame.floor(remote);
            // At rotation 0 the banner anchored at 0,1,0 covers 1,2,0, so this stone blocks the
            // placement.
            world.func_147465_d(1, 2, 0, Blocks.field_150348_b, 0, 3);
            EntityPlayer player = TestGame.player(world, 0);
            ItemStack stack = TestGame.trophy(1);

            assertFalse(TestGame.place(world, player, stack, 0, 0));
            assertEquals(1, stack.field_77994_a);
            assertSame(Blocks.field_150350_a, world.func_147439_a(0, 1, 0));
            assertEquals(remote ? 1 : 0, player.chat.size());
            if (remote) {
                // The client sends one grey message whose style has field_150245_d set. The server
                // sends none.
                assertEquals(EnumChatFormatting.GRAY, player.chat.get(0).func_150256_b().field_150247_b);
                assertTrue(player.chat.get(0).func_150256_b().field_150245_d);
            }
        }
    }

    @Test
    void tallGrassIsReplacedInPlaceAndCellsBelowAnIgnoringRootStay() {
        World world = TestGame.floor(false);
        world.func_147465_d(0, 1, 0, Blocks.field_150329_H, 0, 3);
        ItemStack stack = TestGame.trophy(0);
        // The item is used on the grass cell itself, at y = 1, and the anchor replaces the grass
        // there instead of going one cell higher.
        assertTrue(stack.func_77973_b().func_77648_a(stack, TestGame.player(world, 0), world, 0, 1, 0, 1, 0, 0, 0));
        assertSame(FTBTrophies.blockTrophies, world.func_147439_a(0, 1, 0));

        assertTrue(TestGame.place(world, TestGame.player(world, 0), TestGame.trophy(5), 2, 2));
        // After placing trophy 5, the floor cell under it is still stone.
        assertSame(Blocks.field_150348_b, world.func_147439_a(2, 0, 2));
    }

    @Test
    void sneakingTakesOverFakesAndLeavesAnchors() {
        World world = TestGame.floor(false);
        TestGame.place(world, TestGame.player(world, 0), TestGame.trophy(1), 0, 0);
        EntityPlayer player = TestGame.player(world, 90);
        // The second banner at 0,1,−1 with rotation 4 covers 0,1,0 and 0,2,0, both taken by the
        // first banner, so it fails without sneaking.
        assertFalse(TestGame.place(world, player, TestGame.trophy(1), 0, -1));

        player.func_70095_a(true);
        // When sneaking, the fake at 0,2,0 passes to the new anchor, while the first banner's
        // anchor at 0,1,0 and its fake at 1,1,0 are kept.
        assertTrue(TestGame.place(world, player, TestGame.trophy(1), 0, -1));
        assertSame(tile(world, 0, 1, -1), fake(world, 0, 2, 0).getMaster());
        assertSame(tile(world, 0, 1, 0), fake(world, 1, 1, 0).getMaster());
        assertSame(FTBTrophies.blockTrophies, world.func_147439_a(0, 1, 0));
    }

    @Test
    void shapeComesFromTheModelNodes() {
        World world = TestGame.floor(false);
        for (int id : new int[] {1, 3, 4})
            TestGame.place(world, TestGame.player(world, 0), TestGame.trophy(id), id - 1, -3);

        // Trophies 1, 3 and 4 sit at x = 0, 2 and 3. The banner's flag cell gives two boxes,
        // trophy 3 (walkthrough) gives none and trophy 4 gives one.
        assertEquals(2, collisions(world, 1, 2, -3).size());
        assertEquals(0, collisions(world, 2, 1, -3).size());
        assertEquals(1, collisions(world, 3, 1, -3).size());
        // A fake block placed with no master gives no collision boxes.
        world.func_147465_d(4, 1, 4, FTBTrophies.blockFake, 0, 3);
        assertEquals(0, collisions(world, 4, 1, 4).size());

        // A ray along +X at the flag's height enters the pole first, and names the anchor.
        MovingObjectPosition hit = FTBTrophies.blockFake.func_149731_a(world, 1, 2, -3, Vec3.func_72443_a(-1, 2.5, -2.5), Vec3.func_72443_a(3, 2.5, -2.5));
        assertEquals(7 / 16D, hit.field_72307_f.field_72450_a, 1e-6);
        assertArrayEquals(new int[] {0, 1, -3}, new int[] {hit.field_72311_b, hit.field_72312_c, hit.field_72309_d});

        // An anonymous subclass is used because it can read the bounds fields func_149719_a sets,
        // since its initializer runs inside BlockTrophies. The bounds run from x 7/16 to 30/16,
        // covering the pole and the flag that reaches into the next cell.
        BlockTrophies bounds = new BlockTrophies() {
            {
                func_149719_a(world, 0, 1, -3);
                assertArrayEquals(new double[] {7 / 16D, 0, 7 / 16D, 30 / 16D, 28 / 16D, 9 / 16D},
                        new double[] {field_149759_B, field_149760_C, field_149754_D, field_149755_E, field_149756_F, field_149757_G}, 1e-6);
            }
        };
    }

    @Test
    void breakingDropsTheTrophyWithItsTagAndClearsItsCells() {
        for (boolean creative : new boolean[] {false, true}) {
            World world = TestGame.floor(false);
            EntityPlayer player = TestGame.player(world, 0);
            player.field_71075_bZ.field_75098_d = creative;
            ItemStack stack = TestGame.trophy(1);
            TestGame.place(world, player, stack, 0, 0);
            // The pick block is taken before breaking, while the anchor still holds the tag data.
            ItemStack picked = FTBTrophies.blockTrophies.getPickBlock(null, world, 0, 1, 0, player);

            FTBTrophies.blockTrophies.func_149681_a(world, 0, 1, 0, 0, player);
            FTBTrophies.blockTrophies.removedByPlayer(world, player, 0, 1, 0, true);

            // A survival break drops one trophy carrying the placing stack's own tag. A creative
            // break drops nothing.
            assertEquals(creative ? 0 : 1, world.drops.size());
            for (ItemStack drop : world.drops) {
                assertEquals(1, drop.func_77960_j());
                assertSame(stack.func_77978_p(), drop.func_77978_p());
            }
            assertEquals(1, picked.func_77960_j());
            assertSame(stack.func_77978_p(), picked.func_77978_p());
            // All four cells the banner covered at rotation 0 must be air after the break.
            for (int[] cell : new int[][] {{0, 1, 0}, {1, 1, 0}, {0, 2, 0}, {1, 2, 0}})
                assertSame(Blocks.field_150350_a, world.func_147439_a(cell[0], cell[1], cell[2]));
        }
    }

    @Test
    void usingPlaysTheModelSoundOnTheServerOnly() {
        for (boolean remote : new boolean[] {false, true}) {
            World world = TestGame.floor(remote);
            EntityPlayer player = TestGame.player(world, 0);
            TestGame.place(world, player, TestGame.trophy(4), 0, 0);
            TestGame.place(world, player, TestGame.trophy(2), 2, 0);
            world.sounds.clear();

            // Trophy 4's anchor returns false. Only trophy 2's use plays its "props:bell" sound,
            // and only on the server world.
            assertFalse(FTBTrophies.blockTrophies.func_149727_a(world, 0, 1, 0, player, 1, 0, 0, 0));
            FTBTrophies.blockTrophies.func_149727_a(world, 2, 1, 0, player, 1, 0, 0, 0);
            assertEquals(remote ? 0 : 1, world.sounds.size());
            if (!remote)
                assertEquals("props:bell", world.sounds.get(0));
            // Light level 10 comes from trophy 2's model on both sides.
            assertEquals(10, FTBTrophies.blockTrophies.getLightValue(world, 2, 1, 0));
        }
    }

    @Test
    void savedTilesAndTheirPacketKeepTheTrophyAndItsLinks() {
        World world = TestGame.floor(false);
        ItemStack stack = TestGame.trophy(1);
        TestGame.place(world, TestGame.player(world, 0), stack, 0, 0);
        NBTTagCompound anchorData = new NBTTagCompound(), fakeData = new NBTTagCompound();
        tile(world, 0, 1, 0).func_145841_b(anchorData);
        // The fake at 1,2,0 is saved while linked, so its data carries the anchor's position.
        fake(world, 1, 2, 0).func_145841_b(fakeData);

        World reloaded = TestGame.floor(false);
        TileTrophy anchor = new TileTrophy();
        TileTrophyFake fake = new TileTrophyFake();
        anchor.func_145839_a(anchorData);
        // The reloaded fake's cached master is null and the reloaded anchor's slave list is empty,
        // until removeSlaves asks the fake for its master.
        fake.func_145839_a(fakeData);
        reloaded.func_147465_d(0, 1, 0, FTBTrophies.blockTrophies, 0, 3);
        reloaded.func_147455_a(0, 1, 0, anchor);
        reloaded.func_147465_d(1, 2, 0, FTBTrophies.blockFake, 0, 3);
        reloaded.func_147455_a(1, 2, 0, fake);

        assertEquals(1, anchor.type);
        assertSame(stack.func_77978_p(), anchor.getSavedTagData());
        anchor.removeSlaves();
        assertSame(Blocks.field_150350_a, reloaded.func_147439_a(1, 2, 0));

        TileTrophy client = new TileTrophy();
        // The last packet recorded by the first world is read by a fresh client tile, which must
        // get type 1, rotation 0 and the same tag object.
        client.onDataPacket(null, (S35PacketUpdateTileEntity) world.packets.get(world.packets.size() - 1));
        assertEquals(1, client.type);
        assertEquals(0, client.rotation);
        assertSame(stack.func_77978_p(), client.getSavedTagData());
    }
}
