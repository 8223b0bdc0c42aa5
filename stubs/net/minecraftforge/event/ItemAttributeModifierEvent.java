// Stand-in for Forge's ItemAttributeModifierEvent.
package net.minecraftforge.event;

import java.util.*;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.ItemStack;

public class ItemAttributeModifierEvent extends net.minecraftforge.eventbus.api.Event {
	private final ItemStack stack;
	private final EquipmentSlot slot;
	/**
	 * A set of attributes, not Forge's multimap of modifiers.
	 */
	public final Set<Attribute> modifiers;

	public ItemAttributeModifierEvent(ItemStack stack, EquipmentSlot slot, Attribute... modifiers) {
		this.stack = stack;
		this.slot = slot;
		this.modifiers = new HashSet<>(List.of(modifiers));
	}

	public ItemStack getItemStack() { return stack; }
	public EquipmentSlot getSlotType() { return slot; }
	public void removeAttribute(Attribute attribute) { modifiers.remove(attribute); }
}
