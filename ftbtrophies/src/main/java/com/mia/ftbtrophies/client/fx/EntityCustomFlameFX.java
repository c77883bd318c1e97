/*
 * Flame particle whose size is set at creation and shrinks as it ages. The constructor fixes the
 * base size in flameScale, func_70539_a recomputes the size from the particle's age each frame
 * before drawing, and func_70071_h_ moves the particle each tick and ends it once its count passes
 * field_70547_e.
 */
package com.mia.ftbtrophies.client.fx;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.world.World;

@SideOnly(Side.CLIENT)
/**
 * A flame particle that allows the specification of particle size.
 */
public class EntityCustomFlameFX extends EntityFX {
	private float flameScale;

	public EntityCustomFlameFX(World world, double x, double y, double z, double velX, double velY, double velZ, float ps) {
		super(world, x, y, z, velX, velY, velZ);
		// The values the super constructor gave these three fields are cut to one hundredth, and
		// the given velocity is added to each.
		field_70159_w = field_70159_w * 0.01F + velX;
		field_70181_x = field_70181_x * 0.01F + velY;
		field_70179_y = field_70179_y * 0.01F + velZ;
		field_70552_h = 1.0F;
		field_70553_i = 1.0F;
		field_70551_j = 1.0F;
		// field_70547_e lands between 12 and 44.
		field_70547_e = (int) (8.0D / (Math.random() * 0.8D + 0.2D)) + 4;
		field_70145_X = true;
		func_70536_a(48);
		field_70544_f *= ps;
		// flameScale keeps the size as scaled by ps, so each frame computes its size from this
		// base rather than from the previous frame's size.
		flameScale = field_70544_f;
	}

	@Override
	public void func_70539_a(Tessellator t, float f, float f1, float f2, float f3, float f4, float f5) {
		// The flame shrinks to half its size over its life.
		float age = ((float) field_70546_d + f) / (float) field_70547_e;
		// At the halfway point, age 0.5 gives a factor of 1 − 0.25 × 0.5 = 0.875. The partial-tick
		// f lets the size change smoothly between ticks.
		field_70544_f = flameScale * (1.0F - age * age * 0.5F);
		super.func_70539_a(t, f, f1, f2, f3, f4, f5);
	}

	@Override
	public void func_70071_h_() {
		field_70169_q = field_70165_t;
		field_70167_r = field_70163_u;
		field_70166_s = field_70161_v;

		// The test uses the count from before the increment, and movement below still runs on the
		// tick where func_70106_y is called.
		if (field_70546_d++ >= field_70547_e)
			func_70106_y();

		func_70091_d(field_70159_w, field_70181_x, field_70179_y);
		field_70159_w *= 0.96F;
		field_70181_x *= 0.96F;
		field_70179_y *= 0.96F;

		// When field_70122_E is set, only the first and third components take the extra 0.7
		// factor; the second component is left alone.
		if (field_70122_E) {
			field_70159_w *= 0.7F;
			field_70179_y *= 0.7F;
		}
	}
}
