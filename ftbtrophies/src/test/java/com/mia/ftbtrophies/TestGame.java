/*
 * Shared setup for the tests: a single mod load, stone floor worlds, players at a given yaw, and
 * trophy stacks carrying an earned-achievement tag, plus a helper that places a stack on a floor
 * cell.
 */
package com.mia.ftbtrophies;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** Starts the client and loads the mod once, as the game does; builds stone floors and players. */
class TestGame {

    /**
     * Synchronized, and keyed on FTBTrophies.instance, so every test class can call this but the
     * client start and mod load run only once.
     */
    static synchronized void load() throws Exception {
        if (FTBTrophies.instance == null) {
            Minecraft.func_71410_x().func_71384_a();
            Loader.loadMod(FTBTrophies.class, Side.CLIENT);
        }
    }

    /** A world with a stone floor at y = 0 from -4 to 4. */
    static World floor(boolean remote) {
        // remote chooses the client-side world (true) or the server-side world (false); several
        // tests run both.
        World world = new World(remote);
        for (int x = -4; x <= 4; x++)
            for (int z = -4; z <= 4; z++)
                world.func_147465_d(x, 0, z, Blocks.field_150348_b, 0, 3);
        return world;
    }

    static EntityPlayer player(World world, float yaw) {
        // An EntityClientPlayerMP is made even for server worlds, so ClientTest can cast the
        // result.
        EntityPlayer player = new EntityClientPlayerMP(world);
        player.field_70177_z = yaw;
        return player;
    }

    static ItemStack trophy(int id) {
        ItemStack stack = new ItemStack(FTBTrophies.itemTrophies, 1, id);
        NBTTagCompound tag = new NBTTagCompound();
        // The fixed uuid and zero time make the tag the same in every run; ClientTest maps this
        // uuid to another name through UsernameCache.
        tag.func_74778_a("uuid", "00000000-0000-0000-0000-000000000001");
        tag.func_74778_a("user", "Steve");
        tag.func_74772_a("time", 0L);
        tag.func_74778_a("achid", "achievement.mineWood");
        stack.func_77982_d(tag);
        return stack;
    }

    /** Uses the stack on the top face of the floor cell x, 0, z, so the anchor goes to x, 1, z. */
    static boolean place(World world, EntityPlayer player, ItemStack stack, int x, int z) {
        // Face 1 with hit point 0.5,1,0.5 is the centre of the top face.
        return stack.func_77973_b().func_77648_a(stack, player, world, x, 0, z, 1, 0.5F, 1.0F, 0.5F);
    }
}
