/*
 * Injects into every Enchantment's isTradeable check and answers false for MendingEnchantment
 * instances. Every other enchantment falls through to the vanilla result.
 */
package me.frost.durabilityreworked.mixin;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.MendingEnchantment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Enchantment.class)
public class MendingEnchantmentMixin
{
	@Inject(method = "isTradeable()Z", at = @At("HEAD"), cancellable = true)
	private void durabilityreworked_blockMendingTrades(CallbackInfoReturnable<Boolean> cir)
	{
		// The mixin targets the base class, so the instanceof test is what singles out Mending.
		if ((Object) this instanceof MendingEnchantment)
		{
			cir.setReturnValue(false);
		}
	}
}
