// Stand-in for the game's net.minecraft.entity.Entity: position, motion and a plain move that stops on
// the first solid cell below.
package net.minecraft.entity;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class Entity {
    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70169_q, field_70167_r, field_70166_s;
    public double field_70142_S, field_70137_T, field_70136_U;
    public double field_70159_w, field_70181_x, field_70179_y;
    public float field_70177_z;
    public float field_70129_M;
    public float field_70130_N = 0.6F, field_70131_O = 1.8F;
    public boolean field_70122_E;
    public boolean field_70145_X;
    public boolean field_70128_L;
    protected Random field_70146_Z = new Random();
    private boolean sneaking;

    public Entity(World world) { field_70170_p = world; }

    public void func_70091_d(double dx, double dy, double dz) {
        field_70165_t += dx;
        field_70161_v += dz;
        double y = field_70163_u + dy;
        int floor = MathHelper.func_76128_c(y);
        // Only a downward step is checked, and motionY is kept on landing; the game collides on
        // all axes and zeroes motion on a blocked axis.
        field_70122_E = dy < 0 && field_70170_p != null
                && field_70170_p.func_147439_a(MathHelper.func_76128_c(field_70165_t), floor, MathHelper.func_76128_c(field_70161_v)).func_149688_o() != Material.field_151579_a;
        field_70163_u = field_70122_E ? floor + 1 : y;
    }

    public boolean func_70093_af() { return sneaking; }
    public void func_70095_a(boolean sneaking) { this.sneaking = sneaking; }

    protected void func_70105_a(float width, float height) {
        field_70130_N = width;
        field_70131_O = height;
    }

    public void func_70106_y() { field_70128_L = true; }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }

    /**
     * These are fixed values; the game computes both from the world's light.
     */
    public float func_70013_c(float partialTicks) { return 1.0F; }
    public int func_70070_b(float partialTicks) { return 15728880; }
    public void func_70071_h_() { }
}
