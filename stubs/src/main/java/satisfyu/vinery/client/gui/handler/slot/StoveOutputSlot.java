// Stand-in for Vinery's StoveOutputSlot: an output slot that knows the player using it.
package satisfyu.vinery.client.gui.handler.slot;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1735;

public class StoveOutputSlot extends class_1735 {
    private final class_1657 player;

    /**
     * Still accepts insertion, unlike Vinery's output slot.
     */
    public StoveOutputSlot(class_1657 player, class_1263 inventory, int index, int x, int y) {
        super(inventory, index, x, y);
        this.player = player;
    }
}
