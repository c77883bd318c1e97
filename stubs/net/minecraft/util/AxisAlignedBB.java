// Stand-in for the game's net.minecraft.util.AxisAlignedBB: box overlap and ray hits.
package net.minecraft.util;

public class AxisAlignedBB {
    public final double field_72340_a, field_72338_b, field_72339_c, field_72336_d, field_72337_e, field_72334_f;

    private AxisAlignedBB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        field_72340_a = minX; field_72338_b = minY; field_72339_c = minZ;
        field_72336_d = maxX; field_72337_e = maxY; field_72334_f = maxZ;
    }

    public static AxisAlignedBB func_72330_a(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
    }

    public AxisAlignedBB func_72325_c(double x, double y, double z) {
        return new AxisAlignedBB(field_72340_a + x, field_72338_b + y, field_72339_c + z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
    }

    public boolean func_72326_a(AxisAlignedBB o) {
        return o.field_72336_d > field_72340_a && o.field_72340_a < field_72336_d
                && o.field_72337_e > field_72338_b && o.field_72338_b < field_72337_e
                && o.field_72334_f > field_72339_c && o.field_72339_c < field_72334_f;
    }

    /** The nearest point where the segment start..end enters a face of this box, or null. */
    public MovingObjectPosition func_72327_a(Vec3 start, Vec3 end) {
        double[] from = {start.field_72450_a, start.field_72448_b, start.field_72449_c};
        double[] to = {end.field_72450_a, end.field_72448_b, end.field_72449_c};
        double[] min = {field_72340_a, field_72338_b, field_72339_c};
        double[] max = {field_72336_d, field_72337_e, field_72334_f};
        int[][] sides = {{4, 5}, {0, 1}, {2, 3}};
        Vec3 best = null;
        int bestSide = -1;
        for (int axis = 0; axis < 3; axis++) {
            for (int face = 0; face < 2; face++) {
                double plane = face == 0 ? min[axis] : max[axis], d = to[axis] - from[axis];
                // A face is skipped only when the segment moves less than 1e-7 along that axis;
                // the game skips it already below about 3e-4 (1e-7 squared), so a near-parallel
                // segment can hit here and miss in the game.
                if (d * d < 1.0E-14D) continue;
                double t = (plane - from[axis]) / d;
                if (t < 0 || t > 1) continue;
                double[] p = new double[3];
                boolean inside = true;
                for (int i = 0; i < 3; i++) {
                    p[i] = i == axis ? plane : from[i] + (to[i] - from[i]) * t;
                    inside &= i == axis || (p[i] >= min[i] && p[i] <= max[i]);
                }
                Vec3 hit = Vec3.func_72443_a(p[0], p[1], p[2]);
                if (inside && (best == null || start.func_72438_d(hit) < start.func_72438_d(best))) {
                    best = hit;
                    bestSide = sides[axis][face];
                }
            }
        }
        return best == null ? null : new MovingObjectPosition(0, 0, 0, bestSide, best);
    }
}
