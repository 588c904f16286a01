/*
 * Server-side checks that defer their limits to configuration. The canAttack method delegates to
 * the configured rule, and canSummon counts existing LCBEntityBase entities inside a box.
 */
package welnovel.lavachickenboss.util;

import welnovel.lavachickenboss.config.LCBMainConfig;
import welnovel.lavachickenboss.entity.LCBEntityBase;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;

public class LCBEntityUtils {
    public static boolean canAttack(LivingEntity target){
        return LCBMainConfig.LCBRule.canAttack(target);
    }

    public static boolean canSummon(ServerLevel level, int start, AABB box){
        // For example, with start 2, three entities in the box and a mob cap of 5, 2 + 3 = 5 ≤ 5,
        // so the result is true.
        return start + level.getEntitiesOfClass(LCBEntityBase.class, box).size() <= LCBMainConfig.mobCap;
    }
}
