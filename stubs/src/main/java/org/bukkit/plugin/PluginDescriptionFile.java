// Stand-in for org.bukkit.plugin.PluginDescriptionFile: what plugin.yml declares.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
    private final String name;
    private final String version;
    private final String main;
    private final Set<String> commands;

    public PluginDescriptionFile(InputStream in) {
        Map<String, Object> data = new Yaml().load(in);
        // A missing key becomes the text "null" here, whereas Bukkit's class throws
        // InvalidDescriptionException.
        name = String.valueOf(data.get("name"));
        version = String.valueOf(data.get("version"));
        main = String.valueOf(data.get("main"));
        Object declared = data.get("commands");
        commands = declared instanceof Map ? ((Map<String, ?>) declared).keySet() : Set.of();
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getMain() {
        return main;
    }

    public Set<String> getCommands() {
        return commands;
    }
}
