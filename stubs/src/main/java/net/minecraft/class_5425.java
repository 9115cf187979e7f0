// Stand-in for the game's ServerWorldAccess (yarn name).
package net.minecraft;

public interface class_5425 extends class_1936 {
}
