// Stand-in for the game's Block (yarn name): its state manager, default state, placement state and onPlaced.
package net.minecraft;

import java.util.List;

public class class_2248 extends class_4970 implements class_1935 {
    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        method_9515(builder);
        field_10647 = builder.build(class_2680::new);
        method_9590(field_10647.method_11664());
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    public class_2689<class_2248, class_2680> method_9595() {
        return field_10647;
    }

    public final class_2680 method_9564() {
        return defaultState;
    }

    protected final void method_9590(class_2680 state) {
        defaultState = state;
    }

    public class_2680 method_9605(class_1750 context) {
        return method_9564();
    }

    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {
    }

    public void method_9568(class_1799 stack, class_1922 world, List<class_2561> tooltip, class_1836 options) {
    }

    public boolean hasRandomTicks() {
        return settings.randomTicks;
    }

    public String getTranslationKey() {
        class_2960 id = class_2378.field_11146.method_10221(this);
        return "block." + id.method_12836() + "." + id.method_12832().replace('/', '.');
    }

    @Override
    public String toString() {
        return "Block{" + class_2378.field_11146.method_10221(this) + "}";
    }
}
