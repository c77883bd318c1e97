// Stand-in for the game's net.minecraft.client.renderer.texture.TextureUtil: uploads each mipmap level
// into the bound GL texture.
package net.minecraft.client.renderer.texture;

import java.nio.IntBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class TextureUtil {
    /**
     * The blur and clamp arguments are ignored; the game sets the texture's filtering and wrapping
     * from them.
     */
    public static void func_147955_a(int[][] levels, int width, int height, int x, int y, boolean blur, boolean clamp) {
        for (int level = 0; level < levels.length; level++) {
            int w = width >> level, h = height >> level;
            IntBuffer texels = BufferUtils.createIntBuffer(w * h);
            texels.put(levels[level], 0, w * h).flip();
            GL11.glTexSubImage2D(GL11.GL_TEXTURE_2D, level, x >> level, y >> level, w, h, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, texels);
        }
    }
}
