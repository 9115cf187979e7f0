// Stand-in for the game's EntityNavigation (no yarn name in the table): where the mob was last told to walk.
package net.minecraft;

public class class_1408 {
    public class_243 target;
    public double speed;

    public boolean method_6337(double x, double y, double z, double speed) {
        this.target = new class_243(x, y, z);
        this.speed = speed;
        // Always returns true, while the game returns false when no path is found.
        return true;
    }
}
