// Stand-in for the game's BlastFurnaceBlockEntity (yarn name): input, fuel and output slots.
package net.minecraft;

public class class_3720 extends class_2624 {
    public class_3720(class_2338 pos, class_2680 state) {
        super(pos, state, 3);
    }
}
