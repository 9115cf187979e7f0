// Stand-in for the game's ItemStack (yarn name): item, count and NBT (damage in "Damage", custom name in display.Name).
package net.minecraft;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import java.util.function.Consumer;
import net.fabricmc.fabric.api.item.v1.ModifyItemAttributeModifiersCallback;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1935) null, 0);
    private final class_1792 item;
    private int count;
    public class_2487 field_8040;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public boolean method_7960() {
        return this == field_8037 || item == null || item == class_1802.field_8162 || count <= 0;
    }

    public boolean method_31574(class_1792 item) {
        return method_7909() == item;
    }

    public boolean method_31573(class_6862<class_1792> tag) {
        return method_7909().method_40131().isIn(tag);
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void method_7934(int amount) {
        setCount(count - amount);
    }

    public int getMaxCount() {
        return method_7909().getMaxCount();
    }

    public static boolean canCombine(class_1799 a, class_1799 b) {
        return a.method_7909() == b.method_7909() && java.util.Objects.equals(a.field_8040, b.field_8040);
    }

    public class_1799 method_7972() {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, count);
        if (field_8040 != null) copy.field_8040 = field_8040.copy();
        return copy;
    }

    public String kjs$getId() {
        return method_7909().kjs$getId();
    }

    public class_1799 kjs$withCount(int count) {
        class_1799 copy = method_7972();
        copy.setCount(count);
        return copy;
    }

    public class_1799 kjs$withNBT(class_2487 nbt) {
        class_1799 copy = method_7972();
        copy.method_7980(nbt);
        return copy;
    }

    // NBT
    public boolean method_7985() {
        return field_8040 != null;
    }

    public class_2487 method_7969() {
        return field_8040;
    }

    public class_2487 method_7948() {
        if (field_8040 == null) field_8040 = new class_2487();
        return field_8040;
    }

    public void method_7980(class_2487 nbt) {
        field_8040 = nbt;
    }

    public boolean method_7942() {
        return field_8040 != null && !field_8040.method_10554("Enchantments", 10).isEmpty();
    }

    public boolean method_7958() {
        return method_7909().method_7886(this);
    }

    public class_2561 method_7964() {
        class_2487 display = field_8040 == null ? null : field_8040.method_10562("display");
        // A malformed Name is not caught here; the game's getName removes it and falls back to the
        // item's name.
        if (display != null && display.method_10545("Name")) return class_2561.class_2562.method_10877(display.method_10558("Name"));
        return method_7909().method_7864(this);
    }

    public String method_7922() {
        return method_7909().getTranslationKey();
    }

    public int method_7935() {
        return method_7909().getMaxUseTime(this);
    }

    // No stack here is held by an entity such as an item frame.
    public class_1297 method_27319() {
        return null;
    }

    public float getMiningSpeed(class_2680 state) {
        return method_7909().method_7865(this, state);
    }

    // The item's modifiers, then ModifyItemAttributeModifiersCallback, as the loader's API hooks this call.
    public Multimap<class_1320, class_1322> method_7926(class_1304 slot) {
        // Ignores AttributeModifiers in the stack's NBT, which the game's ItemStack reads instead
        // of the item's own.
        Multimap<class_1320, class_1322> modifiers = LinkedHashMultimap.create(method_7909().method_7844(slot));
        ModifyItemAttributeModifiersCallback.EVENT.invoker().modifyAttributeModifiers(this, slot, modifiers);
        return modifiers;
    }

    // Damage
    public boolean isDamageable() {
        // No Unbreakable check here; the game's ItemStack treats a stack with that NBT flag as not
        // damageable.
        return !method_7960() && method_7909().method_7841() > 0;
    }

    public int getDamage() {
        return field_8040 == null ? 0 : field_8040.method_10550("Damage");
    }

    public void setDamage(int damage) {
        method_7948().method_10569("Damage", Math.max(0, damage));
    }

    public boolean method_7970(int amount, class_5819 random, class_3222 player) {
        if (!isDamageable()) return false;
        // The random and player are ignored: there is no Unbreaking roll and no durability
        // criterion, unlike the game.
        setDamage(getDamage() + amount);
        return getDamage() >= method_7909().method_7841();
    }

    public <T extends class_1309> void method_7956(int amount, T entity, Consumer<T> breakCallback) {
        if (entity.field_6002.field_9236 || entity instanceof class_1657 p && p.method_7337()) return;
        if (method_7970(amount, entity.method_6051(), entity instanceof class_3222 p ? p : null)) {
            breakCallback.accept(entity);
            method_7934(1);
            setDamage(0);
        }
    }

    @Override
    public String toString() {
        return method_7947() + " " + method_7909();
    }

    public enum class_5422 {
    }
}
