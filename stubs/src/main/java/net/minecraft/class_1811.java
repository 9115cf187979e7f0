// Stand-in for the game's RangedWeaponItem (yarn name): the ammunition it takes.
package net.minecraft;

import java.util.function.Predicate;

public abstract class class_1811 extends class_1792 {
    public class_1811(class_1792.class_1793 settings) {
        super(settings);
    }

    public Predicate<class_1799> method_19268() {
        // Accepts no ammunition here; each of the game's subclasses names its own.
        return stack -> false;
    }
}
