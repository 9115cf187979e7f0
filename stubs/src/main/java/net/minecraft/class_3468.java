// Stand-in for the game's Stats (yarn name): the "used" stat type and the custom stats the code counts.
package net.minecraft;

public class class_3468 {
    public static final class_3448<class_1792> field_15372 = new class_3448<>("used");
    public static final class_2960 field_15365 = new class_2960("damage_absorbed");
    public static final class_2960 field_15373 = new class_2960("use_cauldron");
    public static final class_2960 field_15388 = new class_2960("damage_taken");
}
