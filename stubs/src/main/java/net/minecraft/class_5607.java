// Stand-in for the game's TexturedModelData (yarn name): model data and texture size; builds the part tree.
package net.minecraft;

public class class_5607 {
    private final class_5609 data;

    private class_5607(class_5609 data) {
        this.data = data;
    }

    public static class_5607 method_32110(class_5609 data, int textureWidth, int textureHeight) {
        // The texture size is ignored here, while the game keeps it and uses it to build the
        // parts.
        return new class_5607(data);
    }

    public class_630 method_32109() {
        return data.method_32111().createPart();
    }
}
