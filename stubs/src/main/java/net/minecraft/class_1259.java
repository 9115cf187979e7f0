// Stand-in for the game's BossBar (yarn name).
package net.minecraft;

public abstract class class_1259 {
    /**
     * Has no constants in this stub, where the game's enum has several.
     */
    public enum class_1260 {
        ;
    }
}
