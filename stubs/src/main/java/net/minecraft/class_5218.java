// Stand-in for the game's WorldSavePath (yarn name): a folder under the world's save folder.
package net.minecraft;

public record class_5218(String relativePath) {
    public static final class_5218 field_24182 = new class_5218("playerdata");
    public static final class_5218 ROOT = new class_5218(".");
}
