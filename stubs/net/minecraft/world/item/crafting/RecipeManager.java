// Stand-in for Minecraft's RecipeManager: any grid crafts.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class RecipeManager {
	/**
	 * Ignores type and level and matches no recipe, unlike Minecraft's.
	 */
	public <C extends Container, T> NonNullList<ItemStack> getRemainingItemsFor(RecipeType<T> type, C container, Level level) {
		NonNullList<ItemStack> remaining = new NonNullList<>(container.m_6643_(), ItemStack.EMPTY);
		for (int i = 0; i < remaining.size(); i++) {
			ItemStack stack = container.m_8020_(i);
			if (!stack.m_41619_() && stack.getItem().craftingRemainder != null) remaining.set(i, new ItemStack(stack.getItem().craftingRemainder, 1));
		}
		return remaining;
	}
}
