// Stand-in for Revive's main class: the lively aftermath effect given on revival, registered as revive:aftermath.
package net.revive;

import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_4081;

public class ReviveMain {
    public static final class_1291 LIVELY_AFTERMATH_EFFECT = class_2378.method_10226(class_2378.field_11159, "revive:aftermath", new class_1291(class_4081.field_18271, 0));
}
