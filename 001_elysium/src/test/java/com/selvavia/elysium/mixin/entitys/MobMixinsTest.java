/*
 * Tests boss, goal and mob mixins with EntityMixinsTest's helpers. mix puts a mixin's handlers
 * onto a live instance, call and ret invoke them reflectively, and the shared world and fresh
 * players serve as targets. Static handlers are called through their mixin class. bossAttributes
 * and kobold hold checks that several tests share, fed with each mixin and its expected numbers.
 */
package com.selvavia.elysium.mixin.entitys;

import static com.selvavia.elysium.mixin.entitys.EntityMixinsTest.*;
import static org.junit.jupiter.api.Assertions.*;

import com.miskatonicmysteries.common.feature.entity.TentacleEntity;
import com.miskatonicmysteries.common.feature.entity.TindalosHoundEntity;
import com.miskatonicmysteries.common.feature.entity.util.CastingMob;
import com.selvavia.elysium.effect.InhibitionEffect;
import com.selvavia.elysium.entity.goal.CustomSpellGoal;
import com.selvavia.elysium.mixin.entitys.bosses.DayStalkerMixin;
import com.selvavia.elysium.mixin.entitys.bosses.NightProwlerMixin;
import com.selvavia.elysium.mixin.entitys.bosses.SoulGuardianEntityMixin;
import com.selvavia.elysium.mixin.entitys.goals.AccursedLordGoalMixin;
import com.selvavia.elysium.mixin.entitys.goals.DayStalkerGoalMixin;
import com.selvavia.elysium.mixin.entitys.goals.TrackTargetGoalMixin;
import com.selvavia.elysium.mixin.entitys.mobs.KoboldEntityMixin;
import com.selvavia.elysium.mixin.entitys.mobs.KoboldWarriorEntityMixin;
import com.selvavia.elysium.mixin.entitys.mobs.NightShadeEntityMixin;
import com.selvavia.elysium.mixin.entitys.mobs.TindalosHoundEntityMixin;
import com.selvavia.elysium.registry.PowerTypeRegistry;
import io.github.apace100.apoli.component.PowerHolderComponent;
import io.github.apace100.apoli.power.ResourcePower;
import io.jingreenn.mc.entity.SoulGuardianEntity;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import net.creep3rcrafter.mysticpotions.register.ModEffects;
import net.minecraft.*;
import net.pixeldream.mythicmobs.entity.KoboldEntity;
import net.pixeldream.mythicmobs.entity.KoboldWarriorEntity;
import net.soulsweaponry.config.ConfigConstructor;
import net.soulsweaponry.entity.ai.goal.AccursedLordGoal;
import net.soulsweaponry.entity.ai.goal.DayStalkerGoal;
import net.soulsweaponry.entity.mobs.AccursedLordBoss;
import net.soulsweaponry.entity.mobs.DayStalker;
import net.soulsweaponry.entity.mobs.NightShade;
import net.soulsweaponry.registry.EffectRegistry;
import org.junit.jupiter.api.Test;

class MobMixinsTest {
    static class_5132 bossAttributes(Class<?> mixin, String handler, double followRange, double health) throws Throwable {
        // The static handler is called on the mixin class with a fresh CallbackInfoReturnable, and
        // the builder it sets is built. Base values for field_23717, field_23716 and field_23721
        // must equal followRange, health and a fixed 10.0.
        class_5132 a = ((class_5132.class_5133) ret(mixin, handler)).method_26866();
        assertEquals(List.of(followRange, health, 10.0), List.of(a.getBaseValue(class_5134.field_23717), a.getBaseValue(class_5134.field_23716),
                a.getBaseValue(class_5134.field_23721)));
        return a;
    }

    @Test
    void m1_dayStalkerAttributesDamageCapAndNoHeal() throws Throwable {
        bossAttributes(DayStalkerMixin.class, "createBossAttributes", 120, ConfigConstructor.day_stalker_health);
        DayStalker stalker = mix(DayStalkerMixin.class, DayStalker.class, type(), world());
        // changeMaximum must return 10 for 25 and leave 7 unchanged, and changedAoe must turn 3
        // into 15.
        assertEquals(List.of(10f, 7f, 15f), List.of(call(stalker, "changeMaximum", 25f), call(stalker, "changeMaximum", 7f), call(stalker, "changedAoe", 3f)));
        stalker.method_6033(5);
        // With health at 5, a 10-point heal through noHeal must leave it at 5.
        call(stalker, "noHeal", stalker, 10f);
        assertEquals(5, stalker.method_6032());
    }

    @Test
    void m1_nightProwlerAttributes() throws Throwable {
        bossAttributes(NightProwlerMixin.class, "changeDamage", 150, ConfigConstructor.night_prowler_health);
    }

    @Test
    void m1_soulGuardianBleedsItsTargetsAndTakesProjectiles() throws Throwable {
        // The type registers field_23721 at 7, and changeDamageBeam must return that 7 whatever it
        // is given (1 here). A hit must leave the target at 13 health with bleed for 120 ticks.
        SoulGuardianEntity guardian = mix(SoulGuardianEntityMixin.class, SoulGuardianEntity.class,
                type(class_1588.method_26918().method_26868(class_5134.field_23721, 7)), world());
        assertEquals(false, call(guardian, "noProjectile", class_1282.entity("arrow", guardian, guardian, true)));
        assertEquals(7f, call(guardian, "changeDamageBeam", 1f));
        class_1430 cow = new class_1430(type(), world());
        class_1291 bleed = EffectRegistry.BLEED;
        assertTrue(guardian.method_6121(cow));
        assertEquals(13, cow.method_6032());
        assertEquals(120, cow.method_6112(bleed).method_5584());
    }

    @Test
    void m1_accursedLordHitsHarderAndHealsPerAttacker() throws Throwable {
        AccursedLordBoss boss = new AccursedLordBoss(type(), world());
        boss.method_6033(1);
        // The boss starts at 1 health with two attackers listed. A 6-damage hit through
        // damageTarget must leave the target at 10 and raise the boss to 7. Against an
        // invulnerable target the boss must not change.
        boss.getAttackers().addAll(List.of(player(), player()));
        AccursedLordGoal goal = mix(AccursedLordGoalMixin.class, AccursedLordGoal.class, boss);
        class_1430 target = new class_1430(type(), world());
        call(goal, "damageTarget", target, class_1282.entity("mob", boss, boss, false), 6f);
        assertEquals(10, target.method_6032());
        assertEquals(7, boss.method_6032());
        target.setInvulnerable(true);
        call(goal, "damageTarget", target, class_1282.entity("mob", boss, boss, false), 3f);
        assertEquals(7, boss.method_6032());
    }

    @Test
    void m1_dayStalkerGoalAttacksUseFixedValuesAndPlaceNoFlames() throws Throwable {
        // The goal is built through its no-argument constructor.
        DayStalkerGoal goal = mix(DayStalkerGoalMixin.class, DayStalkerGoal.class);
        Map<String, Object> special = Map.of("changeDamageThrowerAoeMelee", 7f, "changeExplosion", 2f, "changeRadiance", 20f, "changeDamagePillar", 10.0,
                "changeDamageOverheat", 10.0, "noFlames", false);
        class_2338 pos = new class_2338(3, 70, 3);
        for (Method m : DayStalkerGoalMixin.class.getDeclaredMethods()) {
            // Three-parameter handlers get the world, pos and the default state of field_10340.
            // All others get 99 as a double or a float, depending on their first parameter. Each
            // result must match the special map, or 10f by default.
            Object arg = m.getParameterTypes()[0] == double.class ? (Object) 99.0 : 99f;
            Object result = m.getParameterCount() == 3 ? call(goal, m.getName(), world(), pos, class_2246.field_10340.method_9564()) : call(goal, m.getName(), arg);
            assertEquals(special.getOrDefault(m.getName(), 10f), result, m.getName());
        }
        // After the run, pos must not hold field_10340.
        assertNotSame(class_2246.field_10340, world().method_8320(pos).method_26204());
    }

    @Test
    void m1_hostileMobsLoseTrackOfFullyShadowedPlayers() throws Throwable {
        class_1400<?> goal = mix(TrackTargetGoalMixin.class, class_1400.class);
        class_3222 p = player();
        ResourcePower shadow = PowerHolderComponent.KEY.get(p).addPower(PowerTypeRegistry.INVISIBILITY_SHADOW);
        // With a kobold as the goal's owner targeting p, a shadow value of 9 must leave noShadow
        // undecided, and 10 must make it return false. A class_1430 owner must stay undecided even
        // at 10.
        goal.field_6660 = new KoboldEntity(type(), world());
        goal.field_6660.method_5980(p);
        shadow.setValue(9);
        assertNull(ret(goal, "noShadow"));
        shadow.setValue(10);
        assertEquals(false, ret(goal, "noShadow"));
        goal.field_6660 = new class_1430(type(), world());
        goal.field_6660.method_5980(p);
        assertNull(ret(goal, "noShadow"));
    }

    static class_1308 kobold(Class<?> mixin, Class<? extends class_1308> kind, double attack, double armor) throws Throwable {
        // The mixin's static changedAttributes builder is registered on a fresh type before
        // construction. Spawning with reason field_16471 must raise field_23717 from 100 to 176.
        class_1308 kobold = mix(mixin, kind, type((class_5132.class_5133) ret(mixin, "changedAttributes")), world());
        assertEquals(List.of(20.0, attack, armor, 100.0), List.of(kobold.method_26825(class_5134.field_23716), kobold.method_26825(class_5134.field_23721),
                kobold.method_26825(class_5134.field_23724), kobold.method_26825(class_5134.field_23717)));
        kobold.method_5943(null, null, class_3730.field_16471, null, null);
        assertEquals(176, kobold.method_26825(class_5134.field_23717));
        // changeEntity must map class_1309 to class_1657, and changeBoolean must turn true into
        // false. A target whose world is null must still be accepted by method_6057.
        assertSame(class_1657.class, call(kobold, "changeEntity", class_1309.class));
        assertEquals(false, call(kobold, "changeBoolean", true));
        assertNull(call(kobold, "noDrop", kobold, new class_1799(class_1802.field_8550)));
        assertTrue(kobold.method_6057(new class_1430(type(), null)));
        return kobold;
    }

    @Test
    void m1_koboldAttributesTargetsAndNoDrops() throws Throwable {
        class_1308 kobold = kobold(KoboldEntityMixin.class, KoboldEntity.class, 4, 0);
        assertEquals(class_1269.field_5811, ret(kobold, "noInteract", player(), class_1268.field_5808));
    }

    @Test
    void m1_koboldWarriorAttributesTargetsAndNoDrops() throws Throwable {
        kobold(KoboldWarriorEntityMixin.class, KoboldWarriorEntity.class, 5.5, 6);
    }

    @Test
    void m1_nightShadeMarksItsFirstTargetAndBansItsRevival() throws Throwable {
        NightShade shade = mix(NightShadeEntityMixin.class, NightShade.class, type(), world());
        class_3222 first = player(), second = player();
        // The second target must not replace the first. The first target must receive the listed
        // effects: field_5909 for 1200 ticks and MOUNTS for 6000.
        shade.method_5980(first);
        shade.method_5980(second);
        assertSame(first, shade.method_5968());
        assertTrue(first.method_6059(ModEffects.FREEZING.get()) && first.method_6059(class_1294.field_38092));
        assertEquals(1200, first.method_6112(class_1294.field_5909).method_5584());
        assertEquals(6000, first.method_6112(InhibitionEffect.MOUNTS).method_5584());
        assertEquals(4, shade.method_26825(class_5134.field_23721));
        // setPrimaryToClones must hand back the first target even when given the second.
        // setClonesLife must turn 1 into 50, matching the shade's max health.
        assertSame(first, call(shade, "setPrimaryToClones", second));
        assertEquals(50f, call(shade, "setClonesLife", 1f));
        assertEquals(50, shade.method_6063());
        // An 8-damage hit from the second player must leave health at 16 and give that player
        // field_5920 for 80 ticks. Killing the first target must apply REVIVE for 4000 ticks.
        assertTrue(shade.method_5643(class_1282.entity("player", second, second, false), 8));
        assertEquals(16, shade.method_6032());
        assertEquals(80, second.method_6112(class_1294.field_5920).method_5584());
        shade.method_5874(first.method_14220(), first);
        assertEquals(4000, first.method_6112(InhibitionEffect.REVIVE).method_5584());
    }

    @Test
    void m1_tentacleShrinksFromHalfItsLife() throws Throwable {
        TentacleEntity tentacle = mix(Class.forName("com.selvavia.elysium.mixin.entitys.mobs.TentacleEntityMixin"), TentacleEntity.class, type(), world());
        // With a max age of 200, ticks at ages 100, 101 and 150 must shrink the size to 0.98
        // without removal; a tick at age 200 must remove the tentacle with field_26999.
        tentacle.setMaxAge(200);
        call(tentacle, "setHalfAge", ci());
        for (int age : new int[] {100, 101, 150}) {
            tentacle.field_6012 = age;
            call(tentacle, "method_5958");
        }
        assertEquals(0.98f, tentacle.getSize(), 1e-6);
        assertNull(tentacle.getRemovalReason());
        tentacle.field_6012 = 200;
        call(tentacle, "method_5958");
        assertEquals(class_1297.class_5529.field_26999, tentacle.getRemovalReason());
    }

    @Test
    void m1_tindalosHoundCastsTeleportsAndKeepsItsTarget() throws Throwable {
        TindalosHoundEntity hound = mix(TindalosHoundEntityMixin.class, TindalosHoundEntity.class, type(), world());
        // initGoals must leave five goals, one of them a CustomSpellGoal. initDataTracker runs
        // before the cast time is set and read back.
        call(hound, "initGoals", ci());
        assertEquals(5, hound.field_6201.goals.size());
        assertTrue(hound.field_6201.goals.stream().anyMatch(e -> e.goal() instanceof CustomSpellGoal));
        call(hound, "initDataTracker", ci());
        ((CastingMob) hound).setCastTime(3);
        assertTrue(((CastingMob) hound).isCasting());
        class_3222 target = player(), other = player();
        // The first target is placed at 10.5, 64, 10.5 and must stay the target after a second
        // player is offered. Damage from field_5855 must be refused and move the hound to block 8,
        // 64, 8.
        target.method_5814(10.5, 64, 10.5);
        hound.method_5980(target);
        hound.method_5980(other);
        assertSame(target, hound.method_5968());
        assertFalse(hound.method_5643(class_1282.field_5855, 5));
        assertEquals(List.of(8, 64, 8), List.of(hound.method_31477(), hound.method_31478(), hound.method_31479()));
        // A 10-damage hit from the other player must leave health at 15, and method_5747 must
        // return false.
        assertTrue(hound.method_5643(class_1282.entity("player", other, other, false), 10));
        assertEquals(15, hound.method_6032());
        assertFalse(hound.method_5747(20, 1, class_1282.field_5849));
    }
}
