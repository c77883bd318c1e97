// Stand-in for the game's net.minecraft.client.resources.SimpleReloadableResourceManager: reads
// assets/<domain>/<path> from the classpath; a listener runs once when it is registered.
package net.minecraft.client.resources;

import java.io.FileNotFoundException;
import java.io.InputStream;

import net.minecraft.util.ResourceLocation;

public class SimpleReloadableResourceManager implements IReloadableResourceManager {
    public IResource func_110536_a(ResourceLocation location) throws FileNotFoundException {
        final InputStream stream = getClass().getClassLoader().getResourceAsStream("assets/" + location.func_110624_b() + "/" + location.func_110623_a());
        if (stream == null) throw new FileNotFoundException(location.toString());
        return new IResource() {
            public InputStream func_110527_b() { return stream; }
        };
    }

    /**
     * Calls the listener once but stores nothing, so a later reload cannot reach it; the game both
     * calls and keeps it.
     */
    public void func_110542_a(IResourceManagerReloadListener listener) { listener.func_110549_a(this); }
}
