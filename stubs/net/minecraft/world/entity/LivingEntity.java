// Stand-in for Minecraft's LivingEntity: equipment by slot.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.item.ItemStack;

/**
 * Stores slots itself; Minecraft's LivingEntity leaves them abstract.
 */
public class LivingEntity {
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);

	public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
	public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
}
