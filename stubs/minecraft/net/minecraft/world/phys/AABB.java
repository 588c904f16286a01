// Stand-in for Minecraft's AABB: an axis-aligned box.
package net.minecraft.world.phys;

public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
	public AABB inflate(double x, double y, double z) {
		return new AABB(this.minX - x, this.minY - y, this.minZ - z, this.maxX + x, this.maxY + y, this.maxZ + z);
	}

	public AABB inflate(double amount) { return this.inflate(amount, amount, amount); }

	// A positive amount moves the max side in, a negative one the min side.
	public AABB contract(double x, double y, double z) {
		return new AABB(this.minX - Math.min(x, 0), this.minY - Math.min(y, 0), this.minZ - Math.min(z, 0),
				this.maxX - Math.max(x, 0), this.maxY - Math.max(y, 0), this.maxZ - Math.max(z, 0));
	}

	public boolean intersects(AABB other) {
		return this.minX < other.maxX && this.maxX > other.minX && this.minY < other.maxY && this.maxY > other.minY
				&& this.minZ < other.maxZ && this.maxZ > other.minZ;
	}
}
