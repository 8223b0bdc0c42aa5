// Stand-in for Forge's registry.
package net.minecraftforge.registries;

import java.util.*;

public class IForgeRegistry<T> implements Iterable<T> {
	final Map<String, T> entries = new LinkedHashMap<>();

	/**
	 * String keys; Forge's getValue takes a ResourceLocation.
	 */
	public T get(String name) { return entries.get(name); }
	@Override public Iterator<T> iterator() { return entries.values().iterator(); }

	public <V extends T> V register(String name, V value) {
		entries.put(name, value);
		return value;
	}
}
