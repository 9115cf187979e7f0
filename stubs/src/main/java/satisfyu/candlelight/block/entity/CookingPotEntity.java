// Stand-in for Candlelight's CookingPotEntity: the pot's slots (slot 7 is the output).
package satisfyu.candlelight.block.entity;

import net.minecraft.class_2338;
import net.minecraft.class_2624;
import net.minecraft.class_2680;

public class CookingPotEntity extends class_2624 {
    public CookingPotEntity(class_2338 pos, class_2680 state) {
        super(pos, state, 8);
    }
}
