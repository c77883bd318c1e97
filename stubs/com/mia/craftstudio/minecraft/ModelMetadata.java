// Replacement for the CraftStudio model library the mod requires: own code, only what the mod calls.
package com.mia.craftstudio.minecraft;

import java.util.HashMap;

import com.mia.craftstudio.CSModel;

public class ModelMetadata implements Comparable<ModelMetadata> {
    public String craftstudioAssetName;
    public int craftstudioAssetID;
    public float scale = 1;
    public String textureOverride;
    public HashMap<String, String> tileParams = new HashMap<String, String>();

    public transient CSModel csmodel;
    public transient CraftStudioModelWrapper wrapper;

    /** Runs once the wrapper is set. */
    public void wrapperCallback() { }

    public int compareTo(ModelMetadata o) { return Integer.compare(craftstudioAssetID, o.craftstudioAssetID); }
}
