// Stand-in for the game's PlayerAbilities (yarn name).
package net.minecraft;

public class class_1656 {
    public boolean field_7476 = true;
    public boolean field_7477;
    public boolean invulnerable;
}
