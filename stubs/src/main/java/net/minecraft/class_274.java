// Stand-in for the game's ScoreboardCriterion (yarn name): the dummy criterion and how scores render.
package net.minecraft;

public class class_274 {
    public static final class_274 field_1468 = new class_274("dummy");
    public final String name;

    private class_274(String name) {
        this.name = name;
    }

    /**
     * Declares one render type; the game's enum has two.
     */
    public enum class_275 {
        field_1472
    }
}
