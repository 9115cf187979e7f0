// Stand-in for the game's ClientStatusC2SPacket (yarn name): the action the client asks for.
package net.minecraft;

public class class_2799 {
    private final class_2800 mode;

    public class_2799(class_2800 mode) { this.mode = mode; }

    public class_2799.class_2800 method_12119() { return mode; }
    /**
     * One mode only; the game also has a stats request.
     */
    public enum class_2800 {
        field_12774;
    }
}
