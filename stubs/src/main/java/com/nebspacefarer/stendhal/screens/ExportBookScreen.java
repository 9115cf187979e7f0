// Stand-in for Stendhal's ExportBookScreen (client): the screen that exports a book.
package com.nebspacefarer.stendhal.screens;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ExportBookScreen extends class_437 {
    public ExportBookScreen() {
        super(class_2561.method_43470("Export book"));
    }
}
