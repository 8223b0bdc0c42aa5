/*
 * Adjusts the list of leftover items a recipe lookup returns: after the original method finishes,
 * each qualifying slot whose remainder is empty and whose ingredient is a broken damageable item
 * gets a single-count copy of that ingredient as its remainder.
 */
package me.frost.durabilityreworked.mixin;

import me.frost.durabilityreworked.BrokenItemHelper;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(RecipeManager.class)
public abstract class RecipeManagerMixin {

    /**
     * The handler runs at return and edits the returned list in place, so the caller sees these
     * changes in the same list object.
     */
    @Inject(method = "getRemainingItemsFor", at = @At("RETURN"), cancellable = true)
    private <C extends Container> void durabilityreworked_getRemainingItemsFor(
            RecipeType<?> type, C input, Level level,
            CallbackInfoReturnable<NonNullList<ItemStack>> cir) {

        NonNullList<ItemStack> original = cir.getReturnValue();
        // Only process slots that have no remainder (remainder == EMPTY)
        // and that hold a broken damageable item; that item is kept as a single-count remainder.
        int size = Math.min(input.m_6643_(), original.size());
        for (int i = 0; i < size; i++) {
            ItemStack remainder = original.get(i);
            if (!remainder.m_41619_()) continue;
            ItemStack ingredient = input.m_8020_(i);
            if (ingredient.m_41619_() || !ingredient.m_41763_()) continue;
            if (!BrokenItemHelper.isBroken(ingredient)) continue;
            // The entry stays at index i, matching the input slot it came from.
            original.set(i, ingredient.m_255036_(1));
        }
    }
}
