/*
 * A debug check that feeds fixed INI text to a new config manager and asserts that section
 * debug_test yields non-default string, int, float and bool values. Asserts.check throws
 * IllegalStateException when a condition is false, so the first wrong value stops the run.
 */
package org.branedor.coreutils.debug;

import org.apache.http.util.Asserts;
import org.branedor.coreutils.config.ConfigAPI;
import org.branedor.coreutils.config.ini.IniConfig;
import org.branedor.coreutils.config.ini.IniConfigManager;

public class TestConfig {
        public static void testIniConfigParser() {
            final IniConfigManager cfg = ConfigAPI.newIniConfig("coreutils_debug", "debug.ini");
            cfg.loadConfigFile("""
                        [gobal]
                        test=1
                        [debug_test]
                        string = "some string"
                        int = 1234
                        float = 0.34
                        bool = true;
                        """
            );
            Asserts.check(cfg.data != null , "cfg.data was null");
            // If the parser did not create debug_test, this returns the global section instead,
            // and the checks below fail on its defaults.
            final IniConfig.Data category = cfg.data.getCategoryOrGlobal("debug_test");
            Asserts.check(!category.getStringOrDefault("string", "").isEmpty(), "string had wrong value");
            Asserts.check(category.getIntOrDefault("int", 0) != 0, "int had wrong value");
            Asserts.check(category.getFloatOrDefault("float", 0f) != 0f, "float had wrong value");
            Asserts.check(category.getBoolOrDefault("bool", false), "bool had wrong value");
    }
}
