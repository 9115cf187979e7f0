// Stand-in for Bits and Chisels' BitsBlockEntity: a block entity whose NBT writing is public.
package io.github.coolmineman.bitsandchisels;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

public class BitsBlockEntity extends class_2586 {
    public BitsBlockEntity(class_2338 pos, class_2680 state) {
        super(pos, state);
    }

    @Override
    public void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
    }
}
