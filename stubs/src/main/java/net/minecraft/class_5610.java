// Stand-in for the game's ModelPartData (yarn name).
package net.minecraft;

public class class_5610 {
    public class_5610 method_32117(String p0, class_5606 p1, class_5603 p2) { return null; }
}
