// Stand-in for KubeJS's player Stages: the stage names a player has.
package dev.latvian.mods.kubejs.stages;

import java.util.HashSet;
import java.util.Set;

public class Stages {
    private final Set<String> stages = new HashSet<>();

    public Set<String> getAll() {
        return stages;
    }

    public boolean add(String stage) {
        return stages.add(stage);
    }
}
