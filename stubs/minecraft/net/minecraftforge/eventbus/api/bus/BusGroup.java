// Stand-in for Forge's BusGroup: listeners by event class; DEFAULT is the Forge bus group.
package net.minecraftforge.eventbus.api.bus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class BusGroup {
	public static final BusGroup DEFAULT = new BusGroup();
	private final Map<Class<?>, List<Consumer<Object>>> listeners = new HashMap<>();

	public <T> void addListener(Class<T> type, Consumer<T> listener) {
		this.listeners.computeIfAbsent(type, key -> new ArrayList<>()).add(event -> listener.accept(type.cast(event)));
	}

	public void post(Object event) {
		for (Consumer<Object> listener : new ArrayList<>(this.listeners.getOrDefault(event.getClass(), List.of()))) listener.accept(event);
	}
}
