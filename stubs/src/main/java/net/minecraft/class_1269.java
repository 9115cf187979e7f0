// Stand-in for the game's ActionResult (yarn name): PASS (field_5811), SUCCESS (field_5812), FAIL (field_5814), CONSUME (field_21466).
package net.minecraft;

public enum class_1269 {
    /**
     * Lacks CONSUME_PARTIAL, which the game's ActionResult also has and also counts as accepted.
     */
    field_5811, field_5812, field_5814, field_21466;

    public boolean method_23665() {
        return this == field_5812 || this == field_21466;
    }

    public static class_1269 method_29236(boolean swingHand) {
        return swingHand ? field_5812 : field_21466;
    }
}
