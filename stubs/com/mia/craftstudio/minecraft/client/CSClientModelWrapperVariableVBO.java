// Replacement for the CraftStudio model library the mod requires: own code, only what the mod calls.
package com.mia.craftstudio.minecraft.client;

import com.mia.craftstudio.minecraft.ModelMetadata;

public class CSClientModelWrapperVariableVBO extends CSClientModelWrapperVBO {
    public CSClientModelWrapperVariableVBO(ModelMetadata metadata) { super(metadata); }
}
