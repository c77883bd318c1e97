/*
 * Maps each tileType name a model descriptor can give to the TileTrophy class placed for it.
 * register hands every class to GameRegistry.
 */
package com.mia.ftbtrophies.common;

import cpw.mods.fml.common.registry.GameRegistry;

/**
 * The tile types a trophy model can name in its descriptor's "tileType"; each type places a tile of
 * its own class.
 */
public enum TileTypeMap {
    FTBTrophies(TileTrophy.class);

    public final Class<? extends TileTrophy> tileClass;

    TileTypeMap(Class<? extends TileTrophy> tileClass) {
        this.tileClass = tileClass;
    }

    public static void register() {
        for (TileTypeMap type : values()) {
            // Each class is registered under its simple class name, so the only type here
            // registers TileTrophy as "TileTrophy".
            GameRegistry.registerTileEntity(type.tileClass, type.tileClass.getSimpleName());
        }
    }

}
