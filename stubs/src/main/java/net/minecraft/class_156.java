// Stand-in for the game's Util (yarn name): the clock, and opening files or links with the desktop.
package net.minecraft;

import java.awt.Desktop;
import java.net.URI;

public class class_156 {
    public static long method_658() {
        return System.nanoTime() / 1000000L;
    }

    public static class_158 method_668() {
        return class_158.DESKTOP;
    }

    public enum class_158 {
        DESKTOP;

        public void method_673(URI uri) {
            try {
                if (Desktop.isDesktopSupported()) Desktop.getDesktop().browse(uri);
            } catch (Exception e) {
                // A failure throws here, while the game's Util logs the error instead.
                throw new IllegalStateException("Cannot open " + uri, e);
            }
        }

        public void method_670(String uri) {
            method_673(URI.create(uri));
        }
    }
}
