// Stand-in for the game's net.minecraft.item.ItemStack.
package net.minecraft.item;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.StatCollector;

public class ItemStack {
    public int field_77994_a;
    private final Item item;
    private final int damage;
    private NBTTagCompound tag;

    public ItemStack(Item item, int count, int damage) {
        this.item = item;
        this.field_77994_a = count;
        this.damage = damage;
    }

    public int func_77960_j() { return damage; }
    public Item func_77973_b() { return item; }
    public boolean func_77942_o() { return tag != null; }
    public NBTTagCompound func_77978_p() { return tag; }
    public void func_77982_d(NBTTagCompound tag) { this.tag = tag; }

    /**
     * A custom name in the stack's tag is ignored; the game returns that name first.
     */
    public String func_82833_r() { return StatCollector.func_74838_a(item.func_77667_c(this) + ".name"); }
}
