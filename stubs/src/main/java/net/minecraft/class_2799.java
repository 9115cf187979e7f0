// Stand-in for the game's ClientStatusC2SPacket (yarn name).
package net.minecraft;

public class class_2799 {
    public class_2799.class_2800 method_12119() { return null; }
    public enum class_2800 {
        field_12774;
    }
}
