/*
 * Tests the config registry by editing the real config files on disk and reloading them through
 * the command, the reload event and loadFromDisk. write stores each file's original text the first
 * time it is touched, and the @AfterEach step writes that text back, rereads it and rebuilds
 * Const's gem attributes. Because of that order, edits never leak between tests. reload finds the
 * config command by looking for a root with a "config" child.
 */
package com.selvavia.elysium.config;

import static org.junit.jupiter.api.Assertions.*;

import com.selvavia.elysium.config.registry.Comment;
import com.selvavia.elysium.config.registry.ConfigRegistry;
import com.selvavia.elysium.config.registry.ElysiumConfig;
import com.selvavia.elysium.util.Const;
import com.selvavia.elysium.util.Util;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.server.Main;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ConfigTest {
    static Main m;
    /**
     * Keeps only the first snapshot per config, so several writes in one test still restore the
     * original. Insertion order keeps restores in the order files were touched.
     */
    static final Map<ElysiumConfig<?>, String> saved = new LinkedHashMap<>();

    @BeforeAll
    static void start() throws Exception {
        m = Main.start("Configer");
    }

    static void write(ElysiumConfig<?> c, String json) throws Exception {
        if (!saved.containsKey(c)) saved.put(c, Files.readString(c.path));
        // A null json only takes the snapshot, which g1 needs before deleting the file.
        if (json != null) Files.writeString(c.path, json);
    }

    static ElysiumConfig<?> cfg(String file) {
        return ConfigRegistry.REGISTRY.stream().filter(c -> c.fileName.equals(file)).findFirst().orElseThrow();
    }

    static List<String> reload() {
        return m.run(m.server.getCommandDispatcher().getRoot().getChildren().stream()
                .filter(n -> n.getChild("config") != null).findFirst().orElseThrow().getName() + " config reload");
    }

    @AfterEach
    void restore() throws Exception {
        for (var e : saved.entrySet()) {
            Files.writeString(e.getKey().path, e.getValue());
            // The file is reread after writing back, so memory matches disk again.
            e.getKey().readOrCreate();
        }
        saved.clear();
        // Rebuilt because the hard reload in g2 replaces the gem values held in ATTRIBUTES_GEMS.
        Const.attributesGems();
    }

    @Test
    void g1_filesCreatedWithDefaultsAndHeader() throws Exception {
        assertEquals(10, ConfigRegistry.REGISTRY.size());
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        for (ElysiumConfig<?> c : ConfigRegistry.REGISTRY) {
            write(c, null);
            // Deleting each file forces readOrCreate to write defaults. Stderr is captured around
            // that call so any "Failed" message can be checked.
            Files.delete(c.path);
            System.setErr(new PrintStream(log, true));
            c.readOrCreate();
            System.setErr(err);
            String text = Files.readString(c.path), json = ConfigRegistry.GSON.toJson(c.config);
            // A file starts with a "//" header only when its config class carries @Comment. The
            // JSON always follows as the tail, and rereading it gives the same JSON back.
            assertEquals(c.config.getClass().isAnnotationPresent(Comment.class), text.startsWith("//"), c.fileName);
            assertTrue(text.endsWith(json), c.fileName);
            c.readOrCreate();
            assertEquals(json, ConfigRegistry.GSON.toJson(c.config), c.fileName);
        }
        assertFalse(log.toString().contains("Failed"), log.toString());
        assertTrue(Files.readString(Config.GENERAL.path).startsWith("//enableEternalNight"));
        assertEquals(900, Config.getData().afkPlayer);
        assertEquals(-4914, Config.DIM.config.onPlayerDeathInDimension.get("elysium:village").atPos[2]);
    }

    @Test
    void g1_unreadableFileThrowsConfigRegistryException() throws Exception {
        // The value is taken before the file is broken, to prove the failed load leaves memory
        // unchanged.
        double damage = Config.getMobsData().mutant_skeleton.get("damage");
        write(cfg("mobs.json"), "{ broken");
        // With the false argument the failure throws, and the message names CRASH_ON_FAIL and the
        // bad file.
        RuntimeException e = assertThrows(RuntimeException.class, () -> Config.loadFromDisk(false));
        assertTrue(e.getMessage().contains("CRASH_ON_FAIL is set to true") && e.getMessage().contains("mobs.json"), e.getMessage());
        assertEquals(damage, Config.getMobsData().mutant_skeleton.get("damage"));
    }

    @Test
    void g2_softAndHardReloadByPolicy() throws Exception {
        double gem = Config.getGemsData().gems.get("melee_damage").get(0), strength = Config.getEffect().strength;
        // Three files with different policies. general.json applies on a soft reload, effects.json
        // is skipped as needing a restart, and gems.json waits for the hard reload.
        write(Config.GENERAL, "{\"enableEternalNight\": true}");
        write(cfg("gems.json"), "{\"gems\": {\"melee_damage\": [9.5]}}");
        write(cfg("effects.json"), "{\"strength\": 0.95}");
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            assertEquals(List.of("(result 1)", "message: Soft reload completed"), reload());
            assertTrue(Config.GENERAL.config.enableEternalNight);
            assertEquals(gem, Config.getGemsData().gems.get("melee_damage").get(0));
            String soft = log.toString();
            assertTrue(soft.contains("Reloaded 'general.json' as part of the soft reload")
                    && soft.contains("Skipped 'effects.json' as it requires restart") && !soft.contains("gems.json"), soft);
            // Reset so the hard reload's log is checked on its own.
            log.reset();
            ServerLifecycleEvents.END_DATA_PACK_RELOAD.invoker().endDataPackReload(m.server, null, true);
        } finally {
            System.setErr(err);
        }
        String hard = log.toString();
        // Splitting on the header and subtracting one counts its occurrences, which must be
        // exactly one.
        assertEquals(1, hard.split("Elysium Configs Reload").length - 1, hard);
        assertTrue(hard.contains("Reloaded 'gems.json' as part of the hard reload") && hard.contains("Reloaded 'general.json'"), hard);
        assertEquals(9.5, Const.ATTRIBUTES_GEMS.get("melee_damage").values.get(0));
        // effects.json is not applied even by the hard reload.
        assertEquals(strength, Config.getEffect().strength);
    }

    @Test
    void g3_gettersReadEditedFiles() throws Exception {
        // Partial files fill only the named fields, so horseSpeed keeps its default of 0.225.
        write(cfg("data.json"), "{\"afkPlayer\": 1234, \"claims\": {\"carpenterContractDays\": 3}, \"muleHealth\": 30}");
        write(cfg("mobs.json"), "{\"mutant_skeleton\": {\"damage\": 8.5}}");
        write(cfg("custom_ingredients.json"), "{\"items\": {\"magistuarmory:tin_shield\": \"minecraft:iron_ingot\"}}");
        write(cfg("lore.json"), "{\"items\": {}}");
        reload();
        assertEquals(1234, Config.getData().afkPlayer);
        assertEquals(3, Config.getData().claims.carpenterContractDays);
        assertEquals(30F, Config.getData().muleHealth);
        assertEquals(0.225, Config.getData().horseSpeed);
        assertEquals(8.5, Config.getMobsData().mutant_skeleton.get("damage"));
        assertEquals("minecraft:iron_ingot", Config.getCustomIngredient().items.get("magistuarmory:tin_shield"));
        Config.loadFromDisk(true);
        // Lore saved to disk survives clearing the in-memory map and loading again.
        Util.addLore("minecraft:stick", "Old wood");
        Util.saveLore();
        Config.getLoreData().items.clear();
        Config.loadFromDisk(true);
        assertEquals(List.of("Old wood"), Config.getLoreData().items.get("minecraft:stick"));
    }

    @Test
    void g4_dimensionDeathRuleFromFile() throws Exception {
        // Under this rule, 1000 damage in the nether is not fatal. The player keeps 0.5 health,
        // moves to 1, 70, 2 and switches to game mode field_9216.
        write(Config.DIM, "{\"onPlayerDeathInDimension\": {\"minecraft:the_nether\": {\"atPos\": [1, 70, 2], \"withGamemode\": \"adventure\"}}}");
        reload();
        m.run("/tpx minecraft:the_nether");
        m.player.method_6033(20F);
        assertFalse(m.player.method_5643(class_1282.field_5849, 1000F));
        assertEquals(0.5F, m.player.method_6032());
        assertEquals("minecraft:the_nether 1.0 70.0 2.0", m.player.method_14220().method_27983().method_29177() + " "
                + m.player.method_23317() + " " + m.player.method_23318() + " " + m.player.method_23321());
        assertEquals(class_1934.field_9216, m.player.getGameMode());
        // An omitted game mode keeps the current one; an unparsable inDim falls back to the overworld.
        write(Config.DIM, "{\"onPlayerDeathInDimension\": {\"minecraft:the_nether\": {\"atPos\": [1, 70, 2], \"inDim\": \"Bad dim!\"}}}");
        reload();
        assertFalse(m.player.method_5643(class_1282.field_5849, 1000F));
        assertEquals(class_1937.field_25179, m.player.method_14220().method_27983());
        assertEquals(class_1934.field_9216, m.player.getGameMode());
        // Restores field_9215 so later tests using this player start from it.
        m.player.method_7336(class_1934.field_9215);
    }
}
