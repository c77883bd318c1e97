// Stand-in for Forge's net.minecraftforge.common.DimensionManager: loaded worlds by dimension id.
package net.minecraftforge.common;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.World;

public class DimensionManager {
    private static final Map<Integer, World> worlds = new HashMap<Integer, World>();

    public static World getWorld(int id) { return worlds.get(id); }

    /**
     * Stores null too; Forge removes the entry instead.
     */
    public static void setWorld(int id, World world) { worlds.put(id, world); }
}
