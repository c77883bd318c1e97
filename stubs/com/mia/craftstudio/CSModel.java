// Replacement for the CraftStudio model library the mod requires: own code, only what the mod calls.
package com.mia.craftstudio;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

/** One model of a project: a tree of box nodes, read from the project's JSON. */
public class CSModel {
    public static class ModelNode {
        public enum Attrb { PASSABLE, PASSABLEPROPAGATES, IGNOREBELOWYPLANE }

        public String name;
        /** Box corners x1, y1, z1, x2, y2, z2 in sixteenths of a block from the anchor cell's lower corner. */
        public float[] box = new float[6];
        List<Attrb> attributes = new ArrayList<Attrb>();
        List<ModelNode> children = new ArrayList<ModelNode>();

        public boolean hasAttribute(Attrb attribute) { return attributes.contains(attribute); }

        /** PASSABLEPROPAGATES holds for every node under the node that has it. */
        void collect(List<ModelNode> all) {
            all.add(this);
            for (ModelNode child : children) {
                if (hasAttribute(Attrb.PASSABLEPROPAGATES) && !child.hasAttribute(Attrb.PASSABLEPROPAGATES))
                    child.attributes.add(Attrb.PASSABLEPROPAGATES);
                child.collect(all);
            }
        }
    }

    String name;
    List<ModelNode> nodes = new ArrayList<ModelNode>();
    private transient List<ModelNode> allNodes;
    private transient BufferedImage texture;

    public List<ModelNode> getNodes() {
        if (allNodes == null) {
            allNodes = new ArrayList<ModelNode>();
            for (ModelNode node : nodes) node.collect(allNodes);
        }
        return allNodes;
    }

    public List<ModelNode> getTopNodes() { return nodes; }

    public ModelNode getRootNode() { return nodes.size() == 1 ? nodes.get(0) : null; }

    /** The project gives no textures, so each model has a blank 16x16 placeholder. */
    public BufferedImage getTexture() {
        if (texture == null) texture = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        return texture;
    }
}
