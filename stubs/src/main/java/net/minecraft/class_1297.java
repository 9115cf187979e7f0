// Stand-in for the game's Entity (yarn name): position, rotation, velocity, world, type, tags, flags, riding and NBT.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import dev.onyxstudios.cca.api.v3.component.ComponentProvider;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public abstract class class_1297 implements class_5568, class_1275, class_2165, class_7265, ComponentProvider {
    public class_1937 field_6002;
    public boolean field_5952;
    public double field_6014, field_6036, field_5969;
    public float field_5973, field_6039;
    public class_5819 field_5974 = class_5819.create();
    public boolean field_6007, field_6037;
    public class_2945 field_6011 = new class_2945();
    public int field_6012;
    public float field_6017;
    private final class_1299<?> type;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yaw, pitch;
    private class_243 velocity = class_243.ZERO;
    private final Set<String> tags = new HashSet<>();
    private boolean invisible, invulnerable, sneaking;
    private int fireTicks;
    private class_5529 removed;
    private class_1297 vehicle;
    private final List<class_1297> passengers = new ArrayList<>();
    // What other mods save with the entity; written into its NBT beside the game's own keys.
    public final class_2487 modData = new class_2487();

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.field_6002 = world;
    }

    public class_1299<?> method_5864() {
        return type;
    }

    @Override
    public UUID method_5667() {
        return uuid;
    }

    public void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    public String method_5845() {
        return uuid.toString();
    }

    public String method_5820() {
        return method_5845();
    }

    @Override
    public class_2561 method_5477() {
        // The plain registry path here, so an id of minecraft:pig gives pig; the game gives the
        // custom name if one is set, else the type's translated name.
        return class_2561.method_43470(type == null ? "entity" : class_2378.field_11145.method_10221(type).method_12832());
    }

    @Override
    public boolean method_31747() {
        return false;
    }

    @Override
    public void method_43496(class_2561 message) {
    }

    @Override
    public class_1937 method_37908() {
        return field_6002;
    }

    public MinecraftServer method_5682() {
        return field_6002 == null ? null : field_6002.method_8503();
    }

    public int getPermissionLevel() {
        return 0;
    }

    public boolean method_5687(int level) {
        return getPermissionLevel() >= level;
    }

    // Position and rotation
    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public int method_31477() {
        return (int) Math.floor(x);
    }

    public int method_31478() {
        return (int) Math.floor(y);
    }

    public int method_31479() {
        return (int) Math.floor(z);
    }

    @Override
    public class_2338 method_24515() {
        return new class_2338(x, y, z);
    }

    @Override
    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public class_243 method_33571() {
        return new class_243(x, y + getEyeHeight(), z);
    }

    public float getEyeHeight() {
        // Fixed at the player's standing height for every entity in this stub; the game takes it
        // from the entity's type and pose.
        return 1.62f;
    }

    public float getYaw() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_5814(double x, double y, double z) {
        this.field_6014 = this.x;
        this.field_6036 = this.y;
        this.field_5969 = this.z;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_5814(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public void method_20620(double x, double y, double z) {
        method_5814(x, y, z);
    }

    public float method_5739(class_1297 other) {
        return (float) method_19538().method_1022(other.method_19538());
    }

    public class_243 getVelocity() {
        return velocity;
    }

    public void setVelocity(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_5762(double dx, double dy, double dz) {
        velocity = velocity.add(dx, dy, dz);
        field_6007 = true;
    }

    // Flags
    public boolean method_5715() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean method_18276() {
        return method_5715();
    }

    public boolean method_21751() {
        return method_5715();
    }

    public boolean method_5767() {
        return invisible;
    }

    public void method_5648(boolean invisible) {
        this.invisible = invisible;
    }

    public boolean method_5655() {
        return invulnerable;
    }

    public void setInvulnerable(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    /**
     * The game also lets a creative-mode player's damage through to an invulnerable entity; this
     * stub does not.
     */
    public boolean method_5679(class_1282 source) {
        return removed != null || invulnerable && source != class_1282.field_5849;
    }

    public void method_20803(int ticks) {
        fireTicks = ticks;
    }

    public int getFireTicks() {
        return fireTicks;
    }

    public void method_33572(boolean onFire) {
        fireTicks = onFire ? Math.max(fireTicks, 1) : 0;
    }

    public boolean method_7325() {
        return false;
    }

    public boolean method_5722(class_1297 other) {
        return false;
    }

    // Scoreboard tags
    public Set<String> method_5752() {
        return tags;
    }

    public boolean method_5780(String tag) {
        return tags.add(tag);
    }

    public boolean method_5738(String tag) {
        return tags.remove(tag);
    }

    // Life
    public boolean method_5805() {
        return removed == null;
    }

    public class_5529 getRemovalReason() {
        return removed;
    }

    public void method_5650(class_5529 reason) {
        // Each call here replaces the reason; the game keeps the first reason an entity was
        // removed with.
        removed = reason;
        method_5848();
        new ArrayList<>(passengers).forEach(class_1297::method_5848);
        if (field_6002 != null) field_6002.removeEntity(this);
    }

    public void method_31472() {
        method_5650(class_5529.field_26999);
    }

    public void method_5768() {
        method_5650(class_5529.field_26998);
    }

    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 source) {
        return false;
    }

    public boolean method_5874(class_3218 world, class_1309 killed) {
        return true;
    }

    public void tick() {
        // Only counts age in this stub; the game's tick also handles fire, fluids, portals and
        // falling.
        field_6012++;
    }

    // Riding
    public class_1297 method_5854() {
        return vehicle;
    }

    public boolean method_5765() {
        return vehicle != null;
    }

    /**
     * Always succeeds in this stub; the game refuses riding oneself, loops of riders, and vehicles
     * that cannot take the passenger.
     */
    public boolean startRiding(class_1297 vehicle) {
        method_5848();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public void method_5848() {
        if (vehicle != null) vehicle.passengers.remove(this);
        vehicle = null;
    }

    public void method_29239() {
        method_5848();
    }

    public class_1297 method_42167() {
        return passengers.isEmpty() ? null : passengers.get(0);
    }

    public class_1297 method_5642() {
        return null;
    }

    // World
    public boolean method_5777(class_6862<class_3611> fluid) {
        return field_6002 != null && field_6002.method_8316(new class_2338(method_33571().field_1352, method_33571().field_1351, method_33571().field_1350)).method_15767(fluid);
    }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        if (field_6002 != null) field_6002.method_43128(null, x, y, z, sound, class_3419.field_15254, volume, pitch);
    }

    public void method_32876(class_5712 event) {
        if (field_6002 != null) field_6002.method_33596(this, event, method_24515());
    }

    // NBT
    public class_2487 method_5647(class_2487 nbt) {
        // Only Pos, UUID and Tags of the game's own keys are written here; the game also saves
        // motion, rotation, fire, custom name and more, and writes Tags only when there are some.
        class_2499 pos = new class_2499();
        for (double d : new double[] {x, y, z}) pos.add(new class_2520.Value(d, (byte) 6));
        nbt.method_10566("Pos", pos);
        nbt.method_25927("UUID", uuid);
        class_2499 tagList = new class_2499();
        tags.forEach(t -> tagList.add(new class_2520.Value(t, (byte) 8)));
        nbt.method_10566("Tags", tagList);
        for (String key : modData.method_10541()) nbt.method_10566(key, modData.method_10580(key).copy());
        method_5652(nbt);
        ComponentKey.writeAll(this, nbt);
        return nbt;
    }

    public void method_5651(class_2487 nbt) {
        class_2499 pos = nbt.method_10554("Pos", 6);
        if (pos.size() == 3) {
            method_5814(((Number) ((class_2520.Value) pos.get(0)).value()).doubleValue(), ((Number) ((class_2520.Value) pos.get(1)).value()).doubleValue(), ((Number) ((class_2520.Value) pos.get(2)).value()).doubleValue());
        }
        if (nbt.method_10545("UUID")) uuid = nbt.method_25926("UUID");
        tags.clear();
        nbt.method_10554("Tags", 8).forEach(t -> tags.add((String) ((class_2520.Value) t).value()));
        method_5749(nbt);
        ComponentKey.readAll(this, nbt);
    }

    public void method_5652(class_2487 nbt) {
    }

    public void method_5749(class_2487 nbt) {
    }

    public class_2487 kjs$getNbt() {
        return method_5647(new class_2487());
    }

    public enum class_5529 {
        field_26998, field_26999
    }
}
