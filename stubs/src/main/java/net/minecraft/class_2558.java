// Stand-in for the game's ClickEvent (yarn name): an action and its value.
package net.minecraft;

public record class_2558(class_2558.class_2559 action, String value) {
    /**
     * Only two actions are declared; the game's enum has several more.
     */
    public enum class_2559 {
        field_21462, field_11750
    }
}
