// Stand-in for the game's EntityType (yarn name): creates its entities and gives their default attributes; the vanilla types the
// code names (mule, donkey, lightning bolt, horse) are registered under their ids.
package net.minecraft;

import java.util.function.BiFunction;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1297> field_6057 = register("mule", null, null);
    public static final class_1299<class_1297> field_6067 = register("donkey", null, null);
    public static final class_1299<class_1297> field_6112 = register("lightning_bolt", null, null);
    public static final class_1299<class_1297> field_6139 = register("horse", null, null);
    private final BiFunction<class_1299<T>, class_1937, T> factory;
    private class_5132 defaultAttributes;

    public class_1299(BiFunction<class_1299<T>, class_1937, T> factory, class_5132.class_5133 attributes) {
        this.factory = factory;
        this.defaultAttributes = (attributes == null ? class_1309.method_26827() : attributes).build();
    }

    public static <T extends class_1297> class_1299<T> register(String id, BiFunction<class_1299<T>, class_1937, T> factory, class_5132.class_5133 attributes) {
        return class_2378.method_10226(class_2378.field_11145, id, new class_1299<>(factory, attributes));
    }

    public class_5132 getDefaultAttributes() {
        return defaultAttributes;
    }

    public T method_5883(class_1937 world) {
        return factory == null ? null : factory.apply(this, world);
    }

    public T method_5899(class_3218 world, class_2487 nbt, class_2561 name, class_1657 player, class_2338 pos, class_3730 reason, boolean alignPosition, boolean invertY) {
        T entity = method_5883(world);
        if (entity == null) {
            world.events.add("spawn " + class_2378.field_11145.method_10221(this) + " at " + pos.method_23854());
            return null;
        }
        if (nbt != null) entity.method_5651(nbt);
        entity.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 0, 0);
        world.method_8649(entity);
        return entity;
    }

    public boolean method_20210(class_6862<class_1299<?>> tag) {
        return class_2378.field_11145.isIn(this, tag);
    }
}
