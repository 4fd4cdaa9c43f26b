// Stand-in for org.bukkit.configuration.file.YamlConfiguration: reads and writes YAML through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration {

    /** The configuration in the file; empty when the file is absent or unreadable. */
    public static YamlConfiguration loadConfiguration(File file) {
        if (!file.isFile()) {
            return new YamlConfiguration();
        }
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            return loadConfiguration(reader);
        } catch (IOException e) {
            System.err.println("Cannot read " + file + ": " + e);
            return new YamlConfiguration();
        }
    }

    @SuppressWarnings("unchecked")
    public static YamlConfiguration loadConfiguration(Reader reader) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            Object data = new Yaml().load(reader);
            // A top level that is not a map leaves the configuration empty and prints nothing;
            // Bukkit logs it as an invalid configuration.
            if (data instanceof Map) {
                config.root = (Map<String, Object>) data;
            }
        } catch (YAMLException e) {
            System.err.println("Cannot load the configuration: " + e.getMessage());
        }
        return config;
    }

    @Override
    protected String saveToString() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        options.setAllowUnicode(true);
        return root.isEmpty() ? "" : new Yaml(options).dump(root);
    }
}
