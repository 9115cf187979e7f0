/*
 * Registers potions built from this program's status effects, from class_1294 effects at custom
 * levels, and from effects owned by other mods, each under a full namespace:path id. Each potion
 * wraps a single effect instance made from an effect, a duration in ticks and an amplifier, where
 * amplifier 0 is the first level. register() reads every effect field when it runs, so those
 * effects must already be set up by then.
 */
package com.selvavia.elysium.registry.items;

import com.selvavia.elysium.registry.StatusEffectRegistry;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1842;
import net.minecraft.class_2378;

import satisfyu.vinery.registry.VineryEffects;

import zabi.minecraft.extraalchemy.compat.pehkui.PehkuiPotions;

public class PotionsRegistry {
	/**
	 * Each call builds and registers its own potion and shares no state with the others, so an
	 * entry can be removed or changed on its own.
	 */
	public static void register() {
		// 60 ticks is 3 seconds; antidote2 below differs only by amplifier 1.
		class_2378.method_10226(class_2378.field_11143, "elysium:antidote", new class_1842("antidote", new class_1293(StatusEffectRegistry.MILK_STATUS_EFFECT,60,0)));
		// Only the effect and a duration of 1 tick are given, so the amplifier stays at the
		// two-argument constructor's default.
		class_2378.method_10226(class_2378.field_11143, "elysium:healing3", new class_1842("healing3", new class_1293(StatusEffectRegistry.INSTANT_HEALTH_LV2,1)));
		class_2378.method_10226(class_2378.field_11143, "elysium:antidote2", new class_1842("antidote2", new class_1293(StatusEffectRegistry.MILK_STATUS_EFFECT,60,1)));
		// spawn_recall lasts 80 ticks (4 s) and home_return lasts 160 ticks (8 s), both at the
		// default amplifier.
		class_2378.method_10226(class_2378.field_11143, "elysium:spawn_recall", new class_1842("spawn_recall", new class_1293(StatusEffectRegistry.WORLDSPAWN,80)));
		class_2378.method_10226(class_2378.field_11143, "elysium:home_return", new class_1842("home_return", new class_1293(StatusEffectRegistry.BEDSPAWN,160)));
		// 9600 ticks is 480 seconds, the 8-minute length used by most of the buff potions below.
		// strength2 keeps that length and raises the amplifier to 3, the fourth level.
		class_2378.method_10226(class_2378.field_11143, "elysium:strength", new class_1842("strength", new class_1293(StatusEffectRegistry.STRENGTH,9600)));
		class_2378.method_10226(class_2378.field_11143, "elysium:strength2", new class_1842("strength2", new class_1293(StatusEffectRegistry.STRENGTH,9600, 3)));
		// Each lv1/lv2/lv3 trio follows one pattern: lv1 uses the constructor without a name, lv2
		// and lv3 pass the lv1 name string, and the amplifier steps 0, 1, 2 while the 9600-tick
		// duration stays fixed.
		class_2378.method_10226(class_2378.field_11143, "elysium:fire_endurance_potion_lv1", new class_1842( new class_1293(StatusEffectRegistry.FIRE_ENDURANCE,9600)));
		class_2378.method_10226(class_2378.field_11143, "elysium:fire_endurance_potion_lv2", new class_1842("fire_endurance_potion_lv1", new class_1293(StatusEffectRegistry.FIRE_ENDURANCE,9600,1)));
		class_2378.method_10226(class_2378.field_11143, "elysium:fire_endurance_potion_lv3", new class_1842("fire_endurance_potion_lv1", new class_1293(StatusEffectRegistry.FIRE_ENDURANCE,9600,2)));
		// These use the same STRENGTH effect as strength and strength2 above.
		// improved_strength_potion_lv1 matches strength in effect, length and level, and differs
		// only in its id and the missing name argument.
		class_2378.method_10226(class_2378.field_11143, "elysium:improved_strength_potion_lv1", new class_1842( new class_1293(StatusEffectRegistry.STRENGTH,9600)));
		class_2378.method_10226(class_2378.field_11143, "elysium:improved_strength_potion_lv2", new class_1842("improved_strength_potion_lv1", new class_1293(StatusEffectRegistry.STRENGTH,9600,1)));
		class_2378.method_10226(class_2378.field_11143, "elysium:improved_strength_potion_lv3", new class_1842("improved_strength_potion_lv1", new class_1293(StatusEffectRegistry.STRENGTH,9600,2)));
		class_2378.method_10226(class_2378.field_11143, "elysium:improved_weakness_potion_lv1", new class_1842( new class_1293(StatusEffectRegistry.WEAKNESS,9600)));
		class_2378.method_10226(class_2378.field_11143, "elysium:improved_weakness_potion_lv2", new class_1842("improved_weakness_potion_lv1", new class_1293(StatusEffectRegistry.WEAKNESS,9600,1)));
		class_2378.method_10226(class_2378.field_11143, "elysium:improved_weakness_potion_lv3", new class_1842("improved_weakness_potion_lv1", new class_1293(StatusEffectRegistry.WEAKNESS,9600,2)));
		class_2378.method_10226(class_2378.field_11143, "elysium:fire_spell_power_potion_lv1", new class_1842( new class_1293(StatusEffectRegistry.FIRE_SPELL_POWER,9600)));
		class_2378.method_10226(class_2378.field_11143, "elysium:fire_spell_power_potion_lv2", new class_1842("fire_spell_power_potion_lv1", new class_1293(StatusEffectRegistry.FIRE_SPELL_POWER,9600,1)));
		class_2378.method_10226(class_2378.field_11143, "elysium:fire_spell_power_potion_lv3", new class_1842("fire_spell_power_potion_lv1", new class_1293(StatusEffectRegistry.FIRE_SPELL_POWER,9600,2)));
		// The *2 entries (fire_spell2, frost_spell2, arcane_spell2, holy_spell2, impact2) sit one
		// step above their lv3 potion with amplifier 3, and they carry their own name string
		// rather than the lv1 one.
		class_2378.method_10226(class_2378.field_11143, "elysium:fire_spell2", new class_1842("fire_spell2", new class_1293(StatusEffectRegistry.FIRE_SPELL_POWER,9600,3)));
		class_2378.method_10226(class_2378.field_11143, "elysium:frost_spell_power_potion_lv1", new class_1842( new class_1293(StatusEffectRegistry.FROST_SPELL_POWER,9600)));
		class_2378.method_10226(class_2378.field_11143, "elysium:frost_spell_power_potion_lv2", new class_1842("frost_spell_power_potion_lv1", new class_1293(StatusEffectRegistry.FROST_SPELL_POWER,9600,1)));
		class_2378.method_10226(class_2378.field_11143, "elysium:frost_spell_power_potion_lv3", new class_1842("frost_spell_power_potion_lv1", new class_1293(StatusEffectRegistry.FROST_SPELL_POWER,9600,2)));
		class_2378.method_10226(class_2378.field_11143, "elysium:frost_spell2", new class_1842("frost_spell2", new class_1293(StatusEffectRegistry.FROST_SPELL_POWER,9600,3)));
		class_2378.method_10226(class_2378.field_11143, "elysium:arcane_spell_power_potion_lv1", new class_1842( new class_1293(StatusEffectRegistry.ARCANE_SPELL_POWER,9600)));
		class_2378.method_10226(class_2378.field_11143, "elysium:arcane_spell_power_potion_lv2", new class_1842("arcane_spell_power_potion_lv1", new class_1293(StatusEffectRegistry.ARCANE_SPELL_POWER,9600,1)));
		class_2378.method_10226(class_2378.field_11143, "elysium:arcane_spell_power_potion_lv3", new class_1842("arcane_spell_power_potion_lv1", new class_1293(StatusEffectRegistry.ARCANE_SPELL_POWER,9600,2)));
		class_2378.method_10226(class_2378.field_11143, "elysium:arcane_spell2", new class_1842("arcane_spell2", new class_1293(StatusEffectRegistry.ARCANE_SPELL_POWER,9600,3)));
		class_2378.method_10226(class_2378.field_11143, "elysium:holy_spell_power_potion_lv1", new class_1842( new class_1293(StatusEffectRegistry.HOLY_SPELL_POWER,9600)));
		class_2378.method_10226(class_2378.field_11143, "elysium:holy_spell_power_potion_lv2", new class_1842("holy_spell_power_potion_lv1", new class_1293(StatusEffectRegistry.HOLY_SPELL_POWER,9600,1)));
		class_2378.method_10226(class_2378.field_11143, "elysium:holy_spell_power_potion_lv3", new class_1842("holy_spell_power_potion_lv1", new class_1293(StatusEffectRegistry.HOLY_SPELL_POWER,9600,2)));
		class_2378.method_10226(class_2378.field_11143, "elysium:holy_spell2", new class_1842("holy_spell2", new class_1293(StatusEffectRegistry.HOLY_SPELL_POWER,9600,3)));
		class_2378.method_10226(class_2378.field_11143, "elysium:impact_power_potion_lv1", new class_1842( new class_1293(StatusEffectRegistry.IMPACT_POWER,9600)));
		class_2378.method_10226(class_2378.field_11143, "elysium:impact_power_potion_lv2", new class_1842("impact_power_potion_lv1", new class_1293(StatusEffectRegistry.IMPACT_POWER,9600,1)));
		class_2378.method_10226(class_2378.field_11143, "elysium:impact_power_potion_lv3", new class_1842("impact_power_potion_lv1", new class_1293(StatusEffectRegistry.IMPACT_POWER,9600,2)));
		class_2378.method_10226(class_2378.field_11143, "elysium:impact2", new class_1842("impact2", new class_1293(StatusEffectRegistry.IMPACT_POWER,9600,3)));
		// Critical damage, critical chance and haste spell power have only the three-tier set,
		// with no amplifier 3 entry.
		class_2378.method_10226(class_2378.field_11143, "elysium:critical_damage_power_potion_lv1", new class_1842( new class_1293(StatusEffectRegistry.CRITICAL_DAMAGE_POWER,9600)));
		class_2378.method_10226(class_2378.field_11143, "elysium:critical_damage_power_potion_lv2", new class_1842("critical_damage_power_potion_lv1", new class_1293(StatusEffectRegistry.CRITICAL_DAMAGE_POWER,9600,1)));
		class_2378.method_10226(class_2378.field_11143, "elysium:critical_damage_power_potion_lv3", new class_1842("critical_damage_power_potion_lv1", new class_1293(StatusEffectRegistry.CRITICAL_DAMAGE_POWER,9600,2)));
		class_2378.method_10226(class_2378.field_11143, "elysium:critical_chance_power_potion_lv1", new class_1842( new class_1293(StatusEffectRegistry.CRITICAL_CHANCE_POWER,9600)));
		class_2378.method_10226(class_2378.field_11143, "elysium:critical_chance_power_potion_lv2", new class_1842("critical_chance_power_potion_lv1", new class_1293(StatusEffectRegistry.CRITICAL_CHANCE_POWER,9600,1)));
		class_2378.method_10226(class_2378.field_11143, "elysium:critical_chance_power_potion_lv3", new class_1842("critical_chance_power_potion_lv1", new class_1293(StatusEffectRegistry.CRITICAL_CHANCE_POWER,9600,2)));
		class_2378.method_10226(class_2378.field_11143, "elysium:haste_spell_power_potion_lv1", new class_1842( new class_1293(StatusEffectRegistry.HASTE_SPELL_POWER,9600)));
		class_2378.method_10226(class_2378.field_11143, "elysium:haste_spell_power_potion_lv2", new class_1842("haste_spell_power_potion_lv1", new class_1293(StatusEffectRegistry.HASTE_SPELL_POWER,9600,1)));
		class_2378.method_10226(class_2378.field_11143, "elysium:haste_spell_power_potion_lv3", new class_1842("haste_spell_power_potion_lv1", new class_1293(StatusEffectRegistry.HASTE_SPELL_POWER,9600,2)));
		// The levitation tiers lengthen with level: lv1 is 100 ticks (5 s) at amplifier 0, lv2 is
		// 200 ticks (10 s) at 1, and lv3 is 300 ticks (15 s) at 2.
		class_2378.method_10226(class_2378.field_11143, "elysium:levitation_lv1", new class_1842("levitation_lv1", new class_1293(class_1294.field_5902, 100)));
		class_2378.method_10226(class_2378.field_11143, "elysium:levitation_lv2", new class_1842("levitation_lv2", new class_1293(class_1294.field_5902, 200, 1)));
		class_2378.method_10226(class_2378.field_11143, "elysium:levitation_lv3", new class_1842("levitation_lv3", new class_1293(class_1294.field_5902, 300, 2)));
		// jump_boost_lv2 is registered before jump_boost and uses amplifier 3 against jump_boost's
		// 1, so the two are the fourth and second levels of the same effect.
		class_2378.method_10226(class_2378.field_11143, "elysium:jump_boost_lv2", new class_1842("jump_boost_lv2", new class_1293(class_1294.field_5913, 9600, 3)));
		class_2378.method_10226(class_2378.field_11143, "elysium:jump_boost", new class_1842("jump_boost", new class_1293(class_1294.field_5913, 9600, 1)));
		// Both swiftness potions run 9600 ticks, at amplifiers 1 and 2, and no lv1 entry is
		// registered here.
		class_2378.method_10226(class_2378.field_11143, "elysium:swiftness_lv2", new class_1842("swiftness_lv2", new class_1293(class_1294.field_5904, 9600, 1)));
		class_2378.method_10226(class_2378.field_11143, "elysium:swiftness_lv3", new class_1842("swiftness_lv3", new class_1293(class_1294.field_5904, 9600, 2)));
		// Only the effect is passed, so the duration and the amplifier both come from the
		// one-argument constructor's defaults.
		class_2378.method_10226(class_2378.field_11143, "elysium:extinguish", new class_1842("extinguish", new class_1293(StatusEffectRegistry.EXTINGUISH)));
		// This id lives in another mod's namespace. TRIPPY is read through get(), so that mod's
		// effect must be available when register() runs. The 600 ticks here are 30 seconds at
		// amplifier 0.
		class_2378.method_10226(class_2378.field_11143, "vinery:trippy",new class_1842(new class_1293(VineryEffects.TRIPPY.get(), 600, 0)));
		// The growing and shrinking sets add levels 3 to 5 (amplifiers 2, 3, 4) under the
		// extraalchemy namespace, each lasting 1200 ticks, or 60 seconds. For example, growing_lv5
		// is amplifier 4, one below the 5 in its id.
		class_2378.method_10226(class_2378.field_11143, "extraalchemy:growing_lv3",new class_1842(new class_1293(PehkuiPotions.growing, 1200, 2)));
		class_2378.method_10226(class_2378.field_11143, "extraalchemy:growing_lv4",new class_1842(new class_1293(PehkuiPotions.growing, 1200, 3)));
		class_2378.method_10226(class_2378.field_11143, "extraalchemy:growing_lv5",new class_1842(new class_1293(PehkuiPotions.growing, 1200, 4)));
		class_2378.method_10226(class_2378.field_11143, "extraalchemy:shrinking_lv3",new class_1842(new class_1293(PehkuiPotions.shrinking, 1200, 2)));
		class_2378.method_10226(class_2378.field_11143, "extraalchemy:shrinking_lv4",new class_1842(new class_1293(PehkuiPotions.shrinking, 1200, 3)));
		class_2378.method_10226(class_2378.field_11143, "extraalchemy:shrinking_lv5",new class_1842(new class_1293(PehkuiPotions.shrinking, 1200, 4)));
		// inferno is registered without a name string and lasts 600 ticks (30 s) at amplifier 0.
		class_2378.method_10226(class_2378.field_11143, "elysium:inferno",new class_1842(new class_1293(StatusEffectRegistry.INFERNO,600,0)));
	}
}
