// Stand-in for the game's EntityType (yarn name): creates its entities through its factory; the vanilla types the code names (mule,
// donkey, lightning bolt, horse) are registered under their ids.
package net.minecraft;

import com.google.common.collect.ImmutableSet;
import net.minecraft.server.MixedObjects;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1297> field_6057 = register("mule", null, null);
    public static final class_1299<class_1297> field_6067 = register("donkey", null, null);
    public static final class_1299<class_1297> field_6112 = register("lightning_bolt", null, null);
    public static final class_1299<class_1297> field_6139 = register("horse", null, null);
    private final class_4049<T> factory;
    private final class_4048 dimensions;

    public class_1299(class_4049<T> factory, class_1311 spawnGroup, boolean saveable, boolean summonable, boolean fireImmune,
            boolean spawnableFarFromPlayer, ImmutableSet<class_2248> canSpawnInside, class_4048 dimensions, int maxTrackDistance, int trackTickInterval) {
        this.factory = factory;
        this.dimensions = dimensions;
    }

    // The game's own types: registered under id, with their default attributes if given.
    @SuppressWarnings({"unchecked", "rawtypes"})
    static <T extends class_1297> class_1299<T> register(String id, class_4049<T> factory, class_5132.class_5133 attributes) {
        // Every type registered here stores null dimensions, so method_18386 returns null for
        // them, while the game's types always have dimensions.
        class_1299<T> type = new class_1299<>(factory, class_1311.field_17715, true, true, false, false, ImmutableSet.of(), null, 0, 0);
        if (attributes != null) class_5135.field_23730.put((class_1299) type, attributes.method_26866());
        return class_2378.method_10226(class_2378.field_11145, id, type);
    }

    // Living entities are built as the host builds the player, carrying the members the mods' mixins add to them.
    @SuppressWarnings("unchecked")
    public T method_5883(class_1937 world) {
        T entity = factory == null ? null : factory.create(this, world);
        if (!(entity instanceof class_1309)) return entity;
        try {
            return (T) MixedObjects.create(entity.getClass(), this, world);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public class_4048 method_18386() {
        return dimensions;
    }

    public T method_5899(class_3218 world, class_2487 nbt, class_2561 name, class_1657 player, class_2338 pos, class_3730 reason, boolean alignPosition, boolean invertY) {
        T entity = method_5883(world);
        if (entity == null) {
            world.events.add("spawn " + class_2378.field_11145.method_10221(this) + " at " + pos.method_23854());
            return null;
        }
        if (nbt != null) entity.method_5651(nbt);
        // In this stub yaw and pitch are always 0 and the name, player, alignPosition and invertY
        // arguments are ignored, while the game picks a random yaw, sets a custom name when one is
        // given and applies the alignment offset.
        entity.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 0, 0);
        world.method_8649(entity);
        return entity;
    }

    public boolean method_20210(class_6862<class_1299<?>> tag) {
        return class_2378.field_11145.isIn(this, tag);
    }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
