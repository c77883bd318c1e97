// Stand-in for the game's net.minecraft.item.Item: its settings and the defaults the mod overrides.
package net.minecraft.item;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

public class Item {
    protected IIcon field_77791_bV;
    protected int maxDamage;
    protected boolean hasSubtypes;
    protected int maxStackSize = 64;

    public Item func_77656_e(int damage) {
        maxDamage = damage;
        return this;
    }

    public Item func_77627_a(boolean subtypes) {
        hasSubtypes = subtypes;
        return this;
    }

    public Item func_77625_d(int size) {
        maxStackSize = size;
        return this;
    }

    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) { return false; }
    /**
     * Adds nothing; the game adds one stack with damage 0.
     */
    public void func_150895_a(Item item, CreativeTabs tab, List list) { }
    public int func_77647_b(int meta) { return 0; }
    public String func_77658_a() { return "item.null"; }
    public String func_77667_c(ItemStack stack) { return func_77658_a(); }
    /**
     * Leaves field_77791_bV null; the game registers an icon into it.
     */
    public void func_94581_a(IIconRegister register) { }
}
