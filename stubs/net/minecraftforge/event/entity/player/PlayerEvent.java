// Stand-in for Forge's PlayerEvent.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;

public class PlayerEvent extends net.minecraftforge.eventbus.api.Event {
	private final Player player;

	public PlayerEvent(Player player) { this.player = player; }
	public Player getEntity() { return player; }

	public static class BreakSpeed extends PlayerEvent {
		public float newSpeed;

		/**
		 * Holds no block state or position, unlike Forge's.
		 */
		public BreakSpeed(Player player, float speed) { super(player); newSpeed = speed; }
		public void setNewSpeed(float newSpeed) { this.newSpeed = newSpeed; }
	}
}
