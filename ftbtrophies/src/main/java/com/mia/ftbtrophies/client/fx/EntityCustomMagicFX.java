/*
 * Client-side particle scaled by ps whose texture index steps down from baseSpellTextureIndex + 7
 * as its tick counter grows, while it floats upward and loses speed. Callers may change the base
 * index with setBaseSpellTextureIndex.
 */
package com.mia.ftbtrophies.client.fx;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.particle.EntityFX;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.world.World;

@SideOnly(Side.CLIENT)
/**
 * A magic particle that allows control of particle size.
 */
public class EntityCustomMagicFX extends EntityFX {
	private int baseSpellTextureIndex = 128;

	public EntityCustomMagicFX(World world, double x, double y, double z, double velX, double velY, double velZ, float ps) {
		super(world, x, y, z, velX, velY, velZ);
		field_70181_x *= 0.2F;

		// With no horizontal speed given, the horizontal fields are cut to a tenth.
		if (velX == 0.0D && velZ == 0.0D) {
			field_70159_w *= 0.1F;
			field_70179_y *= 0.1F;
		}

		field_70544_f *= 0.75F;
		// Gives field_70547_e between 8 and 40.
		field_70547_e = (int) (8.0D / (Math.random() * 0.8D + 0.2D));
		field_70145_X = false;
		field_70544_f *= ps;
	}

	@Override
	public void func_70539_a(Tessellator t, float f, float f1, float f2, float f3, float f4, float f5) {
		super.func_70539_a(t, f, f1, f2, f3, f4, f5);
	}

	@Override
	public void func_70071_h_() {
		field_70169_q = field_70165_t;
		field_70167_r = field_70163_u;
		field_70166_s = field_70161_v;

		// func_70106_y is called but the method carries on, so the final tick still updates the
		// texture and motion.
		if (field_70546_d++ >= field_70547_e)
			func_70106_y();

		// With field_70547_e = 16 and a counter of 8, the index is 128 + (7 - 4) = 131; it falls
		// from base + 7 toward base as the counter grows.
		func_70536_a(this.baseSpellTextureIndex + (7 - field_70546_d * 8 / field_70547_e));
		field_70181_x += 0.004D;
		func_70091_d(field_70159_w, field_70181_x, field_70179_y);

		// If the move left field_70163_u unchanged, the horizontal fields grow by 1.1 before the
		// general 0.96 damping, for a net 1.056.
		if (field_70163_u == field_70167_r) {
			field_70159_w *= 1.1D;
			field_70179_y *= 1.1D;
		}

		field_70159_w *= 0.96F;
		field_70181_x *= 0.96F;
		field_70179_y *= 0.96F;

		// Extra horizontal damping of 0.7 while field_70122_E is set.
		if (field_70122_E) {
			field_70159_w *= 0.7F;
			field_70179_y *= 0.7F;
		}
	}

	public void setBaseSpellTextureIndex(int index) {
		baseSpellTextureIndex = index;
	}
}
