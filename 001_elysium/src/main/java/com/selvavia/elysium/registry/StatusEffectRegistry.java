/*
 * Builds the mod's status effects as static fields when the class first initializes, and registers
 * them in register(). Several effects attach an attribute modifier through method_5566, with
 * amounts read from Config.getEffect() during that initialization, so later config changes do not
 * reach effects that are already built. register() first calls register() on the inhibition,
 * mortality, death sentence, vanishing soul and soul item effects. It then adds the remaining
 * instances to class_2378.field_11159 under ids from Const.getId, and finally configures
 * MESMERIZED for the spell engine. Two song effects exist only inside register().
 */
package com.selvavia.elysium.registry;

import com.selvavia.elysium.Elysium;
import com.selvavia.elysium.config.Config;
import com.selvavia.elysium.effect.AbsorptionEffect;
import com.selvavia.elysium.effect.AwakenStatusEffect;
import com.selvavia.elysium.effect.BedSpawnStatusEffect;
import com.selvavia.elysium.effect.ClumsyEffect;
import com.selvavia.elysium.effect.CorruptionEffect;
import com.selvavia.elysium.effect.CustomStatusEffect;
import com.selvavia.elysium.effect.DeathLocStatusEffect;
import com.selvavia.elysium.effect.DeathSentenceEffect;
import com.selvavia.elysium.effect.ExtinguishStatusEffect;
import com.selvavia.elysium.effect.FireEnduranceEffect;
import com.selvavia.elysium.effect.GraceStatusEffect;
import com.selvavia.elysium.effect.InfernoEffect;
import com.selvavia.elysium.effect.InhibitionEffect;
import com.selvavia.elysium.effect.InstantHealthEffect;
import com.selvavia.elysium.effect.MesmerizedEffect;
import com.selvavia.elysium.effect.MilkStatusEffect;
import com.selvavia.elysium.effect.MortalityEffect;
import com.selvavia.elysium.effect.PostMortemEffect;
import com.selvavia.elysium.effect.SacrificeStatusEffect;
import com.selvavia.elysium.effect.VanishingSoulEffect;
import com.selvavia.elysium.effect.WorldSpawnStatusEffect;
import com.selvavia.elysium.item.souls.SoulOfCoward;
import com.selvavia.elysium.item.souls.SoulOfJustice;
import com.selvavia.elysium.item.souls.SoulOfWarrior;
import com.selvavia.elysium.util.Const;

import net.minecraft.class_1291;
import net.minecraft.class_1322;
import net.minecraft.class_2378;
import net.minecraft.class_4081;
import net.minecraft.class_5134;
import net.projectile_damage.api.EntityAttributes_ProjectileDamage;
import net.spell_engine.api.effect.ActionImpairing;
import net.spell_engine.api.effect.EntityActionsAllowed;
import net.spell_engine.api.effect.RemoveOnHit;
import net.spell_engine.api.effect.Synchronized;
import net.spell_power.api.MagicSchool;
import net.spell_power.api.SpellPower;
import net.spell_power.api.attributes.SpellAttributeEntry;
import net.spell_power.api.attributes.SpellAttributes;

public class StatusEffectRegistry {


    /**
     * The first ten instances are final; from GRACE on they are plain static fields, so
     * reassigning one before register() runs changes what gets registered.
     */
    public static final class_1291 MILK_STATUS_EFFECT = new MilkStatusEffect(class_4081.field_18271, 0xffffff);
    public static final class_1291 WORLDSPAWN = new WorldSpawnStatusEffect(class_4081.field_18271, 0x07f793);
    public static final class_1291 BEDSPAWN = new BedSpawnStatusEffect(class_4081.field_18271, 0x0797f7);
    public static final class_1291 DEATHLOC = new DeathLocStatusEffect(class_4081.field_18271, 0x333c9e);
    /**
     * POSTMORTEM, CLUMSY, AWAKEN and MESMERIZED use category constant field_18272, while the other
     * effects above GRACE use field_18271.
     */
    public static final class_1291 POSTMORTEM = new PostMortemEffect(class_4081.field_18272, 0xadffad);
    public static final class_1291 CLUMSY = new ClumsyEffect(class_4081.field_18272, 0xffad00);
    public static final class_1291 AWAKEN = new AwakenStatusEffect(class_4081.field_18272,0x221600);
    public static final class_1291 EXTINGUISH = new ExtinguishStatusEffect(class_4081.field_18271, 0x333c9e);
    public static final class_1291 CORRUPTION = new CorruptionEffect(class_4081.field_18271,0x333c9e);
    public static final class_1291 SACRIFICE = new SacrificeStatusEffect(class_4081.field_18271,0xad0000);
    /**
     * Its modifier amount is fixed at -1.0 rather than read from config; the spell engine traits
     * for this effect are set at the end of register().
     */
    public static final class_1291 MESMERIZED = new MesmerizedEffect(class_4081.field_18272,0xdddddd)
            .method_5566(
                    class_5134.field_23719,
                    "052f3166-8ae7-11ed-a1eb-0242ac120002",
                    -1.0,
                    class_1322.class_1323.field_6331
            );
    public static class_1291 GRACE = new GraceStatusEffect(class_4081.field_18271, 0xe2ed09);
    /**
     * Attaches one attribute modifier whose UUID string identifies it on the attribute, so each
     * effect here carries its own UUID; the amount comes from the config when the class
     * initializes.
     */
    public static class_1291 STRENGTH = new CustomStatusEffect(class_4081.field_18271, 0xf60007)
            .method_5566(
                    class_5134.field_23721,
                    "1ce35aec-6a41-44ff-a537-f03b76f01664",
                    Config.getEffect().strength,
                    class_1322.class_1323.field_6331
            );
    /**
     * Uses category constant field_18272 instead of STRENGTH's field_18271 and its own UUID, on
     * the same attribute, with weakness_malus as the amount.
     */
    public static class_1291 WEAKNESS = new CustomStatusEffect(class_4081.field_18272, 0x493249)
            .method_5566(
                    class_5134.field_23721,
                    "ff27d9c2-b227-40f5-b2a3-6743bda0bee0",
                    Config.getEffect().weakness_malus,
                    class_1322.class_1323.field_6331
            );
    /**
     * SpellAttributes.POWER.get(...) is cast to SpellAttributeEntry to reach its attribute field;
     * the four school effects all follow this pattern, each with its own config bonus.
     */
    public static class_1291 FIRE_SPELL_POWER = new CustomStatusEffect(class_4081.field_18271, 0xffa933)
            .method_5566(
                    ((SpellAttributeEntry) SpellAttributes.POWER.get(MagicSchool.FIRE)).attribute,
                    "5835e9c2-4182-4098-b9ef-23670c46cb4d",
                    Config.getEffect().fire_spell_power_bonus,
                    class_1322.class_1323.field_6331
            );
    public static class_1291 FROST_SPELL_POWER = new CustomStatusEffect(class_4081.field_18271, 0x0489fb)
            .method_5566(
                    ((SpellAttributeEntry) SpellAttributes.POWER.get(MagicSchool.FROST)).attribute,
                    "caa82c97-9874-4f5e-84e4-37380bf756ec",
                    Config.getEffect().frost_spell_power_bonus,
                    class_1322.class_1323.field_6331
            );
    public static class_1291 ARCANE_SPELL_POWER = new CustomStatusEffect(class_4081.field_18271, 0xeb86f3)
            .method_5566(
                    ((SpellAttributeEntry) SpellAttributes.POWER.get(MagicSchool.ARCANE)).attribute,
                    "8b724548-dbd9-4dbf-8ad5-9c0b7757dec5",
                    Config.getEffect().arcane_spell_power_bonus,
                    class_1322.class_1323.field_6331
            );
    /**
     * Although it is registered as holy_spell_power, this effect modifies the HEALING school's
     * power attribute.
     */
    public static class_1291 HOLY_SPELL_POWER = new CustomStatusEffect(class_4081.field_18271, 0x6efe3e)
            .method_5566(
                    ((SpellAttributeEntry) SpellAttributes.POWER.get(MagicSchool.HEALING)).attribute,
                    "60125c3e-4980-4cc8-b54e-037b47185e2b",
                    Config.getEffect().holy_spell_power_bonus,
                    class_1322.class_1323.field_6331
            );
    /**
     * Targets the projectile damage attribute from the projectile damage API rather than a spell
     * attribute.
     */
    public static class_1291 IMPACT_POWER = new CustomStatusEffect(class_4081.field_18271, 0xffffff)
            .method_5566(
                    EntityAttributes_ProjectileDamage.GENERIC_PROJECTILE_DAMAGE,
                    "45da702a-e40a-4041-bd54-f06e283ad7cb",
                    Config.getEffect().impact_power_bonus,
                    class_1322.class_1323.field_6331
            );
    /**
     * The critical damage, critical chance and haste entries are read directly through .attribute,
     * without the cast that the school lookups need.
     */
    public static class_1291 CRITICAL_DAMAGE_POWER = new CustomStatusEffect(class_4081.field_18271, 0x2fadcf)
            .method_5566(
                    SpellAttributes.CRITICAL_DAMAGE.attribute,
                    "3bbfd853-9cb8-40ae-b5d4-a290871b1626",
                    Config.getEffect().critical_damage_power_bonus,
                    class_1322.class_1323.field_6331
            );
    public static class_1291 CRITICAL_CHANCE_POWER = new CustomStatusEffect(class_4081.field_18271, 0x2fadcf)
            .method_5566(
                    SpellAttributes.CRITICAL_CHANCE.attribute,
                    "32a5a129-51a6-4a38-b78e-e7afb69f9e17",
                    Config.getEffect().critical_chance_power_bonus,
                    class_1322.class_1323.field_6331
            );
    /**
     * This haste is the spell attribute from SpellAttributes, separate from the
     * class_5134.field_23723 attribute that HASTE_SONG modifies.
     */
    public static class_1291 HASTE_SPELL_POWER = new CustomStatusEffect(class_4081.field_18271, 0x2fadcf)
            .method_5566(
                    SpellAttributes.HASTE.attribute,
                    "bb6233b1-4759-47d0-9044-d509b4bc6695",
                    Config.getEffect().haste_spell_power_bonus,
                    class_1322.class_1323.field_6331
            );
    /**
     * This is the only modifier here that uses operation field_6328 and a hard-coded 0.20;
     * AttributeRegistry.SPELL_MALUS is read when this class initializes, so the modifier takes
     * whatever that field holds at that moment.
     */
    public static class_1291 SPELL_MALUS = new CustomStatusEffect(class_4081.field_18272, 0x6efe3e)
            .method_5566(
                    AttributeRegistry.SPELL_MALUS,
                    "7aa5c122-710d-42bb-ad37-ee54d1e3eeee",
                    .20,
                    class_1322.class_1323.field_6328
            );
    /**
     * RESISTANCE_SONG and NIGHT_VISION_SONG carry no attribute modifier of their own here.
     */
    public static class_1291 RESISTANCE_SONG = new CustomStatusEffect(class_4081.field_18271, 0x2fadcf);
    /**
     * ABSORPTION_SONG uses its own AbsorptionEffect class rather than CustomStatusEffect.
     */
    public static class_1291 ABSORPTION_SONG = new AbsorptionEffect(class_4081.field_18271, 0x2fadcf);
    /**
     * HASTE_SONG is kept in a field, unlike the strength and speed songs built inline in
     * register(); all three use a fixed 0.025 amount.
     */
    public static class_1291 HASTE_SONG = new CustomStatusEffect(class_4081.field_18271, 0xffffff)
            .method_5566(
                    class_5134.field_23723,
                    "6c64318b-7448-4c96-bace-41966d12b7d5",
                    .025,
                    class_1322.class_1323.field_6331
            );
    public static class_1291 NIGHT_VISION_SONG = new CustomStatusEffect(class_4081.field_18271, 0x2fadcf);
    /**
     * Instead of an attribute modifier, this sets a FIRE-school vulnerability whose first
     * component is the config bonus and whose other two are zero.
     */
    public static class_1291 FIRE_ENDURANCE = new FireEnduranceEffect(class_4081.field_18271, 0xffa933)
            .setVulnerability(
                    MagicSchool.FIRE,
                    new SpellPower.Vulnerability(
                            Config.getEffect().fire_endurance_bonus,
                            0F,
                            0F
                    )
            );
    public static class_1291 INSTANT_HEALTH_LV2 = new InstantHealthEffect(class_4081.field_18271, 0xf82423);
    /**
     * This is the only effect built with a no-argument constructor.
     */
    public static class_1291 INFERNO = new InfernoEffect();

    /**
     * Relies on the static fields above, which are all built by the time this method executes,
     * because class initialization completes before any static method body runs.
     */
    public static void register() {
        // The inhibition, mortality, death sentence, vanishing soul and soul item effects register
        // through their own register() methods rather than through the registry calls below.
        InhibitionEffect.JUMP.register();
        InhibitionEffect.MOVEMENT.register();
        InhibitionEffect.MOUNTS.register();
        InhibitionEffect.CLIMB.register();
        InhibitionEffect.SNEAK.register();
        InhibitionEffect.DROP.register();
        InhibitionEffect.PICKUP.register();
        InhibitionEffect.BLOCKS.register();
        InhibitionEffect.ATTACK.register();
        InhibitionEffect.THIRD_PERSON.register();
        InhibitionEffect.CHAT.register();
        InhibitionEffect.EMOTE.register();
        InhibitionEffect.INVISIBILITY.register();
        InhibitionEffect.INTERACT.register();
        InhibitionEffect.INVENTORY.register();
        InhibitionEffect.ARMOR.register();
        InhibitionEffect.REVIVE.register();
        MortalityEffect.MORTALITY.register();
        DeathSentenceEffect.DEATH_SENTENCE.register();
        VanishingSoulEffect.VANISHING_SOUL.register();
        // Each soul item class exposes an EFFECT that is registered here alongside the status
        // effects.
        SoulOfCoward.EFFECT.register();
        SoulOfWarrior.EFFECT.register();
        SoulOfJustice.EFFECT.register();

        // Several ids differ from the field names: MILK_STATUS_EFFECT is cleanser, WORLDSPAWN is
        // spawn_recall, BEDSPAWN is home_return and INSTANT_HEALTH_LV2 is instant_health2.
        class_2378.method_10230(class_2378.field_11159, Const.getId("cleanser"), StatusEffectRegistry.MILK_STATUS_EFFECT);
        class_2378.method_10230(class_2378.field_11159, Const.getId("spawn_recall"), StatusEffectRegistry.WORLDSPAWN);
        class_2378.method_10230(class_2378.field_11159, Const.getId("home_return"), StatusEffectRegistry.BEDSPAWN);
        class_2378.method_10230(class_2378.field_11159, Const.getId("deathloc"), StatusEffectRegistry.DEATHLOC);
        class_2378.method_10230(class_2378.field_11159, Const.getId("postmortem"), StatusEffectRegistry.POSTMORTEM);
        class_2378.method_10230(class_2378.field_11159, Const.getId("clumsy"), StatusEffectRegistry.CLUMSY);
        // MESMERIZED is registered here and is configured for the spell engine only at the end of
        // this method.
        class_2378.method_10230(class_2378.field_11159, Const.getId("mesmerized"), StatusEffectRegistry.MESMERIZED);
        class_2378.method_10230(class_2378.field_11159, Const.getId("awaken"), StatusEffectRegistry.AWAKEN);
        class_2378.method_10230(class_2378.field_11159, Const.getId("sacrifice"), StatusEffectRegistry.SACRIFICE);
        class_2378.method_10230(class_2378.field_11159, Const.getId("fire_endurance"), StatusEffectRegistry.FIRE_ENDURANCE);
        class_2378.method_10230(class_2378.field_11159, Const.getId("strength"), STRENGTH);
        class_2378.method_10230(class_2378.field_11159, Const.getId("weakness"), WEAKNESS);
        class_2378.method_10230(class_2378.field_11159, Const.getId("fire_spell_power"), FIRE_SPELL_POWER);
        class_2378.method_10230(class_2378.field_11159, Const.getId("frost_spell_power"), FROST_SPELL_POWER);
        class_2378.method_10230(class_2378.field_11159, Const.getId("arcane_spell_power"), ARCANE_SPELL_POWER);
        class_2378.method_10230(class_2378.field_11159, Const.getId("holy_spell_power"), HOLY_SPELL_POWER);
        class_2378.method_10230(class_2378.field_11159, Const.getId("impact_power"), IMPACT_POWER);
        class_2378.method_10230(class_2378.field_11159, Const.getId("critical_damage_power"), CRITICAL_DAMAGE_POWER);
        class_2378.method_10230(class_2378.field_11159, Const.getId("critical_chance_power"), CRITICAL_CHANCE_POWER);
        class_2378.method_10230(class_2378.field_11159, Const.getId("haste_spell_power"), HASTE_SPELL_POWER);
        class_2378.method_10230(class_2378.field_11159, Const.getId("extinguish"), EXTINGUISH);
        class_2378.method_10230(class_2378.field_11159, Const.getId("instant_health2"), INSTANT_HEALTH_LV2);
        // Built inline as a fresh instance with a fixed 0.025 amount; no field keeps it, so other
        // code has to look it up by the strength_song id.
        class_2378.method_10230(class_2378.field_11159, Const.getId("strength_song"), new CustomStatusEffect(class_4081.field_18271, 0xffffff)
                .method_5566(
                        class_5134.field_23721,
                        "c75999fc-c428-403c-94f2-e5c70cc8c65e",
                        .025,
                        class_1322.class_1323.field_6331
                )
        );
        // Follows the same inline pattern as strength_song and modifies the same attribute that
        // MESMERIZED targets, under its own UUID.
        class_2378.method_10230(class_2378.field_11159, Const.getId("speed_song"), new CustomStatusEffect(class_4081.field_18271, 0xffffff)
                .method_5566(
                        class_5134.field_23719,
                        "5bdf1470-7f81-483a-bf75-b84dd9ff2df3",
                        .025,
                        class_1322.class_1323.field_6331
                )
        );
        // The remaining song effects come from fields, unlike the two inline ones above.
        class_2378.method_10230(class_2378.field_11159, Const.getId("haste_song"), HASTE_SONG);
        class_2378.method_10230(class_2378.field_11159, Const.getId("night_vision_song"), NIGHT_VISION_SONG);
        class_2378.method_10230(class_2378.field_11159, Const.getId("absorption_song"), ABSORPTION_SONG);
        class_2378.method_10230(class_2378.field_11159, Const.getId("resistance_song"), RESISTANCE_SONG);
        class_2378.method_10230(class_2378.field_11159, Const.getId("grace"), GRACE);
        class_2378.method_10230(class_2378.field_11159, Const.getId("spell_malus"), SPELL_MALUS);
        class_2378.method_10230(class_2378.field_11159, Const.getId("inferno"), INFERNO);
        class_2378.method_10230(class_2378.field_11159, Const.getId("corruption"), CORRUPTION);

        // SPELL_ENGINE EFFECTS
        ActionImpairing.configure(MESMERIZED, EntityActionsAllowed.STUN);
        // Besides the stun setting applied just above, MESMERIZED is flagged to be removed on hit
        // and to be synchronized, using the spell engine's configure helpers.
        RemoveOnHit.configure(MESMERIZED, true);
        Synchronized.configure(MESMERIZED, true);

        // Logged only after every registration and configuration step above has completed without
        // throwing.
        Elysium.LOGGER.info("Registered status effects");
    }
}
