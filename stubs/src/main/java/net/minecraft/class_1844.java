// Stand-in for the game's PotionUtil (yarn name).
package net.minecraft;

import java.util.List;

public class class_1844 {
    public static List method_8067(class_1799 p0) { return null; }
}
