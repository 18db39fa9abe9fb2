// Stand-in for the Bukkit API's FileConfiguration.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration {
    private final Map<String, Object> values;

    public FileConfiguration(Map<String, Object> values) { this.values = values == null ? new HashMap<>() : values; }

    @SuppressWarnings("unchecked")
    public List<String> getStringList(String path) {
        // Reads only top-level keys; Bukkit also resolves dotted paths.
        Object list = values.get(path);
        return list instanceof List ? (List<String>) list : new ArrayList<>();
    }
}
