// Replacement for the CraftStudio model library the mod requires: own code, only what the mod calls.
// Its render calls draw nothing (renderer stand-in): they keep their last arguments, and render keeps the
// GL modelview matrix it would draw with. Its GL texture is real.
package com.mia.craftstudio.minecraft.client;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import com.mia.craftstudio.libgdx.Vector3;
import com.mia.craftstudio.minecraft.CraftStudioModelWrapper;
import com.mia.craftstudio.minecraft.CraftStudioRendererVBO;
import com.mia.craftstudio.minecraft.ModelMetadata;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class CSClientModelWrapperVBO extends CraftStudioModelWrapper {
    public final List<CraftStudioRendererVBO> renderers = new ArrayList<CraftStudioRendererVBO>();
    public int glTexture = -1;
    public Object[] lastRender;
    public final FloatBuffer lastRenderMatrix = BufferUtils.createFloatBuffer(16);
    public Object[] lastPlacement;

    public CSClientModelWrapperVBO(ModelMetadata metadata) { super(metadata); }

    public void addRenderer(CraftStudioRendererVBO renderer) { renderers.add(renderer); }

    public void render(TileEntity tile, float partialTicks, boolean outline, float angle, Vector3 axis, Vector3 before, Vector3 after) {
        lastRender = new Object[] {tile, partialTicks, outline, angle, axis, before, after};
        GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, lastRenderMatrix);
    }

    public void renderPlacement(EntityPlayer player, float partialTicks, boolean canPlace, int x, int y, int z, int orient) {
        lastPlacement = new Object[] {player, partialTicks, canPlace, x, y, z, orient};
    }

    public void bindGlTexture() {
        if (glTexture == -1) glTexture = GL11.glGenTextures();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, glTexture);
    }

    public void deleteGlTexture() {
        if (glTexture != -1) GL11.glDeleteTextures(glTexture);
        glTexture = -1;
    }
}
