// Stand-in for the game's ServerAddress (yarn name): host and port parsed from "host[:port]".
package net.minecraft;

public record class_639(String host, int port) {
    public static class_639 method_2950(String address) {
        int colon = address.lastIndexOf(':');
        if (colon < 0) return new class_639(address, 25565);
        // A port that is not a number throws here, while the game gives back its invalid address
        // instead.
        return new class_639(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)));
    }
}
