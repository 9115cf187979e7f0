// Stand-in for the game's World (yarn name): block states, block entities, entities, time, spawn, and a log of the sounds and
// world events played in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

public abstract class class_1937 implements class_1936 {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_2378.field_25298, new class_2960("overworld"));
    public final class_5819 field_9229 = class_5819.create();
    public final boolean field_9236;
    private final class_5321<class_1937> key;
    private final class_2874 dimension;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    private final List<class_6760<class_3611>> fluidTicks = new ArrayList<>();
    public final List<String> events = new ArrayList<>();
    private long time;
    private final class_2338 spawnPos = new class_2338(0, 64, 0);

    protected class_1937(class_5321<class_1937> key, class_2874 dimension, boolean isClient) {
        this.key = key;
        this.dimension = dimension;
        this.field_9236 = isClient;
    }

    public class_5321<class_1937> method_27983() {
        return key;
    }

    public class_5321<class_1937> method_44013() {
        return key;
    }

    @Override
    public class_2874 method_8597() {
        return dimension;
    }

    @Override
    public boolean method_8608() {
        return field_9236;
    }

    @Override
    public MinecraftServer method_8503() {
        return null;
    }

    @Override
    public class_5819 method_8409() {
        return field_9229;
    }

    // Time and spawn
    public long method_8510() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public class_2338 method_43126() {
        return spawnPos;
    }

    @Override
    public int method_22346(class_2338 pos, int ambientDarkness) {
        return method_8311(pos) ? 15 - ambientDarkness : 0;
    }

    @Override
    public boolean method_8311(class_2338 pos) {
        // Sky counts as visible when no stored non-air block lies higher in the same column, so
        // glass or leaves block it too; the game compares the sky light level instead.
        for (class_2338 p : blocks.keySet()) {
            if (p.method_10263() == pos.method_10263() && p.method_10260() == pos.method_10260() && p.method_10264() > pos.method_10264() && !blocks.get(p).method_26215()) return false;
        }
        return true;
    }

    @Override
    public boolean method_22343(class_2338 min, class_2338 max) {
        // Always true here, while the game checks that the chunks in the region are loaded.
        return true;
    }

    // Blocks
    @Override
    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, 3);
    }

    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        // Flags are ignored, no neighbour updates or block callbacks run, and the result is always
        // true, while the game returns false when nothing changed.
        if (state.method_26215()) blocks.remove(pos);
        else blocks.put(pos, state);
        if (state.method_26204() instanceof class_2343 provider) {
            if (!(blockEntities.get(pos) != null && blockEntities.get(pos).getCachedState().method_26204() == state.method_26204())) {
                class_2586 be = provider.createBlockEntity(pos, state);
                if (be != null) {
                    be.setWorld(this);
                    blockEntities.put(pos, be);
                }
            }
        } else {
            blockEntities.remove(pos);
        }
        return true;
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    @Override
    public class_6756<class_3611> method_8405() {
        // Scheduled fluid ticks are only collected and never run, while the game's scheduler runs
        // them when they fall due.
        return fluidTicks::add;
    }

    // Entities
    public List<class_1297> getEntities() {
        return entities;
    }

    @Override
    public boolean method_8649(class_1297 entity) {
        entity.field_6002 = this;
        if (!entities.contains(entity)) entities.add(entity);
        return true;
    }

    public void removeEntity(class_1297 entity) {
        entities.remove(entity);
    }

    @Override
    public List<class_1297> method_8335(class_1297 except, class_238 box) {
        ArrayList<class_1297> found = new ArrayList<>();
        for (class_1297 e : entities) if (e != except && box.contains(e.method_19538())) found.add(e);
        return found;
    }

    @Override
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        ArrayList<T> found = new ArrayList<>();
        for (class_1297 e : new ArrayList<>(entities)) {
            if (type.isInstance(e) && box.contains(e.method_19538()) && predicate.test(type.cast(e))) found.add(type.cast(e));
        }
        return found;
    }

    // Sounds and events
    @Override
    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_43128(except, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch);
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        events.add("sound " + sound.getId() + " at " + (int) Math.floor(x) + " " + (int) Math.floor(y) + " " + (int) Math.floor(z));
    }

    public void method_43129(class_1657 except, class_1297 entity, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_43128(except, entity.method_23317(), entity.method_23318(), entity.method_23321(), sound, category, volume, pitch);
    }

    @Override
    public void method_20290(int eventId, class_2338 pos, int data) {
        events.add("world event " + eventId + " at " + pos.method_23854());
    }

    @Override
    public void method_33596(class_1297 entity, class_5712 event, class_2338 pos) {
        events.add("game event " + event.id() + " at " + pos.method_23854());
    }

    public void method_8525() {
    }

    public class_2960 kjs$getDimension() {
        return key.method_29177();
    }

    // One tick: time goes on, entities tick, and each block that ticks randomly gets a random tick.
    public void tick() {
        time++;
        for (class_1297 e : new ArrayList<>(entities)) e.tick();
        if (this instanceof class_3218 server) {
            // Each random-ticking block gets a random tick on every tick, while the game picks a
            // few random positions per chunk section (three at the default randomTickSpeed).
            for (var entry : new HashMap<>(blocks).entrySet()) {
                if (entry.getValue().method_26204().hasRandomTicks()) entry.getValue().method_26204().method_9514(entry.getValue(), server, entry.getKey(), field_9229);
            }
        }
    }
}
