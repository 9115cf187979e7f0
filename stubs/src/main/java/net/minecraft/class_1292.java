// Stand-in for the game's StatusEffectUtil (yarn name): haste is not among the effects here, so nobody has it.
package net.minecraft;

public class class_1292 {
    public static boolean method_5576(class_1309 entity) {
        return false;
    }

    public static int method_5575(class_1309 entity) {
        return 0;
    }
}
