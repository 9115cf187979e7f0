// Stand-in for Furnish's Letter item.
package io.github.wouink.furnish.item;

import net.minecraft.class_1792;

public class Letter extends class_1792 {
    public Letter(class_1792.class_1793 settings) {
        super(settings);
    }
}
