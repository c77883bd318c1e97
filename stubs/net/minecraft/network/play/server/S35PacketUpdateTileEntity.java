// Stand-in for the game's net.minecraft.network.play.server.S35PacketUpdateTileEntity: a tile's data for clients.
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.Packet;

/**
 * Lacks the game's read, write and process methods.
 */
public class S35PacketUpdateTileEntity extends Packet {
    public final int field_148863_a, field_148861_b, field_148862_c, field_148859_d;
    private final NBTTagCompound field_148860_e;

    public S35PacketUpdateTileEntity(int x, int y, int z, int action, NBTTagCompound tag) {
        field_148863_a = x;
        field_148861_b = y;
        field_148862_c = z;
        field_148859_d = action;
        field_148860_e = tag;
    }

    public NBTTagCompound func_148857_g() { return field_148860_e; }
}
