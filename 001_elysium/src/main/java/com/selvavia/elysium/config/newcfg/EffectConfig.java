/*
 * Holds the multipliers for the elysium effects, read once at start, so editing effects.json does
 * nothing until a restart.
 */
package com.selvavia.elysium.config.newcfg;

import com.selvavia.elysium.config.registry.Comment;

@Comment(
	" Amounts of the elysium effects, read once at start: a change needs a restart\n" +
	" Each value is a multiplier of the attribute (0.2 = +20%), weakness_malus lowers the attack damage\n" +
	" fire_endurance_bonus is the fire spell vulnerability of the holder (negative = less damage)\n"
)
public class EffectConfig {
	/**
	 * 0.2 adds 20% of the attribute; weakness_malus at -0.2 takes 20% away.
	 */
	public double strength = 0.2;
	public double weakness_malus = -0.2;
	public double fire_spell_power_bonus = 0.2;
	public double frost_spell_power_bonus = 0.2;
	public double arcane_spell_power_bonus = 0.2;
	public double holy_spell_power_bonus = 0.2;
	public double impact_power_bonus = 0.2;
	public double critical_damage_power_bonus = 0.2;
	public double critical_chance_power_bonus = 0.2;
	public double haste_spell_power_bonus = 0.2;
	public float fire_endurance_bonus = -0.2F;
}
