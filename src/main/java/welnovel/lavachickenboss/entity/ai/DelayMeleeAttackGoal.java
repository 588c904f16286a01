package welnovel.lavachickenboss.entity.ai;

import welnovel.lavachickenboss.entity.LCBEntityBase;

import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

/**
 * Melee goal for this mod's mobs. It keeps the mob as an LCBEntityBase, so a subclass can start a
 * wind-up skill in checkAndPerformAttack and strike only once its progress allows.
 */
public class DelayMeleeAttackGoal extends MeleeAttackGoal {
	/**
	 * This shadows MeleeAttackGoal's PathfinderMob field with the narrower type, so subclasses
	 * reach the skill methods without a cast.
	 */
	protected final LCBEntityBase mob;

	public DelayMeleeAttackGoal(LCBEntityBase mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
		super(mob, speedModifier, followingTargetEvenIfNotSeen);
		this.mob = mob;
	}
}
