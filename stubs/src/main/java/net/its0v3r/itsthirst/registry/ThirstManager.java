// Stand-in for It's Thirst's ThirstManager: a player's thirst level, 0 to 20, full at the start.
package net.its0v3r.itsthirst.registry;

public class ThirstManager {
    public static final int MAX_THIRST = 20;
    private int thirstLevel = MAX_THIRST;

    public int getThirstLevel() {
        return thirstLevel;
    }

    public void setThirstLevel(int thirstLevel) {
        this.thirstLevel = thirstLevel;
    }

    public void add(int thirst) {
        thirstLevel = Math.max(0, Math.min(thirstLevel + thirst, MAX_THIRST));
    }
}
