// Replacement for the CraftStudio model library the mod requires: own code, only what the mod calls.
package com.mia.craftstudio.minecraft.forge;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import com.google.gson.Gson;
import com.mia.craftstudio.CSProject;
import com.mia.craftstudio.api.ICSProject;

public class CSLibMod {
    public static boolean displayOutline = true;

    /** Reads the classpath resource csprojects/<name>.json. */
    public static ICSProject getCSProjectAndLoad(String name) {
        InputStream stream = CSLibMod.class.getClassLoader().getResourceAsStream("csprojects/" + name + ".json");
        if (stream == null) throw new IllegalArgumentException("No CraftStudio project csprojects/" + name + ".json");
        return new Gson().fromJson(new InputStreamReader(stream, StandardCharsets.UTF_8), CSProject.class);
    }
}
