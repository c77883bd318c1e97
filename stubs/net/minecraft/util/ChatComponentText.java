// Stand-in for the game's net.minecraft.util.ChatComponentText: a plain chat line with a style.
package net.minecraft.util;

public class ChatComponentText implements IChatComponent {
    private final String text;
    private final ChatStyle style = new ChatStyle();

    public ChatComponentText(String text) { this.text = text; }

    public ChatStyle func_150256_b() { return style; }
    public String func_150260_c() { return text; }
}
