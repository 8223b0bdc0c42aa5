package me.frost.durabilityreworked.enchantment;

import me.frost.durabilityreworked.Durabilityreworked;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers all custom enchantments introduced by Durability Reworked.
 * Currently contains:
 * - <b>Fortification</b> (I–V): Increases max durability by 50% per level
 *   (stacking multiplicatively with Mending).
 */
public class ModEnchantments
{
	/**
	 * FORTIFICATION.get() is only valid after this register has been attached to the mod bus and
	 * registry events have run.
	 */
	public static final DeferredRegister<Enchantment> ENCHANTMENTS =
		DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, Durabilityreworked.MODID);

	/**
	 * The 1.5 factor compounds per level in ItemStackMixin: level 2 gives 2.25x and level 5 about
	 * 7.59x.
	 */
	public static final RegistryObject<FortificationEnchantment> FORTIFICATION =
		ENCHANTMENTS.register("fortification", FortificationEnchantment::new);
}
