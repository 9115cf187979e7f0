// Stand-in for the game's VertexConsumer (yarn name).
package net.minecraft;

public interface class_4588 {
    default class_4588 method_1336(int p0, int p1, int p2, int p3) { return null; }
    default void method_1344() {}
    default void method_22901(int p0, int p1, int p2, int p3) {}
    /**
     * Each of these returns null here, unlike the game, where a vertex consumer returns itself so
     * that calls can be chained.
     */
    default class_4588 method_22912(double p0, double p1, double p2) { return null; }
    default class_4588 method_22913(float p0, float p1) { return null; }
    default class_4588 method_22914(float p0, float p1, float p2) { return null; }
    default class_4588 method_22917(int p0, int p1) { return null; }
    default class_4588 method_22921(int p0, int p1) { return null; }
    default void method_35666() {}
}
