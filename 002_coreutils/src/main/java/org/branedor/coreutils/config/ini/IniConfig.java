/*
 * Holds parsed INI values grouped by section name, with each section a Data map from key to a pair
 * of type tag and value. A loader calls addCategory when a section header appears and addToLast
 * for each key. Keys therefore land in the most recent section, or in "global" if no section came
 * first. Readers fetch a section, falling back to "global", and read typed values that return a
 * default when the key is missing or its tag differs.
 */
package org.branedor.coreutils.config.ini;

import java.util.HashMap;

import net.minecraft.class_3545;

import org.jetbrains.annotations.NotNull;
import org.branedor.coreutils.config.LexerHelper;

public class IniConfig {
    private final HashMap<String, Data> entries = new HashMap<>();
    /**
     * Empty until the first section or key is added; addToLast uses that emptiness to decide when
     * to create "global".
     */
    private String lastAccessed = "";

    public void addToLast(String key, class_3545<LexerHelper.TYPE, Object> value) {
        if (lastAccessed.isEmpty()) {
            // put would replace an existing "global" section, but this branch runs only while no
            // section has been selected yet.
            entries.put("global", new Data());
            lastAccessed = "global";
        }
        entries.get(lastAccessed).add(key, value);
    }

    public void addCategory(String key) {
        // A repeated section name replaces the earlier Data and drops its keys.
        entries.put(key, new Data());
        lastAccessed = key;
    }

    @NotNull
    public Data getCategoryOrGlobal(String name) {
        // An unknown name, including null, falls back to "global", which is created empty if
        // needed, so the result is never null.
        if (entries.get(name) == null) {
            entries.computeIfAbsent("global", k -> new Data());
            return entries.get("global");
        }

        return entries.get(name);
    }

    @NotNull
    public Data getGlobalCategory() {
        entries.computeIfAbsent("global", k -> new Data());
        return entries.get("global");
    }

    public static class Data {
        public final HashMap<String, class_3545<LexerHelper.TYPE, Object>> entries = new HashMap<>();

        public void add(String key, class_3545<LexerHelper.TYPE, Object> value) {
            entries.put(key, value);
        }

        // Maybe should not use primitive type
        public int getIntOrDefault(String id, int def) {
            final class_3545<LexerHelper.TYPE, Object> res = entries.get(id);
            // The type tag must match exactly, so a LONG-tagged value is not returned here even if
            // it fits in an int; the cast unboxes the stored Object.
            if (res != null && res.method_15442() == LexerHelper.TYPE.INT) {
                return  (int)res.method_15441();
            }
            return def;
        }

        public long getLongOrDefault(String id, long def) {
            final class_3545<LexerHelper.TYPE, Object> res = entries.get(id);
            if (res != null && res.method_15442() == LexerHelper.TYPE.LONG) {
                return  (long)res.method_15441();
            }
            return def;
        }

        public boolean getBoolOrDefault(String id, boolean def) {
            final class_3545<LexerHelper.TYPE, Object> res = entries.get(id);
            if (res != null && res.method_15442() == LexerHelper.TYPE.BOOL) {
                return  (boolean)res.method_15441();
            }
            return def;
        }

        @NotNull
        public String getStringOrDefault(String id, String def) {
            final class_3545<LexerHelper.TYPE, Object> res = entries.get(id);
            if (res != null && res.method_15442() == LexerHelper.TYPE.STRING) {
                return  (String) res.method_15441();
            }
            return def;
        }

        public float getFloatOrDefault(String id, float def) {
            final class_3545<LexerHelper.TYPE, Object> res = entries.get(id);
            if (res != null && res.method_15442() == LexerHelper.TYPE.FLOAT) {
                // Only FLOAT-tagged values are returned; values with another tag, such as INT,
                // give def.
                return  (float) res.method_15441();
            }
            return def;
        }
    }
}
