// Stand-in for Diet's Services: CAPABILITY gives each player's diet tracker, kept per player, with the five default groups.
package com.illusivesoulworks.diet.platform;

import com.illusivesoulworks.diet.api.type.IDietTracker;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;
import net.minecraft.class_1657;

public class Services {
    public static final CapabilityService CAPABILITY = new CapabilityService();

    public static class CapabilityService {
        /**
         * Trackers live only in this weak map and are never saved, unlike Diet's, which keep the
         * values with the player.
         */
        private final Map<class_1657, IDietTracker> trackers = new WeakHashMap<>();

        public synchronized Optional<? extends IDietTracker> get(class_1657 player) {
            return player == null ? Optional.empty() : Optional.of(trackers.computeIfAbsent(player, p -> new Tracker()));
        }
    }

    private static class Tracker implements IDietTracker {
        private final Map<String, Float> values = new LinkedHashMap<>();

        Tracker() {
            for (String group : new String[] {"fruits", "grains", "proteins", "sugars", "vegetables"}) values.put(group, 0.0f);
        }

        @Override
        public Map<String, Float> getValues() {
            return values;
        }

        @Override
        public void setValue(String group, float value) {
            values.put(group, value);
        }

        @Override
        public void setValues(Map<String, Float> newValues) {
            values.putAll(newValues);
        }

        // Sends the values to the player's client; there is none here.
        @Override
        public void sync() {
        }
    }
}
