/*
 * Decides whether the damage that killed a chicken may trigger the boss event and, if so, replaces
 * that chicken with the boss. checkDamage matches the damage type's name against the config list.
 * start plays a sound, spawns the boss at the chicken's position in its spawn skill with a wait of
 * 40, then removes the chicken.
 */
package welnovel.lavachickenboss.event;

import welnovel.lavachickenboss.config.LCBMainConfig;
import welnovel.lavachickenboss.entity.LavaChickenBoss;
import welnovel.lavachickenboss.init.LCBEntities;
import welnovel.lavachickenboss.network.LCBNetwork;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.level.Level;

public class Event_LavaChickenBoss
{
	/**
	 * The match is exact and case-sensitive on the full registry name string, and an empty config
	 * list means no damage type qualifies.
	 */
	public static boolean checkDamage(String damage, DamageSource source) {
		for (String test : LCBMainConfig.regNameDamageStartBossSummonEvent)
			if (damage.equals(test))
				return true;
		return false;
	}

	public static void start(Chicken chicken) {
		LCBNetwork.playSound(1, chicken);
		Level level = chicken.level();
		LavaChickenBoss boss = new LavaChickenBoss(LCBEntities.LAVA_CHICKEN_BOSS.get(), level);
		boss.setPos(chicken.getX(), chicken.getY(), chicken.getZ());
		boss.setCustomWait(40);
		boss.setSkillID(LavaChickenBoss.BossSkills.SPAWN.attackId);
		level.addFreshEntity(boss);
		chicken.discard();
	}
}
