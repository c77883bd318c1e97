// Stand-in for the game's net.minecraft.client.Minecraft: the client's one instance. Its start creates
// the real LWJGL Display and Keyboard, as the game does before it loads mods; it renders nothing.
package net.minecraft.client;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

import org.lwjgl.LWJGLException;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;

public class Minecraft {
    /**
     * Created when the class loads, so the getter always returns this one object; the game instead
     * sets its instance in the Minecraft constructor.
     */
    private static final Minecraft field_71432_P = new Minecraft();

    public EffectRenderer field_71452_i = new EffectRenderer();
    public GameSettings field_71474_y = new GameSettings();
    public MovingObjectPosition field_71476_x;
    public EntityClientPlayerMP field_71439_g;
    public World field_71441_e;
    private final SimpleReloadableResourceManager field_110451_am = new SimpleReloadableResourceManager();

    public static Minecraft func_71410_x() { return field_71432_P; }

    public IResourceManager func_110442_L() { return field_110451_am; }

    public void func_71384_a() throws LWJGLException {
        if (Display.isCreated()) return;
        Display.setDisplayMode(new DisplayMode(320, 240));
        Display.setTitle("Minecraft 1.7.10");
        Display.create();
        if (!Keyboard.isCreated()) Keyboard.create();
    }
}
