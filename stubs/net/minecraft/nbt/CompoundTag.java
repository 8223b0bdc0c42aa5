// Stand-in for Minecraft's CompoundTag, holding immutable values.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
	private final Map<String, Object> values = new HashMap<>();

	public Object get(String key) { return values.get(key); }
	public void put(String key, Object value) { values.put(key, value); }
	public boolean m_128471_(String key) { return Boolean.TRUE.equals(values.get(key)); }
	public void m_128379_(String key, boolean value) { values.put(key, value); }
	public void m_128473_(String key) { values.remove(key); }
	public boolean m_128456_() { return values.isEmpty(); }

	/**
	 * Shares the values with the source, where Minecraft's copy() copies every nested tag.
	 */
	public CompoundTag copy() {
		CompoundTag copy = new CompoundTag();
		copy.values.putAll(values);
		return copy;
	}
}
