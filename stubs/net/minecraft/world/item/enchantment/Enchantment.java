// Stand-in for Minecraft's Enchantment, with Forge's table rules.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public abstract class Enchantment {
	public enum Rarity { RARE }

	protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {}

	public int m_44702_() { return 1; }
	public int m_6586_() { return 1; }
	public int m_6183_(int level) { return 1 + level * 10; }
	public int m_6175_(int level) { return m_6183_(level) + 5; }
	/**
	 * Checks only damageability; Minecraft checks the enchantment's category against the item.
	 */
	public boolean canApplyAtEnchantingTable(ItemStack stack) { return stack.m_41763_(); }
	public boolean isAllowedOnBooks() { return true; }
	public boolean isTreasureOnly() { return false; }
	public boolean isTradeable() { return true; }
}
