/*
 * Runs the mod's commands through one shared harness player, "Commander", and checks both the
 * printed output and the state changes on that player. c.run returns output lines such as "(result
 * 1)", "message: …" and "error: …", which assertRan and the direct comparisons match exactly. All
 * tests share c.player, so teleports, origins and held items left by one test are still in place
 * for the next. The as helper runs a command for another player at a chosen permission level,
 * which is how the permission checks are tested.
 */
package com.selvavia.elysium.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.selvavia.elysium.effect.InhibitionEffect;
import com.selvavia.elysium.event.LoreTooltipCallback;
import com.selvavia.elysium.util.PlayerTime;
import com.selvavia.elysium.util.TimeSaverAndLoader;
import io.github.apace100.origins.origin.OriginLayers;
import io.github.apace100.origins.origin.OriginRegistry;
import io.github.apace100.origins.registry.ModComponents;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.its0v3r.itsthirst.access.ThirstManagerAccess;
import net.luckperms.api.LuckPermsProvider;
import net.luckperms.api.node.Node;
import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1834;
import net.minecraft.class_2168;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.server.Main;
import net.minecraft.server.MixedObjects;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CommandsTest {
    /**
     * The trailing space lets tests append subcommands directly.
     */
    static final String H = "/elysiumhelper ";

    static Main c;

    @BeforeAll
    static void start() throws Exception {
        c = Main.start("Commander");
        c.drain(new ArrayList<>(), List.of());
    }

    /**
     * Requires the line "(result 1)" somewhere in the output. Each expected string must equal a
     * whole output line, because List.contains compares with equals.
     */
    static void assertRan(List<String> out, String... expected) {
        assertTrue(out.contains("(result 1)"), out.toString());
        for (String e : expected) assertTrue(out.contains(e), e + " not in " + out);
    }

    static String pos(class_3222 p) {
        // Formats "namespace:path x y z" with double coordinates, for example
        // "minecraft:the_nether 10.0 70.0 10.0".
        return p.method_14220().method_27983().method_29177() + " " + p.method_23317() + " " + p.method_23318() + " " + p.method_23321();
    }

    static void origin(class_3222 p, String layer, String id) {
        // The layer id always gets the "elysium:" prefix; the origin id is used exactly as given.
        ModComponents.ORIGIN.get(p).setOrigin(OriginLayers.getLayer(new class_2960("elysium:" + layer)), OriginRegistry.get(new class_2960(id)));
    }

    static int as(class_3222 p, int level, String command) throws CommandSyntaxException {
        // Builds a command source for p at the given permission level and runs the command. A
        // requirement that rejects the source surfaces as CommandSyntaxException, not as a 0
        // result.
        return c.server.getCommandDispatcher().execute(command, new class_2168(c.server, p, p.method_14220(), level, "x", p));
    }

    @Test
    void k1_spawnTeleportsToOverworldSpawn() throws Exception {
        // Starting in the nether proves that /spawn also switches the dimension.
        c.run("/tpx minecraft:the_nether 5 80 5");
        var spawn = c.server.method_30002().method_43126();
        // The spawn coordinates are cast to double so the expected message shows "x.0" as the
        // command prints it.
        assertRan(c.run("/spawn"), "teleport minecraft:overworld " + (double) spawn.method_10263() + " " + (double) spawn.method_10264() + " " + (double) spawn.method_10260());
        assertEquals("minecraft:overworld " + spawn.method_10263() + ".0 " + spawn.method_10264() + ".0 " + spawn.method_10260() + ".0", pos(c.player));
    }

    @Test
    void k2_tpxAcrossDimensionsToPosOrSpawn() throws Exception {
        assertRan(c.run("/tpx minecraft:the_nether 10 70 10"), "teleport minecraft:the_nether 10.0 70.0 10.0");
        assertEquals("minecraft:the_nether 10.0 70.0 10.0", pos(c.player));
        // With no coordinates, /tpx uses the target world's own spawn.
        c.run("/tpx elysium:arena");
        var spawn = c.player.method_14220().method_43126();
        assertEquals("elysium:arena " + spawn.method_10263() + ".0 " + spawn.method_10264() + ".0 " + spawn.method_10260() + ".0", pos(c.player));
        assertEquals(List.of("error: Unknown dimension 'foo:bar'"), c.run("/tpx foo:bar"));
        assertTrue(c.run("/tpx").get(0).startsWith("error: Unknown or incomplete command"));
    }

    @Test
    void k3_generalSendsPlayerToDev() throws Exception {
        // Recording the size first makes index before the first packet this command sends.
        int before = ServerPlayNetworking.SENT.size();
        assertRan(c.run("/elysium general"), "packet elysium:player_other");
        var sent = ServerPlayNetworking.SENT.get(before);
        assertEquals("dev", sent.buf().method_19772());
        assertEquals(c.player, sent.player());
    }

    @Test
    void k4_magistuarmoryInfoPrintsAttributesAndDurability() throws Exception {
        // Registers a sword under the magistuarmory namespace so the info command has an item to
        // report. The expected durability and damage follow from how it is built here.
        class_2378.method_10226(class_2378.field_11142, "magistuarmory:k4_sword", new class_1829(class_1834.field_8923, 3, -2.4f, new class_1792.class_1793()));
        List<String> out = c.run("/elysium magistuarmory info");
        assertRan(out, "message: magistuarmory:k4_sword", "message: DURABILITY:250");
        assertTrue(out.stream().anyMatch(s -> s.contains("attack_damage 3.0")), out.toString());
    }

    @Test
    void k5_refillFoodHealthThirst() throws Exception {
        class_3222 p = c.player;
        // Food, health and thirst are lowered first so that each one visibly returns to full.
        p.method_7344().setFoodLevel(2);
        p.method_6033(3);
        ((ThirstManagerAccess) p).getThirstManager().setThirstLevel(1);
        assertRan(c.run(H + "refill Commander"), "message: Refilled");
        assertEquals(20, p.method_7344().getFoodLevel());
        assertEquals(p.method_6063(), p.method_6032());
        assertEquals(20, ((ThirstManagerAccess) p).getThirstManager().getThirstLevel());
        // Without a name the command refills the player who sent it.
        assertRan(c.run(H + "refill"), "message: Refilled");
        // The server's own source has no player, so the same command returns 0.
        assertEquals(0, c.server.getCommandDispatcher().execute("elysiumhelper refill", c.server.getCommandSource()));
    }

    @Test
    void k6_infoPrintsOrigins() throws Exception {
        origin(c.player, "class", "elysium:class/mage/fire/3");
        origin(c.player, "faction", "elysium:faction/north");
        origin(c.player, "task", "elysium:task/guard");
        // Origin ids are split into words, so "class/mage/fire/3" prints as "mage fire 3"; the
        // unset race prints "none".
        assertRan(c.run(H + "info"), "message: §7Origin of §6Commander§r\n§7Class:§r mage fire 3\n§7Faction:§r north\n§7Task:§r guard\n§7Race:§r none");
        assertEquals(List.of("error: No player was found"), c.run(H + "info Nobody"));
    }

    @Test
    void k7_dietGetAndSet() throws Exception {
        assertRan(c.run(H + "diet set Commander sugars 0.25"), "message: Set sugars of Commander to 0.25");
        assertTrue(c.run(H + "diet get Commander").get(1).contains("sugars : 0.25\n"));
        // An unknown nutrient group gives result 0 and a message naming the player and asking
        // whether the group exists.
        List<String> bad = c.run(H + "diet set Commander candy 0.5");
        assertTrue(bad.contains("(result 0)") && bad.get(1).contains("Commander\ndid it exist?"), bad.toString());
        // A value above 1.0 is rejected by the argument parser before the command runs.
        assertTrue(c.run(H + "diet set Commander sugars 1.5").get(0).startsWith("error: Float must not be more than 1.0"));
        assertTrue(c.run(H + "diet set Commander sugars").get(0).startsWith("error: Unknown or incomplete command"));
    }

    @Test
    void k8_loreAddAndClearOnMainHand() throws Exception {
        // Lore is stored in the held stack's tag under LORE_KEY, and clearing removes the key
        // entirely.
        class_1799 stack = new class_1799(class_2378.field_11142.method_10223(new class_2960("elysium:pet_chooser")));
        c.player.method_6122(class_1268.field_5808, stack);
        assertRan(c.run(H + "lore add old sword, still sharp"), "message: Lore edited successfully");
        assertEquals("old sword, still sharp", stack.method_7969().method_10558(LoreTooltipCallback.LORE_KEY));
        assertRan(c.run(H + "lore clear"), "message: Lore cleared successfully");
        assertFalse(stack.method_7969().method_10545(LoreTooltipCallback.LORE_KEY));
        // With an empty main hand the command must not write lore onto the shared empty stack.
        c.player.method_6122(class_1268.field_5808, class_1799.field_8037);
        c.run(H + "lore add on nothing");
        assertFalse(class_1799.field_8037.method_7948().method_10545(LoreTooltipCallback.LORE_KEY));
    }

    @Test
    void k9_configReloadAndList() throws Exception {
        assertRan(c.run(H + "config reload"), "message: Soft reload completed");
        String list = c.run(H + "config list").get(1);
        // The second output line lists each file with its reload policy.
        assertTrue(list.contains("\n[SOFT_RELOAD] general.json\n") && list.contains("[HARD_RELOAD] lore.json\n"), list);
    }

    @Test
    void k10_activePlayersCountAndIsActive() throws Exception {
        // The player gets a time entry of 7200 and 1 plus a LuckPerms nickname node. The data is
        // saved so the activePlayers command can read it.
        TimeSaverAndLoader.playerTimes.add(new PlayerTime(c.player.method_5667(), 2 * 60 * 60, 1));
        LuckPermsProvider.get().getUserManager().getUser(c.player.method_5667()).data().add(Node.builder("meta.elysium:nickname.Cmdr").build());
        c.server.method_3760().savePlayerData(c.player);
        String count = c.run(H + "activePlayers count").get(1);
        assertTrue(count.matches("message: Total active player: [1-9]\\d*"), count);
        assertRan(c.run(H + "activePlayers isActive Cmdr"), "message: Cmdr is §2Active");
        // The same player looked up by account name instead of nickname is reported Non-Active
        // with result 0.
        assertEquals(List.of("(result 0)", "message: Commander is §4Non-Active"), c.run(H + "activePlayers isActive Commander"));
    }

    @Test
    void k11_inhibitWithDefaultsOrGivenDurationAndVisibility() throws Exception {
        // With defaults the effect lasts 45 seconds (900 ticks), is ambient and hides particles.
        // Passing 30 and false gives 600 ticks, not ambient, with particles shown.
        c.run(H + "inhibit Commander inhibit_drop");
        var drop = c.player.method_6112(InhibitionEffect.DROP);
        assertEquals(45 * 20, drop.method_5584());
        assertTrue(drop.isAmbient() && !drop.shouldShowParticles());
        c.run(H + "inhibit @a pickup 30 false");
        var pickup = c.player.method_6112(InhibitionEffect.PICKUP);
        assertEquals(30 * 20, pickup.method_5584());
        assertTrue(!pickup.isAmbient() && pickup.shouldShowParticles());
        // An unknown effect name still returns result 1.
        assertRan(c.run(H + "inhibit Commander nothing"));
    }

    @Test
    void k12_debugCommandPrintsLevelAndClasses() throws Exception {
        origin(c.player, "class", "elysium:class/mage/fire/3");
        assertEquals(List.of("(result 1)", "message: LEVEL: 3", "message: MAGE", "message: MAGE_FIRE"), c.run(H + "debugCommand"));
    }

    @Test
    void k13_permissionNodeOrLevel() throws Exception {
        // A player who never joined through the harness. At level 0 every listed command is
        // refused, and at level 2 refill passes but general does not.
        class_3222 p = MixedObjects.create(class_3222.class, c.server, c.server.method_30002(), new GameProfile(UUID.randomUUID(), "Refused"));
        for (String cmd : new String[] {"spawn", "tpx minecraft:the_end", "elysium general", "elysium magistuarmory info", "elysiumhelper refill"}) {
            assertThrows(CommandSyntaxException.class, () -> as(p, 0, cmd), cmd);
        }
        assertEquals(1, as(p, 2, "elysiumhelper refill"));
        assertThrows(CommandSyntaxException.class, () -> as(p, 2, "elysium general"));
        var data = LuckPermsProvider.get().getUserManager().getUser(p.method_5667()).data();
        // A granted node opens spawn at level 0, while a node set to false closes tpx even at
        // level 4.
        data.add(Node.builder("elysium.spawn").build());
        data.add(Node.builder("elysium.tpx").value(false).build());
        assertEquals(1, as(p, 0, "spawn"));
        assertThrows(CommandSyntaxException.class, () -> as(p, 4, "tpx minecraft:the_end"));
        // refill exists only under elysiumhelper, never under elysium.
        assertNull(c.server.getCommandDispatcher().getRoot().getChild("elysium").getChild("refill"));
    }
}
