package org.branedor.coreutils.config;

import java.io.File;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import org.branedor.coreutils.config.ini.IniConfigManager;

public class ConfigAPI {
    public static IniConfigManager newIniConfig(String folder, String file) {
        return new IniConfigManager(getModConfigPath(folder).resolve(file));
    }

    public static Path getFabricConfigPath() {
        return FabricLoader.getInstance().getConfigDir();
    }

    public static Path getModConfigPath(String modId) {
        return getFabricConfigPath().resolve(modId);
    }

    /**
     * Copies each source, folder or file, to target/<its name>; a missing source is skipped.
     */
    public static void exportConfigsBackup(Path target, boolean replace, Path[] sources) {
        for (Path source : sources) {
            File from = source.toFile();
            // Only the source's last path element is kept, so two sources with the same name copy
            // to the same target.
            Path to = target.resolve(source.getFileName().toString());
            if (from.isDirectory()) {
                FileAPI.tryCopyDir(from, to, replace);
            } else {
                FileAPI.tryCopyFile(from, to, replace);
            }
        }
    }
}
