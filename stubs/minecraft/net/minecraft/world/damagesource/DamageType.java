// Stand-in for Minecraft's DamageType: only names the type of damage type keys.
package net.minecraft.world.damagesource;

public class DamageType {
}
