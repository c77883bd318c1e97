// Stand-in for the game's net.minecraft.client.particle.EntityFX: a particle's state and its plain
// update; it draws nothing.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityFX extends Entity {
    protected int field_94054_b, field_94055_c;
    protected float field_70548_b, field_70549_c;
    protected int field_70546_d;
    protected int field_70547_e;
    protected float field_70544_f;
    protected float field_70545_g;
    protected float field_70552_h = 1.0F, field_70553_i = 1.0F, field_70551_j = 1.0F;
    protected float field_82339_as = 1.0F;

    public EntityFX(World world, double x, double y, double z) {
        super(world);
        func_70105_a(0.2F, 0.2F);
        func_70107_b(x, y, z);
        field_70169_q = field_70142_S = x;
        field_70167_r = field_70137_T = y;
        field_70166_s = field_70136_U = z;
        field_70548_b = field_70146_Z.nextFloat() * 3.0F;
        field_70549_c = field_70146_Z.nextFloat() * 3.0F;
        field_70544_f = (field_70146_Z.nextFloat() * 0.5F + 0.5F) * 2.0F;
        field_70547_e = (int) (4.0F / (field_70146_Z.nextFloat() * 0.9F + 0.1F));
    }

    public EntityFX(World world, double x, double y, double z, double velX, double velY, double velZ) {
        this(world, x, y, z);
        // The velocity is used exactly; the game's constructor adds random spread to it and
        // rescales it.
        field_70159_w = velX;
        field_70181_x = velY;
        field_70179_y = velZ;
    }

    public void func_70536_a(int index) {
        field_94054_b = index % 16;
        field_94055_c = index / 16;
    }

    public void func_70539_a(Tessellator tessellator, float partialTicks, float rotX, float rotXZ, float rotZ, float rotYZ, float rotXY) { }

    @Override
    public void func_70071_h_() {
        field_70169_q = field_70165_t;
        field_70167_r = field_70163_u;
        field_70166_s = field_70161_v;
        if (field_70546_d++ >= field_70547_e) func_70106_y();
        field_70181_x -= 0.04D * field_70545_g;
        func_70091_d(field_70159_w, field_70181_x, field_70179_y);
        // The game also multiplies X and Z motion by 0.7 here while on the ground; this stub does
        // not.
        field_70159_w *= 0.98D;
        field_70181_x *= 0.98D;
        field_70179_y *= 0.98D;
    }
}
