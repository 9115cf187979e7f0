// Stand-in for the game's Pair (yarn name): a left and a right value.
package net.minecraft;

public class class_3545<A, B> {
    private A left;
    private B right;

    public class_3545(A left, B right) {
        this.left = left;
        this.right = right;
    }

    public A method_15442() {
        return left;
    }

    public B method_15441() {
        return right;
    }

    public void method_34965(B right) {
        this.right = right;
    }

    @Override
    public String toString() {
        return "(" + left + ", " + right + ")";
    }
}
