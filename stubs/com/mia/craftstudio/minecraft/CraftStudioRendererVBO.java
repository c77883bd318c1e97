// Replacement for the CraftStudio model library the mod requires: own code, only what the mod calls.
// It draws nothing: it stands for the renderer of one top node.
package com.mia.craftstudio.minecraft;

public class CraftStudioRendererVBO {
    public final CraftStudioModelWrapper.NodeWrapper node;

    public CraftStudioRendererVBO(CraftStudioModelWrapper.NodeWrapper node) { this.node = node; }
}
