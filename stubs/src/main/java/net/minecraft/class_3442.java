// Stand-in for the game's ServerStatHandler (yarn name): a player's stats, parsed from and saved to its stats file.
package net.minecraft;

import com.mojang.datafixers.DataFixer;

public class class_3442 extends class_3469 {
    /**
     * Empty here, so nothing is read; the game parses the JSON into stat values.
     */
    public void method_14906(DataFixer dataFixer, String json) {
    }

    public void method_14912() {
    }
}
