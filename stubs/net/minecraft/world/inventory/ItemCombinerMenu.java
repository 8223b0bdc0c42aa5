// Stand-in for Minecraft's ItemCombinerMenu: two inputs and a result.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public abstract class ItemCombinerMenu {
	protected final Container f_39768_ = new Container(1), f_39769_ = new Container(2); // result slots, input slots

	/**
	 * Ignores every argument; Minecraft's menu uses them to set up its slots.
	 */
	protected ItemCombinerMenu(MenuType<?> type, int containerId, Inventory playerInventory, ContainerLevelAccess access) {}

	public abstract void createResult();

	public ItemStack combine(ItemStack left, ItemStack right) {
		f_39769_.setItem(0, left);
		f_39769_.setItem(1, right);
		createResult();
		return f_39768_.m_8020_(0);
	}
}
