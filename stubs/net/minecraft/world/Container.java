// Stand-in for Minecraft's Container: item slots.
package net.minecraft.world;

import java.util.Arrays;
import net.minecraft.world.item.ItemStack;

/**
 * A class here, while Minecraft's Container is an interface.
 */
public class Container {
	private final ItemStack[] items;

	public Container(ItemStack... items) { this.items = items; }
	public Container(int size) { this(new ItemStack[size]); Arrays.fill(items, ItemStack.EMPTY); }
	public ItemStack m_8020_(int slot) { return items[slot]; }
	public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
	public int m_6643_() { return items.length; }
}
