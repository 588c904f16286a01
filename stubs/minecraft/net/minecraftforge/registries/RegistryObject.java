// Stand-in for Forge's RegistryObject: the entry once its registry event has run.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> implements Supplier<T> {
	private final ResourceLocation id;
	T value;

	RegistryObject(ResourceLocation id) { this.id = id; }

	public T get() {
		// Forge throws NullPointerException here instead.
		if (this.value == null) throw new IllegalStateException("Registry object " + this.id + " is not registered yet");
		return this.value;
	}
}
