/*
 * Anchor tile of a placed trophy. Its type selects the model data in FTBTrophies.modelData, which
 * supplies the light level, the particle name and the covered cells. It keeps the fakes that fill
 * the model's other cells in slaves, and removeSlaves clears those cells. func_145841_b writes the
 * tile's state and func_145839_a reads it back, and the update packet sends the same tag so the
 * client mirrors the server.
 */
package com.mia.ftbtrophies.common;

import com.mia.craftstudio.libgdx.Vector3;
import com.mia.ftbtrophies.FTBTrophies;
import com.mia.ftbtrophies.client.fx.ParticleHandler;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Anchor tile of a placed trophy: its type (the trophy ID), its rotation in sixteenths of a turn,
 * the tag data of the item it was placed from, and the fake cells it covers.
 */
public class TileTrophy extends TileEntity {

    /**
     * Used as the key into FTBTrophies.modelData by every lookup below.
     */
    public int type;
    public int rotation;
    /**
     * Null means the placing stack carried no tag. saveTagData stores the reference it is given,
     * and the tests check that the drop shares the very same object.
     */
    private NBTTagCompound savedTagData;
    /**
     * Filled by addSlave, which TileTrophyFake.getMaster calls when it links to this anchor. The
     * list is emptied only by removeSlaves or by rmSlave.
     */
    private final List<TileTrophyFake> slaves = new ArrayList<>();

    public boolean hasSavedTagData() {
        return savedTagData != null;
    }

    public NBTTagCompound getSavedTagData() {
        return savedTagData;
    }

    public void saveTagData(final NBTTagCompound tagData) {
        savedTagData = tagData;
    }

    /**
     * A new tile of the class the model's tileType names, for this type and rotation.
     */
    public TileTrophy getNewTileEntityForMeta(final int meta, final int rotation) {
        // The instance this method is called on is not used; the new tile's class comes from the
        // model's tileType. That class needs a public no-argument constructor, or the reflection
        // error is rethrown as a RuntimeException.
        try {
            TileTrophy tile = FTBTrophies.modelData.get(meta).tileType.tileClass.newInstance();
            tile.type = meta;
            tile.rotation = rotation;
            return tile;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void init() {
    }

    public int getLightValue(final IBlockAccess world, final int x, final int y, final int z) {
        return FTBTrophies.modelData.get(type).lightLevel;
    }

    public void onBlockHarvested(final World world, final int x, final int y, final int z, final int meta, final EntityPlayer player) {
    }

    public void onBlockClicked(final World world, final int x, final int y, final int z, final EntityPlayer player) {
    }

    // The block plays the model's sound before this is called.
    public boolean onBlockActivated(final World world, final int x, final int y, final int z, final EntityPlayer player, final int side, final float hitX, final float hitY, final float hitZ) {
        // Returning false leaves the click unhandled. TrophyBlockTest expects the block to report
        // false for trophy 4.
        return false;
    }

    /**
     * Spawns the particle the model's tileParams "particle" names, at a random point on top of the
     * model.
     */
    @SideOnly(Side.CLIENT)
    public void renderParticles(final World world, final int x, final int y, final int z, final Random random) {
        // Models with no "particle" entry spawn nothing. ClientTest shows trophy 2 spawning a
        // flame while trophy 0 spawns none.
        String particle = FTBTrophies.modelData.get(type).tileParams.get("particle");

        if (particle != null) {
            Vector3[] extend = FTBTrophies.modelData.get(type).wrapper.getExtend(rotation);
            // x and z are picked at random between the model's minimum and maximum extent, and y
            // is the model's top. For example, with extend x from 0.25 to 0.75 and a random value
            // of 0.5, the particle appears at x + 0.5. The particle gets zero velocity and size 1.
            ParticleHandler.INSTANCE.renderParticle(particle, world,
                    x + extend[0].x + random.nextFloat() * (extend[1].x - extend[0].x),
                    y + extend[1].y,
                    z + extend[0].z + random.nextFloat() * (extend[1].z - extend[0].z),
                    0.0D, 0.0D, 0.0D, 1.0F);
        }
    }

    public void addSlave(final TileTrophyFake fake) {
        slaves.add(fake);
    }

    public void rmSlave(final TileTrophyFake fake) {
        slaves.remove(fake);
    }

    /**
     * Turns every fake cell of this trophy to air. Fakes read back from a save link to their master
     * when asked for it, so each covered cell is asked first.
     */
    public void removeSlaves() {
        // The offsets are inclusive and relative to this tile. The anchor's own cell, offset
        // 0,0,0, is skipped because it holds no TileTrophyFake.
        int[] extendBlock = FTBTrophies.modelData.get(type).wrapper.getExtendBlock(rotation);

        for (int lx = extendBlock[0]; lx <= extendBlock[3]; lx++) {
            for (int ly = extendBlock[1]; ly <= extendBlock[4]; ly++) {
                for (int lz = extendBlock[2]; lz <= extendBlock[5]; lz++) {
                    TileEntity tile = FTBTrophies.getTileEntityPreferNotCreating(field_145850_b, field_145851_c + lx, field_145848_d + ly, field_145849_e + lz);
                    if (tile instanceof TileTrophyFake) {
                        ((TileTrophyFake) tile).getMaster();
                    }
                }
            }
        }

        for (TileTrophyFake fake : slaves) {
            // Each registered fake's cell is set through func_147468_f, which TrophyBlockTest's
            // reload test checks by expecting air there.
            field_145850_b.func_147468_f(fake.field_145851_c, fake.field_145848_d, fake.field_145849_e);
        }
        // Clearing the list means a second call finds only fakes that have relinked since.
        slaves.clear();
    }

    @Override
    public void func_145841_b(final NBTTagCompound tag) {
        super.func_145841_b(tag);
        tag.func_74768_a("type", type);
        tag.func_74768_a("rotation", rotation);

        // The key is left out when there is no tag data, and func_145839_a turns that absence back
        // into null.
        if (savedTagData != null) {
            tag.func_74782_a("savedTagData", savedTagData);
        }
    }

    @Override
    public void func_145839_a(final NBTTagCompound tag) {
        super.func_145839_a(tag);
        type = tag.func_74762_e("type");
        rotation = tag.func_74762_e("rotation");
        savedTagData = tag.func_74764_b("savedTagData") ? tag.func_74775_l("savedTagData") : null;
    }

    @Override
    public Packet func_145844_m() {
        NBTTagCompound tag = new NBTTagCompound();
        // The packet carries exactly what a save writes, and onDataPacket reads it with
        // func_145839_a, so a client tile gets the type, rotation and tag data the same way a
        // loaded tile does.
        func_145841_b(tag);
        return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, 0, tag);
    }

    @Override
    public void onDataPacket(final NetworkManager net, final S35PacketUpdateTileEntity packet) {
        func_145839_a(packet.func_148857_g());
    }

}
