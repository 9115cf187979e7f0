// Stand-in for the game's AxeItem (yarn name): mines #minecraft:mineable/axe.
package net.minecraft;

public class class_1743 extends class_1766 {
    /**
     * Does not strip logs on use, unlike the game's AxeItem.
     */
    public class_1743(class_1832 material, float attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(attackDamage, attackSpeed, material, class_6862.method_40092(class_2378.field_25105, new class_2960("mineable/axe")), settings);
    }
}
