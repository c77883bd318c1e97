// Replacement for the CraftStudio model library the mod requires: own code, only what the mod calls.
package com.mia.craftstudio.utils;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class ImageIOCS {
    public static BufferedImage read(InputStream stream) throws IOException {
        BufferedImage image = ImageIO.read(stream);
        if (image == null) throw new IOException("Not an image");
        return image;
    }

    /** Fills data[1..levels] from data[0]: each level half the size, each texel the ARGB average of the 2x2 above it. */
    public static int[][] generateMipmapData(int levels, int width, int[][] data) {
        for (int level = 1; level <= levels; level++) {
            int[] above = data[level - 1];
            int aboveWidth = width >> (level - 1), w = aboveWidth / 2, h = above.length / aboveWidth / 2;
            data[level] = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int[] texels = {above[2 * y * aboveWidth + 2 * x], above[2 * y * aboveWidth + 2 * x + 1],
                            above[(2 * y + 1) * aboveWidth + 2 * x], above[(2 * y + 1) * aboveWidth + 2 * x + 1]};
                    int average = 0;
                    for (int shift = 0; shift < 32; shift += 8) {
                        int sum = 0;
                        for (int texel : texels) sum += (texel >>> shift) & 0xFF;
                        average |= (sum / 4) << shift;
                    }
                    data[level][y * w + x] = average;
                }
            }
        }
        return data;
    }
}
