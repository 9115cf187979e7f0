// Stand-in for Bakery's StoveGuiHandler: the stove's screen; slot 0 is the output (as for the stove block entity).
package satisfy.bakery.client.gui.handler;

import de.cristelknight.doapi.client.recipebook.handler.AbstractRecipeBookGUIScreenHandler;
import net.minecraft.class_1263;
import net.minecraft.class_1661;
import net.minecraft.class_3913;

public class StoveGuiHandler extends AbstractRecipeBookGUIScreenHandler {
    public static final int OUTPUT_SLOT = 0;

    public StoveGuiHandler(int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 propertyDelegate) {
        super(null, syncId, 3, playerInventory, inventory, propertyDelegate);
    }
}
