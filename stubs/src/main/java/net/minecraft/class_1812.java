// Stand-in for the game's PotionItem (yarn name).
package net.minecraft;

/**
 * Cannot be drunk here, unlike the game's PotionItem.
 */
public class class_1812 extends class_1792 {
    public class_1812(class_1792.class_1793 settings) {
        super(settings);
    }
}
