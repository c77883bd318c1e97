/*
 * Client-side falling particle scaled by ps that gains downward speed each tick and moves only
 * vertically. It is removed, with a "splash" particle, when field_70122_E becomes true, or when
 * its tick budget runs out.
 */
package com.mia.ftbtrophies.client.fx;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.material.Material;
import net.minecraft.client.particle.EntityFX;
import net.minecraft.world.World;

@SideOnly(Side.CLIENT)
/**
 * A rain particle whose size can be specified.
 */
public class EntityCustomRainFX extends EntityFX {
	private Material materialType;

	public EntityCustomRainFX(World world, double x, double y, double z, float ps) {
		super(world, x, y, z);
		field_82339_as = 1.0f;
		func_70105_a(0.01F, 0.01F);
		field_70129_M = field_70131_O / 2.0F;
		func_70107_b(x, y, z);
		field_70142_S = x;
		field_70137_T = y;
		field_70136_U = z;
		field_70548_b = field_70146_Z.nextFloat() * 3.0F;
		field_70549_c = field_70146_Z.nextFloat() * 3.0F;
		// Size is 1 to 2 times the base before ps is applied.
		field_70544_f = (field_70146_Z.nextFloat() * 0.5F + 0.5F) * 2.0F;
		field_70552_h = 0.2F;
		field_70553_i = 0.3F;
		field_70551_j = 1.0F;
		field_70545_g = 0.06F;
		// Budget is 64 to 320 ticks; field_70545_g of 0.06 is taken off the vertical field each
		// tick, so from rest it is -0.18 after three ticks.
		field_70547_e = (int) (64.0D / (Math.random() * 0.8D + 0.2D));
		field_70546_d = 0;
		field_70544_f *= ps;
	}

    @Override
    public int func_70070_b(float partialTicks)
    {
        // Unless materialType equals Material.field_151586_h, the constant 257 replaces the
        // inherited value; the next method does the same with 1.0F.
        return this.materialType == Material.field_151586_h ? super.func_70070_b(partialTicks) : 257;
    }

    @Override
    public float func_70013_c(float partialTicks)
    {
        return this.materialType == Material.field_151586_h ? super.func_70013_c(partialTicks) : 1.0F;
    }

	@Override
	public void func_70071_h_() {
		field_70169_q = field_70165_t;
		field_70167_r = field_70163_u;
		field_70166_s = field_70161_v;

		field_70181_x -= field_70545_g;
		func_70536_a(112);
		// Only vertical motion is passed to func_70091_d, so the horizontal fields never move this
		// particle.
		func_70091_d(0.0D, field_70181_x, 0.0D);

		if (field_70547_e-- <= 0)
			func_70106_y();

		// The splash spawns at the current position through the world's func_72869_a; the removal
		// call does not end the method.
		if (field_70122_E) {
			func_70106_y();

			this.field_70170_p.func_72869_a("splash", this.field_70165_t, this.field_70163_u, this.field_70161_v, 0.0D, 0.0D, 0.0D);
			field_70159_w *= 0.7F;
			field_70179_y *= 0.7F;
		}
	}
}
