// Stand-in for the game's LivingEntity (yarn name): health, absorption, attributes, status effects (applied and removed on server worlds only), equipment and hands.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public abstract class class_1309 extends class_1297 {
    public float field_6220, field_6241, field_6283;
    public int field_6235;
    public boolean field_6252;
    private final class_5131 attributes;
    private final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private final class_1283 damageTracker = new class_1283();
    private class_1268 activeHand = class_1268.field_5808;
    private float health;
    private float absorption;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5132 defaults = type == null ? null : class_5135.method_26873(type);
        attributes = new class_5131(defaults == null ? method_26827().method_26866() : defaults);
        health = method_6063();
    }

    public static class_5132.class_5133 method_26827() {
        return new class_5132.class_5133().method_26867(class_5134.field_23716).method_26867(class_5134.field_23718)
                .method_26867(class_5134.field_23719).method_26867(class_5134.field_23724).method_26867(class_5134.field_23725);
    }

    // Attributes
    public class_1324 method_5996(class_1320 attribute) {
        return attributes.getCustomInstance(attribute);
    }

    public double method_26825(class_1320 attribute) {
        return attributes.getValue(attribute);
    }

    public int method_6096() {
        return (int) Math.floor(method_26825(class_5134.field_23724));
    }

    // Health
    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        this.health = Math.max(0, Math.min(health, method_6063()));
    }

    public float method_6063() {
        return (float) method_26825(class_5134.field_23716);
    }

    public void method_6025(float amount) {
        if (health > 0) method_6033(health + amount);
    }

    public float method_6067() {
        return absorption;
    }

    public void method_6073(float amount) {
        absorption = Math.max(0, amount);
    }

    public boolean method_29504() {
        return health <= 0;
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && !method_29504();
    }

    public class_1283 method_6066() {
        return damageTracker;
    }

    /**
     * In this stub armor never lowers the damage, while the game reduces it by armor and
     * toughness.
     */
    public float method_6132(class_1282 source, float amount) {
        return amount;
    }

    /**
     * Resistance and protection enchantments are not applied here, while the game applies them.
     */
    public float method_6036(class_1282 source, float amount) {
        return amount;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // No cooldown blocks repeated hits here: field_6235 is set to 10, but nothing checks it,
        // while the game ignores hits that come too soon after a previous one.
        if (method_5679(source) || field_6002 == null || field_6002.field_9236 || method_29504()) return false;
        amount = method_6036(source, method_6132(source, amount));
        float absorbed = Math.min(absorption, amount);
        absorption -= absorbed;
        amount -= absorbed;
        damageTracker.method_5547(source, health, amount);
        method_6033(health - amount);
        field_6235 = 10;
        if (method_29504()) {
            if (!ServerLivingEntityEvents.ALLOW_DEATH.invoker().allowDeath(this, source, amount)) return false;
            onDeath(source);
        }
        return true;
    }

    protected void onDeath(class_1282 source) {
        if (source.method_5529() instanceof class_1309 killer) {
            killer.method_5874((class_3218) field_6002, this);
        }
        method_23733(source.method_5529() instanceof class_1309 killer ? killer : null);
    }

    protected void method_23733(class_1309 adversary) {
    }

    @Override
    public void method_5768() {
        method_5643(class_1282.field_5849, Float.MAX_VALUE);
    }

    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 source) {
        // Jump boost does not lower fall damage here, while the game subtracts it.
        int damage = (int) Math.ceil((fallDistance - 3.0f) * damageMultiplier);
        return damage > 0 && method_5643(source, damage);
    }

    public boolean method_6121(class_1297 target) {
        // Only the attack damage attribute is dealt, while the game also adds enchantment damage,
        // knockback and fire.
        return target.method_5643(class_1282.entity("mob", this, this, false), (float) method_26825(class_5134.field_23721));
    }

    public void method_6005(double strength, double x, double z) {
        // Knockback resistance is ignored here, while the game scales the strength down by it.
        class_243 push = new class_243(x, 0, z).method_1029();
        setVelocity(new class_243(getVelocity().field_1352 / 2 - push.field_1352 * strength, field_5952 ? Math.min(0.4, getVelocity().field_1351 / 2 + strength) : getVelocity().field_1351, getVelocity().field_1350 / 2 - push.field_1350 * strength));
    }

    public boolean method_6109() {
        return false;
    }

    public boolean method_6057(class_1297 entity) {
        // Being in the same world is enough in this stub, while the game also traces a line of
        // sight.
        return entity.field_6002 == field_6002;
    }

    public class_5819 method_6051() {
        return field_5974;
    }

    public class_3414 method_18869(class_1799 stack) {
        return class_3417.EAT;
    }

    public void method_20235(class_1304 slot) {
    }

    // Status effects
    public Collection<class_1293> getStatusEffects() {
        return effects.values();
    }

    public boolean method_6059(class_1291 effect) {
        return effects.containsKey(effect);
    }

    public class_1293 method_6112(class_1291 effect) {
        return effects.get(effect);
    }

    public boolean method_6092(class_1293 effect) {
        return method_37222(effect, null);
    }

    public boolean method_37222(class_1293 effect, class_1297 source) {
        // There is no check of whether this entity can take the effect, which the game makes
        // first.
        class_1293 old = effects.get(effect.method_5579());
        if (old == null) {
            effects.put(effect.method_5579(), effect);
            if (!field_6002.method_8608()) effect.method_5579().method_5555(this, attributes, effect.method_5578());
            return true;
        }
        if (old.upgrade(effect)) {
            if (field_6002.method_8608()) return true;
            old.method_5579().method_5562(this, attributes, old.method_5578());
            old.method_5579().method_5555(this, attributes, old.method_5578());
            return true;
        }
        return false;
    }

    public boolean method_6016(class_1291 effect) {
        class_1293 removed = effects.remove(effect);
        if (removed != null && !field_6002.method_8608()) removed.method_5579().method_5562(this, attributes, removed.method_5578());
        return removed != null;
    }

    public boolean method_6012() {
        // This stub also clears effects on client worlds, while the game returns false there.
        if (effects.isEmpty()) return false;
        new ArrayList<>(effects.keySet()).forEach(this::method_6016);
        return true;
    }

    @Override
    public void tick() {
        super.tick();
        for (class_1293 effect : new ArrayList<>(effects.values())) {
            // An effect that replaced its own instance while acting keeps the new one, as in the game.
            if (effects.get(effect.method_5579()) == effect && !effect.update(this) && effects.get(effect.method_5579()) == effect) method_6016(effect.method_5579());
        }
        if (field_6235 > 0) field_6235--;
    }

    // Equipment and hands
    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    public void method_5673(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    public class_1799 method_5998(class_1268 hand) {
        return method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        method_5673(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171, stack);
    }

    public class_1799 method_6047() {
        return method_5998(class_1268.field_5808);
    }

    public class_1799 method_6079() {
        return method_5998(class_1268.field_5810);
    }

    public void kjs$setMainHandItem(class_1799 stack) {
        method_6122(class_1268.field_5808, stack);
    }

    public class_1268 method_6058() {
        return activeHand;
    }

    public void method_6019(class_1268 hand) {
        activeHand = hand;
    }

    public void method_6104(class_1268 hand) {
        method_23667(hand, false);
    }

    public void method_23667(class_1268 hand, boolean fromServerPlayer) {
        field_6252 = true;
    }
}
