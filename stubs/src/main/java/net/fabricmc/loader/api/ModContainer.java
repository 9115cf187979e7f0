// Stand-in for the loader's ModContainer: where a mod's files are.
package net.fabricmc.loader.api;

import java.nio.file.Path;

/**
 * Gives only the root in this stub; the loader's ModContainer also carries the mod's metadata.
 */
public interface ModContainer {
    Path getRoot();
}
