// Stand-in for Forge's net.minecraftforge.common.UsernameCache: last known names by player UUID.
package net.minecraftforge.common;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UsernameCache {
    private static final Map<UUID, String> names = new HashMap<UUID, String>();

    /**
     * Null uuid gives null; Forge throws.
     */
    public static String getLastKnownUsername(UUID uuid) { return names.get(uuid); }

    public static void setUsername(UUID uuid, String name) { names.put(uuid, name); }
}
