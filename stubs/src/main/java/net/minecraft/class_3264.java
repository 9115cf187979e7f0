// Stand-in for the game's ResourceType (yarn name): client assets or server data, by their folder.
package net.minecraft;

public enum class_3264 {
    CLIENT_RESOURCES("assets"),
    SERVER_DATA("data");

    private final String directory;

    class_3264(String directory) {
        this.directory = directory;
    }

    public String method_14413() { return directory; }
}
