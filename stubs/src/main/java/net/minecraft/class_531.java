// Stand-in for the game's SpectatorMenu (yarn name).
package net.minecraft;

public class class_531 {
    public class_537 field_3260;
}
