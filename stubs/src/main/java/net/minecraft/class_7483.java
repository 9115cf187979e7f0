// Stand-in for the game's ChatPreviewWarningScreen (yarn name).
package net.minecraft;

public class class_7483 extends class_7065 {
    public class_7483() {
        super(class_2561.method_43471("chatPreview.warning.title"), class_2561.method_43471("chatPreview.warning.content"), class_2561.method_43470(""));
    }

    public void method_44069() {}
}
