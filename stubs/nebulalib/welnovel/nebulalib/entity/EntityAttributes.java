// Replacement for the welnovel.nebulalib library: an entity's seven base attributes, configurable and turned into an attribute builder.
package welnovel.nebulalib.entity;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;

import welnovel.nebulalib.config.Config;

public class EntityAttributes {
	public double max_health;
	public double movement_speed;
	public double follow_range;
	public double attack_damage;
	public double armor;
	public double armor_toughness;
	public double knockback_resistance;

	public EntityAttributes(double max_health, double movement_speed, double follow_range, double attack_damage, double armor, double armor_toughness, double knockback_resistance) {
		this.max_health = max_health;
		this.movement_speed = movement_speed;
		this.follow_range = follow_range;
		this.attack_damage = attack_damage;
		this.armor = armor;
		this.armor_toughness = armor_toughness;
		this.knockback_resistance = knockback_resistance;
	}

	public void configCompatibility(Config config, String category) {
		this.max_health = config.getFloat("max health", category, (float) this.max_health, 1F, 9999999F, "Maximum health.");
		this.movement_speed = config.getFloat("movement speed", category, (float) this.movement_speed, 0F, 9999999F, "Movement speed.");
		this.follow_range = config.getFloat("follow range", category, (float) this.follow_range, 0F, 2048F, "Range in blocks at which targets are found.");
		this.attack_damage = config.getFloat("attack damage", category, (float) this.attack_damage, 0F, 9999999F, "Attack damage.");
		this.armor = config.getFloat("armor", category, (float) this.armor, 0F, 30F, "Armor.");
		this.armor_toughness = config.getFloat("armor toughness", category, (float) this.armor_toughness, 0F, 20F, "Armor toughness.");
		this.knockback_resistance = config.getFloat("knockback resistance", category, (float) this.knockback_resistance, 0F, 9999999F, "Knockback resistance.");
	}

	public AttributeSupplier.Builder createAttributes() {
		return Monster.createMonsterAttributes()
				.add(Attributes.MAX_HEALTH, this.max_health)
				.add(Attributes.MOVEMENT_SPEED, this.movement_speed)
				.add(Attributes.FOLLOW_RANGE, this.follow_range)
				.add(Attributes.ATTACK_DAMAGE, this.attack_damage)
				.add(Attributes.ARMOR, this.armor)
				.add(Attributes.ARMOR_TOUGHNESS, this.armor_toughness)
				.add(Attributes.KNOCKBACK_RESISTANCE, this.knockback_resistance);
	}
}
