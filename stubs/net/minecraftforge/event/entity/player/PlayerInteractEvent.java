// Stand-in for Forge's PlayerInteractEvent, with the main-hand item.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class PlayerInteractEvent extends PlayerEvent {
	public PlayerInteractEvent(Player player) { super(player); }
	/**
	 * Always the main hand; Forge's reads the event's hand.
	 */
	public ItemStack getItemStack() { return getEntity().m_21205_(); }

	public static class RightClickItem extends PlayerInteractEvent {
		public RightClickItem(Player player) { super(player); }
	}

	public static class RightClickBlock extends PlayerInteractEvent {
		public Result useItem = Result.DEFAULT;

		public RightClickBlock(Player player) { super(player); }
		public void setUseItem(Result useItem) { this.useItem = useItem; }
	}
}
