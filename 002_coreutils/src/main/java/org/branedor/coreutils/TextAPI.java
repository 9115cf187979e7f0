/*
 * Replaces every '&' with the section sign used for formatting codes, and every two-character "/n"
 * with a real line break.
 */
package org.branedor.coreutils;

import org.jetbrains.annotations.NotNull;

public class TextAPI {

    @NotNull
    public static String applyFormatting(@NotNull String string) {
        return string
                .replace('&', '§')
                .replace("/n", "\n");
    }

}
