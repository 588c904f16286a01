/*
 * Reads the event rules from main.cfg into static fields: init() opens the file under the "rules"
 * category and replaces the entity rule, mob cap, event chance and triggering damage types with
 * stored values. Each getter gets the field's current value as its default, so an absent key keeps
 * the initial value. save() and close() check for null, so calling them before init() is harmless.
 */
package welnovel.lavachickenboss.config;

import welnovel.nebulalib.config.Config;
import welnovel.nebulalib.entity.EntityRule;

public class LCBMainConfig {
    public static Config MAIN_CONFIG;
    public static String[] regNameDamageStartBossSummonEvent = new String[]{"minecraft:lava"};
    public static int mobCap = 32;
    public static float chanceStartEventLCB = 0.03F;
    /**
     * Rule built from the given string and flag, then bound to the config and regenerated in
     * init().
     */
    public static EntityRule LCBRule = new EntityRule(new String[]{"!player.class"}, true);

    public static void init(){
        MAIN_CONFIG = Config.CreateConfigWithDefaultPath("lavachickenboss/main.cfg","1.0");

        String category = "rules";
        LCBRule.configCompatibility(MAIN_CONFIG, category);
        LCBRule.selfGenerate();
        // Passed with bounds 0 to 9999999; the description frames it as a per-area limit on
        // minions and bosses together.
        mobCap = MAIN_CONFIG.getInt(
                "mob cap",
                category,
                mobCap,
                0,
                9999999,
                "Max allowed minions and bosses per location. ~ 130x50x130 (xyz)");
        // Probability handed to the config with bounds 0 to 1, for example 0.03 meaning about
        // three chances in a hundred.
        chanceStartEventLCB = MAIN_CONFIG.getFloat(
                "chance start event",
                category,
                chanceStartEventLCB,
                0F,
                1F,
                "Chance to start the event when conditions are met.");
        // Damage type registry names, defaulting to a single entry for lava.
        regNameDamageStartBossSummonEvent = MAIN_CONFIG.getStringList(
                "damage start event",
                category,
                regNameDamageStartBossSummonEvent,
                "(TEST) Which type of damage can trigger the event?  Variants : \"minecraft:lava\", \"minecraft:player_attack\", \"minecraft:on_fire\", ...");
    }

    public static void save() { if(MAIN_CONFIG != null) MAIN_CONFIG.save(); }

    public static void close() { if(MAIN_CONFIG != null){ MAIN_CONFIG.CATEGORIES.clear(); MAIN_CONFIG = null; } }
}
