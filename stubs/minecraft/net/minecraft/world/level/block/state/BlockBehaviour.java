// Stand-in for Minecraft's BlockBehaviour: a block's properties (hardness, occlusion).
package net.minecraft.world.level.block.state;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

public abstract class BlockBehaviour {
	protected final Properties properties;

	protected BlockBehaviour(Properties properties) { this.properties = properties; }

	/**
	 * Only hardness and occlusion are kept; color, push reaction, explosion resistance, sound and
	 * id are ignored, unlike Minecraft.
	 */
	public static class Properties {
		float destroyTime;
		boolean canOcclude = true;

		public static Properties of() { return new Properties(); }

		public Properties setId(ResourceKey<Block> key) { return this; }

		public Properties mapColor(MapColor color) { return this; }

		public Properties noOcclusion() {
			this.canOcclude = false;
			return this;
		}

		public Properties pushReaction(PushReaction reaction) { return this; }

		public Properties destroyTime(float time) {
			this.destroyTime = time;
			return this;
		}

		public Properties explosionResistance(float resistance) { return this; }

		public Properties sound(SoundType sound) { return this; }
	}
}
