package me.frost.durabilityreworked;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

/**
 * Reads the broken flag that ItemStackMixin sets when a hit would break a stack, and that the
 * anvil and enchanting table clear on repair.
 */
public class BrokenItemHelper
{
	public static boolean isBroken(ItemStack stack)
	{
		CompoundTag tag = stack.m_41783_();
		return tag != null && tag.m_128471_("durabilityreworked_broken");
	}
}
