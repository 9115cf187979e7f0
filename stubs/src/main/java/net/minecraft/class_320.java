// Stand-in for the game's Session (yarn name).
package net.minecraft;

import java.util.UUID;

public class class_320 {
    public UUID method_44717() { return null; }
}
