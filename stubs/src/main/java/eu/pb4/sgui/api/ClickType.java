// Stand-in for sgui's ClickType: the kind of click on a GUI slot.
package eu.pb4.sgui.api;

public enum ClickType {
    MOUSE_LEFT, MOUSE_RIGHT
}
