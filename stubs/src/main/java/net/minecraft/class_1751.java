// Stand-in for the game's BookItem (yarn name).
package net.minecraft;

/**
 * Not enchantable here, unlike the game's BookItem.
 */
public class class_1751 extends class_1792 {
    public class_1751(class_1792.class_1793 settings) {
        super(settings);
    }
}
