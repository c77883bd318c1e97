// Stand-in for the game's net.minecraft.client.renderer.Tessellator: draws nothing.
package net.minecraft.client.renderer;

public class Tessellator { }
