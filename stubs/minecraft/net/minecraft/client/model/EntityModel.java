// Stand-in for Minecraft's EntityModel: a baked part tree posed from a render state.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;

public abstract class EntityModel<S> {
	protected final ModelPart root;

	protected EntityModel(ModelPart root) { this.root = root; }

	public void setupAnim(S state) {}
}
