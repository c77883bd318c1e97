// Stand-in for the game's net.minecraft.client.settings.GameSettings.
package net.minecraft.client.settings;

public class GameSettings {
    public int field_74362_aa;
    public int field_151442_I = 4;
}
