// Stand-in for KubeJS's EntityArrayList: a list of entities with filter and getFirst.
package dev.latvian.mods.kubejs.player;

import java.util.ArrayList;
import java.util.Collection;
import java.util.function.Predicate;
import net.minecraft.class_1297;

public class EntityArrayList extends ArrayList<class_1297> {
    public EntityArrayList(Collection<? extends class_1297> entities) {
        super(entities);
    }

    public EntityArrayList filter(Predicate<class_1297> predicate) {
        return new EntityArrayList(stream().filter(predicate).toList());
    }

    public class_1297 getFirst() {
        return isEmpty() ? null : get(0);
    }
}
