/*
 * Loads the boss settings file: init() opens the config, registers the boss attribute and loot
 * entries, then overwrites the static fields with the stored values. Code reading these statics
 * before init() runs sees the initial values set here. save() and close() do nothing until init()
 * has set BOSS_CONFIG.
 */
package welnovel.lavachickenboss.config;

import welnovel.lavachickenboss.init.LCBAttributes;
import welnovel.nebulalib.config.Config;
import welnovel.nebulalib.util.LootTable;

public class LCBBossConfig {
    public static Config BOSS_CONFIG;
    /**
     * Each entry is a semicolon-separated string parsed by LootTable; the list is the default that
     * the "loot" category can replace.
     */
    public static LootTable BOSS_LOOTTABLE = new LootTable(new String[]{
        "lavachickenboss:lava_chicken_boss_award;5;12;100",
        "lavachickenboss:lava_chicken_boss_trophy;1;1;100",
        "minecraft:music_disc_lava_chicken;1;1;100"
    });
    public static float maxBlockHardness = 100F;

    public static void init(){
        BOSS_CONFIG = Config.CreateConfigWithDefaultPath("lavachickenboss/boss.cfg", "1.0");

        String category = "base_attributes";
        BOSS_CONFIG.addCategoryInfo(category, "Basic entity attributes.");
        LCBAttributes.LAVA_CHICKEN_BOSS.configCompatibility(BOSS_CONFIG, category);
        // The current field value is passed as the default, with -1 and 9999999 as the bounds
        // given to the config.
        maxBlockHardness = BOSS_CONFIG.getFloat(
                "block hardness",
                category,
                maxBlockHardness,
                -1F,
                9999999,
                "Maximum block hardness the boss can break when trapped inside blocks.");

        BOSS_LOOTTABLE.configCompatibility(BOSS_CONFIG, "loot");
        BOSS_LOOTTABLE.selfGenerate();
    }

    public static void save() { if(BOSS_CONFIG != null) BOSS_CONFIG.save(); }

    /**
     * Clearing the categories and nulling the field means a later save() does nothing until init()
     * is called again.
     */
    public static void close() { if(BOSS_CONFIG != null){ BOSS_CONFIG.CATEGORIES.clear(); BOSS_CONFIG = null; } }
}
