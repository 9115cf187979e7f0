// Stand-in for the game's ResourceType (yarn name).
package net.minecraft;

public enum class_3264 {
    ;
    public String method_14413() { return null; }
}
