// Stand-in for the game's MutableText (yarn name): its string grows by append; the style is kept.
package net.minecraft;

public class class_5250 implements class_2561 {
    private final StringBuilder string;
    private class_2583 style = class_2583.field_24360;

    public class_5250(String string) {
        this.string = new StringBuilder(string);
    }

    @Override
    public String getString() {
        return string.toString();
    }

    /**
     * The game adds the string as a child text; this stub just extends its one string.
     */
    public class_5250 method_27693(String text) {
        string.append(text);
        return this;
    }

    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    public class_5250 method_27696(class_2583 style) {
        this.style = style.fillFrom(this.style);
        return this;
    }

    public class_5250 method_27692(class_124 formatting) {
        this.style = style.method_27706(formatting);
        return this;
    }

    @Override
    public String toString() {
        return getString();
    }
}
