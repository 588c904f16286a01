// Stand-in for Minecraft's Vec3: an immutable vector.
package net.minecraft.world.phys;

public class Vec3 {
	public static final Vec3 ZERO = new Vec3(0, 0, 0);
	public final double x;
	public final double y;
	public final double z;

	public Vec3(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vec3 add(double x, double y, double z) { return new Vec3(this.x + x, this.y + y, this.z + z); }

	public Vec3 multiply(double x, double y, double z) { return new Vec3(this.x * x, this.y * y, this.z * z); }

	public double length() { return Math.sqrt(this.x * this.x + this.y * this.y + this.z * this.z); }

	public Vec3 normalize() {
		double length = this.length();
		return length < 1.0E-4 ? ZERO : new Vec3(this.x / length, this.y / length, this.z / length);
	}
}
