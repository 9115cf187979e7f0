// Stand-in for the game's MinecraftClient (yarn name): world, player, options, session, the screen shown; tasks run at once.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_638 field_1687;
    public class_315 field_1690 = new class_315();
    public class_746 field_1724;
    public class_320 session;
    public class_437 currentScreen;
    public boolean demo, singleplayer, realms;
    public int width = 427, height = 240;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    /** Shows a screen (null for none) and sets it up, as the game does. */
    public void method_1507(class_437 screen) {
        // Null stays null here; with no world loaded the game shows its title screen instead, and
        // it calls removed on the old screen.
        currentScreen = screen;
        if (screen != null) screen.init(this, width, height);
    }

    /** Leaves the world and the server and shows the given screen. */
    public void method_18096(class_437 screen) {
        field_1687 = null;
        field_1724 = null;
        method_1507(screen);
    }

    public void method_18099() {
        method_18096(null);
    }

    public void execute(Runnable task) {
        task.run();
    }

    public boolean method_1530() { return demo; }
    public boolean method_1542() { return singleplayer; }
    public boolean method_1589() { return realms; }
    public class_320 method_1548() { return session; }
}
