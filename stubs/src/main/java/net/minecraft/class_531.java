// Stand-in for the game's SpectatorMenu (yarn name): only its blank command.
package net.minecraft;

public class class_531 {
    public static final class_537 field_3260 = new class_537() {};
}
