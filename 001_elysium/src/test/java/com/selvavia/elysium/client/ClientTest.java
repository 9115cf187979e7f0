/*
 * Runs the client entrypoint inside the shared test harness and checks what its receivers, event
 * handlers, renderers and resources do. The @BeforeAll step starts the mods once and then runs
 * onInitializeClient, so every test depends on the receivers and events that step registers.
 * Server-side calls record their packets in ServerPlayNetworking.SENT. The deliver helper replays
 * the newest packet on a channel into ClientPlayNetworking.receive, and the tests then inspect
 * ElysiumClient state, the open screen and C.field_1687. The static C is shared by all tests, and
 * world() replaces its field_1687, so each check sets up the client state it reads.
 */
package com.selvavia.elysium.client;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.miskatonicmysteries.client.compat.rei.category.OctagramRiteCategory.OctagramDisplay;
import com.selvavia.elysium.ElysiumFlag;
import com.selvavia.elysium.accessor.LivingEntityAccessor;
import com.selvavia.elysium.client.particle.FireflyParticle;
import com.selvavia.elysium.entity.model.WingsModel;
import com.selvavia.elysium.feature.CorruptionFeatureRender;
import com.selvavia.elysium.feature.WingsFeature;
import com.selvavia.elysium.item.MageArmor;
import com.selvavia.elysium.item.patreon.EffectsChooserItem;
import com.selvavia.elysium.registry.ParticleRegistry;
import com.selvavia.elysium.registry.ScreenRegistry;
import com.selvavia.elysium.registry.StatusEffectRegistry;
import com.selvavia.elysium.registry.items.MageHoodRegistry;
import com.selvavia.elysium.screen.ClaimAnchorGuiDescription;
import com.selvavia.elysium.screen.ClaimAnchorScreen;
import com.selvavia.elysium.util.Const;
import com.selvavia.elysium.util.Util;
import dev.emi.trinkets.api.SlotReference;
import dev.emi.trinkets.api.TrinketsApi;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;
import net.minecraft.server.Main;
import net.minecraft.server.MixedObjects;
import org.apache.commons.lang3.reflect.FieldUtils;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib3.renderers.geo.GeoArmorRenderer;

class ClientTest {
    /**
     * The single class_310 instance returned by method_1551. Every helper and test reads or
     * replaces its screen and field_1687, so state left by one step is visible to the next.
     */
    static final class_310 C = class_310.method_1551();

    @BeforeAll
    static void client() throws Exception {
        // The mods start before the listener count is taken, so their UseBlockCallback listeners
        // belong to the baseline and are never trimmed.
        Main.startMods();
        // Event keeps its listeners in a private field, so reflection is the only way to see what
        // client init adds to UseBlockCallback.EVENT.
        var f = Event.class.getDeclaredField("listeners");
        f.setAccessible(true);
        List<?> use = (List<?>) f.get(UseBlockCallback.EVENT);
        // Every listener at index n or above was added by onInitializeClient. That is the range
        // the trim below removes.
        int n = use.size();
        new ElysiumClient().onInitializeClient();
        use.subList(n, use.size()).clear(); // the client's claim guard stays out of the shared server tests
    }

    /**
     * Walks SENT backwards from the last entry so the newest packet on the channel wins, then
     * returns the receiver's result. If no packet matches, i drops to -1 and get throws
     * IndexOutOfBoundsException.
     */
    static boolean deliver(class_2960 channel) {
        var sent = ServerPlayNetworking.SENT;
        int i = sent.size() - 1;
        while (!sent.get(i).channel().equals(channel)) i--;
        return ClientPlayNetworking.receive(C, null, channel, sent.get(i).buf());
    }

    static String reason() {
        // Only valid while a class_419 screen is open. Any other screen fails the cast, and a null
        // screen fails on the field read.
        return ((class_419) C.currentScreen).reason.getString();
    }

    static class_638 world() {
        // Installs a fresh class_638 so a test can later see a packet handler reset field_1687 to
        // null.
        return C.field_1687 = new class_638(class_1937.field_25179, null);
    }

    @Test
    void v1_entrypointReceiversDoTheirPart() throws Exception {
        Main m = Main.start("ClientJoin");
        class_269 sb = m.server.method_3845();
        // Each objective is created only when method_1165 finds none, so a scoreboard that already
        // holds it is left alone.
        for (String o : new String[] {"elysium", "xp-total", "xp-daily"}) if (sb.method_1165(o) == null) sb.method_1168(o, null, null, null);
        // The four scores 5, 6, 7 and 8 are distinct so the XP_BAR check can tell which entry fed
        // which field. "lv4" feeds levels()[4], "daily-xp" feeds dailyXp, and the player's
        // xp-total and xp-daily feed total and daily.
        sb.method_1180("lv4", sb.method_1165("elysium")).setScore(5);
        sb.method_1180("daily-xp", sb.method_1165("elysium")).setScore(6);
        sb.method_1180("ClientJoin", sb.method_1165("xp-total")).setScore(7);
        sb.method_1180("ClientJoin", sb.method_1165("xp-daily")).setScore(8);
        // The server JOIN handlers run with a sender that drops everything; the packets still land
        // in SENT for deliver to replay.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(m.player.field_13987, (c, b) -> {}, m.server);
        // Cleared first, so only the video packet can make it true again.
        ElysiumClient.FIRST_LOGIN = false;
        assertTrue(deliver(Const.XP_ID) && deliver(Const.VIDEO_ID) && ElysiumClient.FIRST_LOGIN);
        var xp = ElysiumClient.XP_BAR;
        assertTrue(xp.levels()[4] == 5 && xp.dailyXp() == 6 && xp.total() == 7 && xp.daily() == 8);

        world();
        Util.kickPlayer(m.player, "AFK");
        deliver(Const.KICK_ID);
        assertTrue(C.field_1687 == null && reason().equals("AFK"));
        C.method_1507(null);
        // With the last argument true the ban packet opens no screen. With it false, the next ban
        // shows the reason and "C1" joined by a newline.
        Util.ban(m.player, "Cheating", "C1", 60, false, true);
        deliver(Const.BAN_ID);
        assertNull(C.currentScreen);
        Util.ban(m.player, "Cheating", "C1", 60, false, false);
        deliver(Const.BAN_ID);
        assertEquals("Cheating\nC1", reason());
        world();
        // The send packet must both drop the world and open a class_412 aimed at host "dev".
        Util.sendPlayer(m.player, "dev");
        deliver(Const.SEND_ID);
        assertTrue(C.field_1687 == null && C.currentScreen instanceof class_412 s && s.address.host().equals("dev"));

        class_2540 admin = PacketByteBufs.create(), outlines = PacketByteBufs.create();
        // Raw buffers in the layout the receivers read: one boolean for the admin packet; for the
        // outlines packet a count of 1, then the long array 5, pos, pos.
        admin.writeBoolean(false);
        outlines.writeInt(1);
        long pos = new class_2338(3, 70, -2).asLong();
        outlines.writeLongArray(new long[] {5, pos, pos});
        assertTrue(ClientPlayNetworking.receive(C, null, Const.CLAIM_ADMIN_MODER_ID, admin)
                && ClientPlayNetworking.receive(C, null, Const.CLAIM_OUTLINES_ID, outlines));
        class_638 w = world();
        // One end-of-tick with the outlines loaded adds 8 events to the world.
        ClientTickEvents.END_WORLD_TICK.invoker().onEndTick(w);
        assertEquals(8, w.events.size());
        // After the disconnect handler runs, a second tick leaves the count at 8, so nothing
        // further is drawn.
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(null, C);
        ClientTickEvents.END_WORLD_TICK.invoker().onEndTick(w);
        assertEquals(8, w.events.size());

        // The anchor buffer carries block position 1, 2, 3 for the GUI description to read.
        class_2540 anchor = PacketByteBufs.create().writeBlockPos(new class_2338(1, 2, 3));
        class_1661 inv = m.player.method_31548();
        assertTrue(class_3929.create(ScreenRegistry.CLAIM_SCREEN_HANDLER_TYPE, new ClaimAnchorGuiDescription(1, inv, anchor, null), inv,
                class_2561.method_43470("Anchor")) instanceof ClaimAnchorScreen s && s.player == m.player);
        // Builds a WingsModel from each registered wings layer. A layer with no provider makes
        // PROVIDERS.get return null and the build fail.
        for (class_5601 layer : ElysiumClient.WINGS)
            new WingsModel<>(EntityModelLayerRegistry.PROVIDERS.get(layer).createModelData().method_32109());
    }

    /**
     * Renders one feature layer with a consumer provider that records each requested texture and
     * hands back a class_4588 with no methods of its own. The returned list holds the textures in
     * request order, so an empty list means the layer drew nothing. The depth check proves every
     * matrix push was popped.
     */
    static List<class_2960> draw(class_3887<class_1309, ?> layer, class_1309 entity) {
        List<class_2960> drawn = new ArrayList<>();
        class_4587 matrices = new class_4587();
        layer.method_4199(matrices, l -> {
            drawn.add(l.texture());
            return new class_4588() {};
        }, 0, entity, 0, 0, 0, 0, 0, 0);
        assertEquals(0, matrices.depth);
        return drawn;
    }

    @Test
    void k8_loreShowsInTooltip() throws Exception {
        Main m = Main.start("Lorekeeper");
        class_1799 bucket = new class_1799(class_1802.field_8550);
        m.player.method_6122(class_1268.field_5808, bucket);
        // The command writes player lore onto the held bucket, and Util.addLore adds item-wide
        // lore for every bucket. The tooltip must list the item-wide line first.
        m.run("/elysiumhelper lore add Grandpa's");
        Util.addLore("minecraft:bucket", "Holds water");
        List<class_2561> lines = new ArrayList<>();
        ItemTooltipCallback.EVENT.invoker().getTooltip(bucket, null, lines);
        assertEquals(List.of("Holds water", "Grandpa's"), lines.stream().map(class_2561::getString).toList());
    }

    @Test
    @SuppressWarnings("unchecked")
    void v2_wingsAndCorruptionVisibility() throws Exception {
        Main.startMods();
        class_746 p = MixedObjects.create(class_746.class, world(), new GameProfile(UUID.randomUUID(), "Winged"));
        class_1799 chooser = new class_1799(class_2378.field_11142.method_10223(new class_2960("elysium:effects_chooser")));
        // The chooser goes into chest slot 0 of the trinket component, where WingsFeature looks
        // for it.
        TrinketsApi.getTrinketComponent(p).get().equip(new SlotReference("chest", 0), chooser);
        WingsFeature<class_1309, class_572<class_1309>> wings = new WingsFeature<>(() -> null);
        // The probed Effect values sit around n, the size of EffectsChooserItem.effects. Value n
        // gives WINGS[0], n + 2 gives WINGS[2], and both n - 1 and n + 3 draw nothing.
        int n = EffectsChooserItem.effects.size();
        List<List<class_2960>> seen = new ArrayList<>();
        for (int effect : new int[] {n - 1, n, n + 2, n + 3}) {
            chooser.method_7948().method_10569("Effect", effect);
            seen.add(draw(wings, p));
        }
        class_2960 w0 = ElysiumClient.WINGS.get(0).method_35743(), w2 = ElysiumClient.WINGS.get(2).method_35743();
        assertEquals(List.of(List.of(), List.of(w0), List.of(w2), List.of()), seen);
        // Resets Effect to a value that showed wings, so the empty draw at the end comes from the
        // flag and method_5648(true), not from the effect value.
        chooser.method_7948().method_10569("Effect", n);
        p.method_5648(true);
        // The effect runs on the server's player only; the client's copy gets the flag with the tracked data the game sends it.
        class_3222 corrupted = Main.start("Winged").player;
        corrupted.method_6092(new class_1293(StatusEffectRegistry.CORRUPTION, 100));
        p.method_6092(new class_1293(StatusEffectRegistry.CORRUPTION, 100));
        // Applying the effect to the client player alone leaves the flag unset.
        assertFalse(((LivingEntityAccessor) p).elysiumTweaks$getElysiumFlag(ElysiumFlag.CORRUPTION_FLAG));
        var tracked = FieldUtils.getField(class_2945.class, "values", true);
        ((Map<Object, Object>) tracked.get(p.field_6011)).putAll((Map<?, ?>) tracked.get(corrupted.field_6011));
        assertTrue(((LivingEntityAccessor) p).elysiumTweaks$getElysiumFlag(ElysiumFlag.CORRUPTION_FLAG));
        // With the flag set, neither the wings layer nor the corruption layer requests any
        // texture.
        assertTrue(draw(wings, p).isEmpty() && draw(new CorruptionFeatureRender<>(() -> null), p).isEmpty());
    }

    @Test
    void v3_fireflyFadesWithAge() {
        class_638 w = new class_638(class_1937.field_25179, null);
        var p = (FireflyParticle) ParticleFactoryRegistry.getInstance().get(ParticleRegistry.FIREFLY).create(null)
                .method_3090(ParticleRegistry.FIREFLY, w, 0, 64, 0, 0.1, 0, 0);
        // Spawned at y 64, the particle sits at 63.875, and field_3847 starts anywhere from 16 to
        // 80.
        assertTrue(p.y == 63.875 && p.field_3847 >= 16 && p.field_3847 <= 80 && Math.abs(p.field_3852 - 0.08) < 1e-6);
        // Fixing field_3847 at 20 pins the checkpoints: field_3866 0 gives alpha 0.1 and light 42,
        // 9 gives alpha 1 and 255, 16 gives 0.5, and 20 marks it dead with alpha and light at 0.
        p.field_3847 = 20;
        p.method_3070();
        assertEquals(0.1f, p.alpha, 1e-4);
        assertEquals(42, p.method_3068(0));
        p.field_3866 = 9;
        p.method_3070();
        assertEquals(1f, p.alpha, 1e-4);
        assertEquals(255, p.method_3068(0));
        p.field_3866 = 16;
        p.method_3070();
        assertEquals(0.5f, p.alpha, 1e-4);
        p.field_3866 = 20;
        p.method_3070();
        assertTrue(p.dead && p.alpha == 0 && p.method_3068(5) == 0);
    }

    @Test
    void v4_resourcePackFindsItsFiles() throws Exception {
        // The pack is read from the "clientpack" root. Its en_us lang file holds "{}", a missing
        // file throws class_3266, and only client resources are listed.
        var pack = new ElysiumResourcePack("Elysium", "clientpack");
        String lang = "assets/elysium/lang/en_us.json";
        assertTrue(pack.method_14393(lang) && !pack.method_14393("assets/elysium/none.json"));
        try (var in = pack.method_14391(lang)) {
            assertEquals("{}", new String(in.readAllBytes()).trim());
        }
        assertThrows(class_3266.class, () -> pack.method_14391("assets/elysium/none.json"));
        assertEquals(List.of(new class_2960("elysium", "lang/en_us.json")),
                List.copyOf(pack.method_14408(class_3264.CLIENT_RESOURCES, "elysium", "lang", id -> true)));
        assertTrue(pack.method_14408(class_3264.SERVER_DATA, "elysium", "", id -> true).isEmpty());
        // Namespaces come from what the pack holds, so "my_pack" shows up next to "elysium".
        assertEquals(Set.of("elysium", "my_pack"), pack.method_14406(class_3264.CLIENT_RESOURCES));
        assertEquals("Elysium", pack.method_14409());
    }

    @Test
    void v5_riteDisplayStore() {
        OctagramDisplay display = new OctagramDisplay();
        class_2960 rite = new class_2960("elysium", "rite_summon");
        // Storage is keyed per display instance and returns the same id object. A second, new
        // display finds nothing. langfyMiskRecipes turns "rite_summon" into "Summon".
        MiskatonicDisplayRecipesStorage.store(display, rite);
        assertSame(rite, MiskatonicDisplayRecipesStorage.get(display));
        assertNull(MiskatonicDisplayRecipesStorage.get(new OctagramDisplay()));
        assertEquals("Summon", MiskatonicDisplayRecipesStorage.langfyMiskRecipes(rite.method_12832()));
    }

    @Test
    @SuppressWarnings("unchecked")
    void v6_hoodGeoRendererAndModel() {
        MageArmor hood = (MageArmor) class_2378.field_11142.method_10223(new class_2960("elysium:t0_hood"));
        // After registration only the head bone is named, "armorHead". The model path is shared by
        // all hoods, the texture path takes the item's own id, and no animation resource exists.
        MageHoodRegistry.hoodRender(new ArrayList<>(List.of(hood)));
        var r = (ElysiumGeoArmorRenderer<MageArmor>) GeoArmorRenderer.getRenderer(hood);
        assertEquals("armorHead", r.headBone);
        assertTrue(r.bodyBone == null && r.rightArmBone == null && r.leftLegBone == null && r.leftBootBone == null);
        var model = r.getGeoModel();
        assertEquals(new class_2960("elysium", "geo/mage_hood.geo.json"), model.getModelResource(hood));
        assertEquals(new class_2960("elysium", "textures/armor/t0_hood.png"), model.getTextureResource(hood));
        assertNull(model.getAnimationResource(hood));
    }
}
