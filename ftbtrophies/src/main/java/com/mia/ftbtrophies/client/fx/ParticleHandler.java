/*
 * Single-instance enum that turns a particle name into one of the custom size-scaled effects and
 * hands it to the client's effect renderer. mc and renderer are read once, when the enum is first
 * used.
 */
package com.mia.ftbtrophies.client.fx;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.particle.EntityFX;
import net.minecraft.world.World;

public enum ParticleHandler {
	INSTANCE;

	Minecraft mc = Minecraft.func_71410_x();
	EffectRenderer renderer = mc.field_71452_i;

	/**
	 * Returns without adding when mc or renderer is null, or when mc.field_71474_y.field_74362_aa
	 * exceeds 1; settings 0 and 1 let the particle through.
	 */
	public void renderParticle(EntityFX particle) {
		if (mc == null)
			return;
		if (renderer == null)
			return;
		int particleSetting = mc.field_71474_y.field_74362_aa;
		if (particleSetting > 1)
			return;
		renderer.func_78873_a(particle);
	}

    public void renderParticle(String name, World world, double x, double y, double z, double velX, double velY, double velZ, float ps)
    {
        this.renderParticle(getFXByName(name, world, x, y, z, velX, velY, velZ, ps));
    }

    /**
     * Matches five names exactly and case-sensitively; any other name returns null, and a null
     * name throws NullPointerException. "rain" ignores the three velocity arguments.
     */
    public EntityFX getFXByName(String name, World world, double x, double y, double z, double velX, double velY, double velZ, float ps)
    {
        if (name.equals("flame"))
            return new EntityCustomFlameFX(world, x, y, z, velX, velY, velZ, ps);
        else if (name.equals("bubble"))
            return new EntityCustomBubbleFX(world, x, y, z, velX, velY, velZ, ps);
        else if (name.equals("magic"))
            return new EntityCustomMagicFX(world, x, y, z, velX, velY, velZ, ps);
        else if (name.equals("rain"))
            return new EntityCustomRainFX(world, x, y, z, ps);
        else if (name.equals("smoke"))
            return new EntityCustomSmokeFX(world, x, y, z, velX, velY, velZ, ps);
        else
            return null;
    }
}
