// Stand-in for Brewin' and Chewin''s KegBlockScreenHandler: the keg's screen (a shift-click moves nothing here).
package dev.sterner.brewinandchewin.common.block.screen;

import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1799;

public class KegBlockScreenHandler extends class_1703 {
    public KegBlockScreenHandler(int syncId) {
        super(null, syncId);
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return true;
    }

    // Moves nothing.
    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        return class_1799.field_8037;
    }
}
