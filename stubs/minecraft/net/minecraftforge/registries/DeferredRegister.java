// Stand-in for Forge's DeferredRegister: its entries are created when the loader posts their registry on the mod bus group.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.bus.BusGroup;

public class DeferredRegister<T> {
	private final ResourceKey<? extends Registry<T>> registryKey;
	private final String modid;
	private final List<Consumer<ForgeRegistry<T>>> entries = new ArrayList<>();

	private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String modid) {
		this.registryKey = registryKey;
		this.modid = modid;
	}

	public static <T> DeferredRegister<T> create(ForgeRegistry<T> registry, String modid) { return new DeferredRegister<>(registry.getRegistryKey(), modid); }

	public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String modid) { return new DeferredRegister<>(registryKey, modid); }

	public ResourceKey<T> key(String name) { return ResourceKey.create(this.registryKey, ResourceLocation.fromNamespaceAndPath(this.modid, name)); }

	public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
		ResourceLocation id = ResourceLocation.fromNamespaceAndPath(this.modid, name);
		RegistryObject<I> object = new RegistryObject<>(id);
		this.entries.add(registry -> {
			object.value = supplier.get();
			registry.register(id, object.value);
		});
		return object;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public void register(BusGroup bus) {
		// Entries are created when the loader posts a matching registry object, where Forge
		// listens for RegisterEvent.
		bus.addListener(ForgeRegistry.class, registry -> {
			if (registry.getRegistryKey().equals(this.registryKey)) this.entries.forEach(entry -> entry.accept(registry));
		});
	}
}
