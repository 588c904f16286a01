// Replacement for the welnovel.nebulalib library: a config file under config/ in the game folder, in categories of commented keys.
package welnovel.nebulalib.config;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class Config {
	// The lines save() writes, by category.
	public final Map<String, List<String>> CATEGORIES = new LinkedHashMap<>();
	private final Map<String, String> values = new HashMap<>();
	private final Path path;
	private final String version;

	private Config(Path path, String version) {
		this.path = path;
		this.version = version;
		if (!Files.exists(path)) return;
		try {
			String category = "";
			for (String line : Files.readAllLines(path)) {
				line = line.trim();
				if (line.startsWith("[") && line.endsWith("]")) category = line.substring(1, line.length() - 1);
				else if (!line.startsWith("#") && line.contains("="))
					this.values.put(category + "/" + line.substring(0, line.indexOf('=')).trim(), line.substring(line.indexOf('=') + 1).trim());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static Config CreateConfigWithDefaultPath(String relPath, String version) {
		return new Config(Path.of("config", relPath), version);
	}

	public void addCategoryInfo(String category, String info) { this.lines(category).add("# " + info); }

	public int getInt(String key, String category, int defaultValue, int min, int max, String description) {
		return this.number(key, category, defaultValue, min, max, description, Integer::valueOf);
	}

	public float getFloat(String key, String category, float defaultValue, float min, float max, String description) {
		return this.number(key, category, defaultValue, min, max, description, Float::valueOf);
	}

	// The value from the file clamped to [min, max]; a missing or unreadable one keeps the default.
	private <T extends Comparable<T>> T number(String key, String category, T defaultValue, T min, T max, String description, Function<String, T> parse) {
		T value = defaultValue;
		String raw = this.values.get(category + "/" + key);
		if (raw != null) {
			try {
				T read = parse.apply(raw);
				value = read.compareTo(min) < 0 ? min : read.compareTo(max) > 0 ? max : read;
			} catch (NumberFormatException e) {
				// Unreadable: the default stays.
			}
		}
		this.write(key, category, String.valueOf(value), description, "range: " + min + " to " + max + ", default: " + defaultValue);
		return value;
	}

	public String[] getStringList(String key, String category, String[] defaultValue, String description) {
		String raw = this.values.get(category + "/" + key);
		String[] value = raw == null ? defaultValue : Arrays.stream(raw.split(",")).map(String::trim).filter(entry -> !entry.isEmpty()).toArray(String[]::new);
		this.write(key, category, String.join(",", value), description, "comma separated, default: " + String.join(",", defaultValue));
		return value;
	}

	public void save() {
		List<String> out = new ArrayList<>(List.of("# Configuration file, version " + this.version));
		this.CATEGORIES.forEach((category, lines) -> {
			out.add("");
			out.add("[" + category + "]");
			out.addAll(lines);
		});
		try {
			Files.createDirectories(this.path.getParent());
			Files.write(this.path, out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private void write(String key, String category, String value, String description, String range) {
		List<String> lines = this.lines(category);
		lines.add("# " + description);
		lines.add("# " + range);
		lines.add(key + "=" + value);
	}

	private List<String> lines(String category) { return this.CATEGORIES.computeIfAbsent(category, name -> new ArrayList<>()); }
}
