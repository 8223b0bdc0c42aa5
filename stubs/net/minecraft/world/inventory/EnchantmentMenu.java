// Stand-in for Minecraft's EnchantmentMenu: button i costs 10(i + 1), and i + 1 player levels.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantmentMenu {
	private final Container f_39449_ = new Container(2);

	public EnchantmentMenu(ItemStack item) { f_39449_.setItem(0, item); }

	public boolean clickMenuButton(Player player, int id) {
		ItemStack stack = f_39449_.m_8020_(0);
		int cost = 10 * (id + 1);
		if (stack.m_41619_() || player.experienceLevel < cost) return false;
		boolean book = stack.getItem() == ForgeRegistries.ITEMS.get("minecraft:book");
		// Picks the first fitting enchantment in registry order, with no lapis; Minecraft's table
		// picks randomly and needs lapis.
		for (Enchantment enchantment : ForgeRegistries.ENCHANTMENTS) {
			if (enchantment.isTreasureOnly() || !(book ? enchantment.isAllowedOnBooks() : enchantment.canApplyAtEnchantingTable(stack))) continue;
			for (int level = enchantment.m_6586_(); level >= enchantment.m_44702_(); level--) {
				if (enchantment.m_6183_(level) <= cost && cost <= enchantment.m_6175_(level)) {
					stack.enchant(enchantment, level);
					player.experienceLevel -= id + 1;
					return true;
				}
			}
		}
		return false;
	}
}
