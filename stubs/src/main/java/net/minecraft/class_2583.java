// Stand-in for the game's Style (yarn name): colour, formattings, italic and click event, each "with" giving a new style.
package net.minecraft;

import java.util.EnumSet;
import java.util.Set;

public class class_2583 {
    public static final class_2583 field_24360 = new class_2583(null, EnumSet.noneOf(class_124.class), null, null);
    public final class_124 color;
    public final Set<class_124> formattings;
    public final Boolean italic;
    public final class_2558 clickEvent;

    private class_2583(class_124 color, Set<class_124> formattings, Boolean italic, class_2558 clickEvent) {
        this.color = color;
        this.formattings = formattings;
        this.italic = italic;
        this.clickEvent = clickEvent;
    }

    public class_2583 method_10958(class_2558 clickEvent) {
        return new class_2583(color, formattings, italic, clickEvent);
    }

    public class_2583 method_10977(class_124 color) {
        return new class_2583(color, formattings, italic, clickEvent);
    }

    public class_2583 method_10978(Boolean italic) {
        return new class_2583(color, formattings, italic, clickEvent);
    }

    /**
     * Adds any formatting to the set; the game's version sets the colour for a colour formatting
     * and gives the empty style for reset.
     */
    public class_2583 method_27706(class_124 formatting) {
        Set<class_124> set = EnumSet.noneOf(class_124.class);
        set.addAll(formattings);
        set.add(formatting);
        return new class_2583(color, set, italic, clickEvent);
    }

    // Keeps this style's own values and takes the parent's where this one has none.
    class_2583 fillFrom(class_2583 parent) {
        Set<class_124> set = EnumSet.noneOf(class_124.class);
        set.addAll(parent.formattings);
        set.addAll(formattings);
        return new class_2583(color != null ? color : parent.color, set, italic != null ? italic : parent.italic, clickEvent != null ? clickEvent : parent.clickEvent);
    }
}
