// Stand-in for Minecraft's LivingEntityRenderState: age, walk animation and rotations of one frame.
package net.minecraft.client.renderer.entity.state;

public class LivingEntityRenderState {
	public float ageInTicks;
	public float ageScale = 1.0F;
	public float walkAnimationPos;
	public float walkAnimationSpeed;
	public float bodyRot;
	public float yRot;
	public float xRot;
}
