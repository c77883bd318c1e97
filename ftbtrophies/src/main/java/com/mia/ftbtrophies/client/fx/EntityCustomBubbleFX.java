/*
 * Client-side bubble particle whose size is scaled by ps; it drifts upward and slows each tick
 * until its counter runs out.
 */
package com.mia.ftbtrophies.client.fx;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.particle.EntityFX;
import net.minecraft.world.World;

@SideOnly(Side.CLIENT)
/**
 * A bubble particle that allows the specification of particle size.
 */
public class EntityCustomBubbleFX extends EntityFX {
	public EntityCustomBubbleFX(World world, double x, double y, double z, double velX, double velY, double velZ, float ps) {
		super(world, x, y, z, velX, velY, velZ);
		field_70552_h = 1.0F;
		field_70553_i = 1.0F;
		field_70551_j = 1.0F;
		func_70536_a(32);
		func_70105_a(0.02F, 0.02F);
		// Size is multiplied by a random 0.2 to 0.8 and then by ps, so ps = 2 gives 0.4 to 1.6
		// times the base.
		field_70544_f *= this.field_70146_Z.nextFloat() * 0.6F + 0.2F;
		// Each axis keeps a fifth of the given speed plus a random jitter in [-0.02, 0.02).
		field_70159_w = velX * 0.2F + (float) (Math.random() * 2.0D - 1.0D) * 0.02F;
		field_70181_x = velY * 0.2F + (float) (Math.random() * 2.0D - 1.0D) * 0.02F;
		field_70179_y = velZ * 0.2F + (float) (Math.random() * 2.0D - 1.0D) * 0.02F;
		// The random denominator lies in [0.2, 1.0), so field_70547_e ends up between 8 and 40.
		field_70547_e = (int) (8.0D / (Math.random() * 0.8D + 0.2D));
		field_70544_f *= ps;
	}

	@Override
	public void func_70071_h_() {
		field_70169_q = field_70165_t;
		field_70167_r = field_70163_u;
		field_70166_s = field_70161_v;
		// The vertical field gains 0.002 before the move, then all three are damped by 0.85, so
		// from rest it reaches 0.0017 after one tick.
		field_70181_x += 0.002D;
		func_70091_d(field_70159_w, field_70181_x, field_70179_y);
		field_70159_w *= 0.85F;
		field_70181_x *= 0.85F;
		field_70179_y *= 0.85F;

		// The test uses the value before decrementing, so a counter of 8 calls func_70106_y on the
		// ninth tick.
		if (field_70547_e-- <= 0)
			func_70106_y();
	}
}
