// Stand-in for Forge's BlockEvent.
package net.minecraftforge.event.level;

import net.minecraft.world.entity.player.Player;

public class BlockEvent extends net.minecraftforge.eventbus.api.Event {
	public static class BreakEvent extends BlockEvent {
		private final Player player;

		/**
		 * Holds only the player, no block.
		 */
		public BreakEvent(Player player) { this.player = player; }
		public Player getPlayer() { return player; }
	}
}
