// Stand-in for the game's ShovelItem (yarn name): mines #minecraft:mineable/shovel.
package net.minecraft;

public class class_1821 extends class_1766 {
    public class_1821(class_1832 material, float attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(attackDamage, attackSpeed, material, class_6862.method_40092(class_2378.field_25105, new class_2960("mineable/shovel")), settings);
    }
}
