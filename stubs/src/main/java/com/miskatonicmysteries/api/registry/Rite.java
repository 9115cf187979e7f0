// Stand-in for Miskatonic Mysteries' Rite: an octagram rite, known by its id, with the ingredients laid on the octagram; when a
// performer who can cast it completes it, onFinished runs at the octagram.
package com.miskatonicmysteries.api.registry;

import java.util.List;
import net.minecraft.class_1657;
import net.minecraft.class_1856;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;

public abstract class Rite {
    private final class_2960 id;
    private final List<class_1856> ingredients;

    protected Rite(class_2960 id, class_1856... ingredients) {
        this.id = id;
        this.ingredients = List.of(ingredients);
    }

    public class_2960 getId() {
        return id;
    }

    public List<class_1856> getIngredients() {
        return ingredients;
    }

    public boolean canCast(class_1657 performer) {
        return true;
    }

    public abstract void onFinished(class_3218 world, class_2338 octagramPos, class_1657 performer);
}
