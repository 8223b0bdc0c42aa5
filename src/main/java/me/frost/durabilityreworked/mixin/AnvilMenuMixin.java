/*
 * Extends the anvil's result step so that a repaired copy of a broken-flagged item loses its flag.
 * After vanilla builds the result, the hook compares the result's m_41773_ with the left input's
 * and with the pinned ceiling. It clears the flag when either comparison shows durability came
 * back.
 */
package me.frost.durabilityreworked.mixin;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.ItemCombinerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AnvilMenu.class)
public abstract class AnvilMenuMixin extends ItemCombinerMenu
{
	/**
	 * This constructor only satisfies the superclass signature. Mixin merges the class body into
	 * AnvilMenu and does not run it.
	 */
	protected AnvilMenuMixin(int containerId, Inventory playerInventory, ContainerLevelAccess access)
	{
		super(MenuType.f_39964_, containerId, playerInventory, access);
	}

	@Inject(method = "createResult", at = @At("RETURN"))
	private void durabilityreworked_createResult(CallbackInfo ci)
	{
		ItemStack result = this.f_39768_.m_8020_(0);
		if (result.m_41619_())
		{
			return;
		}

		CompoundTag resultTag = result.m_41783_();
		if (resultTag == null || !resultTag.m_128471_("durabilityreworked_broken"))
		{
			return;
		}

		ItemStack inputLeft = this.f_39769_.m_8020_(0);
		// A lower m_41773_ on the result than on the left input counts as repair, for example 40
		// against 60.
		boolean materiallyRepaired = !inputLeft.m_41619_() && result.m_41773_() < inputLeft.m_41773_();
		// ItemStackMixin's hurt hook pins flagged stacks at m_41776_() - 1, so any value below
		// that, such as 98 when m_41776_ is 100, means durability was regained.
		boolean enchantmentHealed = result.m_41773_() < result.m_41776_() - 1;
		if (materiallyRepaired || enchantmentHealed)
		{
			// Clear the broken flag on the repaired result.
			resultTag.m_128473_("durabilityreworked_broken");
			if (resultTag.m_128456_())
			{
				result.m_41751_(null);
			}
		}
	}
}
