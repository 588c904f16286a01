// Stand-in for Minecraft's SpawnEggItem: used at a position, spawns its mob after FinalizeSpawn.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;

public class SpawnEggItem extends Item {
	private final EntityType<? extends Mob> type;

	public SpawnEggItem(EntityType<? extends Mob> type, Properties properties) {
		super(properties);
		this.type = type;
	}

	public Mob useOn(Level level, BlockPos pos) {
		Mob mob = this.type.create(level);
		mob.setPos(pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D);
		BusGroup.DEFAULT.post(new MobSpawnEvent.FinalizeSpawn(mob, level));
		level.addFreshEntity(mob);
		return mob;
	}
}
