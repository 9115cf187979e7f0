// Stand-in for Get Off My Lawn's ClaimAnchorBlock: the anchor block, which carries a ClaimAnchorBlockEntity.
package draylar.goml.block;

import draylar.goml.block.entity.ClaimAnchorBlockEntity;
import java.util.function.IntSupplier;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

public class ClaimAnchorBlock extends class_2248 implements class_2343 {
    public ClaimAnchorBlock(class_4970.class_2251 settings, IntSupplier radius, String texture) {
        super(settings);
    }

    @Override
    public class_2586 createBlockEntity(class_2338 pos, class_2680 state) {
        return new ClaimAnchorBlockEntity(pos, state);
    }
}
