// Replacement for the welnovel.nebulalib library: which entities may be attacked, from "[!]selector" entries.
package welnovel.nebulalib.entity;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.registries.ForgeRegistries;

import welnovel.nebulalib.config.Config;

public class EntityRule {
	private String[] entries;
	private final boolean blacklist;
	private List<Predicate<Entity>> selectors;

	public EntityRule(String[] entries, boolean blacklist) {
		this.entries = entries;
		this.blacklist = blacklist;
		this.selfGenerate();
	}

	public void configCompatibility(Config config, String category) {
		this.entries = config.getStringList("attack rules", category, this.entries,
				"Entries '[!]selector': 'name.class' matches an entity whose class or a superclass has that name, anything else an entity type id; '!' inverts. "
				+ (this.blacklist ? "An entity that an entry matches is not attacked." : "Only an entity that an entry matches is attacked."));
	}

	public void selfGenerate() { this.selectors = Arrays.stream(this.entries).map(EntityRule::selector).toList(); }

	public boolean canAttack(Entity target) {
		boolean matched = this.selectors.stream().anyMatch(selector -> selector.test(target));
		return this.blacklist != matched;
	}

	private static Predicate<Entity> selector(String entry) {
		boolean invert = entry.startsWith("!");
		String name = invert ? entry.substring(1) : entry;
		Predicate<Entity> selector = name.endsWith(".class")
				? entity -> hasClassNamed(entity.getClass(), name.substring(0, name.length() - 6))
				: entity -> name.equals(String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(entity.getType())));
		return invert ? selector.negate() : selector;
	}

	private static boolean hasClassNamed(Class<?> type, String name) {
		for (; type != null; type = type.getSuperclass())
			if (type.getSimpleName().equalsIgnoreCase(name)) return true;
		return false;
	}
}
