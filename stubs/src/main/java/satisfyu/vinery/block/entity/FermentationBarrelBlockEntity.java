// Stand-in for Vinery's FermentationBarrelBlockEntity: the barrel's 6 slots (slot 5 is the output).
package satisfyu.vinery.block.entity;

import net.minecraft.class_2338;
import net.minecraft.class_2624;
import net.minecraft.class_2680;

public class FermentationBarrelBlockEntity extends class_2624 {
    public FermentationBarrelBlockEntity(class_2338 pos, class_2680 state) {
        super(pos, state, 6);
    }
}
