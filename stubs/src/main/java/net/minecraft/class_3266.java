// Stand-in for the game's ResourceNotFoundException (yarn name).
package net.minecraft;

public class class_3266 extends java.io.FileNotFoundException {
}
