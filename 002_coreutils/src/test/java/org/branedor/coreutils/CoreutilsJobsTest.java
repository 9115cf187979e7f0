/*
 * Exercises the coreutils helpers against a test server built in a temp directory: tick math,
 * scoreboard lookups, file and INI config handling, entity, mob, player, item, block and text
 * helpers, and the entrypoint named in fabric.mod.json. server builds a fresh server with an
 * overworld and a nether for each test that needs one. join places a named player at a position,
 * spawns them in the overworld and adds them to the player list. Tests share only the static
 * NETHER key and the COW type, which is registered once when the class loads.
 */
package org.branedor.coreutils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1309;
import net.minecraft.class_1430;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2378;
import net.minecraft.class_2649;
import net.minecraft.class_274;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3614;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.server.MinecraftServer;
import org.branedor.coreutils.config.ConfigAPI;
import org.branedor.coreutils.config.FileAPI;
import org.branedor.coreutils.config.LexerHelper;
import org.branedor.coreutils.config.ini.IniConfig;
import org.branedor.coreutils.config.ini.IniConfigManager;
import org.branedor.coreutils.debug.TestConfig;
import org.branedor.coreutils.entitys.EntityAPI;
import org.branedor.coreutils.entitys.MobAPI;
import org.branedor.coreutils.entitys.PlayerAPI;
import org.branedor.coreutils.registry.BlockAPI;
import org.branedor.coreutils.registry.ItemAPI;
import org.branedor.coreutils.registry.ModRegistry;
import org.branedor.coreutils.registry.TagAPI;
import org.branedor.coreutils.registry.WorldAPI;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CoreutilsJobsTest {
    /**
     * Key of the second dimension that server adds, looked up by the WorldAPI and teleport checks.
     */
    private static final class_5321<class_1937> NETHER = class_5321.method_29179(class_2378.field_25298, new class_2960("the_nether"));
    /**
     * Held in a static field so the entity type is registered once when the class loads rather
     * than once per test.
     */
    private static final class_1299<class_1430> COW = class_2378.method_10226(class_2378.field_11145, "coreutils_test:cow",
            FabricEntityTypeBuilder.create(class_1311.field_6294, class_1430::new).build());

    @TempDir
    Path dir;

    private MinecraftServer server() {
        // Each call makes a new world under this test's temp dir, so tests share no entities or
        // scores.
        MinecraftServer server = new MinecraftServer(dir.resolve("world"));
        server.addWorld(class_1937.field_25179, new class_2960("overworld"));
        server.addWorld(NETHER, new class_2960("the_nether"));
        return server;
    }

    private class_3222 join(MinecraftServer server, String name, double x, double y, double z) {
        class_3222 player = new class_3222(server, server.method_30002(), new GameProfile(UUID.randomUUID(), name));
        player.method_5814(x, y, z);
        // The player is both spawned in the world and added to the player list, so area lookups
        // and name lookups both find them.
        server.method_30002().method_8649(player);
        server.method_3760().add(player);
        return player;
    }

    @Test
    void c1_mathConversions() {
        // At 20 ticks per second, 3 s is 60 ticks, a minute is 1200, an hour is 72000, and 30
        // ticks convert back to 1.5 s.
        assertEquals(60, MathAPI.secondsToTick(3));
        assertEquals(1200, MathAPI.minutesToTick(1));
        assertEquals(72000, MathAPI.hoursToTick(1));
        assertEquals(1.5, MathAPI.tickToSeconds(30));
    }

    @Test
    void c2_scoreboardScoreOrDefault() {
        MinecraftServer server = server();
        class_3222 player = join(server, "Steve", 0, 64, 0);
        var karma = server.method_3845().method_1168("karma", class_274.field_1468, class_2561.method_43470("karma"), class_274.class_275.field_1472);
        // The score is set under Steve, the name join gave the player, which is the holder
        // getScoreValue looks up.
        server.method_3845().method_1180("Steve", karma).method_1124(5);

        assertEquals(Optional.of(5), ScoreboardAPI.getScoreValue(player, "karma"));
        // A missing objective gives empty, and getScoreValueOrDefault then returns the caller's
        // default; a null player also gets the default.
        assertEquals(Optional.empty(), ScoreboardAPI.getScoreValue(player, "missing"));
        assertEquals(7, ScoreboardAPI.getScoreValueOrDefault(player, "missing", 7));
        assertEquals(7, ScoreboardAPI.getScoreValueOrDefault(null, "karma", 7));
    }

    @Test
    void c3_fileCreateReadWriteCopy() throws Exception {
        File file = dir.resolve("a/b/file.txt").toFile();
        assertTrue(FileAPI.tryCreateFile(file, "default"));
        // The second create returns true but keeps the first content, as the read below shows.
        assertTrue(FileAPI.tryCreateFile(file, "other"));
        assertEquals("default", FileAPI.tryReadFile(file, "missing"));
        assertEquals("missing", FileAPI.tryReadFile(dir.resolve("none.txt").toFile(), "missing"));
        assertTrue(FileAPI.tryWriteOnFile(file, "written"));

        Path copy = dir.resolve("copy/file.txt");
        assertTrue(FileAPI.tryCopyFile(file, copy, false));
        assertEquals("written", Files.readString(copy));
        // Error path: an existing target without replace is refused and logged.
        assertFalse(FileAPI.tryCopyFile(file, copy, false));

        // tryCopyDir copies the whole tree, so a/b/file.txt ends up at tree/b/file.txt.
        assertTrue(FileAPI.tryCopyDir(dir.resolve("a").toFile(), dir.resolve("tree"), true));
        assertEquals("written", Files.readString(dir.resolve("tree/b/file.txt")));
        assertNotNull(FileAPI.getHomeDir());
        // Opening a path that does not exist must not throw.
        FileAPI.openInExplorer(dir.resolve("not-there"));
    }

    @Test
    void c4_iniConfigParsesTypedSections() {
        TestConfig.testIniConfigParser();

        IniConfigManager cfg = ConfigAPI.newIniConfig("coreutils_test", "test.ini");
        // The line without = is logged and skipped; first lands in the global section and the
        // later keys in main.
        cfg.loadConfigFile("""
                first = 1;
                this is not a key value line
                [main]
                big = 12L; trailing text
                name = "a; b"
                on = false
                """);
        assertEquals(1, cfg.data.getGlobalCategory().getIntOrDefault("first", 0));
        IniConfig.Data main = cfg.data.getCategoryOrGlobal("main");
        assertEquals(12L, main.getLongOrDefault("big", 0));
        // 12L is stored as a LONG, so an int lookup falls back to 0. The ; after 12L ends that
        // value, while the one inside quotes is kept.
        assertEquals(0, main.getIntOrDefault("big", 0));
        assertEquals("a; b", main.getStringOrDefault("name", ""));
        assertFalse(main.getBoolOrDefault("on", true));
        assertEquals(LexerHelper.TYPE.FLOAT, LexerHelper.lex("0.5").method_15442());
        // The global section holds only first; the bad line added nothing.
        assertEquals(1, cfg.data.getGlobalCategory().entries.size());
    }

    @Test
    void c5_configPathsAndBackup() throws Exception {
        // fabric.configDir moves the loader's config dir into the temp folder; finally clears it
        // so later tests see the default again.
        System.setProperty("fabric.configDir", dir.resolve("config").toString());
        try {
            assertEquals(dir.resolve("config"), ConfigAPI.getFabricConfigPath());
            assertEquals(dir.resolve("config/elysium"), ConfigAPI.getModConfigPath("elysium"));
            Files.createDirectories(dir.resolve("src/folder/sub"));
            Files.writeString(dir.resolve("src/folder/sub/x.txt"), "x");
            Files.writeString(dir.resolve("src/loose.txt"), "y");
            Path target = dir.resolve("backup");
            // The missing src/none is skipped without error and creates nothing in the backup.
            ConfigAPI.exportConfigsBackup(target, true, new Path[] {dir.resolve("src/folder"), dir.resolve("src/loose.txt"), dir.resolve("src/none")});
            assertEquals("x", Files.readString(target.resolve("folder/sub/x.txt")));
            assertEquals("y", Files.readString(target.resolve("loose.txt")));
            assertFalse(Files.exists(target.resolve("none")));
        } finally {
            System.clearProperty("fabric.configDir");
        }
    }

    @Test
    void c6_entityWorldAndMobHelpers() {
        MinecraftServer server = server();
        class_3222 player = join(server, "Steve", 0, 64, 0);
        class_3222 creative = join(server, "Alex", 2, 64, 0);
        creative.method_7336(class_1934.field_9220);
        class_1430 cow = COW.method_5883(server.method_30002());
        cow.method_5814(1, 64, 1);
        server.method_30002().method_8649(cow);

        assertEquals(new class_2960("coreutils_test:cow"), EntityAPI.getID(cow));
        assertEquals(new class_2960("overworld"), EntityAPI.getDim(player));
        assertSame(server.method_3847(NETHER), WorldAPI.getDim(server, new class_2960("the_nether")));

        // Alex is as close to the cow as Steve, so the game mode set above is what leaves Alex
        // out.
        List<class_1657> around = MobAPI.getPlayersAround(cow, 5, 2);
        assertEquals(List.of(player), around);
        // The filtered list includes the player but never the cow itself.
        List<class_1309> enemies = MobAPI.getFilteredEntityAround(cow, 5, 2);
        assertTrue(enemies.contains(player) && !enemies.contains(cow));
        // The box reaches 3 horizontally and 1 vertically from the point: minX is 10 - 3 = 7 and
        // maxY is 64 + 1 = 65.
        class_238 box = MobAPI.makeBoxAround(new class_243(10, 64, 10), 3, 1);
        assertEquals(7, box.minX);
        assertEquals(65, box.maxY);

        MobAPI.pushAway(cow, player, 0.5);
        // pushAway sets field_6037 on the player and gives their velocity an upward part.
        assertTrue(player.field_6037 && player.getVelocity().field_1351 > 0);

        // Teleporting to a known dimension moves the player into the nether at y 70; an unknown id
        // leaves them where they are.
        MobAPI.tryTeleportPlayer(player, new class_2960("the_nether"), 5, 70, 5, 0, 0);
        assertSame(server.method_3847(NETHER), player.method_14220());
        assertEquals(70, player.method_23318());
        MobAPI.tryTeleportPlayer(player, new class_2960("missing"), 0, 0, 0, 0, 0);
        assertSame(server.method_3847(NETHER), player.method_14220());
    }

    @Test
    void c7_playerItemBlockTagAndTextHelpers() {
        MinecraftServer server = server();
        class_3222 player = join(server, "Steve", 0, 64, 0);
        // With room in the inventory the item lands in slot 0; once all 36 slots are full the item
        // is dropped into the world instead.
        PlayerAPI.giveItemOrDrop(player, new class_1799(class_1802.field_8477, 3));
        assertEquals(3, player.method_31548().method_5438(0).method_7947());
        for (int i = 0; i < 36; i++) player.method_31548().method_5447(i, new class_1799(class_1802.field_8106, 64));
        PlayerAPI.giveItemOrDrop(player, new class_1799(class_1802.field_8477, 1));
        assertTrue(server.method_30002().getEntities().stream().anyMatch(e -> e instanceof class_1542 drop && drop.method_6983().method_31574(class_1802.field_8477)));
        PlayerAPI.syncInventory(player.field_13987, player);
        String sync = player.received.stream().filter(s -> s.startsWith("packet " + class_2649.class.getSimpleName())).findFirst().orElseThrow();
        // Splitting with limit -1 keeps trailing empty pieces, so the number of pieces minus one
        // equals the 36 full stacks listed in the packet text.
        assertEquals(36, sync.split("64 " + class_1802.field_8106, -1).length - 1);

        assertEquals(new class_2960("diamond"), ItemAPI.getID(new class_1799(class_1802.field_8477)));
        assertSame(class_1802.field_8620, ItemAPI.itemOf("minecraft:iron_ingot"));
        assertEquals(4, ItemAPI.stackOf("minecraft:diamond", 4).method_7947());
        // Membership comes from the coreutils_test:valuables tag, which holds field_8620 and
        // field_8477 but not field_8695.
        assertTrue(ItemAPI.hasTag(new class_1799(class_1802.field_8620), new class_2960("coreutils_test:valuables")));
        assertFalse(ItemAPI.hasTag(new class_1799(class_1802.field_8695), new class_2960("coreutils_test:valuables")));
        assertTrue(ItemAPI.getTags(class_1802.field_8477).contains(TagAPI.itemTagOf("coreutils_test:valuables")));

        class_2248 block = ModRegistry.registerBlock(new class_2960("coreutils_test:block"), new class_2248(class_4970.class_2251.method_9637(class_3614.field_15914)));
        assertSame(block, BlockAPI.blockOf("coreutils_test:block"));
        class_1792 item = ItemAPI.itemOf("coreutils_test:block");
        // registerBlock also registers an item under the same id, and that item is the block's
        // own.
        assertSame(item, block.method_8389());
        // Only the first namespace part is removed.
        assertEquals("b:c", ModRegistry.stripModID("a:b:c"));
        // The & code becomes the section sign and /n becomes a newline.
        assertEquals("§cred\nline", TextAPI.applyFormatting("&cred/nline"));

        Pos pos = new Pos(2, 3);
        // Pos remembers its start x. getXThenAdd returns 2 and then moves x to 5, addThenGetX
        // moves it to 8 and returns 8, and resetX goes back to 2.
        assertEquals(2, pos.getXThenAdd(3));
        assertEquals(8, pos.addThenGetX(3));
        pos.resetX();
        assertEquals(2, pos.getX());
    }

    @Test
    void c8_entrypointStartsFromModJson() throws Exception {
        // Reads the packaged fabric.mod.json, checks its id, and instantiates the first main
        // entrypoint by class name to confirm it is a ModInitializer that starts without error.
        var json = JsonParser.parseReader(new InputStreamReader(getClass().getClassLoader().getResourceAsStream("fabric.mod.json"))).getAsJsonObject();
        assertEquals("coreutils", json.get("id").getAsString());
        String main = json.getAsJsonObject("entrypoints").getAsJsonArray("main").get(0).getAsString();
        Object entrypoint = Class.forName(main).getConstructor().newInstance();
        assertInstanceOf(ModInitializer.class, entrypoint);
        ((ModInitializer) entrypoint).onInitialize();
        assertNotNull(Coreutils.LOGGER);
    }
}
