/*
 * Wires the mod into Forge. The constructor registers the common config, adds a common-setup
 * listener and attaches the enchantment register to the mod bus. The class annotation puts the
 * static handlers on the Forge bus, where they act on any stack that BrokenItemHelper.isBroken
 * reports. At setup, an enqueued task scales each item's stored maximum once by the configured
 * multiplier. The per-event handlers then block mining, breaking, use and attacks with broken
 * stacks and strip their attribute modifiers.
 */
package me.frost.durabilityreworked;

import com.mojang.logging.LogUtils;

import me.frost.durabilityreworked.enchantment.ModEnchantments;
import me.frost.durabilityreworked.mixin.ItemAccessorMixin;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

@Mod(Durabilityreworked.MODID)
@Mod.EventBusSubscriber(modid = Durabilityreworked.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class Durabilityreworked
{
	public static final String MODID = "durabilityreworked";
	private static final Logger LOGGER = LogUtils.getLogger();

	/**
	 * Registration happens in the constructor so the config and the deferred register are attached
	 * before the mod bus fires its registry and setup events.
	 */
	public Durabilityreworked()
	{
		// Register our COMMON config.
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, DurabilityReworkedConfig.SPEC);

		// The mod bus carries lifecycle events such as common setup, while the static handlers
		// below receive game events through the Forge bus named in the class annotation.
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		modBus.addListener(this::onCommonSetup);

		ModEnchantments.ENCHANTMENTS.register(modBus);
	}

	/**
	 * Patch every registered item's max durability at common setup, based on the
	 * configured global multiplier. Item's maxDamage field is {@code final}, so
	 * we use the {@link ItemAccessorMixin} accessor to write it.
	 *
	 * Items with maxDamage == 0 (non-damageable) are left untouched.
	 */
	private void onCommonSetup(final FMLCommonSetupEvent event)
	{
		// enqueueWork runs the loop on the main thread rather than on the parallel setup worker,
		// so the registry walk and item writes don't overlap other mods' setup.
		event.enqueueWork(() ->
		{
			double multiplier = DurabilityReworkedConfig.DURABILITY_MULTIPLIER.get();
			// An exact 1.0 skips the whole scan. The config range of 0.01 to 1000 keeps the factor
			// positive.
			if (multiplier == 1.0)
			{
				return; // Vanilla — nothing to do.
			}

			int patched = 0;
			for (Item item : ForgeRegistries.ITEMS)
			{
				int current = item.m_41462_();
				// Values of zero or less are skipped, so scaling never gives a positive maximum to
				// an item that had none.
				if (current <= 0)
				{
					continue; // Non-damageable — skip.
				}

				// Rounding and then clamping to 1 keeps a scaled item above zero. For example, 250
				// × 1.5 = 375, while 1 × 0.01 = 0.01 rounds to 0 and is lifted to 1.
				int scaled = Math.max(1, (int) Math.round(current * multiplier));
				((ItemAccessorMixin) item).setMaxDamage(scaled);
				patched++;
			}

			LOGGER.info(
				"[DurabilityReworked] Applied durability multiplier x{} to {} items.",
				multiplier, patched
			);
		});
	}

	@SubscribeEvent
	public static void onBreakSpeed(PlayerEvent.BreakSpeed event)
	{
		if (BrokenItemHelper.isBroken(event.getEntity().m_21205_()))
		{
			// A new speed of 0 stops mining progress while the stack returned by m_21205_ is
			// broken.
			event.setNewSpeed(0.0F);
		}
	}

	@SubscribeEvent
	public static void onBlockBreak(BlockEvent.BreakEvent event)
	{
		if (BrokenItemHelper.isBroken(event.getPlayer().m_21205_()))
		{
			// Cancelling leaves the block in place when the player holds a broken stack.
			event.setCanceled(true);
		}
	}

	@SubscribeEvent
	public static void onRightClickItem(PlayerInteractEvent.RightClickItem event)
	{
		if (BrokenItemHelper.isBroken(event.getItemStack()))
		{
			event.setCanceled(true);
		}
	}

	@SubscribeEvent
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event)
	{
		if (BrokenItemHelper.isBroken(event.getItemStack()))
		{
			// Only the item's use is denied. The clicked block's own interaction keeps its default
			// result.
			event.setUseItem(Event.Result.DENY);
		}
	}

	@SubscribeEvent
	public static void onAttackEntity(AttackEntityEvent event)
	{
		if (BrokenItemHelper.isBroken(event.getEntity().m_21205_()))
		{
			event.setCanceled(true);
		}
	}

	/**
	 * Modifiers are removed only in the slot the stack is evaluated for. The main hand drops two
	 * attributes and the four armor slots drop three, while other slots, such as the off hand,
	 * keep theirs.
	 */
	@SubscribeEvent
	public static void onItemAttributeModifier(ItemAttributeModifierEvent event)
	{
		if (!BrokenItemHelper.isBroken(event.getItemStack()))
		{
			return;
		}

		switch (event.getSlotType())
		{
			case MAINHAND ->
			{
				event.removeAttribute(Attributes.f_22281_);
				event.removeAttribute(Attributes.f_22283_);
			}
			case HEAD, CHEST, LEGS, FEET ->
			{
				event.removeAttribute(Attributes.f_22284_);
				event.removeAttribute(Attributes.f_22285_);
				event.removeAttribute(Attributes.f_22278_);
			}
			default ->
			{
			}
		}
	}
}
