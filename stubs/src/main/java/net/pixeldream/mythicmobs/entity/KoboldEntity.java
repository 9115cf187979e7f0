// Stand-in for Mythic Mobs' KoboldEntity: the kobold, a hostile mob, and its attribute builder.
package net.pixeldream.mythicmobs.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_5132;

public class KoboldEntity extends class_1588 {
    public KoboldEntity(class_1299<? extends KoboldEntity> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 setAttributes() {
        return class_1588.method_26918();
    }
}
