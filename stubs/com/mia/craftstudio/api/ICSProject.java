// Replacement for the CraftStudio model library the mod requires: own code, only what the mod calls.
package com.mia.craftstudio.api;

import java.util.Map;

import com.google.gson.JsonElement;
import com.mia.craftstudio.CSModel;

public interface ICSProject {
    Map<Integer, CSModel> getModels();

    JsonElement getDescriptor(Integer id);
}
