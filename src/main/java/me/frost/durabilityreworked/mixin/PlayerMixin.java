/*
 * Skips Player's turtleHelmetTick entirely while the head-slot stack counts as broken under
 * BrokenItemHelper.isBroken. In that case none of the method's vanilla body runs for that tick.
 */
package me.frost.durabilityreworked.mixin;

import me.frost.durabilityreworked.BrokenItemHelper;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public abstract class PlayerMixin
{
	@Inject(method = "turtleHelmetTick", at = @At("HEAD"), cancellable = true)
	private void durabilityreworked_turtleHelmetTick(CallbackInfo ci)
	{
		Player self = (Player) (Object) this;
		if (BrokenItemHelper.isBroken(self.m_6844_(EquipmentSlot.HEAD)))
		{
			ci.cancel();
		}
	}
}
