// Stand-in for Alloy Forgery's ForgeControllerBlockEntity: the forge's 12 slots (slot 10 is the output).
package wraith.alloyforgery.block;

import net.minecraft.class_2338;
import net.minecraft.class_2624;
import net.minecraft.class_2680;

public class ForgeControllerBlockEntity extends class_2624 {
    public ForgeControllerBlockEntity(class_2338 pos, class_2680 state) {
        super(pos, state, 12);
    }
}
