/*
 * Parses INI text into a fresh IniConfig and assigns it to data only after the last line, so data
 * never holds a half-filled parse. Keys go to the section opened last, or to the global section
 * before any header.
 */
package org.branedor.coreutils.config.ini;

import java.nio.file.Path;

import org.branedor.coreutils.Coreutils;
import org.branedor.coreutils.config.LexerHelper;

/**
 * One INI file of a mod's config folder and what was last parsed from it into data.
 */
public class IniConfigManager {
    public final Path path;
    public IniConfig data = new IniConfig();

    public IniConfigManager(Path path) {
        this.path = path;
    }

    /**
     * Reads "[section]" lines and "key = value" lines, where a ";" outside quotes ends the value. Blank lines are skipped; any
     * other line is logged and skipped.
     */
    public void loadConfigFile(String iniText) {
        IniConfig parsed = new IniConfig();
        // The \R pattern splits on any line break, so CRLF text leaves no stray carriage returns.
        String[] lines = iniText.split("\\R");
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i].trim();
            if (line.isEmpty()) {
                continue;
            }
            // The length check rejects [], which has no = and is then logged as a bad line.
            if (line.startsWith("[") && line.endsWith("]") && line.length() > 2) {
                parsed.addCategory(line.substring(1, line.length() - 1).trim());
                continue;
            }
            int eq = line.indexOf('=');
            // An eq of 0 means the line starts with = and the key would be empty, so it is
            // rejected too.
            if (eq <= 0) {
                Coreutils.LOGGER.error("[IniConfig] {}: bad line {}: '{}'", path.getFileName(), i + 1, line);
                continue;
            }
            parsed.addToLast(line.substring(0, eq).trim(), LexerHelper.lex(endOfValue(line.substring(eq + 1))));
        }
        data = parsed;
    }

    /**
     * Cuts the value at the first ; outside double quotes. Each quote toggles the quoted state, so
     * "a; b" keeps its semicolon.
     */
    private static String endOfValue(String value) {
        boolean quoted = false;
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '"') {
                quoted = !quoted;
            } else if (c == ';' && !quoted) {
                return value.substring(0, i);
            }
        }
        return value;
    }
}
