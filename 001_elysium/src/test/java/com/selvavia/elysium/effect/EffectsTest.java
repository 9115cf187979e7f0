/*
 * Checks the mod's status effects and potions against one server started for the whole class.
 * Before each test a new non-operator player is spawned at the overworld spawn, and the world's
 * event log is cleared. Effects are looked up by id in the mod's namespace and applied to that
 * player. Time is advanced by calling the player's own tick, not the world's. Results are read
 * from attributes, health, position, the sounds in the world's event log and the messages
 * collected in the player's received list. The operator player and the config are shared across
 * tests, so one test's changes to them can reach later ones.
 */
package com.selvavia.elysium.effect;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.selvavia.elysium.ElysiumFlag;
import com.selvavia.elysium.accessor.LivingEntityAccessor;
import com.selvavia.elysium.config.Config;
import com.selvavia.elysium.registry.AttributeRegistry;
import com.selvavia.elysium.registry.StatusEffectRegistry;
import java.lang.reflect.Field;
import java.util.List;
import java.util.UUID;
import net.minecraft.*;
import net.minecraft.server.Main;
import net.minecraft.server.MixedObjects;
import net.projectile_damage.api.EntityAttributes_ProjectileDamage;
import net.spell_power.api.MagicSchool;
import net.spell_power.api.attributes.SpellAttributes;
import net.spell_power.api.statuseffects.SpellVulnerabilityStatusEffect;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EffectsTest {
    /**
     * Started once for the class, so blocks placed by one test, the operator's effects and config
     * changes all stay visible to later tests.
     */
    static Main m;
    /**
     * Replaced before every test, so effects given to p never leak from one test into the next.
     */
    class_3222 p;

    @BeforeAll
    static void start() throws Exception {
        // The name given here is also the target of the inhibit commands in e2, so those commands
        // land on the operator m.player.
        m = Main.start("Effects");
    }

    // A fresh player (not an operator) at the overworld spawn.
    @BeforeEach
    void newPlayer() throws Exception {
        class_3218 world = m.server.method_30002();
        p = MixedObjects.create(class_3222.class, m.server, world, new GameProfile(UUID.randomUUID(), "P"));
        // This spot is also the overworld spawn that e11_spawnRecallFromAnotherWorld expects the
        // player to be sent back to, at 0.5 64.0 0.5.
        p.method_5814(0.5, 64, 0.5);
        world.method_8649(p);
        // Clearing after the spawn means heard() only sees sounds made during the test itself.
        world.events.clear();
    }

    static class_1291 eff(String id) {
        return class_2378.field_11159.method_10223(new class_2960("elysium", id));
    }

    static class_1842 potion(String id) {
        return class_2378.field_11143.method_10223(new class_2960("elysium", id));
    }

    /**
     * Advances only p; other entities and the world do not tick, so only effects driven by the
     * player's own tick make progress.
     */
    void tick(int n) {
        for (int i = 0; i < n; i++) p.tick();
    }

    /**
     * An amplifier of 1 is level II, which is why the attribute table counts two levels of bonus.
     */
    void give(String id, int ticks, int amplifier) {
        p.method_6092(new class_1293(eff(id), ticks, amplifier));
    }

    /**
     * Matches on the "sound <id>" prefix, so the position that follows in the event text is
     * ignored.
     */
    boolean heard(class_1937 world, class_3414 sound) {
        return world.events.stream().anyMatch(e -> e.startsWith("sound " + sound.getId()));
    }

    @Test
    void e1_everyEffectRegisteredAndAttributeEffectsCarryModifiers() throws Exception {
        // Every public field of StatusEffectRegistry that holds an effect must have a registry id;
        // the field name labels a failing case.
        for (Field f : StatusEffectRegistry.class.getFields())
            if (f.get(null) instanceof class_1291 e) assertNotNull(class_2378.field_11159.method_10221(e), f.getName());
        for (String id : "mortality death_sentence vanishing_soul strength_song speed_song deathloc".split(" ")) assertNotNull(eff(id), id);
        assertSame(StatusEffectRegistry.DEATHLOC, eff("deathloc"));
        assertSame(AttributeRegistry.SPELL_MALUS, class_2378.field_23781.method_10223(new class_2960("elysium:spell_malus")));
        var c = Config.getEffect();
        // Each row holds an effect id, the attribute it changes, and its bonus per level from
        // Config; a null bonus marks an effect checked against a flat result.
        Object[][] table = {{"strength", class_5134.field_23721, c.strength}, {"weakness", class_5134.field_23721, c.weakness_malus},
                {"fire_spell_power", SpellAttributes.POWER.get(MagicSchool.FIRE).attribute, c.fire_spell_power_bonus},
                {"frost_spell_power", SpellAttributes.POWER.get(MagicSchool.FROST).attribute, c.frost_spell_power_bonus},
                {"arcane_spell_power", SpellAttributes.POWER.get(MagicSchool.ARCANE).attribute, c.arcane_spell_power_bonus},
                {"holy_spell_power", SpellAttributes.POWER.get(MagicSchool.HEALING).attribute, c.holy_spell_power_bonus},
                {"impact_power", EntityAttributes_ProjectileDamage.GENERIC_PROJECTILE_DAMAGE, c.impact_power_bonus},
                {"critical_damage_power", SpellAttributes.CRITICAL_DAMAGE.attribute, c.critical_damage_power_bonus},
                {"critical_chance_power", SpellAttributes.CRITICAL_CHANCE.attribute, c.critical_chance_power_bonus},
                {"haste_spell_power", SpellAttributes.HASTE.attribute, c.haste_spell_power_bonus},
                {"haste_song", class_5134.field_23723, .025}, {"strength_song", class_5134.field_23721, .025},
                {"speed_song", class_5134.field_23719, .025}, {"spell_malus", AttributeRegistry.SPELL_MALUS, null}};
        for (Object[] row : table) {
            class_1320 attribute = (class_1320) row[1];
            // A base value of 10 makes the effect's multiplier readable directly from the total.
            p.method_5996(attribute).method_6192(10);
            give((String) row[0], 100, 1);
            // At amplifier 1 two levels apply: a song bonus of .025 gives 10 * (1 + 2 * .025) =
            // 10.5; spell_malus is expected to add a flat 0.4 to give 10.4.
            double expected = row[2] == null ? 10.4 : 10 * (1 + 2 * (double) row[2]);
            assertEquals(expected, p.method_26825(attribute), 1e-9, (String) row[0]);
            // Removing the effect must take its modifier with it, restoring the base 10 before the
            // next row reuses the same attribute.
            p.method_6016(eff((String) row[0]));
            assertEquals(10, p.method_26825(attribute), 1e-9);
        }
        // fire_endurance is built as a spell vulnerability effect whose fire power must equal the
        // configured bonus.
        var vulnerability = ((SpellVulnerabilityStatusEffect) eff("fire_endurance")).getVulnerability(MagicSchool.FIRE);
        assertEquals(c.fire_endurance_bonus, vulnerability.power());
    }

    @Test
    void e2_inhibitionsThroughTheCommandAndTheirChecks() {
        class_3222 p = m.player;
        // The operator is shared, so its effects are cleared first to start from a known state.
        p.method_6012();
        p.method_6122(class_1268.field_5808, new class_1799(new class_1747(bedBlock(), new class_1792.class_1793())));
        // With no inhibition active, neither item use nor slot 5 is restricted.
        assertFalse(InhibitionEffect.restrict.itemUse(p, class_1268.field_5808) || InhibitionEffect.restrict.slotModification(p, 5));
        // This vanilla effect is checked at the end, after all inhibitions are applied, to be
        // gone.
        p.method_6092(new class_1293(class_1294.field_5905, 100));
        assertEquals(17, InhibitionEffect.suggestions.size());
        // The command root is found by looking for the literal that has an "inhibit" child, so the
        // test does not depend on that root's name.
        String root = m.server.getCommandDispatcher().getRoot().getChildren().stream().filter(n -> n.getChild("inhibit") != null).findFirst().get().getName();
        for (String name : InhibitionEffect.suggestions.keySet()) {
            // Every name but "chat" is passed as is; "chat" is passed as inhibit_chat. Each must
            // produce inhibit_<name> lasting 45 s = 900 ticks.
            m.run("/" + root + " inhibit Effects " + (name.equals("chat") ? "inhibit_chat" : name));
            class_1293 given = p.method_6112(eff("inhibit_" + name));
            assertEquals(45 * 20, given.method_5584(), name);
        }
        int count = p.getStatusEffects().size();
        // An unknown inhibition name adds nothing.
        m.run("/" + root + " inhibit Effects nothing");
        assertEquals(count, p.getStatusEffects().size());
        assertFalse(p.method_6059(class_1294.field_5905));
        assertTrue(InhibitionEffect.noDrop(p) && InhibitionEffect.noPickup(p) && InhibitionEffect.noBreak(p) && InhibitionEffect.noPlace(p)
                && InhibitionEffect.noAttack(p) && InhibitionEffect.noInteract(p) && InhibitionEffect.noModifyInventory(p) && InhibitionEffect.noChat(p)
                && InhibitionEffect.noSneak(p) && InhibitionEffect.noJump(p) && InhibitionEffect.noMounts(p) && InhibitionEffect.noEmote(p)
                && InhibitionEffect.noInvisibility(p) && InhibitionEffect.noMove(p) && InhibitionEffect.noClimb(p) && InhibitionEffect.noThirdPerson(p));
        // Placing and block interaction are restricted while the inhibitions are active.
        assertTrue(InhibitionEffect.restrict.place(p, class_1268.field_5808) && InhibitionEffect.restrict.interactWithBlock(p));
        // Armor modification is blocked for slot 5 but not for slot 4.
        assertFalse(InhibitionEffect.noArmorModify(p, 4));
        assertTrue(InhibitionEffect.noArmorModify(p, 5));
        p.method_6016(eff("inhibit_interact"));
        p.method_6016(eff("inhibit_inventory"));
        // With the interact and inventory inhibitions removed, block interaction and item use are
        // still reported as restricted, while combat and slot 9 are not.
        assertTrue(InhibitionEffect.restrict.interactWithBlock(p) && InhibitionEffect.restrict.itemUse(p, class_1268.field_5808));
        assertFalse(InhibitionEffect.restrict.combat(p, class_1268.field_5808) || InhibitionEffect.restrict.slotModification(p, 9));
    }

    @Test
    void e3_mortalityAndDisableImmortality() {
        class_3222 op = m.player;
        op.method_6012();
        var general = Config.GENERAL.config;
        // The flag is saved and forced off so the checks below start from immortality enabled; it
        // is put back at the end.
        boolean was = general.disableImmortality;
        general.disableImmortality = false;
        assertFalse(MortalityEffect.isMortal(p) || InhibitionEffect.isMortal(p) || InhibitionEffect.noRevive(p));
        p.method_6092(new class_1293(eff("mortality"), 100));
        op.method_6092(new class_1293(eff("mortality"), 100));
        assertTrue(MortalityEffect.isMortal(p) && InhibitionEffect.isMortal(p) && InhibitionEffect.noRevive(p));
        // For the operator the effect alone makes MortalityEffect report mortal, but
        // InhibitionEffect reports neither mortal nor no-revive.
        assertTrue(MortalityEffect.isMortal(op));
        assertFalse(InhibitionEffect.isMortal(op) || InhibitionEffect.noRevive(op));
        general.disableImmortality = true;
        // With disableImmortality on, both checks hold even for a null player and with no player
        // at all.
        assertTrue(MortalityEffect.isMortal((class_1657) null) && InhibitionEffect.isMortal());
        p.method_6012();
        // Killing the player with the flag on leaves MORTALITY on it afterwards.
        p.method_5768();
        assertTrue(p.method_6059(MortalityEffect.MORTALITY));
        general.disableImmortality = was;
    }

    @Test
    void e4_graceFadesInTwoStages() {
        give("grace", 2, 1);
        tick(2);
        assertEquals(List.of("message: La grazia inizia a svanire"), p.received);
        class_1293 second = p.method_6112(StatusEffectRegistry.GRACE);
        assertEquals(0, second.method_5578());
        assertEquals(30000, second.method_5584());
        tick(30000);
        assertEquals("message: La grazia è svanita", p.received.get(1));
        assertFalse(p.method_6059(StatusEffectRegistry.GRACE));
    }

    @Test
    void e5_infernoHurtsEverySecond() {
        give("inferno", 600, 1);
        tick(40);
        // 40 ticks is two seconds, and the loss of 4 health means 2 damage per second.
        assertEquals(p.method_6063() - 4, p.method_6032(), 1e-6);
    }

    @Test
    void e6_corruptionMalusesAndFlag() {
        LivingEntityAccessor flags = (LivingEntityAccessor) p;
        give("corruption", 100, 0);
        assertTrue(flags.elysiumTweaks$getElysiumFlag(ElysiumFlag.CORRUPTION_FLAG));
        // At amplifier 0 max health is 20 * (1 - 0.03571429) ≈ 19.286, and the spell malus has
        // that same fraction.
        assertEquals(20 * (1 - 0.03571429), p.method_6063(), 1e-5);
        // Current health is pulled down to the lowered maximum.
        assertEquals(p.method_6063(), p.method_6032());
        assertEquals(0.03571429, p.method_26825(AttributeRegistry.SPELL_MALUS), 1e-9);
        assertTrue(p.method_26825(class_5134.field_23719) < p.method_5996(class_5134.field_23719).getBaseValue());
        p.method_6016(eff("corruption"));
        assertFalse(flags.elysiumTweaks$getElysiumFlag(ElysiumFlag.CORRUPTION_FLAG));
        assertEquals(20, p.method_6063(), 1e-9);
        // every living entity carries the flags, a pet too
        class_1309 pet = (class_1309) class_2378.field_11145.method_10223(new class_2960("elysium", "allay")).method_5883(p.field_6002);
        pet.method_6092(new class_1293(eff("corruption"), 100, 0));
        assertTrue(((LivingEntityAccessor) pet).elysiumTweaks$getElysiumFlag(ElysiumFlag.CORRUPTION_FLAG));
    }

    @Test
    void e7_extinguishPotionPutsOutFire() {
        p.method_20803(200);
        for (class_1293 e : potion("extinguish").getEffects()) {
            // Only instant effects are in this potion, so each is applied directly instead of
            // through ticking.
            assertTrue(e.method_5579().method_5561());
            e.method_5579().method_5564(p, p, p, e.method_5578(), 1);
        }
        assertEquals(0, p.getFireTicks());
    }

    @Test
    void e8_absorptionSong() {
        give("absorption_song", 100, 1);
        // Level II gives 4 absorption, and removing the effect takes it back to 0.
        assertEquals(4, p.method_6067());
        p.method_6016(eff("absorption_song"));
        assertEquals(0, p.method_6067());
    }

    @Test
    void e9_e11_mesmerizedStunsUntilAwaken() {
        give("mesmerized", 200, 0);
        // Mesmerized drives movement speed to 0.
        assertEquals(0, p.method_26825(class_5134.field_23719));
        give("awaken", 100, 0);
        // One tick with awaken removes mesmerized and restores movement.
        tick(1);
        assertFalse(p.method_6059(StatusEffectRegistry.MESMERIZED));
        assertTrue(p.method_26825(class_5134.field_23719) > 0);
    }

    @Test
    void e10_homeReturnAtTheEnd() {
        class_3218 world = m.server.method_30002();
        class_2338 bed = new class_2338(10, 64, -3);
        // A spawn point is set with no bed there yet, so the first run must fail: a sound and no
        // message.
        p.field_23192 = bed;
        p.method_5814(100, 70, 100);
        give("home_return", 160, 0);
        tick(160);
        assertTrue(heard(world, class_3417.field_19199) && p.received.isEmpty());
        // With the bed placed, the effect runs to its full 160 ticks; at tick 159 nothing has
        // happened yet.
        world.method_8501(bed, bedBlock().method_9564());
        give("home_return", 160, 0);
        tick(159);
        assertTrue(p.received.isEmpty());
        tick(1);
        // Bed block 10, 64, -3 gives 10.5, 64.6, -2.5: the block centre on x and z, 0.6 above its
        // base.
        assertTrue(p.method_19538().method_1022(new class_243(10.5, 64.6, -2.5)) < 1e-3, p.method_19538().toString());
        assertTrue(heard(world, class_3417.field_14890));
    }

    /**
     * Cached so every test that needs a bed reuses one instance and the registration happens once
     * per class.
     */
    static class_2248 bed;

    static class_2248 bedBlock() {
        if (bed == null) bed = class_2378.method_10226(class_2378.field_11146, "minecraft:red_bed", new class_2248(class_4970.class_2251.method_9637(class_3614.field_15914)));
        return bed;
    }

    @Test
    void e10_deathLocationTeleport() {
        p.method_5814(20, 70, 20);
        give("deathloc", 1, 0);
        tick(1);
        // With no death recorded yet, the effect gives a sound and no message.
        assertTrue(heard(p.method_37908(), class_3417.field_19199) && p.received.isEmpty());
        p.method_5768();
        // Killing the player records the last death position that deathloc sends the player to.
        assertTrue(p.method_43122().isPresent());
        p.method_6033(20);
        p.method_5814(100, 70, 100);
        give("deathloc", 20, 0);
        tick(20);
        // Death spot 20, 70, 20 gives 20.5, 70.6, 20.5, offset as in the home_return case.
        assertEquals(new class_243(20.5, 70.6, 20.5).method_1022(p.method_19538()), 0, 1e-5);
    }

    @Test
    void e11_spawnRecallFromAnotherWorld() {
        class_3218 nether = m.server.method_3847(class_5321.method_29179(class_2378.field_25298, new class_2960("the_nether")));
        p.method_14251(nether, 5, 70, 5, 0, 0);
        // Messages from the dimension change are cleared so only the recall's teleport is checked.
        p.received.clear();
        p.method_6092(new class_1293(potion("spawn_recall").getEffects().get(0)));
        // The recall fires on its 80th tick, not before, and records one teleport to the overworld
        // spawn.
        tick(79);
        assertTrue(p.received.isEmpty());
        tick(1);
        assertSame(m.server.method_30002(), p.method_37908());
        assertEquals(List.of("teleport minecraft:overworld 0.5 64.0 0.5"), p.received);
    }

    @Test
    void e11_cleanserClearsEveryEffect() {
        give("strength", 100, 0);
        p.method_6092(new class_1293(potion("antidote").getEffects().get(0)));
        tick(1);
        assertTrue(p.getStatusEffects().isEmpty());
        // Clearing strength brings attack damage back to its base of 1.
        assertEquals(1, p.method_26825(class_5134.field_23721), 1e-9);
    }

    @Test
    void e11_instantHealthTwo() {
        p.method_6033(2);
        // healing3's instant effect raises health from 2 to 10; instant_health2 at level II then
        // fills it to the maximum of 20.
        for (class_1293 e : potion("healing3").getEffects()) e.method_5579().method_5564(p, p, p, e.method_5578(), 1);
        assertEquals(10, p.method_6032());
        give("instant_health2", 1, 1);
        tick(1);
        assertEquals(20, p.method_6032());
    }

    @Test
    void e11_deathSentenceKillsAtTheEnd() {
        // The instance built with 1 leaves the player alive through 19 ticks and kills on the
        // 20th.
        p.method_6092(DeathSentenceEffect.DEATH_SENTENCE.getEffectInstance(1));
        tick(19);
        assertFalse(p.method_29504());
        tick(1);
        assertTrue(p.method_29504());
    }

    @Test
    void e12_potionsAndTheirDurations() {
        // Each row holds a potion id, the effect it carries, its duration in ticks and its
        // amplifier.
        Object[][] table = {{"antidote", "cleanser", 60, 0}, {"antidote2", "cleanser", 60, 1}, {"healing3", "instant_health2", 1, 0},
                {"spawn_recall", "spawn_recall", 80, 0}, {"home_return", "home_return", 160, 0}, {"strength2", "strength", 9600, 3},
                {"fire_endurance_potion_lv3", "fire_endurance", 9600, 2}, {"arcane_spell2", "arcane_spell_power", 9600, 3},
                {"critical_chance_power_potion_lv2", "critical_chance_power", 9600, 1}, {"inferno", "inferno", 600, 0}};
        for (Object[] row : table) {
            class_1293 e = potion((String) row[0]).getEffects().get(0);
            assertSame(eff((String) row[1]), e.method_5579(), (String) row[0]);
            assertEquals(List.of(row[2], row[3]), List.of(e.method_5584(), e.method_5578()), (String) row[0]);
        }
        // These potions must report their own id as base name.
        for (String id : "fire_spell2 frost_spell2 arcane_spell2 holy_spell2 impact2".split(" ")) assertEquals(id, potion(id).getBaseName());
        p.method_6092(new class_1293(potion("strength").getEffects().get(0)));
        // The strength potion lasts 9600 ticks: still present at 9599, gone at 9600.
        tick(9599);
        assertTrue(p.method_6059(StatusEffectRegistry.STRENGTH));
        tick(1);
        assertFalse(p.method_6059(StatusEffectRegistry.STRENGTH));
    }
}
