// Stand-in for the game's PlantBlock (yarn name): stays only on a block it can grow on.
package net.minecraft;

public class class_2261 extends class_2248 {
    public class_2261(class_4970.class_2251 settings) {
        super(settings);
    }

    public boolean method_9695(class_2680 floor, class_1922 world, class_2338 pos) {
        // Any non-air floor passes, while the game allows only dirt-tagged blocks and farmland.
        return !floor.method_26215();
    }

    @Override
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        class_2338 below = pos.method_10069(0, -1, 0);
        return method_9695(world.method_8320(below), world, below);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        return method_9558(state, world, pos) ? state : class_2246.field_10124.method_9564();
    }
}
