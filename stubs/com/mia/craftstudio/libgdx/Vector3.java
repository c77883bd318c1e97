// Replacement for the CraftStudio model library the mod requires: own code, only what the mod calls.
package com.mia.craftstudio.libgdx;

public class Vector3 {
    /** The axis the renderer turns a model about. */
    public static final Vector3 invY = new Vector3(0, -1, 0);

    public float x, y, z;

    public Vector3(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector3(Vector3 copy) { this(copy.x, copy.y, copy.z); }
}
