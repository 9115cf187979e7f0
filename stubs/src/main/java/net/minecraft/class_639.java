// Stand-in for the game's ServerAddress (yarn name).
package net.minecraft;

public class class_639 {
    public static class_639 method_2950(String p0) { return null; }
}
