/*
 * Wraps file-system work for config files: checking existence, creating files with default
 * content, reading, writing and recursive copying. Each try method catches every exception and
 * logs it through Coreutils.LOGGER with the file name. It reports the failure as false or null
 * instead of throwing, so callers must check the return value.
 */
package org.branedor.coreutils.config;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import net.minecraft.class_156;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.branedor.coreutils.Coreutils;

public class FileAPI {

    /**
     * Does nothing when the path does not exist; otherwise it passes the path's URI to method_673
     * on the object from class_156.method_668() and ignores the result.
     */
    public static void openInExplorer(Path path) {
        if (Files.exists(path)) {
            //noinspection ResultOfMethodCallIgnored
            class_156.method_668().method_673(path.toUri());
        }
    }

    @Nullable
    public static String getHomeDir() {
        // System.getProperty can throw a SecurityException; that case, like any other, is logged
        // and gives null, and an unset property also gives null.
        try {
            return System.getProperty("user.home");
        } catch (Exception e) {
            Coreutils.LOGGER.error("[FileAPI] Can't access user home", e);
            return null;
        }
    }

    public static boolean tryCreateFile(
            @NotNull File file
    ) {
        // An empty default, so a newly created file has no content.
        return tryCreateFile(file, "");
    }

    public static boolean tryCreateFile(
            @NotNull File file,
            @NotNull String defaultFileContent
    ) {
        try {
            // An existing file is left alone and still counts as success; its content is never
            // compared with defaultFileContent.
            if (!file.exists()) {
                File parent = file.getParentFile();
                if (parent != null) {
                    // The result of mkdirs is ignored; if the directories could not be made,
                    // createFile throws and the method returns false.
                    parent.mkdirs();
                }
                // createFile throws if the file appeared after the exists check, and that ends in
                // the catch, returning false.
                Files.createFile(file.toPath());
                Files.writeString(file.toPath(), defaultFileContent);
            }
            return true;
        } catch (Exception e) {
            Coreutils.LOGGER.error("[FileAPI] Failed to create file '{}'\n{}", file.getName(), e);
            return false;
        }
    }

    public static boolean tryWriteOnFile(
            @NotNull File file,
            @NotNull String newContent
    ) {
        try {
            // writeString creates the file if it is absent and truncates existing content, writing
            // UTF-8.
            Files.writeString(file.toPath(), newContent);
            return true;
        } catch (Exception e) {
            Coreutils.LOGGER.error("[FileAPI] Failed to write content on file '{}'\n{}", file.getName(), e);
            return false;
        }
    }

    @NotNull
    public static String tryReadFile(
            @NotNull File file,
            String defaultContent
    ) {
        // A missing file and an unreadable one both give null from the other overload, so both
        // return defaultContent.
        final String res = tryReadFile(file);
        return res == null ? defaultContent : res;
    }

    @Nullable
    public static String tryReadFile(
            @NotNull File file
    ) {
        try {
            // A missing file returns null without logging; only read errors are logged.
            if (file.exists()) {
                return Files.readString(file.toPath());
            }
            return null;
        } catch (Exception e) {
            Coreutils.LOGGER.error("[FileAPI] Failed to read content of file '{}'\n{}", file.getName(), e);
            return null;
        }
    }

    public static boolean tryCopyFile(
            @NotNull File from,
            @NotNull Path to,
            boolean replaceIfExist
    ) {
        try {
            // A source that is a directory or does not exist gives false before any copy is tried.
            if (!from.isFile()) {
                //noinspection SimplifiableIfStatement
                return false;
            } else if (!Files.exists(to)) {
                // Creates the target's parent directories first; REPLACE_EXISTING only matters
                // here if the target appears in the meantime.
                Files.createDirectories(to.toFile().getParentFile().toPath());
                Files.copy(from.toPath(), to, StandardCopyOption.REPLACE_EXISTING);
            } else if (replaceIfExist) {
                Files.copy(from.toPath(), to, StandardCopyOption.REPLACE_EXISTING);
            } else {
                // Without REPLACE_EXISTING, copy throws when the target exists, so
                // replaceIfExist=false on an existing target ends in a logged false.
                Files.copy(from.toPath(), to);
            }
            return true;
        } catch (Exception e) {
            Coreutils.LOGGER.error("[FileAPI] Failed to copy content of file '{}'\n{}", from.getName(), e);
            return false;
        }
    }

    public static boolean tryCopyDir(
            @NotNull File from,
            @NotNull Path to,
            boolean replaceIfExist
    ) {
        try {
            // A source that is not a directory gives false; a missing target directory is created,
            // along with its parents.
            if (!from.isDirectory() || !from.exists()) {
                //noinspection SimplifiableIfStatement
                return false;
            } else if (!Files.exists(to)) {
                Files.createDirectories(to);
            }

            File[] content = from.listFiles();
            if (content == null) { // folder could not be listed
                //noinspection SimplifiableIfStatement
                return false;
            }

            // Recurses into subdirectories and copies files one at a time. The results of the
            // nested calls are not checked, so a failed child is only logged and this call still
            // returns true.
            for (File f : content) {
                Path t = to.resolve(f.getName());
                if (f.isDirectory()) {
                    tryCopyDir(f, t, replaceIfExist);
                } else {
                    tryCopyFile(f, t, replaceIfExist);
                }
            }
            return true;
        } catch (Exception e) {
            Coreutils.LOGGER.error("[FileAPI] Failed to copy content of dir '{}' to '{}'\n{}", from.getName(), to.getFileName(), e);
            return false;
        }
    }
}
