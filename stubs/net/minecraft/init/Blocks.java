// Stand-in for the game's net.minecraft.init.Blocks: the vanilla blocks the mod and a run use.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class Blocks {
    public static final Block field_150350_a = new Block(Material.field_151579_a);
    public static final Block field_150348_b = new Block(Material.field_151576_e);
    public static final Block field_150425_aM = new Block(Material.field_151576_e);
    public static final Block field_150329_H = new Block(Material.field_151576_e);
    public static final Block field_150431_aC = new Block(Material.field_151576_e);
}
