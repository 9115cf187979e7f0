// Stand-in for Spell Power's SpellPower: only its Vulnerability (the three values a vulnerability effect carries).
package net.spell_power.api;

public class SpellPower {
    public record Vulnerability(float power, float criticalChance, float criticalDamage) {
    }
}
