/*
 * Hooks the enchanting table's button handler. After a successful click, the stack in the menu's
 * first slot loses its broken flag if its m_41773_ has dropped below m_41776_() - 1, the same test
 * the anvil hook uses.
 */
package me.frost.durabilityreworked.mixin;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.EnchantmentMenu;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EnchantmentMenu.class)
public abstract class EnchantmentMenuMixin
{
	@Shadow @Final private Container f_39449_;

	@Inject(method = "clickMenuButton", at = @At("RETURN"))
	private void durabilityreworked_clickMenuButton(Player player, int id, CallbackInfoReturnable<Boolean> cir)
	{
		// A false return means vanilla rejected the click, so the stack is left untouched.
		if (!cir.getReturnValue())
		{
			return;
		}

		ItemStack stack = this.f_39449_.m_8020_(0);
		if (stack.m_41619_())
		{
			return;
		}

		CompoundTag tag = stack.m_41783_();
		if (tag == null || !tag.m_128471_("durabilityreworked_broken"))
		{
			return;
		}

		// If m_41776_ rises after enchanting, for example from 100 to 150, the value pinned at 99
		// now sits below 149 and the flag is cleared.
		if (stack.m_41773_() < stack.m_41776_() - 1)
		{
			tag.m_128473_("durabilityreworked_broken");
			if (tag.m_128456_())
			{
				stack.m_41751_(null);
			}
		}
	}
}
