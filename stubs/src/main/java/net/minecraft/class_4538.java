// Stand-in for the game's WorldView (yarn name).
package net.minecraft;

public interface class_4538 extends class_1920 {
    class_2874 method_8597();

    boolean method_8608();

    boolean method_22343(class_2338 min, class_2338 max);

    int method_22346(class_2338 pos, int ambientDarkness);
}
