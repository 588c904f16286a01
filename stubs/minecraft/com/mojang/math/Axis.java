// Stand-in for Minecraft's Axis: rotations about the X and Y axes as JOML quaternions.
package com.mojang.math;

import org.joml.Quaternionf;

@FunctionalInterface
public interface Axis {
	Axis XP = angle -> new Quaternionf().rotationX(angle);
	Axis YP = angle -> new Quaternionf().rotationY(angle);

	Quaternionf rotation(float radians);

	default Quaternionf rotationDegrees(float degrees) { return this.rotation((float) Math.toRadians(degrees)); }
}
