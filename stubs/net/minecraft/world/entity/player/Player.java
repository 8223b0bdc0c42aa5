// Stand-in for Minecraft's Player: levels, and the turtle helmet's water breathing.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.*;
import net.minecraftforge.registries.ForgeRegistries;

public class Player extends LivingEntity {
	public int experienceLevel, waterBreathingTicks;

	public void tick() { turtleHelmetTick(); }

	private void turtleHelmetTick() {
		if (m_6844_(EquipmentSlot.HEAD).getItem() == ForgeRegistries.ITEMS.get("minecraft:turtle_helmet")) waterBreathingTicks = 200;
	}
}
