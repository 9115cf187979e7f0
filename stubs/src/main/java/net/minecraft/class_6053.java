// Stand-in for the game's GoatEntity (yarn name).
package net.minecraft;

public class class_6053 extends class_1429 {
    public class_6053(class_1299<? extends class_6053> type, class_1937 world) {
        super(type, world);
    }

    protected class_3414 method_35180() {
        return class_3417.field_14691;
    }
}
