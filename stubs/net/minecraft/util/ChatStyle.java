// Stand-in for the game's net.minecraft.util.ChatStyle.
package net.minecraft.util;

/**
 * Keeps no parent style to inherit.
 */
public class ChatStyle {
    public EnumChatFormatting field_150247_b;
    public Boolean field_150245_d;

    public ChatStyle func_150217_b(Boolean italic) {
        field_150245_d = italic;
        return this;
    }

    public ChatStyle func_150238_a(EnumChatFormatting color) {
        field_150247_b = color;
        return this;
    }
}
