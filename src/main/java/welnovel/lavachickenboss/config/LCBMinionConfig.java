/*
 * Opens minions.cfg and binds the melee and wizard minion attributes to their own categories, so
 * each minion type is tuned separately. save() and close() follow the same null guard as the other
 * config classes.
 */
package welnovel.lavachickenboss.config;

import welnovel.lavachickenboss.init.LCBAttributes;
import welnovel.nebulalib.config.Config;

public class LCBMinionConfig {
    public static Config MINIONS_CONFIG;
    public static String[] LavaChickenMinionLootTable = new String[]{};

    public static void init(){
        MINIONS_CONFIG = Config.CreateConfigWithDefaultPath("lavachickenboss/minions.cfg", "1.0");

        String category = "melee_minion";
        MINIONS_CONFIG.addCategoryInfo(category, "Attributes.");
        LCBAttributes.LAVA_CHICKEN_MINION_MELEE.configCompatibility(MINIONS_CONFIG, category);

        category = "wizard_minion";
        MINIONS_CONFIG.addCategoryInfo(category, "Attributes.");
        LCBAttributes.LAVA_CHICKEN_MINION_WIZARD.configCompatibility(MINIONS_CONFIG, category);
    }

    public static void save() { if(MINIONS_CONFIG != null) MINIONS_CONFIG.save(); }

    public static void close() { if(MINIONS_CONFIG != null){ MINIONS_CONFIG.CATEGORIES.clear(); MINIONS_CONFIG = null; } }
}
