// Stand-in for Spell Engine's EntityActionsAllowed: the one preset the code names, STUN (no action allowed).
package net.spell_engine.api.effect;

public enum EntityActionsAllowed {
    STUN
}
