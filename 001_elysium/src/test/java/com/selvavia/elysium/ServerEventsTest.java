/*
 * Drives the mod's server-side event listeners against a test server. Each test builds players,
 * blocks and held items with the helpers, calls a Fabric event's invoker directly, and checks the
 * returned result, the player's health or effects, or the lines recorded in the player's received
 * list. A new server is started before every test, so m and w always point at the current one.
 * Some tests change static state that outlives the test, such as config values, data.json,
 * unbreakable positions and saved player times. Those tests put it back in finally blocks, so the
 * tests after them start from the original values.
 */
package com.selvavia.elysium;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.selvavia.elysium.config.Config;
import com.selvavia.elysium.config.newcfg.DimensionData;
import com.selvavia.elysium.effect.InhibitionEffect;
import com.selvavia.elysium.effect.MortalityEffect;
import com.selvavia.elysium.registry.ItemRegistry;
import com.selvavia.elysium.registry.StatusEffectRegistry;
import com.selvavia.elysium.util.Const;
import com.selvavia.elysium.util.PlayerTime;
import com.selvavia.elysium.util.TimeSaverAndLoader;
import com.selvavia.elysium.util.UnbreakableBlocksSaverAndLoader;
import com.selvavia.elysium.util.extrautils.ExtraUtils;
import com.selvavia.elysium.util.origin_utils.OriginClass;
import com.selvavia.elysium.util.origin_utils.OriginLoginCache;
import dev.kosmx.playerAnim.core.data.KeyframeAnimation;
import io.github.apace100.origins.origin.OriginLayers;
import io.github.apace100.origins.origin.OriginRegistry;
import io.github.apace100.origins.registry.ModComponents;
import io.github.kosmx.emotes.api.events.server.ServerEmoteAPI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.Map;
import java.util.UUID;
import me.lucko.fabric.api.permissions.v0.Permissions;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerLoginConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.registry.FuelRegistry;
import net.minecraft.*;
import net.minecraft.server.Main;
import net.minecraft.server.MixedObjects;
import net.spell_engine.internals.SpellCastSyncHelper;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ServerEventsTest {
    /**
     * H is the hand used both by hold and by every callback call, so the callbacks see whatever
     * hold last put there.
     */
    static final class_1268 H = class_1268.field_5808;
    /**
     * Listener outcomes are compared against these two results; a listener chain that returns
     * anything else fails these assertions.
     */
    static final class_1269 PASS = class_1269.field_5811, FAIL = class_1269.field_5814;
    /**
     * Every block test places its block at POS and aims hit and breaks at it; players made by
     * player() stand at (3, 65, 3), one above POS on y.
     */
    static final class_2338 POS = new class_2338(3, 64, 3);
    /**
     * Static, so names keep increasing (P0, P1, ...) across tests in the same run; s5 keys scores
     * by player name, so names must not repeat.
     */
    static int n;
    Main m;
    class_3218 w;

    /**
     * Runs before each test and is also called from s13 to stand for a restart; it replaces both m
     * and w, so a world reference taken earlier is the old one afterwards.
     */
    @BeforeEach
    void start() throws Exception {
        m = Main.start("Events");
        w = m.server.method_30002();
    }

    /**
     * Adds the player to w and to the server's player list so listeners that look players up can
     * find them. A non-null cls sets the OriginClass.CLASS_ID layer to "elysium:class/" + cls, so
     * "miner1" gives elysium:class/miner1, while null leaves the player without a class.
     */
    class_3222 player(String cls) {
        class_3222 p = new class_3222(m.server, w, new GameProfile(UUID.randomUUID(), "P" + n++));
        p.method_5814(3, 65, 3);
        w.method_8649(p);
        m.server.method_3760().add(p);
        if (cls != null) ModComponents.ORIGIN.get(p).setOrigin(OriginLayers.getLayer(OriginClass.CLASS_ID), OriginRegistry.get(new class_2960("elysium:class/" + cls)));
        return p;
    }

    /**
     * Runs every AttackBlockCallback listener for POS with a null direction and returns their
     * combined result.
     */
    class_1269 hit(class_3222 p) {
        return AttackBlockCallback.EVENT.invoker().interact(p, w, H, POS, null);
    }

    /**
     * Returns BEFORE's verdict on breaking whatever is at POS right now; be is the block entity
     * handed on, null for plain blocks and a locked container in s8.
     */
    boolean breaks(class_3222 p, class_2586 be) {
        return PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(w, p, POS, w.method_8320(POS), be);
    }

    /**
     * Sets the registered block's default state at POS; the id must be registered, as the lookup
     * result is used without a check.
     */
    void block(String id) {
        w.method_8501(POS, class_2378.field_11146.method_10223(new class_2960(id)).method_9564());
    }

    /**
     * Returns the very stack placed in the hand, so a test can read its damage after a listener
     * has used it, as s9 does.
     */
    class_1799 hold(class_3222 p, class_1792 item) {
        class_1799 s = new class_1799(item);
        p.method_6122(H, s);
        return s;
    }

    // A packet reaches its receiver on the network thread; what it does waits for the server thread's next tick.
    void receiveOnNetworkThread(class_3222 p, class_2960 channel, class_2540 buf) throws InterruptedException {
        // Counting messages before the thread starts and checking the count is unchanged after
        // join shows nothing reached the player from the network thread; the tick that follows
        // lets the queued work send its messages.
        int before = p.received.size();
        Thread network = new Thread(() -> ServerPlayNetworking.receive(m.server, p, channel, buf));
        network.start();
        network.join();
        assertEquals(before, p.received.size());
        m.server.tick();
    }

    /**
     * Builds a new, unregistered tool item on each call; s7 and s9 compare what listeners allow
     * with it in hand against an empty hand or another item.
     */
    static class_1792 pickaxe() {
        return new class_1810(class_1834.field_8923, 1, -2.8f, new class_1792.class_1793().method_7895(250));
    }

    /**
     * Reuses the objective if it exists and creates it otherwise, so the same helper both sets
     * limits and reads counters; setScore on the returned entry changes what listeners read.
     */
    class_267 score(String holder, String objective) {
        class_269 sb = m.server.method_3845();
        class_266 o = sb.method_1165(objective) != null ? sb.method_1165(objective) : sb.method_1168(objective, class_274.field_1468, class_2561.method_43470(objective), class_274.class_275.field_1472);
        return sb.method_1180(holder, o);
    }

    /**
     * Sums stack counts of item over slots 0 to 35 only; items anywhere else in the inventory are
     * not counted.
     */
    static int count(class_3222 p, class_1792 item) {
        int c = 0;
        for (int i = 0; i < 36; i++) if (p.method_31548().method_5438(i).method_7909() == item) c += p.method_31548().method_5438(i).method_7947();
        return c;
    }

    /**
     * An empty buffer is loaded into the cache first so the reload start has something to
     * invalidate. A reload that ends with success false keeps reloading set; only the later
     * successful end clears it.
     */
    @Test
    void s2_dataPackReload() throws Exception {
        OriginLoginCache.load(PacketByteBufs.create());
        ServerLifecycleEvents.START_DATA_PACK_RELOAD.invoker().startDataPackReload(m.server, null);
        assertTrue(Elysium.reloading && OriginLoginCache.isInvalid());
        ServerLifecycleEvents.END_DATA_PACK_RELOAD.invoker().endDataPackReload(m.server, null, false);
        assertTrue(Elysium.reloading);
        // The class set here must still be present after origins are reloaded from disk, which the
        // last assertion checks.
        ModComponents.ORIGIN.get(m.player).setOrigin(OriginLayers.getLayer(OriginClass.CLASS_ID), OriginRegistry.get(new class_2960("elysium:class/miner1")));
        Path data = ExtraUtils.getRelativeModConfigDir("data.json");
        String old = Files.readString(data);
        // The replace needs the exact text "reloadOrigins": false in data.json; if the formatting
        // differs, nothing changes, no reload from disk happens and the message assertion fails.
        Files.writeString(data, old.replace("\"reloadOrigins\": false", "\"reloadOrigins\": true"));
        try {
            ServerLifecycleEvents.END_DATA_PACK_RELOAD.invoker().endDataPackReload(m.server, null, true);
        } finally {
            Files.writeString(data, old);
            Config.loadFromDisk(true);
        }
        assertFalse(Elysium.reloading);
        assertTrue(m.player.received.contains("message: Reloaded origins from disk"));
        assertEquals("elysium:class/miner1", OriginClass.getClassOrNull(m.player));
    }

    /**
     * Each profile goes through a login handler built with it as the constructor argument. A null
     * profile gives "Failed to get profile", a profile with a null id gives "Failed to get UUID",
     * and a complete one leaves no disconnect reason.
     */
    @Test
    void s3_loginGuard() throws Exception {
        for (GameProfile profile : new GameProfile[] {null, new GameProfile(null, "NoId"), new GameProfile(UUID.randomUUID(), "Ok")}) {
            class_3248 login = MixedObjects.create(class_3248.class, new Object[] {profile});
            ServerLoginConnectionEvents.QUERY_START.invoker().onLoginStart(login, m.server, null, null);
            String reason = login.disconnectReason == null ? null : login.disconnectReason.getString();
            assertEquals(profile == null ? "Failed to get profile" : profile.getId() == null ? "Failed to get UUID" : null, reason);
        }
    }

    /**
     * The same use on a lectern at POS passes while standing and is refused once the player
     * sneaks.
     */
    @Test
    void s4_sneakingOnLecternRefused() {
        w.method_8501(POS, new class_3715(class_4970.class_2251.method_9637(class_3614.field_15914)).method_9564());
        class_3222 p = player("miner1");
        assertEquals(PASS, UseBlockCallback.EVENT.invoker().interact(p, w, H, new class_3965(POS)));
        p.setSneaking(true);
        assertEquals(FAIL, UseBlockCallback.EVENT.invoker().interact(p, w, H, new class_3965(POS)));
    }

    /**
     * The limit is read from holder "farmer-crops" in objective "limits" (here 1), and the
     * player's count from objective "farmer-crops". Trace: count 0 is below 1, so the hit passes
     * and the break raises the count to 1. Now 1 is not below 1, so both the hit and the break are
     * refused and the action bar message is sent.
     */
    @Test
    void s5_farmerHarvestLimit() {
        block("minecraft:wheat");
        class_3222 p = player("farmer1");
        score("farmer-crops", "limits").setScore(1);
        score(p.method_5820(), "farmer-crops").setScore(0);
        assertEquals(PASS, hit(p));
        assertTrue(breaks(p, null));
        assertEquals(1, score(p.method_5820(), "farmer-crops").method_1126());
        assertEquals(FAIL, hit(p));
        assertFalse(breaks(p, null));
        assertTrue(p.received.contains("action bar: Sei troppo stanco per farlo"));
    }

    /**
     * update toggles POS: the first call marks it unbreakable in this dimension and the call in
     * finally removes the mark, so the last break succeeds and no mark leaks into other tests.
     */
    @Test
    void s6_unbreakablePositions() {
        block("minecraft:stone");
        class_3222 p = player("miner1");
        assertEquals(PASS, hit(p));
        UnbreakableBlocksSaverAndLoader.update(w.method_27983(), POS);
        try {
            assertEquals(FAIL, hit(p));
            assertFalse(breaks(p, null));
            assertTrue(p.received.contains("action bar: Cannot break this block"));
        } finally {
            UnbreakableBlocksSaverAndLoader.update(w.method_27983(), POS);
        }
        assertTrue(breaks(p, null));
    }

    /**
     * A player with no class is refused even on stone. With the same pickaxe, the miner may break
     * stone but the farmer may not, while the farmer may break white concrete. Holding
     * class_1802.field_8868 instead, the farmer passes and the miner is refused.
     */
    @Test
    void s7_classToolLimits() {
        block("minecraft:stone");
        class_3222 none = player(null), miner = player("miner1"), farmer = player("farmer1");
        assertEquals(FAIL, hit(none));
        hold(miner, pickaxe());
        hold(farmer, pickaxe());
        assertEquals(PASS, hit(miner));
        assertTrue(breaks(miner, null));
        assertEquals(FAIL, hit(farmer));
        assertFalse(breaks(farmer, null));
        block("minecraft:white_concrete");
        assertEquals(PASS, hit(farmer));
        assertTrue(breaks(farmer, null));
        hold(farmer, class_1802.field_8868);
        hold(miner, class_1802.field_8868);
        assertEquals(PASS, hit(farmer));
        assertEquals(FAIL, hit(miner));
    }

    /**
     * A container whose lock is set stops the break for the player; the same break is allowed
     * after method_7336 is called with class_1934.field_9220.
     */
    @Test
    void s8_lockedContainers() {
        block("minecraft:stone");
        class_2624 chest = new class_2621(POS, w.method_8320(POS), 27) {};
        chest.lock = "key";
        class_3222 p = player("miner1");
        assertFalse(breaks(p, chest));
        p.method_7336(class_1934.field_9220);
        assertTrue(breaks(p, chest));
    }

    /**
     * Without the tool, the break is refused and nothing is given. With the pickaxe, the break is
     * still refused, but one cobblestone lands in the inventory and the tool takes 1 damage. Only
     * while sneaking is the break allowed, and the player then holds one item of the block left at
     * POS.
     */
    @Test
    void s9_infiniteBlock() {
        block("elysium:infinite_cobblestone");
        class_1792 cobble = class_2378.field_11142.method_10223(new class_2960("minecraft:cobblestone"));
        class_3222 p = player("miner1");
        assertFalse(breaks(p, null));
        assertEquals(0, count(p, cobble));
        class_1799 tool = hold(p, pickaxe());
        assertFalse(breaks(p, null));
        assertEquals(1, count(p, cobble));
        assertEquals(1, tool.getDamage());
        p.setSneaking(true);
        assertTrue(breaks(p, null));
        assertEquals(1, count(p, w.method_8320(POS).method_26204().method_8389()));
    }

    /**
     * AFTER is invoked directly: with the pickaxe in hand health stays at 20, while holding
     * class_1802.field_8868 it drops by 1 to 19.
     */
    @Test
    void s10_mineableDamage() {
        block("minecraft:stone");
        class_3222 p = player("miner1");
        hold(p, pickaxe());
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(w, p, POS, w.method_8320(POS), null);
        assertEquals(20f, p.method_6032());
        hold(p, class_1802.field_8868);
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(w, p, POS, w.method_8320(POS), null);
        assertEquals(19f, p.method_6032());
    }

    /**
     * An attack without the stormlander adds no judgement; holding it, the attack passes and the
     * target gets judgement with a duration of 400.
     */
    @Test
    void s11_stormlanderJudgement() {
        class_1291 judgement = class_2378.field_11159.method_10223(new class_2960("paladins:judgement"));
        class_1792 stormlander = class_2378.field_11142.method_10223(new class_2960("mcdw:hammer_stormlander"));
        class_3222 a = player("warrior1"), b = player("warrior1");
        AttackEntityCallback.EVENT.invoker().interact(a, w, H, b, null);
        assertFalse(b.method_6059(judgement));
        hold(a, stormlander);
        assertEquals(PASS, AttackEntityCallback.EVENT.invoker().interact(a, w, H, b, null));
        assertEquals(400, b.method_6112(judgement).method_5584());
    }

    /**
     * Using a horse with an empty hand passes; holding class_1802.field_8106 the same use is
     * refused.
     */
    @Test
    void s12_horseChestRefused() {
        class_3222 p = player("miner1");
        class_1498 horse = new class_1498(null, w);
        assertEquals(PASS, UseEntityCallback.EVENT.invoker().interact(p, w, H, horse, null));
        hold(p, class_1802.field_8106);
        assertEquals(FAIL, UseEntityCallback.EVENT.invoker().interact(p, w, H, horse, null));
    }

    /**
     * Checks what server start sets up, then persistence across a restart. A time entry and an
     * unbreakable mark are written and saved, and the in-memory set is cleared so only a load can
     * bring it back. start() then builds a new server, which must have loaded both. The finally
     * block removes the entry, clears the mark on the new world's dimension and saves again, so
     * neither stays in the saved data.
     */
    @Test
    void s13_serverStarted() throws Exception {
        assertSame(m.server, Const.server);
        assertEquals(800, FuelRegistry.INSTANCE.get(ItemRegistry.ITEMS.get("dung_ball")));
        assertNotNull(Elysium.claimSaverAndLoader);
        PlayerTime time = new PlayerTime(UUID.randomUUID(), 5, LocalDate.now().getDayOfMonth());
        TimeSaverAndLoader.playerTimes.add(time);
        Elysium.timeSaverAndLoader.method_80();
        UnbreakableBlocksSaverAndLoader.update(w.method_27983(), POS);
        m.server.save();
        UnbreakableBlocksSaverAndLoader.unbreakableBlocks.clear();
        start();
        try {
            assertTrue(UnbreakableBlocksSaverAndLoader.unbreakableBlocks.get(w.method_27983()).contains(POS));
            assertEquals(1, TimeSaverAndLoader.playerTimes.stream().filter(t -> t.player.equals(time.player)).count());
        } finally {
            TimeSaverAndLoader.playerTimes.removeIf(t -> t.player.equals(time.player));
            Elysium.timeSaverAndLoader.method_80();
            UnbreakableBlocksSaverAndLoader.update(w.method_27983(), POS);
            m.server.save();
        }
    }

    /**
     * The first packet goes through the network thread and a tick; it must both message the sender
     * and open a screen for the viewer. With inCombat set under "threads.threads_data" in the
     * player's modData, a packet received directly on the test thread, with no tick after it,
     * already leaves the in-combat refusal message.
     */
    @Test
    void s14_showInventory() throws Exception {
        class_3222 p = player("miner1"), viewer = player("miner1");
        class_2540 buf = PacketByteBufs.create().writeBlockPos(POS);
        receiveOnNetworkThread(p, Const.INVENTORY_ID, buf);
        assertTrue(p.received.contains("message: You showed your pockets"));
        assertTrue(viewer.received.contains("screen opened: "));
        class_2487 threads = new class_2487();
        threads.method_10556("inCombat", true);
        p.modData.method_10566("threads.threads_data", threads);
        ServerPlayNetworking.receive(m.server, p, Const.INVENTORY_ID, PacketByteBufs.create().writeBlockPos(POS));
        assertTrue(p.received.contains("message: Cannot show inventory while in combat"));
    }

    /**
     * p has no "video" tag and gets the join handling: a teleport, a GRACE effect whose
     * method_5578 value is 1, and no voicechat.speak permission. seen has the tag and receives no
     * messages. Three packets in all go to the two players, one of them on VIDEO_ID to p.
     */
    @Test
    void s15_join() {
        class_3222 p = player(null), seen = player(null);
        seen.method_5780("video");
        for (class_3222 q : new class_3222[] {p, seen}) ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(q.field_13987, null, m.server);
        assertTrue(p.received.contains("teleport minecraft:overworld -506.5 112.0 -4943.0"));
        assertEquals(1, p.method_6112(StatusEffectRegistry.GRACE).method_5578());
        assertFalse(Permissions.check(p, "voicechat.speak", true));
        assertTrue(seen.received.isEmpty());
        assertEquals(3, ServerPlayNetworking.SENT.stream().filter(s -> s.player() == p || s.player() == seen).count());
        assertTrue(ServerPlayNetworking.SENT.stream().anyMatch(s -> s.player() == p && s.channel().equals(Const.VIDEO_ID)));
    }

    /**
     * Two VIDEO_ID packets carrying true are received, yet the teleport is recorded once. The
     * "video" tag is added and the origin choice screen for elysium:race opens.
     */
    @Test
    void s16_videoDone() throws Exception {
        class_3222 p = player(null);
        for (int i = 0; i < 2; i++) {
            class_2540 buf = PacketByteBufs.create();
            buf.writeBoolean(true);
            receiveOnNetworkThread(p, Const.VIDEO_ID, buf);
        }
        assertEquals(1, p.received.stream().filter(s -> s.equals("teleport minecraft:overworld -225.0 76.0 -4657.0")).count());
        assertTrue(p.method_5752().contains("video"));
        assertTrue(p.received.contains("screen opened: origin choice elysium:race"));
    }

    /**
     * After joining, world time moves on by 2000 and the player is carried over to a respawned
     * copy built from p's field_7507. Disconnecting that copy stores 100 seconds under p's UUID,
     * marks the time saver dirty and removes p from onlinePlayers, so tracking follows the UUID
     * across the respawn.
     */
    @Test
    void s17_disconnect() {
        class_3222 p = player(null);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(p.field_13987, null, m.server);
        w.setTime(w.method_8510() + 2000);
        class_3222 respawned = new class_3222(m.server, w, p.field_7507);
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(p, respawned, false);
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(respawned.field_13987, m.server);
        assertTrue(TimeSaverAndLoader.playerTimes.stream().anyMatch(t -> t.player.equals(p.method_5667()) && t.seconds == 100));
        assertTrue(Elysium.timeSaverAndLoader.isDirty());
        assertFalse(Elysium.onlinePlayers.containsKey(p.method_5667()));
    }

    /**
     * Respawning from m.player into p leaves p with 8 health.
     */
    @Test
    void s18_respawnHealth() {
        class_3222 p = player(null);
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(m.player, p, false);
        assertEquals(8f, p.method_6032());
    }

    /**
     * Without the effect the played emote is recorded; once InhibitionEffect.EMOTE is applied with
     * 10, a new play leaves no played emote.
     */
    @Test
    void s19_emoteInhibition() {
        KeyframeAnimation dance = new KeyframeAnimation(UUID.randomUUID());
        ServerEmoteAPI.setPlayerPlayingEmote(m.player.method_5667(), dance);
        assertSame(dance, ServerEmoteAPI.getPlayedEmote(m.player.method_5667()));
        m.player.method_6092(InhibitionEffect.EMOTE.getEffectInstance(10));
        ServerEmoteAPI.setPlayerPlayingEmote(m.player.method_5667(), dance);
        assertNull(ServerEmoteAPI.getPlayedEmote(m.player.method_5667()));
    }

    /**
     * The death rules for elysium:village are replaced with one entry that sends players to the
     * nether at 1, 70, 2 with "adventure". A death there is refused: health becomes 0.5, the
     * player is teleported, the game mode becomes class_1934.field_9216 and spell casting is
     * cleared. A player with karma 1 killed by another player dies and gets REVIVE inhibition for
     * 9 * 20 = 180. With immortality disabled, the killer's death is allowed and adds MORTALITY.
     */
    @Test
    void s20_deathEvent() {
        var rules = Config.DIM.config.onPlayerDeathInDimension;
        Config.DIM.config.onPlayerDeathInDimension = Map.of("elysium:village", new DimensionData.DimensionDeathData(false, "minecraft:the_nether", new int[] {1, 70, 2}, "adventure"));
        Config.GENERAL.config.disableImmortality = false;
        try {
            class_3222 p = player("warrior1"), killer = player("warrior1"), q = player("warrior1");
            p.method_14251(m.server.method_3847(class_5321.method_29179(class_2378.field_25298, new class_2960("elysium:village"))), 0, 64, 0, 0, 0);
            SpellCastSyncHelper.setCasting(p, new class_2960("x:y"));
            assertFalse(ServerLivingEntityEvents.ALLOW_DEATH.invoker().allowDeath(p, class_1282.field_5849, 100));
            assertEquals(0.5f, p.method_6032());
            assertTrue(p.received.contains("teleport minecraft:the_nether 1.0 70.0 2.0"));
            assertEquals(class_1934.field_9216, p.getGameMode());
            assertNull(SpellCastSyncHelper.getCasting(p));
            score(q.method_5820(), "karma").setScore(1);
            assertTrue(ServerLivingEntityEvents.ALLOW_DEATH.invoker().allowDeath(q, class_1282.entity("player", killer, killer, false), 100));
            assertEquals(9 * 20, q.method_6112(InhibitionEffect.REVIVE).method_5584());
            Config.GENERAL.config.disableImmortality = true;
            assertTrue(ServerLivingEntityEvents.ALLOW_DEATH.invoker().allowDeath(killer, class_1282.field_5849, 100));
            assertTrue(killer.method_6059(MortalityEffect.MORTALITY));
        } finally {
            // Puts back the saved rules and sets disableImmortality to false whatever the test
            // did, so later tests see immortality enabled.
            Config.DIM.config.onPlayerDeathInDimension = rules;
            Config.GENERAL.config.disableImmortality = false;
        }
    }
}
