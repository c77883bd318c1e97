/*
 * Tile of a cell covered by a trophy model, linked to the anchor tile at a stored position.
 * setMasterTile records that position, func_145841_b and func_145839_a save and restore it, and
 * getMaster looks the anchor up again and re-registers with it. That lookup is how a reloaded fake
 * gets back into its anchor's slave list.
 */
package com.mia.ftbtrophies.common;

import com.mia.ftbtrophies.FTBTrophies;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

/**
 * Tile of a fake cell. It keeps its master's position, so that after a reload it finds the master
 * again and becomes its slave once more.
 */
public class TileTrophyFake extends TileEntity {

    /**
     * Cached reference. It is null after func_145839_a and can become null again when getMaster
     * finds no anchor.
     */
    private TileTrophy master;
    /**
     * This flag is separate from master != null because a loaded fake knows its master's position
     * before it has found the tile.
     */
    private boolean hasMaster = false;
    private int masterX, masterY, masterZ;

    /**
     * Only the reference and the position are stored here; this fake is added to the master's
     * slave list later, by getMaster or by the caller.
     */
    public void setMasterTile(final TileTrophy master) {
        this.master = master;
        hasMaster = true;
        masterX = master.field_145851_c;
        masterY = master.field_145848_d;
        masterZ = master.field_145849_e;
    }

    /**
     * The trophy tile now standing at the master's position, or null when there is none.
     */
    public TileTrophy getMaster() {
        // Without a world, or with no master position, the cached reference is returned unchanged.
        if (hasMaster && field_145850_b != null) {
            TileEntity tile = FTBTrophies.getTileEntityPreferNotCreating(field_145850_b, masterX, masterY, masterZ);
            TileTrophy found = tile instanceof TileTrophy ? (TileTrophy) tile : null;

            // A slave is registered only when the tile found differs from the cached one. After a
            // reload the first call links the fake to its anchor, and later calls that find the
            // same anchor add nothing more.
            if (found != null && found != master) {
                found.addSlave(this);
            }
            // If the anchor has gone, the cache becomes null, but hasMaster stays true so a later
            // call can still link to a new anchor placed at that position.
            master = found;
        }
        return master;
    }

    @Override
    public void func_145841_b(final NBTTagCompound tag) {
        super.func_145841_b(tag);
        // A fake with no master writes no position keys, and func_145839_a then reads hasMaster as
        // false.
        if (hasMaster) {
            tag.func_74768_a("masterX", masterX);
            tag.func_74768_a("masterY", masterY);
            tag.func_74768_a("masterZ", masterZ);
        }
    }

    @Override
    public void func_145839_a(final NBTTagCompound tag) {
        super.func_145839_a(tag);
        hasMaster = tag.func_74764_b("masterX");
        masterX = tag.func_74762_e("masterX");
        masterY = tag.func_74762_e("masterY");
        masterZ = tag.func_74762_e("masterZ");
        // Dropping the cached reference forces the next getMaster to look the anchor up and
        // re-register.
        master = null;
    }

    @Override
    public Packet func_145844_m() {
        NBTTagCompound tag = new NBTTagCompound();
        func_145841_b(tag);
        return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 0, tag);
    }

    @Override
    public void onDataPacket(final NetworkManager net, final S35PacketUpdateTileEntity packet) {
        func_145839_a(packet.func_148857_g());
    }

}
