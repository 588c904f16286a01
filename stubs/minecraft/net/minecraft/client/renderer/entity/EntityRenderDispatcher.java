// Stand-in for Minecraft's EntityRenderDispatcher: the entity under the crosshair.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public class EntityRenderDispatcher {
	public Entity crosshairPickEntity;
}
