package me.frost.durabilityreworked.mixin;

import net.minecraft.world.item.Item;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Accessor for {@link Item#maxDamage}, which is final and has no public setter
 * in vanilla. Used by the config's durability multiplier to apply changes at
 * runtime.
 *
 * <p>Note: vanilla items share a single {@code Item} instance per type, so
 * patching max damage affects every ItemStack of that item.
 */
@Mixin(Item.class)
public interface ItemAccessorMixin
{
	@Accessor("maxDamage")
	@Mutable
	void setMaxDamage(int maxDamage);
}
