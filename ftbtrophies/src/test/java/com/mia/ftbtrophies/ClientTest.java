/*
 * Client-side tests that drive the loaded mod through the shared Minecraft instance: wrappers and
 * textures, tooltips, the placement preview, the renderer, and particles. Several tests set fields
 * on mc or CSLibMod and reset them afterwards, because every test shares that state.
 */
package com.mia.ftbtrophies;

import static org.junit.jupiter.api.Assertions.*;

import com.mia.craftstudio.minecraft.client.CSClientModelWrapperVBO;
import com.mia.craftstudio.minecraft.client.CSClientModelWrapperVariableVBO;
import com.mia.craftstudio.minecraft.forge.CSLibMod;
import com.mia.ftbtrophies.client.fx.EntityCustomFlameFX;
import com.mia.ftbtrophies.client.fx.ParticleHandler;
import com.mia.ftbtrophies.client.renderers.RendererTrophy;
import com.mia.ftbtrophies.common.TileTrophy;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.particle.EntityFX;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.client.event.DrawBlockHighlightEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.UsernameCache;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

class ClientTest {
    /**
     * One client instance serves every test; tests overwrite its player, aimed target and options.
     */
    private static final Minecraft mc = Minecraft.func_71410_x();

    @BeforeAll
    static void load() throws Exception {
        TestGame.load();
    }

    /**
     * The cast assumes every loaded client wrapper is a CSClientModelWrapperVBO or a subclass of
     * it.
     */
    private static CSClientModelWrapperVBO wrapper(int id) {
        return (CSClientModelWrapperVBO) FTBTrophies.modelData.get(id).wrapper;
    }

    private static List<String> tooltip(ItemStack stack) {
        List<String> lines = new ArrayList<>();
        // The tooltip is built with a null player, so the lines depend only on the stack's tag and
        // the keyboard state.
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, null, lines, false));
        return lines;
    }

    private static int textureLevelWidth(int id, int level) {
        // The trophy's texture is bound first, so the width query below reads that texture at the
        // given mip level.
        wrapper(id).bindGlTexture();
        return GL11.glGetTexLevelParameteri(GL11.GL_TEXTURE_2D, level, GL11.GL_TEXTURE_WIDTH);
    }

    @Test
    void clientLoadBuildsWrappersRenderersAndTextures() {
        // Each model gets one renderer per top node of its CraftStudio model.
        for (int id = 0; id <= 5; id++)
            assertEquals(FTBTrophies.modelData.get(id).csmodel.getTopNodes().size(), wrapper(id).renderers.size());
        // Trophy 2 has variable rendering (ModelLoadingTest checks this for the egg), so it gets
        // the variable wrapper and trophy 1 does not.
        assertTrue(wrapper(2) instanceof CSClientModelWrapperVariableVBO);
        assertFalse(wrapper(1) instanceof CSClientModelWrapperVariableVBO);

        RendererTrophy renderer = (RendererTrophy) ClientRegistry.renderers.get(TileTrophy.class);
        // One RendererTrophy draws both the placed tile and the item in the inventory.
        assertSame(renderer, MinecraftForgeClient.getItemRenderer(TestGame.trophy(1), IItemRenderer.ItemRenderType.INVENTORY));

        // Trophy 1 ships a 32x32 texture of its own; the others use their model's 16x16 one.
        assertEquals(32, textureLevelWidth(1, 0));
        // Each mip level halves the width: 32 → 16 → 8 → 4 → 2, so level 4 is 2 pixels wide and
        // the maximum level is 4.
        assertEquals(2, textureLevelWidth(1, 4));
        assertEquals(4, GL11.glGetTexParameteri(GL11.GL_TEXTURE_2D, GL12.GL_TEXTURE_MAX_LEVEL));
        assertEquals(16, textureLevelWidth(0, 0));
    }

    @Test
    void tooltipTellsWhoEarnedTheTrophyOrThatItWasCheated() throws Exception {
        // untagged has no tag at all, noTime has only a uuid, and earned carries the full tag from
        // TestGame.trophy.
        ItemStack untagged = new ItemStack(FTBTrophies.itemTrophies, 1, 1), noTime = new ItemStack(FTBTrophies.itemTrophies, 1, 1), earned = TestGame.trophy(1);
        noTime.func_77982_d(new NBTTagCompound());
        noTime.func_77978_p().func_74778_a("uuid", "00000000-0000-0000-0000-000000000002");
        assertEquals("\u00a7r\u00a7o\u00a7lCheated in", tooltip(untagged).get(0));
        assertEquals("\u00a7r\u00a7o\u00a7lCheated in", tooltip(noTime).get(0));

        List<String> lines = tooltip(earned);
        // Without a cached name, the tag's "user" (Steve) is shown. Once UsernameCache maps the
        // uuid to Alex, Alex is shown instead.
        assertEquals("\u00a7rSteve earned achievement.mineWood", lines.get(0));
        assertTrue(lines.get(1).startsWith("\u00a7rReceived "));
        UsernameCache.setUsername(UUID.fromString(earned.func_77978_p().func_74779_i("uuid")), "Alex");
        assertEquals("\u00a7rAlex earned achievement.mineWood", tooltip(earned).get(0));

        // Shift held on the real keyboard, over the client's window, shows the detailed lines.
        Robot robot = new Robot();
        robot.mouseMove(Display.getX() + Display.getWidth() / 2, Display.getY() + Display.getHeight() / 2);
        robot.keyPress(KeyEvent.VK_SHIFT);
        try {
            // This waits at most 100 × 20 ms, two seconds, for LWJGL to see the key.
            // processMessages is called on each pass so the window events are read.
            for (int i = 0; i < 100 && !Keyboard.isKeyDown(Keyboard.KEY_LSHIFT); i++) {
                Thread.sleep(20);
                Display.processMessages();
            }
            lines = tooltip(earned);
        } finally {
            // The key is released in finally, with another message pump, so later tests do not run
            // with shift held.
            robot.keyRelease(KeyEvent.VK_SHIFT);
            Thread.sleep(50);
            Display.processMessages();
        }
        assertEquals(3, lines.size());
        // With shift held there are three lines: the cached name with the tagged one in brackets,
        // a second line, and the achievement description key.
        assertEquals("\u00a7rAlex (as Steve) earned achievement.mineWood", lines.get(0));
        assertEquals("\u00a7rachievement.mineWood.desc", lines.get(2));
    }

    @Test
    void placementPreviewFollowsTheHeldTrophyAndTheAimedFace() {
        // The remote (client) world is used here because the placement preview is drawn on the
        // client.
        World world = TestGame.floor(true);
        EntityClientPlayerMP player = (EntityClientPlayerMP) TestGame.player(world, 90);
        mc.field_71439_g = player;
        // The aim is face 1 of floor cell 2,0,3, hit at 2.5,1,3.5, so the preview goes in the cell
        // above it.
        mc.field_71476_x = new MovingObjectPosition(2, 0, 3, 1, Vec3.func_72443_a(2.5, 1, 3.5));
        player.field_71071_by.field_70462_a[0] = TestGame.trophy(1);
        // The recorded placement is cleared first, so the assertion sees only what the event below
        // draws.
        wrapper(1).lastPlacement = null;
        for (int i = 0; i < 4; i++)
            FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent());
        MinecraftForge.EVENT_BUS.post(new DrawBlockHighlightEvent(player, mc.field_71476_x, 0.25F));
        // The preview records the player, the partial tick 0.25, true, the cell 2,1,3 and rotation
        // 4, the same rotation a yaw of 90 gives a placed banner.
        assertArrayEquals(new Object[] {player, 0.25F, true, 2, 1, 3, 4}, wrapper(1).lastPlacement);

        // With a plain item in the hand, drawing the highlight records no placement for trophy 1.
        player.field_71071_by.field_70462_a[0] = new ItemStack(new Item(), 1, 0);
        wrapper(1).lastPlacement = null;
        for (int i = 0; i < 4; i++)
            FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent());
        MinecraftForge.EVENT_BUS.post(new DrawBlockHighlightEvent(player, mc.field_71476_x, 0.25F));
        assertNull(wrapper(1).lastPlacement);
    }

    @Test
    void rendererTurnsTheModelAndOutlinesOnlyTheAimedTile() {
        World world = TestGame.floor(false);
        TestGame.place(world, TestGame.player(world, 90), TestGame.trophy(1), 0, 0);
        TileTrophy tile = (TileTrophy) world.func_147438_o(0, 1, 0);
        RendererTrophy renderer = new RendererTrophy();

        for (int aimedX : new int[] {0, 1}) {
            // Aiming at 0,1,0 (the anchor) should give an outline; aiming at 1,1,0 should not.
            mc.field_71476_x = new MovingObjectPosition(aimedX, 1, 0, 1, Vec3.func_72443_a(0.5, 2, 0.5));
            renderer.func_147500_a(tile, 0, 0, 0, 0);
            // Rotation 4 sixteenths of a turn is 4 × 22.5 = 90 degrees.
            assertEquals(90F, wrapper(1).lastRender[3]);
            assertEquals(aimedX == 0, wrapper(1).lastRender[2]);
        }
        // The outline switch is turned back on before the assertion, so a failure cannot leave it
        // off for other tests.
        CSLibMod.displayOutline = false;
        mc.field_71476_x.field_72311_b = 0;
        renderer.func_147500_a(tile, 0, 0, 0, 0);
        CSLibMod.displayOutline = true;
        assertEquals(false, wrapper(1).lastRender[2]);

        TrophyModelMetadata data = FTBTrophies.modelData.get(1);
        renderer.renderItem(IItemRenderer.ItemRenderType.INVENTORY, TestGame.trophy(1));
        // Entry 0 holds the item scale and entry 13 the y offset times that scale, matching
        // OpenGL's column-major layout with translation in entries 12 to 14.
        assertEquals(data.itemScale, wrapper(1).lastRenderMatrix.get(0), 1e-6);
        assertEquals(data.itemOffset.y * data.itemScale, wrapper(1).lastRenderMatrix.get(13), 1e-6);
    }

    @Test
    void trophiesSpawnTheirModelParticleUnlessParticlesAreOff() {
        World world = TestGame.floor(true);
        TestGame.place(world, TestGame.player(world, 0), TestGame.trophy(2), 0, 0);
        TestGame.place(world, TestGame.player(world, 0), TestGame.trophy(0), 2, 0);
        // Effects already present are cleared, so the count below covers only these three calls.
        mc.field_71452_i.effects.clear();

        FTBTrophies.blockTrophies.func_149734_b(world, 0, 1, 0, new Random());
        FTBTrophies.blockTrophies.func_149734_b(world, 2, 1, 0, new Random());
        // With field_74362_aa at 2, the third call adds nothing, so only trophy 2's first call
        // leaves an effect. Trophy 0 at x = 2 adds none.
        mc.field_71474_y.field_74362_aa = 2;
        FTBTrophies.blockTrophies.func_149734_b(world, 0, 1, 0, new Random());
        mc.field_71474_y.field_74362_aa = 0;
        assertEquals(1, mc.field_71452_i.effects.size());
        assertTrue(mc.field_71452_i.effects.get(0) instanceof EntityCustomFlameFX);
    }

    @Test
    void eachNamedParticleLivesAndDies() {
        World world = TestGame.floor(true);
        // A name the handler does not know gives null rather than a particle.
        assertNull(ParticleHandler.INSTANCE.getFXByName("portal", world, 0, 2, 0, 0, 0, 0, 1));
        for (String name : new String[] {"flame", "bubble", "magic", "rain", "smoke"}) {
            EntityFX particle = ParticleHandler.INSTANCE.getFXByName(name, world, 0.5, 2, 0.5, 0, 0.1, 0, 1);
            // Matching ignores case, so "flame" must produce EntityCustomFlameFX.
            assertTrue(particle.getClass().getSimpleName().equalsIgnoreCase("EntityCustom" + name + "FX"));
            int ticks = 0;
            // Ticks are run until field_70128_L is set, with 1000 as the cap. Each particle must
            // live more than one tick and end before the cap.
            while (!particle.field_70128_L && ticks < 1000) {
                particle.func_70071_h_();
                ticks++;
            }
            assertTrue(ticks > 1 && ticks < 1000, name + " lived " + ticks + " ticks");
        }
    }
}
