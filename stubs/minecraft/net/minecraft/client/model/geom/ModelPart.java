// Stand-in for Minecraft's ModelPart: rotations and named children.
package net.minecraft.client.model.geom;

import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Unlike Minecraft's ModelPart, this holds no offset, cubes or visibility, only three rotations
 * and the children.
 */
public class ModelPart {
	private final Map<String, ModelPart> children;
	public float xRot;
	public float yRot;
	public float zRot;

	public ModelPart(Map<String, ModelPart> children) { this.children = children; }

	public ModelPart getChild(String name) {
		ModelPart child = this.children.get(name);
		if (child == null) throw new NoSuchElementException("Can't find part " + name);
		return child;
	}
}
