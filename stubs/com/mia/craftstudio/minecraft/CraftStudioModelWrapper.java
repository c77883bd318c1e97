// Replacement for the CraftStudio model library the mod requires: own code, only what the mod calls.
package com.mia.craftstudio.minecraft;

import java.util.HashMap;

import com.mia.craftstudio.CSModel;
import com.mia.craftstudio.libgdx.Vector3;

/**
 * A model's extents in blocks from the anchor cell's lower corner, for the 16 orientations of 22.5 degrees:
 * boxes are scaled by the metadata's scale and turned about the vertical line through the cell's centre,
 * orientation 4 turning +X into +Z.
 */
public class CraftStudioModelWrapper {
    public class NodeWrapper {
        private final CSModel.ModelNode node;

        NodeWrapper(CSModel.ModelNode node) { this.node = node; }

        public Vector3[] getExtend(int orient) {
            double angle = Math.toRadians(orient * 22.5D), cos = Math.cos(angle), sin = Math.sin(angle);
            float[] box = node.box;
            Vector3 min = new Vector3(Float.MAX_VALUE, round(box[1] / 16F * metadata.scale), Float.MAX_VALUE);
            Vector3 max = new Vector3(-Float.MAX_VALUE, round(box[4] / 16F * metadata.scale), -Float.MAX_VALUE);
            for (int cx = 0; cx <= 3; cx += 3) {
                for (int cz = 2; cz <= 5; cz += 3) {
                    double x = (box[cx] / 16D - 0.5D) * metadata.scale, z = (box[cz] / 16D - 0.5D) * metadata.scale;
                    float tx = round(x * cos - z * sin + 0.5D), tz = round(x * sin + z * cos + 0.5D);
                    min.x = Math.min(min.x, tx);
                    max.x = Math.max(max.x, tx);
                    min.z = Math.min(min.z, tz);
                    max.z = Math.max(max.z, tz);
                }
            }
            return new Vector3[] {min, max};
        }
    }

    public final HashMap<CSModel.ModelNode, NodeWrapper> nodeCache = new HashMap<CSModel.ModelNode, NodeWrapper>();
    private final ModelMetadata metadata;

    public CraftStudioModelWrapper(ModelMetadata metadata) {
        this.metadata = metadata;
        metadata.wrapper = this;
        for (CSModel.ModelNode node : metadata.csmodel.getNodes())
            nodeCache.put(node, new NodeWrapper(node));
        metadata.wrapperCallback();
    }

    /** Rounded to 1/65536 of a block, so that a turned box ending on a cell face ends exactly there. */
    private static float round(double value) { return Math.round(value * 65536D) / 65536F; }

    public ModelMetadata getMetadata() { return metadata; }

    public Vector3[] getExtend(int orient) {
        Vector3 min = new Vector3(Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE);
        Vector3 max = new Vector3(-Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
        for (NodeWrapper node : nodeCache.values()) {
            Vector3[] extend = node.getExtend(orient);
            min = new Vector3(Math.min(min.x, extend[0].x), Math.min(min.y, extend[0].y), Math.min(min.z, extend[0].z));
            max = new Vector3(Math.max(max.x, extend[1].x), Math.max(max.y, extend[1].y), Math.max(max.z, extend[1].z));
        }
        return new Vector3[] {min, max};
    }

    /** The cells the model covers: min x, y, z then max x, y, z, inclusive, relative to the anchor. */
    public int[] getExtendBlock(int orient) {
        Vector3[] extend = getExtend(orient);
        float[] min = {extend[0].x, extend[0].y, extend[0].z}, max = {extend[1].x, extend[1].y, extend[1].z};
        int[] cells = new int[6];
        for (int i = 0; i < 3; i++) {
            cells[i] = (int) Math.floor(min[i]);
            cells[i + 3] = Math.max(cells[i], (int) Math.ceil(max[i]) - 1);
        }
        return cells;
    }
}
