// Stand-in for the game's EnchantmentHelper (yarn name).
package net.minecraft;

public class class_1890 {
    /**
     * Both answers are fixed whatever the entity wears, while the game reads its equipment's
     * enchantments.
     */
    public static boolean method_8200(class_1309 p0) { return false; }
    public static int method_8234(class_1309 p0) { return 0; }
}
