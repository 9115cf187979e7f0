// Stand-in for the game's HandledScreen (yarn name): a screen over a screen handler, which draws its own background (method_2389);
// nothing is drawn here.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 implements class_3936<T> {
    private final T handler;

    public class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.handler = handler;
    }

    protected abstract void method_2389(class_4587 matrices, float delta, int mouseX, int mouseY);

    @Override
    public T method_17577() {
        return handler;
    }
}
