/*
 * Renders trophies both as placed tiles and as items, drawing each through the model wrapper
 * stored in FTBTrophies.modelData for the trophy's type. The tile path takes the type and rotation
 * from TileTrophy and asks for an outline only when the client's current block target is this
 * tile. The item path takes the type from the stack's damage value. Both paths wrap the draw in a
 * push/pop, so their translations and scales stay local to one trophy.
 */
package com.mia.ftbtrophies.client.renderers;

import com.mia.craftstudio.libgdx.Vector3;
import com.mia.craftstudio.minecraft.client.CSClientModelWrapperVBO;
import com.mia.craftstudio.minecraft.forge.CSLibMod;
import com.mia.ftbtrophies.FTBTrophies;
import com.mia.ftbtrophies.TrophyModelMetadata;
import com.mia.ftbtrophies.common.TileTrophy;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MovingObjectPosition;
import net.minecraftforge.client.IItemRenderer;

import org.lwjgl.opengl.GL11;

/**
 * Draws a trophy tile from its model wrapper. Rotation is stored in sixteenths of a turn, so the
 * model turns rotation * 22.5 degrees; for example, rotation 4 gives 90 degrees. As item renderer
 * it draws the stack's model scaled by itemScale and moved by itemOffset.
 */
public class RendererTrophy extends TileEntitySpecialRenderer implements IItemRenderer {
    /**
     * Pivot pair passed on every render call: +0.5 and -0.5 on X and Z, with Y left at 0.
     */
    private final Vector3 halfBlock = new Vector3(0.5F, 0, 0.5F);
    private final Vector3 negHalfBlock = new Vector3(-0.5F, 0, -0.5F);

    @Override
    public void func_147500_a(final TileEntity tileentity, final double x, final double y, final double z, final float partialTicks) {
        final TileTrophy tile = (TileTrophy)tileentity;

        GL11.glPushMatrix();
        GL11.glTranslated(x, y, z);

        boolean showOutline = false;

        // The coordinates compared below come from BlockTrophies' ray test, which stamps its own
        // position onto the hit. BlockFake forwards its ray test to the master, so aiming at any
        // cell of a multi-block trophy outlines the master tile.
        final MovingObjectPosition target = Minecraft.func_71410_x().field_71476_x;

        if(CSLibMod.displayOutline) {
            if (tileentity != null && target != null && target.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK) {
                if (target.field_72311_b == tileentity.field_145851_c && target.field_72312_c == tileentity.field_145848_d && target.field_72309_d == tileentity.field_145849_e) {
                    showOutline = true;
                }
            }
        }

        ((CSClientModelWrapperVBO)FTBTrophies.modelData.get(tile.type).wrapper).render(tileentity, partialTicks, showOutline, tile.rotation * 22.5F, Vector3.invY, halfBlock, negHalfBlock);

        GL11.glPopMatrix();
    }

    @Override
    public boolean handleRenderType(final ItemStack item, final ItemRenderType type) {
        return true;
    }

    @Override
    public boolean shouldUseRenderHelper(final ItemRenderType type, final ItemStack item, final ItemRendererHelper helper) {
        return true;
    }

    @Override
    public void renderItem(final ItemRenderType type, final ItemStack item, final Object... data) {
        final TrophyModelMetadata model = FTBTrophies.modelData.get(item.func_77960_j());

        GL11.glPushMatrix();
        // Translation is issued after scaling, so the offset is in scaled units: itemScale 0.5
        // with itemOffset.y 1 lifts the model by 0.5 in the caller's units.
        GL11.glScalef(model.itemScale, model.itemScale, model.itemScale);
        GL11.glTranslatef(model.itemOffset.x, model.itemOffset.y, model.itemOffset.z);

        ((CSClientModelWrapperVBO)model.wrapper).render(null, 0, false, 0, Vector3.invY, halfBlock, negHalfBlock);

        GL11.glPopMatrix();
    }

}
