// Stand-in for the game's Material (yarn name).
package net.minecraft;

public class class_3614 {
    public static final class_3614 field_15914 = new class_3614();
    public static final class_3614 AIR = new class_3614();
}
