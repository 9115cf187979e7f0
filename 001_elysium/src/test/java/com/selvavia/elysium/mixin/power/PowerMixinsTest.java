/*
 * Drives the power mixins' handlers directly by name and checks what they do to item stacks,
 * players and tags. Each test builds its target with mix and fills the target's compound tag with
 * the keys the handler reads. It then invokes the handler through call with a fresh
 * CallbackInfoReturnable from cir and asserts on the value left in that callback. The helpers nbt
 * and list build one-entry compounds and lists of them, so a tag layout fits on one line. The
 * shared setup in up runs once before any test.
 */
package com.selvavia.elysium.mixin.power;

import static com.selvavia.elysium.mixin.entitys.EntityMixinsTest.call;
import static com.selvavia.elysium.mixin.entitys.EntityMixinsTest.ci;
import static com.selvavia.elysium.mixin.entitys.EntityMixinsTest.mix;
import static com.selvavia.elysium.mixin.items.ItemMixinsTest.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import com.selvavia.elysium.imixin.ItemStackReset;
import com.selvavia.elysium.registry.AttributeRegistry;
import com.selvavia.elysium.util.Const;
import fabric.me.toastymop.combatlog.util.TagData;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

class PowerMixinsTest {
    @BeforeAll
    static void up() throws Exception {
        m();
    }

    /**
     * Builds a compound with one entry. An Integer value is stored as an int entry; any other
     * value is cast to String, so passing another type throws ClassCastException.
     */
    static class_2487 nbt(String key, Object value) {
        class_2487 c = new class_2487();
        if (value instanceof Integer i) c.method_10569(key, i);
        else c.method_10582(key, (String) value);
        return c;
    }

    /**
     * Puts the compounds in a new list in the order given, using an anonymous subclass whose
     * instance initializer calls addAll.
     */
    static class_2499 list(class_2487... cs) {
        return new class_2499() {{ addAll(List.of(cs)); }};
    }

    @Test
    void m4_itemStackNameGemsStoredModifiersAndUnbreakableTool() throws Throwable {
        class_1799 s = mix(ItemStackMixin.class, class_1799.class, item("m4_sword", () -> new class_1792(s())), 1);
        class_2487 tag = s.method_7948();
        tag.method_10582("Elysium$OriginalName", "Excalibur");
        CallbackInfoReturnable<Object> r = cir(null);
        // getExtendedName takes the returned text from Elysium$OriginalName, so the display text
        // equals the stored name.
        call(s, "getExtendedName", r);
        assertEquals("Excalibur", ((class_2561) r.getReturnValue()).getString());
        class_2487 gem = nbt("attribute", "melee_durability");
        gem.method_10569("gemTier", 2);
        tag.method_10566("gemCraft", list(gem));
        call(s, "getMaxDamageMixin", r = cir(100));
        // The gem's tier counts from 1, so tier 2 adds entry 1 of the melee_durability values list
        // to the base maximum of 100 passed in.
        assertEquals((int) (100 + Const.ATTRIBUTES_GEMS.get("melee_durability").values.get(1)), r.getReturnValue());
        tag.method_10566("AttributeModifiers", list(nbt("AttributeName", "elysium:generic.durability"), nbt("AttributeName", "minecraft:generic.armor")));
        // getModifiers works on the tag in place: it drops the elysium:generic.durability entry
        // and keeps only the minecraft armor entry.
        call(s, "getModifiers", tag, "AttributeModifiers", 10);
        assertEquals(List.of("minecraft:generic.armor"), tag.method_10554("AttributeModifiers", 10).stream().map(c -> ((class_2487) c).method_10558("AttributeName")).toList());
        CallbackInfoReturnable<Multimap<class_1320, class_1322>> mods = cir(LinkedHashMultimap.create());
        call(s, "addElysiumModifiers", class_1304.field_6173, mods);
        // No modifiers come out at this point; the stack's attribute state is reset before the gem
        // list is rebuilt below.
        assertTrue(mods.getReturnValue().isEmpty());
        ((ItemStackReset) s).resetAttributes();
        // An empty gem slot before the gem; the item's own default map is immutable and shared.
        tag.method_10566("gemCraft", list(nbt("attribute", "empty"), gem));
        // Each modifier id is elysium_ plus the attribute name plus _ plus the tier. The empty
        // slot adds nothing, so the only entry is the tier-2 durability gem, keyed by
        // GENERIC_DURABILITY.
        call(s, "addElysiumModifiers", class_1304.field_6173, mods = cir(s.method_7909().method_7844(class_1304.field_6173)));
        assertEquals("elysium_elysium:generic.durability_2", mods.getReturnValue().values().iterator().next().method_6185());
        assertSame(AttributeRegistry.GENERIC_DURABILITY, mods.getReturnValue().keys().iterator().next());
        tag.method_10556("unbreakableTool", true);
        class_3222 p = p();
        // With unbreakableTool set, using the stack on the same block twice toggles it: the first
        // use reports the block unbreakable, the second reports it breakable again. Each round
        // produces exactly one action-bar line, which is cleared before the next round.
        for (String said : new String[] {"is now unbreakable", "can be broken again"}) {
            call(s, "unbreakableBlocks", new class_1838(p, class_1268.field_5808, new class_3965(new class_2338(7, 70, 7))), r = cir(null));
            assertEquals(class_1269.field_5814, r.getReturnValue());
            assertEquals(List.of("action bar: Block at 7, 70, 7 " + said), p.received);
            p.received.clear();
        }
        // noCanDestroy returns false for these arguments.
        assertFalse((boolean) call(s, "noCanDestroy", 0, null));
    }

    @Test
    void m4_miningSpeedScaled() throws Throwable {
        class_1766 pick = mix(MiningToolItemMixin.class, class_1766.class, 1f, 1f, class_1834.field_8923, null, s());
        class_1799 st = new class_1799(pick);
        // With no multiplier key the handler gives 6. With Elysium$MiningSpeedMultiplier set to 2
        // it gives 12, so the stored value scales the result: 6 × 2 = 12.
        assertEquals(6f, call(pick, "applyMiningSpeedMultiplierMultiplier", pick, st, null));
        st.method_7948().method_10569("Elysium$MiningSpeedMultiplier", 2);
        assertEquals(12f, call(pick, "applyMiningSpeedMultiplierMultiplier", pick, st, null));
    }

    @Test
    void m4_potionsRefusedInCombatAndMarkedExtended() throws Throwable {
        class_1812 potion = mix(PotionItemMixin.class, class_1812.class, s());
        class_3222 p = p();
        class_1799 healing = new class_1799(potion, 2);
        healing.method_7980(nbt("Potion", "elysium:healing3"));
        // A tag time of 10 puts the player in combat. The use returns the same stack untouched,
        // still 2 items, and sends one refusal message.
        TagData.setTagTime(p, 10);
        assertSame(healing, potion.method_7861(healing, p.field_6002, p));
        assertEquals(2, healing.method_7947());
        assertEquals(List.of("message: Non puoi usare queste pozioni quando sei in combattimento"), p.received);
        TagData.endCombat(p);
        // After endCombat the use goes through: one potion is consumed and an item of field_8469
        // reaches the main inventory.
        potion.method_7861(healing, p.field_6002, p);
        assertEquals(1, healing.method_7947());
        assertTrue(p.method_31548().field_7547.stream().anyMatch(b -> b.method_7909() == class_1802.field_8469));
        // Drinking the last potion returns a stack of field_8469 itself instead of the emptied
        // potion stack.
        assertSame(class_1802.field_8469, potion.method_7861(healing, p.field_6002, p).method_7909());
        List<class_2561> tip = new ArrayList<>();
        healing.method_7948().method_10556("Elysium$ExtendedPotion", true);
        // Three tooltip calls add only two lines. The potion mixin and the lingering mixin each
        // add Extended for the flagged stack; the fresh stack without Elysium$ExtendedPotion adds
        // nothing.
        call(potion, "appendExtendedTooltip", healing, null, tip, null, ci());
        call(new LingeringItemMixin(), "appendExtendedTooltip", healing, null, tip, null, ci());
        call(new LingeringItemMixin(), "appendExtendedTooltip", new class_1799(potion), null, tip, null, ci());
        assertEquals(List.of("Extended", "Extended"), tip.stream().map(class_2561::getString).toList());
    }
}
