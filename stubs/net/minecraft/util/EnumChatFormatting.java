// Stand-in for the game's net.minecraft.util.EnumChatFormatting: the formatting codes the mod uses.
package net.minecraft.util;

public enum EnumChatFormatting {
    GRAY('7'), BOLD('l'), ITALIC('o'), RESET('r');

    private final char code;

    EnumChatFormatting(char code) { this.code = code; }

    @Override
    public String toString() { return "\u00a7" + code; }
}
