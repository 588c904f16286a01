// Stand-in host's start: loads the mod, uses each of its spawn eggs near a player, runs 200 ticks and renders a frame of each mob.
package net.minecraftforge.fml;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class ExampleServer {
	public static void main(String[] args) {
		ModLoader.load("welnovel.lavachickenboss");
		ServerLevel level = new ServerLevel();
		for (int x = -32; x <= 32; x++)
			for (int z = -32; z <= 32; z++) level.setBlock(new BlockPos(x, -1, z), Blocks.STONE.defaultBlockState(), 3);
		ServerPlayer player = new ServerPlayer(level);
		level.addFreshEntity(player);
		int x = -9;
		for (Item item : ForgeRegistries.ITEMS.getValues())
			if (item instanceof SpawnEggItem egg && ForgeRegistries.ITEMS.getKey(item).namespace().equals("lavachickenboss")) egg.useOn(level, new BlockPos(x += 6, 0, 6));
		for (int tick = 0; tick < 200; tick++) level.tick();
		for (Entity entity : level.getEntitiesOfClass(Entity.class, player.getBoundingBox().inflate(256))) {
			if (EntityRenderers.PROVIDERS.containsKey(entity.getType())) EntityRenderers.render((LivingEntity) entity);
			ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(entity.getType());
			String health = entity instanceof LivingEntity living ? " health " + living.getHealth() : "";
			System.out.printf("%s at %.1f %.1f %.1f%s%n", id, entity.getX(), entity.getY(), entity.getZ(), health);
		}
	}
}
