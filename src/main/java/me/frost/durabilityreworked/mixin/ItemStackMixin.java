/*
 * Reworks stack durability. The getMaxDamage hook scales the returned maximum by Fortification and
 * Mending. When vanilla hurt reports true, the hurt hook instead sets a broken flag in the stack
 * tag and pins m_41773_ at m_41776_() - 1. The flag then blocks hurtAndBreak and forces a fixed
 * bar, and the anvil and enchanting-menu hooks clear it. Bar width and color are recomputed from
 * m_41776_.
 */
package me.frost.durabilityreworked.mixin;

import java.util.function.Consumer;

import me.frost.durabilityreworked.enchantment.ModEnchantments;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemStack.class)
public abstract class ItemStackMixin
{
	@Shadow public abstract int m_41773_();
	@Shadow public abstract void m_41721_(int damage);
	@Shadow public abstract int m_41776_();
	@Shadow public abstract boolean m_41763_();
	@Shadow public abstract CompoundTag m_41784_();
	@Shadow public abstract CompoundTag m_41783_();

	@Inject(method = "getMaxDamage", at = @At("RETURN"), cancellable = true)
	private void durabilityreworked_getMaxDamage(CallbackInfoReturnable<Integer> cir)
	{
		ItemStack self = (ItemStack) (Object) this;
		int base = cir.getReturnValue();
		double multiplier = 1.0;

		int fortLevel = EnchantmentHelper.m_44843_(ModEnchantments.FORTIFICATION.get(), self);
		if (fortLevel > 0)
		{
			// Each Fortification level multiplies by 1.5, so level 3 gives 3.375.
			multiplier *= Math.pow(1.5, fortLevel);
		}

		int mendingLevel = EnchantmentHelper.m_44843_(Enchantments.f_44962_, self);
		if (mendingLevel > 0)
		{
			// Mending adds a flat ×2 whatever its level.
			multiplier *= 2.0;
		}

		if (multiplier != 1.0)
		{
			// For example, base 250 with Fortification III and Mending gives 250 × 6.75 = 1687.5,
			// which rounds to 1688. With neither enchantment, the vanilla value passes through
			// unchanged.
			cir.setReturnValue(Math.max(1, (int) Math.round(base * multiplier)));
		}
	}

	@Inject(method = "hurt", at = @At("RETURN"), cancellable = true)
	private void durabilityreworked_hurt(int amount, RandomSource random, ServerPlayer player, CallbackInfoReturnable<Boolean> cir)
	{
		// Only a hurt that returned true is rewritten. Ordinary damage keeps the vanilla outcome.
		if (!cir.getReturnValue())
		{
			return;
		}

		CompoundTag tag = this.m_41784_();
		tag.m_128379_("durabilityreworked_broken", true);
		this.m_41721_(this.m_41776_() - 1);
		// Returning false after flagging and pinning the damage keeps the stack in existence, so
		// callers such as hurtAndBreak see no break.
		cir.setReturnValue(false);
	}

	@Inject(method = "hurtAndBreak", at = @At("HEAD"), cancellable = true)
	private <T extends LivingEntity> void durabilityreworked_hurtAndBreak(int amount, T entity, Consumer<T> onBroken, CallbackInfo ci)
	{
		// Cancelling at HEAD skips the whole vanilla method for flagged stacks. They take no
		// further damage, and onBroken is never called.
		CompoundTag tag = this.m_41783_();
		if (tag != null && tag.m_128471_("durabilityreworked_broken"))
		{
			ci.cancel();
		}
	}

	@Inject(method = "getBarWidth", at = @At("RETURN"), cancellable = true)
	private void durabilityreworked_getBarWidth(CallbackInfoReturnable<Integer> cir)
	{
		if (!this.m_41763_())
		{
			return;
		}

		CompoundTag tag = this.m_41783_();
		if (tag != null && tag.m_128471_("durabilityreworked_broken"))
		{
			// 13 is the full width the formula below produces at zero m_41773_, so a broken stack
			// shows a full bar.
			cir.setReturnValue(13);
			return;
		}

		int effectiveMax = this.m_41776_();
		if (effectiveMax <= 0)
		{
			return;
		}
		// For example, m_41773_ of 30 against m_41776_ of 120 gives 13 - 30 × 13 / 120 = 9.75,
		// which rounds to 10. The max clamps negative widths to 0.
		int width = Math.round(13.0F - this.m_41773_() * 13.0F / effectiveMax);
		cir.setReturnValue(Math.max(0, width));
	}

	@Inject(method = "getBarColor", at = @At("RETURN"), cancellable = true)
	private void durabilityreworked_getBarColor(CallbackInfoReturnable<Integer> cir)
	{
		if (!this.m_41763_())
		{
			return;
		}

		CompoundTag tag = this.m_41783_();
		if (tag != null && tag.m_128471_("durabilityreworked_broken"))
		{
			cir.setReturnValue(Mth.m_14169_(0.0F, 1.0F, 1.0F));
			return;
		}

		int effectiveMax = this.m_41776_();
		if (effectiveMax <= 0)
		{
			return;
		}
		// f is the remaining fraction, clamped at 0. Dividing by 3 keeps it within 0 to 1/3, so 90
		// left of 120 gives f = 0.75 and a first argument of 0.25.
		float f = Math.max(0.0F, (float) (effectiveMax - this.m_41773_()) / effectiveMax);
		cir.setReturnValue(Mth.m_14169_(f / 3.0F, 1.0F, 1.0F));
	}
}
