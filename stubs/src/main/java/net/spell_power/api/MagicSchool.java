// Stand-in for Spell Power's MagicSchool: the schools the code names.
package net.spell_power.api;

public enum MagicSchool {
    ARCANE, FIRE, FROST, HEALING
}
