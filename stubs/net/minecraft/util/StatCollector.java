// Stand-in for the game's net.minecraft.util.StatCollector: translations from the loaded .lang files.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

public class StatCollector {
    public static final Map<String, String> translations = new HashMap<String, String>();

    public static String func_74838_a(String key) {
        String value = translations.get(key);
        return value == null ? key : value;
    }

    /**
     * A bad format throws here; the game returns an error text instead.
     */
    public static String func_74837_a(String key, Object... args) { return String.format(func_74838_a(key), args); }
}
