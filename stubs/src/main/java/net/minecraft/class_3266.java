// Stand-in for the game's ResourceNotFoundException (yarn name): a file a resource pack does not hold.
package net.minecraft;

import java.io.File;

public class class_3266 extends java.io.FileNotFoundException {
    public class_3266(File pack, String path) {
        super("'" + path + "' in ResourcePack '" + pack + "'");
    }
}
