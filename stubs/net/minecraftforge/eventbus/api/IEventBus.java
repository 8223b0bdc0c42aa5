// Stand-in for Forge's event bus.
package net.minecraftforge.eventbus.api;

import java.util.*;
import java.util.function.Consumer;

public class IEventBus {
	private final List<Consumer<Event>> listeners = new ArrayList<>();

	public <T extends Event> void addListener(Consumer<T> listener) { listeners.add((Consumer<Event>) listener); }

	public <T extends Event> T post(T event) {
		for (Consumer<Event> listener : listeners) {
			try {
				listener.accept(event);
			} catch (ClassCastException otherType) {
				// The listener takes another event type.
			}
		}
		return event;
	}
}
