// Stand-in for Extra Alchemy's PehkuiPotions: the growing and shrinking effects, registered as extraalchemy:growing and
// extraalchemy:shrinking.
package zabi.minecraft.extraalchemy.compat.pehkui;

import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_4081;

public class PehkuiPotions {
    public static class_1291 growing = class_2378.method_10226(class_2378.field_11159, "extraalchemy:growing", new class_1291(class_4081.field_18271, 0));
    public static class_1291 shrinking = class_2378.method_10226(class_2378.field_11159, "extraalchemy:shrinking", new class_1291(class_4081.field_18271, 0));
}
