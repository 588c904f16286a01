// Stand-in for Minecraft's AttributeSupplier: an entity type's attribute values.
package net.minecraft.world.entity.ai.attributes;

import java.util.EnumMap;
import java.util.Map;

/**
 * Keys are an enum here, unlike Minecraft's registry holders.
 */
public record AttributeSupplier(Map<Attributes, Double> values) {
	public static class Builder {
		private final Map<Attributes, Double> values = new EnumMap<>(Attributes.class);

		public Builder add(Attributes attribute, double value) {
			this.values.put(attribute, value);
			return this;
		}

		public AttributeSupplier build() { return new AttributeSupplier(new EnumMap<>(this.values)); }
	}
}
