// Stand-in for the game's ArmorItem (yarn name): an armor piece of a material for one slot.
package net.minecraft;

public class class_1738 extends class_1792 {
    protected final class_1741 material;
    protected final class_1304 slot;

    /**
     * Gives no armor attribute modifiers, unlike the game's ArmorItem.
     */
    public class_1738(class_1741 material, class_1304 slot, class_1792.class_1793 settings) {
        super(settings);
        this.material = material;
        this.slot = slot;
    }

    public class_1304 method_7685() {
        return slot;
    }
}
