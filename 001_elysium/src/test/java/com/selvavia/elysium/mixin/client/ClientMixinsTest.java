/*
 * Drives the client mixins against the shared class_310 instance C, reusing BlockMixinsTest's
 * callback and reflection helpers. Tests set fields of C such as field_1724, currentScreen,
 * field_1687, demo, session, singleplayer and realms directly, and the handlers read them back.
 * Screens go through show, which runs init at a fixed size so their buttons exist and can be found
 * by child index and pressed. Each test sets the client fields it reads before calling a handler,
 * then checks callback results, the screen left open, packets sent or files written.
 */
package com.selvavia.elysium.mixin.client;

import static com.selvavia.elysium.mixin.blocks.BlockMixinsTest.*;
import static org.junit.jupiter.api.Assertions.*;

import com.github.NGoedix.videoplayer.client.gui.VideoScreen;
import com.minecraftserverzone.weaponmaster.config.ModConfigs;
import com.minecraftserverzone.weaponmaster.gui.toggleButton.ToggleButton;
import com.selvavia.elysium.client.ElysiumClient;
import com.selvavia.elysium.effect.InhibitionEffect;
import com.selvavia.elysium.feature.CorruptionFeatureRender;
import com.selvavia.elysium.mixin.client.renderer.GameRendererMixin;
import com.selvavia.elysium.mixin.client.renderer.LivingEntityRendererMixin;
import com.selvavia.elysium.mixin.client.screens.*;
import com.selvavia.elysium.registry.PowerTypeRegistry;
import com.selvavia.elysium.registry.StatusEffectRegistry;
import com.selvavia.elysium.util.Const;
import io.github.apace100.apoli.component.PowerHolderComponent;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import net.minecraft.server.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

class ClientMixinsTest {
    /**
     * One client instance shared by every test; handlers read and change its fields.
     */
    static final class_310 C = class_310.method_1551();
    /**
     * A placeholder title passed to every screen constructor.
     */
    static final class_2561 T = class_2561.method_43470("t");

    @BeforeAll
    static void mods() throws Exception {
        Main.startMods();
    }

    static class_746 player(int level) {
        // The player is stored in C and also returned, so handlers that read C.field_1724 see the
        // same object.
        return C.field_1724 = clientPlayer(level);
    }

    static <S extends class_437> S show(S screen) {
        // init fills children; last() and the index-based button lookups below depend on it having
        // run.
        screen.init(C, 400, 240);
        return screen;
    }

    static class_4185 last(class_437 s) {
        // Assumes the newest child is a button; otherwise the cast throws ClassCastException.
        return (class_4185) s.children.get(s.children.size() - 1);
    }

    /** A session behind the singleplayer whitelist (its fixed address can't be read here) and the server address file. */
    static void session(boolean demo) throws Exception {
        // elysium.serverUrl holds a file URI; the address written here is what the title screen
        // test expects to be opened.
        Files.writeString(Path.of(URI.create(System.getProperty("elysium.serverUrl"))), "play.local:25570\n");
        C.demo = demo;
        // A random UUID per call gives each test a new session identity.
        C.session = new class_320(UUID.randomUUID());
    }

    @Test
    void m3_clientRefusalsAndOutlines() {
        MinecraftClientMixin mx = new MinecraftClientMixin();
        // The player has permission level 0, so none of the refusals is bypassed by op status.
        class_746 p = mx.field_1724 = player(0);
        CallbackInfoReturnable<Boolean> outline = cir(true), hidden = cir(true), attack = cir(true);
        CallbackInfo pie = ci(), breaking = ci(), chat = ci(), free = ci();
        // Before any effect is applied, the outline stays true and block breaking is not
        // cancelled.
        mx.noInv(p, outline, ci());
        mx.handleBlockBreaking(true, free);
        // Effects are applied one by one; the three inhibition effects each last 60.
        p.method_6092(new class_1293(class_1294.field_5905, 100));
        for (InhibitionEffect e : new InhibitionEffect[] {InhibitionEffect.ATTACK, InhibitionEffect.BLOCKS, InhibitionEffect.CHAT})
            p.method_6092(e.getEffectInstance(60));
        mx.noInv(p, hidden, ci());
        mx.removePieChart(null, null, pie);
        mx.denyAttack(attack);
        mx.handleBlockBreaking(true, breaking);
        mx.noChat("", chat);
        // With the effects on, the outline is hidden, attacks are refused, and the pie chart,
        // breaking and chat are all cancelled.
        assertTrue(outline.getReturnValue() && !hidden.getReturnValue() && !attack.getReturnValue());
        assertTrue(pie.isCancelled() && breaking.isCancelled() && chat.isCancelled() && !free.isCancelled());
    }

    @Test
    void m3_corruptionLayerAdded() throws Exception {
        List<Object> features = new ArrayList<>();
        ModelFeatureLayer<class_1309, class_583<class_1309>> layer = new ModelFeatureLayer<>() {
            public class_583<class_1309> getModel() { return null; }
            // Collects each added feature instead of rendering it; returning true mirrors
            // List.add.
            protected boolean method_4046(class_3887<class_1309, class_583<class_1309>> f) { return features.add(f); }
        };
        // Init must add exactly one feature, and it must be a CorruptionFeatureRender.
        call(ModelFeatureLayer.class, layer, "onInit", null, null, 0.5f, ci());
        assertTrue(features.size() == 1 && features.get(0) instanceof CorruptionFeatureRender);
    }

    @Test
    void m3_spectatorMenuOnlyForOps() {
        // Copies the real field_3260 into the mixin's static so the handler can return it.
        SpectatorMenuMixin.field_3260 = class_531.field_3260;
        SpectatorMenuMixin mx = new SpectatorMenuMixin() {};
        player(0);
        CallbackInfoReturnable<List<class_537>> all = cir(null);
        CallbackInfoReturnable<class_537> one = cir(null), op = cir(null);
        // At level 0, getCommands yields an empty list and getCommand(3) yields field_3260.
        mx.getCommands(all);
        mx.getCommand(3, one);
        player(4);
        // At level 4, the handler leaves getCommand alone, so nothing is cancelled.
        mx.getCommand(3, op);
        assertTrue(all.getReturnValue().isEmpty() && one.getReturnValue() == class_531.field_3260 && !op.isCancelled());
    }

    @Test
    void m3_nightVisionSong() throws Exception {
        class_746 p = player(0);
        CallbackInfoReturnable<Float> none = cir(0.2f), song = cir(0.2f);
        // The handler is static. Without the effect the seeded 0.2 stays; with NIGHT_VISION_SONG
        // it becomes 1.
        call(GameRendererMixin.class, null, "getNightVisionStrength", p, 1f, none);
        p.method_6092(new class_1293(StatusEffectRegistry.NIGHT_VISION_SONG, 100));
        call(GameRendererMixin.class, null, "getNightVisionStrength", p, 1f, song);
        assertEquals(0.2f, none.getReturnValue());
        assertEquals(1f, song.getReturnValue());
    }

    @Test
    void m3_nameTagsOnlyWithThePower() {
        LivingEntityRendererMixin<class_1309, class_583<class_1309>> mx = new LivingEntityRendererMixin<>(new class_5617.class_5618()) {
            protected boolean addFeature(class_3887<?, ?> f) { return true; }
            public class_583<class_1309> getModel() { return null; }
        };
        class_746 p = player(0);
        CallbackInfoReturnable<Boolean> name = cir(true), level = cir(true), shown = cir(true);
        // Without the power, both the name plate and the level plate are hidden.
        mx.hideNamePlate(p, name);
        mx.hideLevelPlate(p, level);
        PowerHolderComponent.KEY.get(p).addPower(PowerTypeRegistry.NAMETAGS);
        // Once PowerTypeRegistry.NAMETAGS is added, the name plate is no longer cancelled.
        mx.hideNamePlate(p, shown);
        assertTrue(!name.getReturnValue() && !level.getReturnValue() && !shown.isCancelled());
    }

    @Test
    void m3_chatPreviewWarningButtons() throws Exception {
        boolean[] accepted = {false};
        ChatPreviewWarningScreenMixin s = show(new ChatPreviewWarningScreenMixin(T, T, T) {
            protected void method_44069() { accepted[0] = true; }
        });
        // method_41160 is called with 0 after show, before the buttons are pressed.
        call(ChatPreviewWarningScreenMixin.class, s, "method_41160", 0);
        C.currentScreen = s;
        ((class_4185) s.children.get(1)).onPress();
        assertTrue(accepted[0] && C.currentScreen == null);
        C.field_1687 = new class_638(class_1937.field_25179, null);
        ((class_4185) s.children.get(0)).onPress();
        assertTrue(C.currentScreen instanceof class_442 && C.field_1687 == null);
    }

    @Test
    void m3_disconnectMessageNamesMissingMods() {
        DisconnectedScreenMixin s = new DisconnectedScreenMixin(T) {};
        // Three unknown ids from two namespaces should give the plural message, with namespaces
        // listed after it.
        String reason = "contains IDs unknown to the receiver!\n - moda:x\n - moda:y\n - modb:z";
        assertEquals("contains IDs unknown to the receiver!\nSome items are missing from those mods, is your client updated?",
                s.noChat(class_2561.method_30163(reason)).getString().split("\n-")[0]);
        String one = s.noChat(class_2561.method_30163("contains IDs unknown to the receiver!\n - moda:x")).getString();
        // One id gives the singular message, and only the namespace moda is listed, not the path
        // x.
        assertTrue(one.endsWith("An item is missing from this mod, is your client updated?\n- moda"), one);
        // A reason without the unknown-ids header passes through unchanged.
        assertEquals("other", s.noChat(class_2561.method_30163("other")).getString());
        player(4);
        // For a level 4 player on a shown screen, the raw reason is kept.
        assertEquals(reason, show(s).noChat(class_2561.method_30163(reason)).getString());
    }

    @Test
    void m3_introVideoOnFirstLogin() throws Exception {
        DownloadingTerrainScreenMixin s = show(new DownloadingTerrainScreenMixin(T) {});
        Path video = FabricLoader.getInstance().getGameDir().resolve("video/elysium.mp4");
        // With no video file, the first call sends a packet instead of opening a screen.
        Files.deleteIfExists(video);
        int sent = ClientPlayNetworking.SENT.size();
        ElysiumClient.FIRST_LOGIN = true;
        s.startVideo(null);
        // The second call sends nothing because the first cleared FIRST_LOGIN, so the count grows
        // by exactly one.
        s.startVideo(null);
        assertEquals(sent + 1, ClientPlayNetworking.SENT.size());
        ClientPlayNetworking.Sent last = ClientPlayNetworking.SENT.get(sent);
        // The packet goes to Const.VIDEO_ID, and its first boolean is true.
        assertTrue(last.channel().equals(Const.VIDEO_ID) && last.buf().readBoolean() && !ElysiumClient.FIRST_LOGIN);
        Files.createDirectories(video.getParent());
        // An empty file is enough; once the file exists, the video screen opens.
        Files.writeString(video, "");
        ElysiumClient.FIRST_LOGIN = true;
        s.startVideo(null);
        assertTrue(C.currentScreen instanceof VideoScreen);
    }

    @Test
    void m3_exportOnlyOwnBooks() {
        int[] closed = {0};
        ExportBookScreenMixin s = new ExportBookScreenMixin(T) {
            public void method_25419() { closed[0]++; }
        };
        class_746 p = player(0);
        class_1799 book = new class_1799(class_1802.field_8360);
        // Of these three held stacks, exactly one must cause the screen to close.
        for (class_1799 held : new class_1799[] {new class_1799(class_1802.field_8674), book, new class_1799(class_1802.field_8620)}) {
            p.method_6122(class_1268.field_5808, held);
            C.method_1507(s);
        }
        assertEquals(1, closed[0]);
        // A book whose author is not the player is refused, and so is opening with no player; each
        // adds one close, for 3.
        book.method_7948().method_10582("author", "Someone");
        p.method_6122(class_1268.field_5808, book);
        C.method_1507(s);
        C.field_1724 = null;
        C.method_1507(s);
        assertEquals(3, closed[0]);
    }

    @Test
    void m3_gameMenuDisconnect() {
        // Runs once in singleplayer and once in the other mode, with a fresh screen each time.
        for (boolean single : new boolean[] {true, false}) {
            GameMenuScreenMixin s = show(new GameMenuScreenMixin(T) {});
            s.changeDisconnect(ci());
            C.singleplayer = single;
            C.realms = !single;
            C.field_1687 = new class_638(class_1937.field_25179, null);
            class_4185 b = last(s);
            b.onPress();
            // The pressed button is disabled and the world is cleared in both modes.
            assertTrue(!b.field_22763 && C.field_1687 == null);
            // Singleplayer returns to class_442, and the other mode returns to class_4325.
            assertTrue(single ? C.currentScreen instanceof class_442 : C.currentScreen instanceof class_4325);
        }
        // Resets realms, which the loop set on its second pass.
        C.realms = false;
    }

    @Test
    void m3_optionsExportConfigs() throws Exception {
        Path game = FabricLoader.getInstance().getGameDir(), backup = game.resolve("config/elysium/backupConfig");
        Files.createDirectories(game.resolve("config/stendhal"));
        Files.writeString(game.resolve("config/stendhal/book.txt"), "b");
        Files.writeString(game.resolve("options.txt"), "o");
        OptionsScreenMixin s = show(new OptionsScreenMixin(T) {});
        s.addBackupButtons(ci());
        class_4185 b = last(s);
        // Pressing export copies config/stendhal into backupConfig/stendhal and options.txt into
        // backupConfig/Other.
        b.onPress();
        assertEquals("b", Files.readString(backup.resolve("stendhal/book.txt")));
        assertEquals("o", Files.readString(backup.resolve("Other/options.txt")));
        // The instructions file maps each backed-up file to where it goes back.
        assertTrue(Files.readString(backup.resolve("instructions.txt")).contains("Other/options.txt       => minecraft/options.txt"));
        // The button label changes to confirm that the export finished.
        assertEquals("§2Export Done", b.getMessage().getString());
    }

    @Test
    void m3_singleplayerRefusedUnlessWhitelisted() throws Exception {
        int[] closed = {0};
        SelectWorldScreenMixin s = show(new SelectWorldScreenMixin(T) {
            public void method_25419() { closed[0]++; }
        });
        for (boolean demo : new boolean[] {false, true}) {
            // Neither a normal session nor a demo session is whitelisted, so the screen closes on
            // both.
            session(demo);
            s.noSinglePlayer(ci());
        }
        assertEquals(2, closed[0]);
    }

    @Test
    void m3_titleScreenButtons() throws Exception {
        session(false);
        TitleScreenMixin s = show(new TitleScreenMixin(T) {});
        // The singleplayer button handler returns null, so that button is left out.
        assertNull(s.noSingePlayer(null, null));
        class_4185 join = (class_4185) s.customMultiplayerButton(null, null, null, false);
        assertEquals("Entra in ElysiumCraft", join.getMessage().getString());
        join.onPress();
        // Pressing join opens a class_412 whose address is parsed from the file written by
        // session.
        assertEquals(new class_639("play.local", 25570), ((class_412) C.currentScreen).address);
    }

    @Test
    void m3_weaponMasterToggles() {
        List<Integer> changed = new ArrayList<>();
        // With SHIELD on, the shield toggle starts switched on.
        ModConfigs.SHIELD = true;
        WeaponMasterScreenMixin s = show(new WeaponMasterScreenMixin(T) {
            protected void changeData(int slot) { changed.add(slot); }
        });
        ToggleButton shield = (ToggleButton) s.children.get(9);
        // Init must add 11 children; the shield toggle is at index 9.
        assertEquals(11, s.children.size());
        assertTrue(shield.toggle);
        shield.onPress();
        ((ToggleButton) s.children.get(10)).onPress();
        // Each press flips its toggle and calls changeData with its own slot, so the order is 9
        // then 10.
        assertTrue(!shield.toggle && changed.equals(List.of(9, 10)));
    }
}
