/*
 * Smoke particle with a size factor. It starts grey, rises slowly, counts through its textures as
 * it ages, and ends after a random life that scales with ps.
 */
package com.mia.ftbtrophies.client.fx;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.particle.EntityFX;
import net.minecraft.world.World;

@SideOnly(Side.CLIENT)
/**
 * A smoke particle that allows the specification of particle size.
 */
public class EntityCustomSmokeFX extends EntityFX {
	public EntityCustomSmokeFX(World world, double x, double y, double z, double velX, double velY, double velZ, float ps) {
		// Zero velocity is passed to the super constructor so that only the values set on the next
		// three lines drive the motion.
		super(world, x, y, z, 0.0D, 0.0D, 0.0D);
		// Each component is the given velocity plus a jitter in the range −0.01 to 0.01.
		field_70159_w = velX + (Math.random() * 2.0D - 1.0D) * 0.01D;
		field_70181_x = velY + (Math.random() * 2.0D - 1.0D) * 0.01D;
		field_70179_y = velZ + (Math.random() * 2.0D - 1.0D) * 0.01D;
		// All three fields get one shared random value in [0, 0.3), so the colour is always a
		// shade of grey.
		field_70552_h = field_70553_i = field_70551_j = (float) (Math.random() * 0.3F);
		field_70544_f *= 0.75F * ps;
		// field_70547_e lands between 8 and 40 times ps, and is at least 1.
		field_70547_e = Math.max(1, (int) (8.0D / (Math.random() * 0.8D + 0.2D) * ps));
		field_70145_X = false;
	}

	@Override
	public void func_70071_h_() {
		field_70169_q = field_70165_t;
		field_70167_r = field_70163_u;
		field_70166_s = field_70161_v;

		if (field_70546_d++ >= field_70547_e)
			func_70106_y();

		// The texture index counts down from 7 to 0 over the particle's life.
		func_70536_a(7 - field_70546_d * 8 / field_70547_e);
		// 0.004 is added to the second component every tick before the move, so a particle that
		// starts at rest drifts up.
		field_70181_x += 0.004D;
		func_70091_d(field_70159_w, field_70181_x, field_70179_y);

		// field_70167_r was copied from field_70163_u at the start of this tick. If the move left
		// that coordinate unchanged, the other two components grow by 10% before the shared 0.96
		// damping.
		if (field_70163_u == field_70167_r) {
			field_70159_w *= 1.1D;
			field_70179_y *= 1.1D;
		}

		field_70159_w *= 0.96F;
		field_70181_x *= 0.96F;
		field_70179_y *= 0.96F;

		if (field_70122_E) {
			field_70159_w *= 0.7F;
			field_70179_y *= 0.7F;
		}
	}
}
