// Stand-in for the game's ShearsItem (yarn name): its mining speed, fast on cobweb and leaves, less on wool, least on vines and glow lichen.
package net.minecraft;

public class class_1820 extends class_1792 {
    public class_1820(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public float method_7865(class_1799 stack, class_2680 state) {
        if (state.method_27852(class_2246.field_10343) || state.method_26164(class_3481.field_15503)) return 15.0f;
        if (state.method_26164(class_3481.field_15481)) return 5.0f;
        return state.method_27852(class_2246.field_10597) || state.method_27852(class_2246.field_28411) ? 2.0f : super.method_7865(stack, state);
    }
}
