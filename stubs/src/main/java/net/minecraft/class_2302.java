// Stand-in for the game's CropBlock (yarn name): an age from 0 to its maximum; grows by a random tick in light or by bone meal.
package net.minecraft;

public class class_2302 extends class_2261 implements class_2256 {
    private static final class_2758 AGE = class_2758.method_11867("age", 0, 7);

    public class_2302(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(method_9824(), 0));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(method_9824());
    }

    public class_2758 method_9824() {
        return AGE;
    }

    public int method_9827() {
        return 7;
    }

    protected class_1935 method_9832() {
        return class_1802.field_8162;
    }

    public int getAge(class_2680 state) {
        return state.method_11654(method_9824());
    }

    public class_2680 withAge(int age) {
        return method_9564().method_11657(method_9824(), Math.min(age, method_9827()));
    }

    @Override
    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Every random tick with light 9 or more adds a stage here; the game's crop also needs a
        // random roll weighted by soil moisture, so crops grow faster here.
        if (getAge(state) < method_9827() && world.method_22346(pos.method_10084(), 0) >= 9) {
            world.method_8652(pos, withAge(getAge(state) + 1), 2);
        }
    }

    @Override
    public boolean method_9651(class_1922 world, class_2338 pos, class_2680 state, boolean isClient) {
        return getAge(state) < method_9827();
    }

    @Override
    public boolean method_9650(class_1937 world, class_5819 random, class_2338 pos, class_2680 state) {
        return true;
    }

    @Override
    public void method_9652(class_3218 world, class_5819 random, class_2338 pos, class_2680 state) {
        world.method_8652(pos, withAge(getAge(state) + class_3532.method_15395(random, 2, 5)), 2);
    }
}
