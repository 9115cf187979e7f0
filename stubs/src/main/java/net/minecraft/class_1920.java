// Stand-in for the game's BlockRenderView (yarn name).
package net.minecraft;

public interface class_1920 extends class_1922 {
    boolean method_8311(class_2338 pos);
}
