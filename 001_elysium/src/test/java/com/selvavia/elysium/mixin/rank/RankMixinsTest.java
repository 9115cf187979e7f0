/*
 * Checks the rank mixins that cap how much a player may take from cooking and crafting stations by
 * a scoreboard limit, and that report each take as a ranking command. Tests make players through
 * limited, call slot and screen-handler hooks directly, then read back the player's messages, the
 * server command log through ran, and the scoreboard. cookTakes is shared by the keg, juicer and
 * barrel slots, and noShift by the shift-click handlers. The gem test follows a smithing-table
 * socketing from the inputs through to the modifier the socketed gem grants.
 */
package com.selvavia.elysium.mixin.rank;

import static com.selvavia.elysium.mixin.entitys.EntityMixinsTest.call;
import static com.selvavia.elysium.mixin.entitys.EntityMixinsTest.ci;
import static com.selvavia.elysium.mixin.entitys.EntityMixinsTest.mix;
import static com.selvavia.elysium.mixin.items.ItemMixinsTest.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import com.selvavia.elysium.mixin.power.ItemStackMixin;
import com.selvavia.elysium.util.Const;
import com.selvavia.elysium.util.ModifierType;
import io.github.apace100.origins.origin.OriginLayers;
import io.github.apace100.origins.origin.OriginRegistry;
import io.github.apace100.origins.registry.ModComponents;
import java.util.List;
import java.util.function.BiConsumer;
import net.minecraft.*;
import org.apache.commons.lang3.reflect.FieldUtils;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import satisfy.bakery.client.gui.handler.StoveGuiHandler;

class RankMixinsTest {
    @BeforeAll
    static void up() throws Exception {
        m();
    }

    /**
     * The action-bar line a player receives when a take is refused because the limit is reached.
     */
    static final String TIRED = "action bar: Sei troppo stanco per farlo";

    // A new player whose limit in objective o is n.
    static class_3222 limited(String o, int n) throws Exception {
        class_269 sb = m().server.method_3845();
        // Creates the limits objective and objective o only when they are missing, so repeated
        // calls reuse them.
        for (String s : new String[] {"limits", o}) if (sb.method_1170(s) == null) sb.method_1168(s, class_274.field_1468, class_2561.method_43470(s), null);
        // The limit is the score of holder o in objective limits, so it is shared by every player.
        // Each player's own score in objective o counts what that player has already taken, as
        // cookTakes checks.
        sb.method_1180(o, sb.method_1170("limits")).setScore(n);
        return p();
    }

    static boolean ran(String cmd) throws Exception {
        // Matches by prefix over the whole server command log.
        return m().server.commandLog.stream().anyMatch(c -> c.startsWith(cmd));
    }

    // At limit 0 the cook cannot take and is told; at 5, of 16 asked 5 are taken, reported and counted.
    static void cookTakes(class_1735 slot, String station) throws Exception {
        // Ten of an item fill the slot; at limit 0 the first player may not take any and gets the
        // tired line.
        slot.method_7673(new class_1799(class_1802.field_8620, 10));
        class_3222 p = limited("cook-cooking", 0);
        assertFalse(slot.method_7674(p));
        assertEquals(List.of(TIRED), p.received);
        p = limited("cook-cooking", 5);
        // At limit 5, asking for 16 with room for 16 yields 5. The take logs a ranking command
        // naming the station and raises the player's cook-cooking score to 5, so a second take by
        // the same player returns nothing.
        assertEquals(5, slot.method_34264(16, 16, p).orElseThrow().method_7947());
        assertTrue(ran("execute as " + p.method_5820() + " run ranking picked 5 \"" + station + "\""));
        assertEquals(5, p.method_7327().method_1180(p.method_5820(), p.method_7327().method_1170("cook-cooking")).method_1126());
        assertTrue(slot.method_34264(16, 16, p).isEmpty());
        // No more than the cursor's room (max) is taken, and booze is taken at limit 0.
        p = limited("cook-cooking", 5);
        // A fresh player at limit 5 with cursor room 2 gets 2, since the smaller of the limit and
        // the room wins.
        assertEquals(2, slot.method_34264(16, 2, p).orElseThrow().method_7947());
        slot.method_7673(new class_1799(item("m4_booze", () -> new class_1792(s())), 10));
        // A fresh player is used, so no earlier count affects the booze take.
        assertEquals(3, slot.method_34264(16, 3, limited("cook-cooking", 0)).orElseThrow().method_7947());
    }

    @Test
    void m4_kegOutputLimitedByCookScore() throws Exception {
        // The three slot mixins get the same one-slot inventory and differ only in the station id
        // the ranking command must name.
        cookTakes(new KegResultSlotMixin(class_1263.ofSize(1), 0, 0, 0), "brewinandchewin:keg");
    }

    @Test
    void m4_juicerOutputLimitedByCookScore() throws Exception {
        cookTakes(new ResultSlotMixin(class_1263.ofSize(1), 0, 0, 0) {}, "expandeddelight:juicer");
    }

    @Test
    void m4_barrelOutputLimitedByCookScore() throws Exception {
        cookTakes(new StoveOutputSlotMixin(class_1263.ofSize(1), 0, 0, 0) {}, "vinery:fermentation_barrel");
    }

    /**
     * Calls the handler for the output slot and for the slot after it. Only the output index is
     * cancelled, with an empty stack as its return; the next index is left uncancelled.
     */
    static void noShift(BiConsumer<Integer, CallbackInfoReturnable<class_1799>> h, int out) {
        for (int i : new int[] {out, out + 1}) {
            CallbackInfoReturnable<class_1799> r = cir(null);
            h.accept(i, r);
            assertEquals(i == out, r.isCancelled());
            assertTrue(i != out || r.getReturnValue().method_7960());
        }
    }

    @Test
    void m4_outputsNotShiftClickedGrapevinePotUntouched() throws Exception {
        // The juicer's output is slot 4 and the keg's is slot 7.
        noShift((i, r) -> new JuicerScreenHandlerMixin().transfer(null, i, r), 4);
        noShift((i, r) -> new KegBlockScreenHandlerMixin().transferSlot(null, i, r), 7);
        // method_7601 on the stove handler's output slot returns an empty stack.
        assertTrue(new StoveGuiHandlerMixin(null, 0, 3, null, null, null) {}.method_7601(null, StoveGuiHandler.OUTPUT_SLOT).method_7960());
        // The grapevine pot mixin declares no methods, so it changes nothing in its target.
        assertEquals(0, GrapevinePotBlockMixin.class.getDeclaredMethods().length);
    }

    @Test
    void m4_runeAltarLimitedByRunesScore() throws Exception {
        class_3222 p = limited("alchemist-runes", 0);
        var h = new RuneCraftingScreenHandlerMixin(null, 1, p.method_31548(), class_3914.field_17304) {};
        CallbackInfoReturnable<Boolean> r = cir(true);
        // At limit 0, limitOutput turns the allowed true into false and sends the tired line; at
        // limit 1 the true is left as is.
        h.limitOutput(p, true, r);
        assertFalse(r.getReturnValue());
        assertEquals(List.of(TIRED), p.received);
        p = limited("alchemist-runes", 1);
        h.limitOutput(p, true, r = cir(true));
        assertTrue(r.getReturnValue());
        // exp reports the taken stack's count, 3, in the ranking command for runes:crafting_altar.
        h.exp(p, new class_1799(class_1802.field_8620, 3), ci());
        assertTrue(ran("execute as " + p.method_5820() + " run ranking picked 3 \"runes:crafting_altar\""));
        // method_7601 on slot 2 returns an empty stack.
        assertTrue(h.method_7601(p, 2).method_7960());
    }

    @Test
    void m4_gemSocketedAtSmithingTableGivesItsAttribute() throws Throwable {
        class_1792 sword = item("m4_sword", () -> new class_1792(s())), ruby = item("ruby_t2", () -> new class_1792(s()));
        class_3222 p = p();
        ModComponents.ORIGIN.get(p).setOrigin(OriginLayers.getLayer(new class_2960("elysium:class")), OriginRegistry.get(new class_2960("elysium:class/blacksmith2")));
        var h = new SmithingScreenHandlerMixin(null, 1, p.method_31548(), class_3914.create(p.field_6002, new class_2338(0, 64, 0))) {
            protected void method_29539(int slot) { // the target's: one of the input is used
                field_22480.method_5438(slot).method_7934(1);
            }
        };
        // The handler's input and output inventories are read by reflection from its fields.
        class_1263 in = (class_1263) FieldUtils.readField(h, "field_22480", true), out = (class_1263) FieldUtils.readField(h, "field_22479", true);
        class_1799 input = new class_1799(sword);
        class_2499 gems = new class_2499();
        // The sword carries one empty gem compound, an open socket for the ruby.
        gems.add(new class_2487());
        input.method_7948().method_10566("gemCraft", gems);
        in.method_5447(0, input);
        in.method_5447(1, new class_1799(ruby));
        // updateResult fills the open socket in the output with the placeholder attribute
        // crafting.
        call(h, "updateResult", ci());
        class_1799 result = out.method_5438(0);
        assertEquals("crafting", result.method_7969().method_10554("gemCraft", 10).method_10602(0).method_10558("attribute"));
        CallbackInfoReturnable<Boolean> take = cir(false);
        // canTakeOutput turns the given false into true for this player.
        call(h, "canTakeOutput", p, true, take);
        assertTrue(take.getReturnValue());
        call(h, "onTakeOutput", p, result, ci());
        // Taking the output uses up both inputs and replaces the placeholder with a real gem
        // attribute, here of MELEE type.
        assertTrue(in.method_5438(0).method_7960() && in.method_5438(1).method_7960() && result.method_7942());
        class_2487 gem = result.method_7969().method_10554("gemCraft", 10).method_10602(0);
        var g = Const.ATTRIBUTES_GEMS.get(gem.method_10558("attribute"));
        assertEquals(ModifierType.MELEE, g.type);
        class_1799 mixed = mix(ItemStackMixin.class, class_1799.class, sword, 1);
        mixed.method_7980(result.method_7969());
        CallbackInfoReturnable<Multimap<class_1320, class_1322>> mods = cir(LinkedHashMultimap.create());
        call(mixed, "addElysiumModifiers", class_1304.field_6173, mods);
        class_1322 mod = mods.getReturnValue().values().iterator().next();
        // The granted modifier's id ends in _2 and its amount is entry 1 of the gem's values, the
        // same tier-2 rule as in the power tests.
        assertEquals("elysium_" + g.name + "_2", mod.method_6185());
        assertEquals(g.values.get(1).doubleValue(), mod.method_6186());
        // With no gem list the output has no placeholder: the target's own take uses each input once.
        in.method_5447(0, new class_1799(sword));
        in.method_5447(1, new class_1799(ruby, 2));
        call(h, "updateResult", ci());
        var c = ci();
        call(h, "onTakeOutput", p, out.method_5438(0), c);
        // When onTakeOutput does not cancel, the target's own take runs once per input slot, so
        // the stack of 2 rubies drops to 1.
        if (!c.isCancelled()) for (int i : new int[] {0, 1}) h.method_29539(i);
        assertEquals(1, in.method_5438(1).method_7947());
    }
}
