// Stand-in for Forge's AttackEntityEvent.
package net.minecraftforge.event.entity.player;

/**
 * Carries no target, unlike Forge's event.
 */
public class AttackEntityEvent extends PlayerEvent {
	public AttackEntityEvent(net.minecraft.world.entity.player.Player player) { super(player); }
}
