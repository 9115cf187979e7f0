// Stand-in for Origins' Origin: an origin known by its id, with its translatable name.
package io.github.apace100.origins.origin;

import net.minecraft.class_2561;
import net.minecraft.class_2960;

public class Origin {
    public static final Origin EMPTY = new Origin(new class_2960("origins", "empty"));
    private final class_2960 id;

    public Origin(class_2960 id) {
        this.id = id;
    }

    public class_2960 getIdentifier() {
        return id;
    }

    public class_2561 getName() {
        return class_2561.method_43471("origin." + id.method_12836() + "." + id.method_12832().replace('/', '.') + ".name");
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
