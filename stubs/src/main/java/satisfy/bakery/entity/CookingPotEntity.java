// Stand-in for Bakery's CookingPotEntity: the pot's 8 slots (slot 0 is the output).
package satisfy.bakery.entity;

import net.minecraft.class_2338;
import net.minecraft.class_2624;
import net.minecraft.class_2680;

public class CookingPotEntity extends class_2624 {
    public CookingPotEntity(class_2338 pos, class_2680 state) {
        super(pos, state, 8);
    }
}
