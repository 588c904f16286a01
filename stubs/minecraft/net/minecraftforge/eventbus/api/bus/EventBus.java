// Stand-in for Forge's EventBus: one event class's listeners within a bus group.
package net.minecraftforge.eventbus.api.bus;

import java.util.function.Consumer;

public record EventBus<T>(BusGroup group, Class<T> type) {
	public void addListener(Consumer<T> listener) { this.group.addListener(this.type, listener); }
}
