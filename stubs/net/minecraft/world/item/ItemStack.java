// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Consumer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.*;

public class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null, 0);
	private final Item item;
	private int count, damage;
	private CompoundTag tag;

	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
	}

	public Item getItem() { return item; }
	public int getCount() { return count; }
	public int m_41773_() { return damage; }
	public void m_41721_(int damage) { this.damage = Math.max(0, damage); }
	public int m_41776_() { return item.m_41462_(); }
	public boolean m_41619_() { return item == null || count <= 0; }
	public boolean m_41763_() { return !m_41619_() && item.m_41462_() > 0; }
	public CompoundTag m_41783_() { return tag; }
	public void m_41751_(CompoundTag tag) { this.tag = tag; }
	public CompoundTag m_41784_() { return tag == null ? tag = new CompoundTag() : tag; }

	public ItemStack m_255036_(int count) {
		if (m_41619_()) return EMPTY;
		ItemStack copy = new ItemStack(item, count);
		copy.damage = damage;
		copy.tag = tag == null ? null : tag.copy();
		return copy;
	}

	public void enchant(Enchantment enchantment, int level) {
		Map<Enchantment, Integer> enchantments = new HashMap<>(EnchantmentHelper.getEnchantments(this));
		enchantments.put(enchantment, level);
		m_41784_().put("Enchantments", Map.copyOf(enchantments));
	}

	/**
	 * Ignores the random source and player, so Unbreaking never saves a point, unlike Minecraft's
	 * hurt.
	 */
	public boolean hurt(int amount, RandomSource random, ServerPlayer player) {
		if (!m_41763_()) return false;
		m_41721_(damage + amount);
		return damage >= m_41776_();
	}

	/**
	 * Runs on any side and in creative mode too, where Minecraft skips both.
	 */
	public <T extends LivingEntity> void hurtAndBreak(int amount, T entity, Consumer<T> onBroken) {
		if (hurt(amount, null, null)) {
			onBroken.accept(entity);
			count--;
			damage = 0;
		}
	}

	public int getBarWidth() { return Math.round(13.0F - damage * 13.0F / item.m_41462_()); }
	public int getBarColor() { return Mth.m_14169_(Math.max(0.0F, (float) (item.m_41462_() - damage) / item.m_41462_()) / 3.0F, 1.0F, 1.0F); }
}
