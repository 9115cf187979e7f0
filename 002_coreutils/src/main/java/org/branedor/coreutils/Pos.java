/*
 * A mutable integer x/y cursor that remembers the coordinates it was built with. Callers can step
 * along either axis with read-then-add or add-then-read calls and later return to that starting
 * point.
 */
package org.branedor.coreutils;

public class Pos {
    private final int initialX, initialY;
    int x, y;

    public Pos() {
        this(0, 0);
    }

    public Pos(int x, int y) {
        this.initialX = x;
        this.initialY = y;
        this.x = initialX;
        this.y = initialY;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    /**
     * Returns the value from before the add, like a post-increment with a step. With x=5 and add 3
     * this returns 5 and leaves x at 8, where addThenGetX would return 8.
     */
    public int getXThenAdd(int add) {
        int t = x;
        x += add;
        return t;
    }

    public int getYThenAdd(int add) {
        int t = y;
        y += add;
        return t;
    }

    public int addThenGetX(int add) {
        x += add;
        return x;
    }

    public int addThenGetY(int add) {
        y += add;
        return y;
    }

    public void resetX() {
        x = initialX;
    }

    public void resetY() {
        y = initialY;
    }

    /**
     * Moves x without touching initialX, so a later resetX still goes back to the constructor
     * value.
     */
    public void resetXTo(int to) {
        x = to;
    }

    public void resetYTo(int to) {
        y = to;
    }
}
