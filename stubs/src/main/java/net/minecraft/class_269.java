// Stand-in for the game's Scoreboard (yarn name): objectives by name and each player's scores in them.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_269 {
    private final Map<String, class_266> objectives = new HashMap<>();
    private final Map<String, Map<class_266, class_267>> scores = new HashMap<>();

    public class_266 method_1170(String name) {
        return objectives.get(name);
    }

    public class_266 method_1165(String name) {
        return objectives.get(name);
    }

    public class_266 method_1168(String name, class_274 criterion, class_2561 displayName, class_274.class_275 renderType) {
        if (objectives.containsKey(name)) throw new IllegalArgumentException("An objective with the name '" + name + "' already exists!");
        class_266 objective = new class_266(name, criterion, displayName, renderType);
        objectives.put(name, objective);
        return objective;
    }

    public class_267 method_1180(String player, class_266 objective) {
        return scores.computeIfAbsent(player, k -> new HashMap<>()).computeIfAbsent(objective, o -> new class_267(player, o));
    }

    /**
     * Gives the scores in no set order; the game sorts them by score.
     */
    public Collection<class_267> method_1184(class_266 objective) {
        List<class_267> all = new ArrayList<>();
        scores.values().forEach(m -> {
            if (m.containsKey(objective)) all.add(m.get(objective));
        });
        return all;
    }
}
