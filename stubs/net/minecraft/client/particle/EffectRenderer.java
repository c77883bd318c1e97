// Stand-in for the game's net.minecraft.client.particle.EffectRenderer: keeps the particles added to it.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;

public class EffectRenderer {
    public final List<EntityFX> effects = new ArrayList<EntityFX>();

    /**
     * Keeps every particle in one list with no cap; the game sorts particles by layer and drops
     * the oldest once a layer reaches 4000.
     */
    public void func_78873_a(EntityFX effect) { effects.add(effect); }
}
