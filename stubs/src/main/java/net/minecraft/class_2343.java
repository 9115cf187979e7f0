// Stand-in for the game's BlockEntityProvider (yarn name): blocks that carry a block entity.
package net.minecraft;

public interface class_2343 {
    class_2586 createBlockEntity(class_2338 pos, class_2680 state);
}
