// Stand-in for Origins' OriginLayer: a layer known by its id.
package io.github.apace100.origins.origin;

import net.minecraft.class_2960;

public class OriginLayer {
    private final class_2960 id;

    public OriginLayer(class_2960 id) {
        this.id = id;
    }

    public class_2960 getIdentifier() {
        return id;
    }
}
