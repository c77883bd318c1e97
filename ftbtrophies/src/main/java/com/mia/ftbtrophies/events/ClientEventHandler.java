/*
 * Client-side event listener for the trophy item that does three things: it builds tooltip text
 * from the entries stored on a trophy stack, it recomputes a placement preview on client ticks and
 * draws it in the block-highlight pass, and it asks NotEnoughItems to hide trophy variants. The
 * tick handler writes model, tx/ty/tz, playerOrientation and canPlace, and the highlight handler
 * only reads them, so the drawn preview comes from the latest tick computation. register must run
 * once so that both the Forge and FML buses deliver events to the single INSTANCE.
 */
package com.mia.ftbtrophies.events;

import com.mia.craftstudio.minecraft.client.CSClientModelWrapperVBO;
import com.mia.ftbtrophies.FTBTrophies;
import com.mia.ftbtrophies.TrophyModelMetadata;
import com.mia.ftbtrophies.common.ItemTrophies;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.lang.reflect.Method;
import java.text.DateFormat;
import java.util.Date;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.StatCollector;
import net.minecraftforge.client.event.DrawBlockHighlightEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.UsernameCache;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

import org.lwjgl.input.Keyboard;

public enum ClientEventHandler { INSTANCE;
	
	/**
	 * Both buses are needed: tooltip, highlight and join events arrive on the Forge bus, while
	 * client tick events are posted on the FML bus.
	 */
	public static void register(){
		MinecraftForge.EVENT_BUS.register(INSTANCE);
		FMLCommonHandler.instance().bus().register(INSTANCE);
	}
	
	/**
	 * Non-null only while a held trophy targets a block; the highlight pass treats null as nothing
	 * to draw.
	 */
	private CSClientModelWrapperVBO model = null;
	private int tx, ty, tz;
	private int tick = 0;
	private int playerOrientation;
	private boolean canPlace;
	
	@SubscribeEvent
	public void onItemTooltip(ItemTooltipEvent event){
		if (event.itemStack.func_77973_b().equals(FTBTrophies.itemTrophies))
		{
			// A trophy counts as cheated when it has no stored data at all, or when it lacks
			// either the uuid or the time entry.
			boolean cheated = false;
			if (event.itemStack.func_77942_o())
			{
				if (!event.itemStack.func_77978_p().func_74764_b("uuid") || !event.itemStack.func_77978_p().func_74764_b("time"))
					cheated = true;
				else
				{
					// The current name for the stored UUID is preferred; if the username cache has
					// none, the name saved on the stack under user is used.
					String name = UsernameCache.getLastKnownUsername(UUID.fromString(event.itemStack.func_77978_p().func_74779_i("uuid")));
					String storedName = event.itemStack.func_77978_p().func_74779_i("user");
					if (name==null)
						name = storedName;
					// Without shift, one line gives the name and achievement and another a
					// date-only stamp. With either shift key held, the lines show both the current
					// and stored names, a full date with time, and the description looked up under
					// the achid key with .desc appended.
					if (!Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) && !Keyboard.isKeyDown(Keyboard.KEY_RSHIFT))
					{
						event.toolTip.add(EnumChatFormatting.RESET.toString()+StatCollector.func_74837_a("text.ftbtrophies.tooltip.playerobtainedachievment", name, StatCollector.func_74838_a(event.itemStack.func_77978_p().func_74779_i("achid"))));
						event.toolTip.add(EnumChatFormatting.RESET.toString() + StatCollector.func_74837_a("text.ftbtrophies.tooltip.receiveddate", DateFormat.getDateInstance().format(new Date(event.itemStack.func_77978_p().func_74763_f("time")))));
					}
					else
					{
						event.toolTip.add(EnumChatFormatting.RESET.toString()+StatCollector.func_74837_a("text.ftbtrophies.tooltip.playerobtainedachievment.detailed", name, storedName, StatCollector.func_74838_a(event.itemStack.func_77978_p().func_74779_i("achid"))));
						event.toolTip.add(EnumChatFormatting.RESET.toString() + StatCollector.func_74837_a("text.ftbtrophies.tooltip.receiveddate", DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.MEDIUM).format(new Date(event.itemStack.func_77978_p().func_74763_f("time")))));
						event.toolTip.add(EnumChatFormatting.RESET.toString() + StatCollector.func_74837_a("text.ftbtrophies.tooltip.playerobtainedachievment.desc", StatCollector.func_74838_a(event.itemStack.func_77978_p().func_74779_i("achid") + ".desc")));
					}
					
				}
			}
			else
				cheated = true;
			if (cheated)
				event.toolTip.add(EnumChatFormatting.RESET.toString() + EnumChatFormatting.ITALIC.toString() + EnumChatFormatting.BOLD.toString() + StatCollector.func_74838_a("text.ftbtrophies.cheated"));
		}
	}

	@SubscribeEvent
	public void onClientTick(TickEvent.ClientTickEvent event){
		// The preview update runs on every fourth tick event, and model is cleared first so that
		// any early return below leaves no preview drawn.
		if (tick++ % 4 == 0)
		{
			model = null;
			final EntityClientPlayerMP player = Minecraft.func_71410_x().field_71439_g;
			if(player == null) return;
			ItemStack currentItem = player.field_71071_by.func_70448_g();
			if(currentItem == null) return;
			if(!(currentItem.func_77973_b() instanceof ItemTrophies)) return;
			MovingObjectPosition target = Minecraft.func_71410_x().field_71476_x;
			if(target == null) return;
			if(target.field_72313_a != MovingObjectPosition.MovingObjectType.BLOCK) return;
			
			int meta = currentItem.func_77960_j();
			TrophyModelMetadata data = FTBTrophies.modelData.get(meta);
			
			// With free rotation, yaw maps to one of 16 steps of 22.5 degrees: yaw 100 gives
			// floor(4.44+0.5)=4. The & 15 wraps negative yaw, so yaw -100 gives floor(-3.94)=-4,
			// which becomes 12. With limited rotation, yaw snaps to four quarters scaled to 0, 4,
			// 8 or 12, so yaw 100 gives 1 and then 4.
			playerOrientation = 0;
			if(!data.limitRotation)
				playerOrientation = MathHelper.func_76128_c((player.field_70177_z * 16F) / 360F + 0.5D) & 15;
			else
			{
				int direction = MathHelper.func_76128_c((player.field_70177_z * 4F) / 360F + 0.5D) & 3;
				playerOrientation = direction * 4;
			}
			
			// The preview sits in the block next to the hit face, found by adding that face's unit
			// offset to the targeted block's coordinates.
			ForgeDirection hitFace = ForgeDirection.VALID_DIRECTIONS[target.field_72310_e];
			
			tx = target.field_72311_b + hitFace.offsetX;
			ty = target.field_72312_c + hitFace.offsetY;
			tz = target.field_72309_d + hitFace.offsetZ;
			
			// canPlace is computed for the same position and orientation that renderPlacement
			// later draws, and it is passed to that call as its flag.
			canPlace = ItemTrophies.canPlace(data.wrapper, player.field_70170_p, tx, ty, tz, player, playerOrientation);
			model = (CSClientModelWrapperVBO) FTBTrophies.modelData.get(meta).wrapper;
		}
	}
	
	@SubscribeEvent
	public void onDrawBlockHighlight(DrawBlockHighlightEvent event){
		if(model != null)
			model.renderPlacement(event.player, event.partialTicks, canPlace, tx, ty, tz, playerOrientation);
	}
	
	/**
	 * Stays true until the NEI call succeeds, so a failed attempt is retried on the next entity
	 * join event.
	 */
	private boolean setupNEI = true;
	@SuppressWarnings({ "rawtypes", "unchecked" }) @SubscribeEvent
	public void onJoinWorld(EntityJoinWorldEvent event){
		if (setupNEI && Loader.isModLoaded("NotEnoughItems"))
		{
			try
			{
				// NEI is reached through reflection, so this class does not link against it;
				// hideItem receives a single stack with damage 32767 and a tag holding only the *
				// entry.
				Class neiAPI = Class.forName("codechicken.nei.api.API");
				Method hideItem = neiAPI.getDeclaredMethod("hideItem", ItemStack.class);
				NBTTagCompound WILDCARD_TAG = new NBTTagCompound();
				WILDCARD_TAG.func_74757_a("*", true);
				ItemStack hiddenTrophies = new ItemStack(FTBTrophies.itemTrophies, 1, 32767);
				hiddenTrophies.func_77982_d(WILDCARD_TAG);
				hideItem.invoke(null, hiddenTrophies);
				setupNEI = false;
			}
			catch(Throwable t)
			{
				// Any failure, including a missing class or method, only logs this warning, and
				// setupNEI stays true.
				FTBTrophies.log.warn("There was a problem integrating with NEI. This is non critical.");
			}
		}
	}

}
