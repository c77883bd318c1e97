/*
 * Demo program that starts the client, loads the mod, builds a 9×9 stone floor at y = 63 and
 * places an earned trophy on it. It then walks the cells the model covers and prints each cell's
 * block and tile data, followed by the tooltip and the drops after breaking the trophy. Every step
 * reads the world or stack the step before it changed, so the order of the calls in main matters.
 */
package com.mia.ftbtrophies.example;

import com.mia.ftbtrophies.FTBTrophies;
import com.mia.ftbtrophies.common.TileTrophy;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

/**
 * The game client's part: starts the client, loads the mod client side, then places a trophy on a
 * stone floor, shows the tooltip of the earned trophy, breaks the trophy and shows what dropped.
 */
public class Start {

    /**
     * The optional first argument picks the trophy ID, which becomes the stack's damage value;
     * with no argument it is 1.
     */
    public static void main(String[] args) throws Exception {
        int trophyID = args.length > 0 ? Integer.parseInt(args[0]) : 1;

        Minecraft.func_71410_x().func_71384_a();
        Loader.loadMod(FTBTrophies.class, Side.CLIENT);

        // The false argument here is the same flag TestGame.floor passes as "remote"; the tests
        // use false for the server side, where placing plays sounds and breaking yields drops.
        World world = new World(false);
        for (int x = -4; x <= 4; x++)
            for (int z = -4; z <= 4; z++)
                world.func_147465_d(x, 63, z, Blocks.field_150348_b, 0, 3);

        ItemStack earned = new ItemStack(FTBTrophies.itemTrophies, 1, trophyID);
        // The tag holds the fields the tooltip reads: a uuid, the "user" name, the "time" in
        // milliseconds and the achievement key in "achid".
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74778_a("uuid", UUID.randomUUID().toString());
        tag.func_74778_a("user", "Steve");
        tag.func_74772_a("time", System.currentTimeMillis());
        tag.func_74778_a("achid", "achievement.openInventory");
        earned.func_77982_d(tag);
        EntityPlayer player = new EntityPlayer(world);
        player.field_71071_by.field_70462_a[0] = earned;
        // The item is used on face 1 of the stone cell at 0,63,0 with hit point 0.5,1,0.5, so the
        // anchor lands one cell up, at 0,64,0.
        System.out.println("Placing " + earned.func_82833_r() + " on the stone at 0,63,0: "
                + earned.func_77973_b().func_77648_a(earned, player, world, 0, 63, 0, 1, 0.5F, 1.0F, 0.5F));

        // This depends on the placement having put a TileTrophy at 0,64,0. The array holds
        // inclusive offsets from the anchor in the order minX, minY, minZ, maxX, maxY, maxZ. For
        // the banner at rotation 0 it is {0,0,0,1,1,0}, which is four cells.
        int[] cells = FTBTrophies.modelData.get(trophyID).wrapper.getExtendBlock(((TileTrophy) world.func_147438_o(0, 64, 0)).rotation);
        for (int x = cells[0]; x <= cells[3]; x++)
            for (int y = cells[1]; y <= cells[4]; y++)
                for (int z = cells[2]; z <= cells[5]; z++) {
                    Block block = world.func_147439_a(x, 64 + y, z);
                    TileEntity tile = world.func_147438_o(x, 64 + y, z);
                    NBTTagCompound data = new NBTTagCompound();
                    // Cells without a tile print only the block name. Cells with a tile also print
                    // the tag that tile writes.
                    if (tile != null) tile.func_145841_b(data);
                    System.out.println("  cell " + x + "," + (64 + y) + "," + z + ": " + (block == Blocks.field_150350_a ? "air" : block.getClass().getSimpleName())
                            + (tile != null ? " " + tile.getClass().getSimpleName() + " " + data : ""));
                }
        System.out.println("Sounds: " + world.sounds);

        List<String> tooltip = new ArrayList<String>();
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(earned, player, tooltip, false));
        System.out.println("Tooltip of an earned " + earned.func_82833_r() + ":");
        for (String line : tooltip)
            System.out.println("  " + line.replaceAll("\u00a7.", ""));

        // func_149681_a is called before removedByPlayer, the same order TrophyBlockTest uses, and
        // the drop list is printed only after both calls.
        FTBTrophies.blockTrophies.func_149681_a(world, 0, 64, 0, 0, player);
        FTBTrophies.blockTrophies.removedByPlayer(world, player, 0, 64, 0, true);
        System.out.println("Broken; dropped:");
        for (ItemStack drop : world.drops)
            System.out.println("  " + drop.field_77994_a + " x " + drop.func_82833_r() + " (damage " + drop.func_77960_j() + ", tag " + drop.func_77978_p() + ")");
    }

}
