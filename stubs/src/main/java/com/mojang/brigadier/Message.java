// Stand-in for Brigadier's Message: a text that reads as a string (the game's Text is one).
package com.mojang.brigadier;

public interface Message {
    String getString();
}
