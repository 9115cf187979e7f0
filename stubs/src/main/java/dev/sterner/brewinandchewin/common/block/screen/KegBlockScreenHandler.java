// Stand-in for Brewin' and Chewin''s KegBlockScreenHandler: the keg's screen (shift-click moving is the game's default).
package dev.sterner.brewinandchewin.common.block.screen;

import net.minecraft.class_1703;

public class KegBlockScreenHandler extends class_1703 {
    public KegBlockScreenHandler(int syncId) {
        super(null, syncId);
    }
}
