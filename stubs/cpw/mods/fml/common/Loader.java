// Stand-in for FML's cpw.mods.fml.common.Loader: loads a mod class as FML does for one side.
package cpw.mods.fml.common;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLLoadCompleteEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.util.StatCollector;

public class Loader {
    private static final Set<String> loadedMods = new HashSet<String>();

    public static boolean isModLoaded(String modid) { return loadedMods.contains(modid); }

    /**
     * Creates the mod, fills its @Mod.Instance and @SidedProxy fields for the side, marks it loaded, reads
     * assets/<modid>/lang/en_US.lang, then calls its pre-init, init and load-complete handlers in that order.
     */
    public static Object loadMod(Class<?> modClass, Side side) throws Exception {
        Object mod = modClass.newInstance();
        String modid = modClass.getAnnotation(Mod.class).modid();
        for (Field field : modClass.getDeclaredFields()) {
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            // Always injects this mod itself, whereas FML injects the named mod's instance when
            // the annotation's value gives another mod ID.
            if (field.isAnnotationPresent(Mod.Instance.class)) field.set(mod, mod);
            if (proxy != null) field.set(mod, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).newInstance());
        }
        loadedMods.add(modid);
        InputStream lang = modClass.getClassLoader().getResourceAsStream("assets/" + modid + "/lang/en_US.lang");
        if (lang != null) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(lang, StandardCharsets.UTF_8));
            for (String line = reader.readLine(); line != null; line = reader.readLine())
                if (!line.startsWith("#") && line.indexOf('=') > 0)
                    StatCollector.translations.put(line.substring(0, line.indexOf('=')), line.substring(line.indexOf('=') + 1));
            reader.close();
        }
        // FML also posts FMLPostInitializationEvent between init and load-complete, but this stub
        // never does.
        for (Object event : new Object[] {new FMLPreInitializationEvent(), new FMLInitializationEvent(), new FMLLoadCompleteEvent()})
            for (Method method : modClass.getMethods())
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass())
                    method.invoke(mod, event);
        return mod;
    }
}
