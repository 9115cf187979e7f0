// Stand-in for the game's EntityModelLayer (yarn name).
package net.minecraft;

public class class_5601 {
    public class_2960 method_35743() { return null; }
}
