/* Stand-in for the game server's API: nested settings read and written by dotted paths. */
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {

    private final Map<String, Object> values = new LinkedHashMap<>();
    /** Where the getters look for a path that is not set here. */
    protected ConfigurationSection defaults;

    /** The value set at the path here, or else in the defaults. */
    public Object get(String path) {
        Object value = getOwn(path);
        return value == null && defaults != null ? defaults.get(path) : value;
    }

    private Object getOwn(String path) {
        String[] keys = path.split("\\.");
        ConfigurationSection section = this;
        for (int i = 0; i < keys.length - 1; i++) {
            if (!(section.values.get(keys[i]) instanceof ConfigurationSection next)) return null;
            section = next;
        }
        return section.values.get(keys[keys.length - 1]);
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public boolean getBoolean(String path) {
        return get(path) instanceof Boolean value && value;
    }

    public int getInt(String path) {
        return get(path) instanceof Number value ? value.intValue() : 0;
    }

    /** An empty list when nothing is set. */
    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        if (get(path) instanceof List<?> value) {
            for (Object item : value) list.add(String.valueOf(item));
        }
        return list;
    }

    /** Whether the path is set here; the defaults do not count. */
    public boolean isSet(String path) {
        return getOwn(path) != null;
    }

    /** The section set at the path here, or null. */
    public ConfigurationSection getConfigurationSection(String path) {
        return getOwn(path) instanceof ConfigurationSection section ? section : null;
    }

    /** The keys in the order they were set; only this level's, whatever deep asks. */
    public Set<String> getKeys(boolean deep) {
        return new LinkedHashSet<>(values.keySet());
    }

    /** Null removes the path; a map becomes a section. */
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        ConfigurationSection section = this;
        for (int i = 0; i < keys.length - 1; i++) {
            Object next = section.values.get(keys[i]);
            if (!(next instanceof ConfigurationSection)) {
                if (value == null) return;
                next = new ConfigurationSection();
                section.values.put(keys[i], next);
            }
            section = (ConfigurationSection) next;
        }
        if (value instanceof Map<?, ?> map) {
            ConfigurationSection child = new ConfigurationSection();
            map.forEach((key, item) -> child.set(String.valueOf(key), item));
            value = child;
        }
        if (value == null) section.values.remove(keys[keys.length - 1]);
        else section.values.put(keys[keys.length - 1], value);
    }

    /** This section as plain nested maps, for writing out. */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new LinkedHashMap<>();
        values.forEach((key, value) -> map.put(key, value instanceof ConfigurationSection section ? section.toMap() : value));
        return map;
    }
}
