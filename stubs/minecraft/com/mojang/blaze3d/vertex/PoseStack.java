// Stand-in for Minecraft's PoseStack: keeps the push depth only; transforms are not applied.
package com.mojang.blaze3d.vertex;

import org.joml.Quaternionf;

public class PoseStack {
	private int depth;

	public void pushPose() { this.depth++; }

	public void popPose() {
		if (this.depth == 0) throw new IllegalStateException("Pose stack is empty");
		this.depth--;
	}

	/**
	 * Ignored in this stub; Minecraft's moves the pose.
	 */
	public void translate(double x, double y, double z) {}

	public void scale(float x, float y, float z) {}

	public void mulPose(Quaternionf rotation) {}
}
