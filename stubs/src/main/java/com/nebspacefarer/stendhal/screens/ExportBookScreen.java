// Stand-in for Stendhal's ExportBookScreen (client): the screen that exports a book.
package com.nebspacefarer.stendhal.screens;

import net.minecraft.class_437;

public class ExportBookScreen extends class_437 {
}
