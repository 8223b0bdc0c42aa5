// Stand-in for Forge's ForgeConfigSpec, a TOML file through night-config.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.nio.file.Path;
import java.util.*;

public class ForgeConfigSpec {
	private final Map<String, String> comments = new LinkedHashMap<>();
	private final List<DoubleValue> values = new ArrayList<>();

	public void load(Path file) {
		try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().preserveInsertionOrder().build()) {
			config.load();
			for (DoubleValue value : values) {
				value.value = config.get(value.path) instanceof Number n && n.doubleValue() >= value.min && n.doubleValue() <= value.max ? n.doubleValue() : value.defaultValue;
				config.set(value.path, value.value);
			}
			comments.forEach(config::setComment);
			config.save();
		}
	}

	public static class DoubleValue {
		private String path;
		private double defaultValue, min, max, value;

		/**
		 * Before load this returns the default, where Forge's get throws.
		 */
		public Double get() { return value; }
	}

	public static class Builder {
		private final ForgeConfigSpec spec = new ForgeConfigSpec();
		private final List<String> path = new ArrayList<>();
		private String comment;

		public Builder comment(String... lines) {
			comment = String.join("\n", lines);
			return this;
		}

		public Builder push(String name) {
			path.add(name);
			if (comment != null) spec.comments.put(String.join(".", path), comment);
			comment = null;
			return this;
		}

		/**
		 * Adds no Range line to the value's comment, as Forge's spec does.
		 */
		public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
			DoubleValue value = new DoubleValue();
			value.path = String.join(".", push(name).path);
			value.value = value.defaultValue = defaultValue;
			value.min = min;
			value.max = max;
			spec.values.add(value);
			pop();
			return value;
		}

		public Builder pop() {
			path.remove(path.size() - 1);
			return this;
		}

		public ForgeConfigSpec build() { return spec; }
	}
}
