// Stand-in for Minecraft's EnchantmentHelper: enchantments live in the tag.
package net.minecraft.world.item.enchantment;

import java.util.Map;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
	/**
	 * Reads a Map, not Minecraft's list of enchantment tags.
	 */
	public static Map<Enchantment, Integer> getEnchantments(ItemStack stack) {
		return stack.m_41783_() != null && stack.m_41783_().get("Enchantments") instanceof Map<?, ?> map ? (Map<Enchantment, Integer>) map : Map.of();
	}

	public static int m_44843_(Enchantment enchantment, ItemStack stack) { return getEnchantments(stack).getOrDefault(enchantment, 0); }
}
