// Replacement for the CraftStudio model library the mod requires: own code, only what the mod calls.
package com.mia.craftstudio;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.mia.craftstudio.api.ICSProject;

/** A project file: { "models": { "<asset ID>": { "name", "nodes", "descriptor" } } }. */
public class CSProject implements ICSProject {
    static class Asset extends CSModel {
        JsonElement descriptor;
    }

    private Map<Integer, Asset> models = new HashMap<Integer, Asset>();

    public Map<Integer, CSModel> getModels() { return new HashMap<Integer, CSModel>(models); }

    public JsonElement getDescriptor(Integer id) { return models.containsKey(id) ? models.get(id).descriptor : null; }
}
