// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

public class Item {
	private final int maxDamage;
	public final Item craftingRemainder;

	/**
	 * Takes the values directly, not through Minecraft's Item.Properties.
	 */
	public Item(int maxDamage, Item craftingRemainder) {
		this.maxDamage = maxDamage;
		this.craftingRemainder = craftingRemainder;
	}

	public int m_41462_() { return maxDamage; }
}
