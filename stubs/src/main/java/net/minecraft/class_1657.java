// Stand-in for the game's PlayerEntity (yarn name): profile, inventory, screens, hunger, abilities, cooldowns, stats and stages.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import dev.latvian.mods.kubejs.stages.Stages;
import fabric.me.toastymop.combatlog.util.IEntityDataSaver;
import net.its0v3r.itsthirst.access.ThirstManagerAccess;
import net.its0v3r.itsthirst.registry.ThirstManager;
import java.util.Optional;

public abstract class class_1657 extends class_1309 implements ThirstManagerAccess, IEntityDataSaver {
    static final class_1299<class_1657> TYPE = class_1299.register("player", (type, world) -> null,
            class_1309.method_26827().method_26868(class_5134.field_23721, 1.0).method_26867(class_5134.field_23723));
    public final GameProfile field_7507;
    public final class_1661 field_7514 = new class_1661(this);
    public final class_1723 field_7498 = new class_1723(field_7514, !field_6002.field_9236, this);
    public class_1703 field_7512 = field_7498;
    public float field_7483, field_7505;
    public double field_7500, field_7521, field_7499, field_7524, field_7502, field_7522;
    private final class_1656 abilities = new class_1656();
    private final class_1702 hungerManager = new class_1702();
    private final class_1796 cooldowns = new class_1796();
    private final class_3442 stats = new class_3442();
    private final Stages stages = new Stages();
    private class_4208 lastDeathPos;

    protected class_1657(class_1937 world, GameProfile profile) {
        super(TYPE, world);
        this.field_7507 = profile;
        setUuid(profile.getId());
    }

    @Override
    public String method_5820() {
        return field_7507.getName();
    }

    @Override
    public class_2561 method_5477() {
        return class_2561.method_43470(field_7507.getName());
    }

    @Override
    public boolean method_31747() {
        return true;
    }

    public class_1661 method_31548() {
        return field_7514;
    }

    public class_1656 method_31549() {
        return abilities;
    }

    public boolean method_7337() {
        return abilities.field_7477;
    }

    public class_1702 method_7344() {
        return hungerManager;
    }

    /**
     * Exhaustion is dropped in this stub, while the game adds it to the hunger manager.
     */
    public void method_7322(float exhaustion) {
    }

    public boolean method_7332(boolean ignoreHunger) {
        return abilities.invulnerable || ignoreHunger || hungerManager.isNotFull();
    }

    public class_1796 method_7357() {
        return cooldowns;
    }

    public class_269 method_7327() {
        return field_6002.method_8503().method_3845();
    }

    public void method_7353(class_2561 message, boolean overlay) {
    }

    public void method_7346() {
        field_7512.method_7595(this);
        field_7512 = field_7498;
    }

    /**
     * Only haste changes the speed here, while the game also counts efficiency, mining fatigue,
     * being underwater and being off the ground.
     */
    public float method_7351(class_2680 state) {
        float speed = field_7514.method_7370(state);
        if (class_1292.method_5576(this)) speed *= 1.0f + (class_1292.method_5575(this) + 1) * 0.2f;
        return speed;
    }

    public void method_7259(class_3445<?> stat) {
        stats.increaseStat(this, stat, 1);
    }

    public void method_7281(class_2960 stat) {
        stats.increaseStat(this, stat, 1);
    }

    public void method_7339(class_2960 stat, int amount) {
        stats.increaseStat(this, stat, amount);
    }

    public Stages kjs$getStages() {
        return stages;
    }

    // Added by It's Thirst to every player.
    private final ThirstManager thirstManager = new ThirstManager();

    @Override
    public ThirstManager getThirstManager() {
        return thirstManager;
    }

    public Optional<class_4208> method_43122() {
        return Optional.ofNullable(lastDeathPos);
    }

    @Override
    protected void onDeath(class_1282 source) {
        lastDeathPos = new class_4208(field_6002.method_27983(), method_24515());
        super.onDeath(source);
    }

    // A respawn block (any solid block here) or a forced spawn gives the position to stand on above it.
    public static Optional<class_243> method_26091(class_3218 world, class_2338 pos, float angle, boolean forced, boolean alive) {
        if (!forced && world.method_8320(pos).method_26215()) return Optional.empty();
        return Optional.of(new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.6, pos.method_10260() + 0.5));
    }

    // Equipment comes from the inventory: main hand is the selected slot, off hand its own slot, armor slots 3 (head) to 0 (feet).
    @Override
    public class_1799 method_6118(class_1304 slot) {
        return switch (slot) {
            case field_6173 -> field_7514.method_7391();
            case field_6171 -> field_7514.field_7544.get(0);
            case field_6169 -> field_7514.armor.get(3);
            case field_6174 -> field_7514.armor.get(2);
            case field_6172 -> field_7514.armor.get(1);
            case field_6166 -> field_7514.armor.get(0);
        };
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
        switch (slot) {
            case field_6173 -> field_7514.field_7547.set(field_7514.field_7545, stack);
            case field_6171 -> field_7514.field_7544.set(0, stack);
            case field_6169 -> field_7514.armor.set(3, stack);
            case field_6174 -> field_7514.armor.set(2, stack);
            case field_6172 -> field_7514.armor.set(1, stack);
            case field_6166 -> field_7514.armor.set(0, stack);
        }
    }

    @Override
    public void tick() {
        super.tick();
        cooldowns.update();
    }
}
