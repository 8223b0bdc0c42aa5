// Stand-in for Minecraft's MendingEnchantment.
package net.minecraft.world.item.enchantment;

/**
 * Keeps the base costs; Minecraft's Mending overrides them.
 */
public class MendingEnchantment extends Enchantment {
	public MendingEnchantment() { super(Rarity.RARE, EnchantmentCategory.BREAKABLE, null); }

	@Override public boolean isTreasureOnly() { return true; }
}
