// Stand-in for the game's net.minecraft.nbt.NBTTagCompound: named values in memory.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound {
    private final Map<String, Object> values = new HashMap<String, Object>();

    public boolean func_74764_b(String key) { return values.containsKey(key); }
    public void func_74757_a(String key, boolean value) { values.put(key, value); }
    public void func_74778_a(String key, String value) { values.put(key, value); }
    public void func_74772_a(String key, long value) { values.put(key, value); }
    public void func_74768_a(String key, int value) { values.put(key, value); }
    public void func_74782_a(String key, NBTTagCompound value) { values.put(key, value); }

    /**
     * A key stored with another type throws ClassCastException here, even an int read as a long;
     * the game's getters convert numbers or give the default.
     */
    public String func_74779_i(String key) { return values.containsKey(key) ? (String) values.get(key) : ""; }
    public long func_74763_f(String key) { return values.containsKey(key) ? (Long) values.get(key) : 0L; }
    public int func_74762_e(String key) { return values.containsKey(key) ? (Integer) values.get(key) : 0; }
    public NBTTagCompound func_74775_l(String key) { return values.containsKey(key) ? (NBTTagCompound) values.get(key) : new NBTTagCompound(); }

    @Override
    public String toString() { return values.toString(); }
}
