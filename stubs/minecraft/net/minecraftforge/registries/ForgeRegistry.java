// Stand-in for Forge's registries: ids mapped to entries, in registration order.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<T> {
	private final ResourceKey<Registry<T>> key;
	private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

	ForgeRegistry(String name) { this.key = ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace(name)); }

	public ResourceKey<Registry<T>> getRegistryKey() { return this.key; }

	void register(ResourceLocation id, T value) { this.entries.put(id, value); }

	@Nullable
	public T getValue(ResourceLocation id) { return this.entries.get(id); }

	@Nullable
	public ResourceLocation getKey(T value) {
		for (Map.Entry<ResourceLocation, T> entry : this.entries.entrySet())
			if (entry.getValue() == value) return entry.getKey();
		return null;
	}

	public Collection<T> getValues() { return this.entries.values(); }
}
