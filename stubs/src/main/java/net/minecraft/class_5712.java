// Stand-in for the game's GameEvent (yarn name): a named event that blocks and entities emit.
package net.minecraft;

public record class_5712(String id) {
    public static final class_5712 field_28167 = new class_5712("fluid_pickup");
    public static final class_5712 field_28734 = new class_5712("entity_interact");
}
