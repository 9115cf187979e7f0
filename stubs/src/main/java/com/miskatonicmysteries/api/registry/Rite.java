// Stand-in for Miskatonic Mysteries' Rite: an octagram rite, known by its id; when it is completed, onFinished runs at the octagram.
package com.miskatonicmysteries.api.registry;

import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;

public abstract class Rite {
    private final class_2960 id;

    protected Rite(class_2960 id) {
        this.id = id;
    }

    public class_2960 getId() {
        return id;
    }

    public abstract void onFinished(class_3218 world, class_2338 octagramPos, class_1657 performer);
}
