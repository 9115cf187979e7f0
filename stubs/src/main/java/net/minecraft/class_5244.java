// Stand-in for the game's ScreenTexts (yarn name).
package net.minecraft;

public class class_5244 {
    public static final class_2561 field_24338 = class_2561.method_43471("gui.proceed");
}
