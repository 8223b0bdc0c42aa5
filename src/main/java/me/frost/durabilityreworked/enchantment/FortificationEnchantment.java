/*
 * Defines an enchantment for breakable items that may sit in any equipment slot and on books. Its
 * level bounds come from the two fixed overrides, and its cost window rises by 17 per level.
 */
package me.frost.durabilityreworked.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class FortificationEnchantment extends Enchantment
{
	public FortificationEnchantment()
	{
		super(Enchantment.Rarity.RARE, EnchantmentCategory.BREAKABLE, EquipmentSlot.values());
	}

	@Override
	public int m_44702_()
	{
		return 1;
	}

	@Override
	public int m_6586_()
	{
		return 5;
	}

	@Override
	public int m_6183_(int level)
	{
		// Level 1 gives 10, and level 3 gives 10 + 2 × 17 = 44. Since m_6175_ adds 15, level 3
		// spans 44 to 59.
		return 10 + (level - 1) * 17;
	}

	@Override
	public int m_6175_(int level)
	{
		return this.m_6183_(level) + 15;
	}

	@Override
	public boolean canApplyAtEnchantingTable(ItemStack stack)
	{
		return stack.m_41763_();
	}

	@Override
	public boolean isAllowedOnBooks()
	{
		return true;
	}
}
