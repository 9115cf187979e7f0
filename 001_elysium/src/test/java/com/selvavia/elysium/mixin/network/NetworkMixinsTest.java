/*
 * Calls network and interaction handlers directly, using a Main started once for the class as
 * "NetMixer", and checks the callbacks they cancel and the state they change. Most tests reuse the
 * single m.player, so an effect added to it must be removed by the test or consumed by the
 * handler. Anonymous subclasses supply the few members a handler reads. Shared statics such as
 * Config, System.err and OriginLoginCache are changed inside tests, and the first two are restored
 * in finally blocks.
 */
package com.selvavia.elysium.mixin.network;

import static com.selvavia.elysium.mixin.blocks.BlockMixinsTest.*;
import static org.junit.jupiter.api.Assertions.*;

import com.selvavia.elysium.config.Config;
import com.selvavia.elysium.effect.InhibitionEffect;
import com.selvavia.elysium.effect.MortalityEffect;
import com.selvavia.elysium.effect.VanishingSoulEffect;
import com.selvavia.elysium.mixin.apoli.LoginMixinMixin;
import com.selvavia.elysium.util.origin_utils.OriginLoginCache;
import io.github.apace100.apoli.networking.ModPackets;
import io.github.apace100.apoli.power.PowerTypeRegistry;
import io.github.kosmx.emotes.api.events.server.ServerEmoteAPI;
import io.github.kosmx.emotes.common.network.objects.NetData;
import io.github.kosmx.emotes.server.network.EmotePlayTracker;
import io.github.kosmx.emotes.server.network.IServerNetworkInstance;
import io.github.wouink.furnish.item.Letter;
import io.netty.buffer.Unpooled;
import dev.kosmx.playerAnim.core.data.KeyframeAnimation;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.UUID;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;
import net.minecraft.server.Main;
import net.minecraft.server.MixedObjects;
import net.revive.ReviveMain;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

class NetworkMixinsTest {
    static Main m;

    @BeforeAll
    static void start() throws Exception {
        // Unlike ItemMixinsTest's lazy m(), this starts a separate instance whose m.player appears
        // in log and sync text as NetMixer.
        m = Main.start("NetMixer");
    }

    @Test
    void m2_inhibitedEmoteIsStopped() {
        class_3222 p = m.player;
        EmotePlayTracker tracker = new EmotePlayTracker();
        AbstractServerEmotePlayMixin<class_1657> mx = new AbstractServerEmotePlayMixin<>() {
            // The handler reaches the player's emote state only through this override, so the
            // test's own tracker records what it forces.
            protected IServerNetworkInstance getPlayerNetworkInstance(class_1657 player) { return () -> tracker; }
        };
        NetData data = new NetData();
        data.emoteData = new KeyframeAnimation(UUID.randomUUID());
        CallbackInfo free = ci(), inhibited = ci();
        // There is no inhibition yet, so this first call must leave free uncancelled.
        mx.noEmote(data, p, false, true, free);
        // Registers data.emoteData as playing for p; the inhibited call must then clear it from
        // ServerEmoteAPI.
        ServerEmoteAPI.setPlayerPlayingEmote(p.method_5667(), data.emoteData);
        p.method_6092(InhibitionEffect.EMOTE.getEffectInstance(60));
        mx.noEmote(data, p, true, true, inhibited);
        // Removed straight after the call so that the shared m.player does not carry the EMOTE
        // inhibition into other tests.
        p.method_6016(InhibitionEffect.EMOTE);
        assertFalse(free.isCancelled());
        assertTrue(inhibited.isCancelled() && tracker.isForced() && tracker.getPlayedEmote() == data.emoteData);
        assertNull(ServerEmoteAPI.getPlayedEmote(p.method_5667()));
    }

    @Test
    void m2_letterSignedDatedAndNonLettersRefused() throws Exception {
        C2S_UpdateItemStackMixin mx = new C2S_UpdateItemStackMixin();
        // newStack is written and read reflectively, so the test can plant the stack the handler
        // inspects and later see what the handler left there.
        Field stack = field(C2S_UpdateItemStackMixin.class, "newStack");
        class_1799 letter = new class_1799(new Letter(new class_1792.class_1793()));
        letter.method_7948().method_10582("Author", "NetMixer");
        // Author matches the name of m.player, and Attachment is set so the test can show that
        // signing strips it.
        letter.method_7948().method_10582("Attachment", "x");
        stack.set(mx, letter);
        CallbackInfo ok = ci(), bad = ci();
        mx.addSignDate(() -> m.player, ok);
        // After signing, SignDate must be a positive long and Attachment must be gone.
        assertTrue(letter.method_7969().method_10537("SignDate") > 0 && !letter.method_7969().method_10545("Attachment"));
        assertFalse(ok.isCancelled());
        // A field_8620 stack is not a Letter, so the handler must cancel and replace newStack with
        // an empty stack.
        stack.set(mx, new class_1799(class_1802.field_8620));
        mx.addSignDate(() -> m.player, bad);
        assertTrue(bad.isCancelled() && ((class_1799) stack.get(mx)).method_7960());
    }

    @Test
    void m2_clientInteractionsRefusedWhileInhibited() {
        class_746 p = clientPlayer(0);
        ClientInteractionManagerMixin mx = new ClientInteractionManagerMixin() {};
        p.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8162));
        // With field_7476 false, placing the held field_8162 through interactBlock must return
        // field_5814 even though no inhibition is active.
        p.method_31549().field_7476 = false;
        CallbackInfoReturnable<class_1269> place = cir(null);
        mx.interactBlock(p, class_1268.field_5808, null, place);
        assertEquals(class_1269.field_5814, place.getReturnValue());
        // Set back to true so that the results that follow come from the inhibitions alone.
        p.method_31549().field_7476 = true;
        List<CallbackInfoReturnable<class_1269>> r = List.of(cir(null), cir(null), cir(null), cir(null), cir(null));
        CallbackInfo attack = ci(), click = ci(), free = ci();
        // Called before any inhibition is added, so free must stay uncancelled.
        mx.attackEntity(p, null, free);
        // INTERACT, ATTACK and INVENTORY together must make all five interaction callbacks return
        // field_5814 and cancel both attackEntity and clickSlot.
        p.method_6092(InhibitionEffect.INTERACT.getEffectInstance(60));
        p.method_6092(InhibitionEffect.ATTACK.getEffectInstance(60));
        p.method_6092(InhibitionEffect.INVENTORY.getEffectInstance(60));
        mx.interactBlock(p, class_1268.field_5808, null, r.get(0));
        mx.interactBlockInternal(p, class_1268.field_5808, null, r.get(1));
        mx.interactItem(p, class_1268.field_5810, r.get(2));
        mx.interactEntity(p, null, class_1268.field_5808, r.get(3));
        mx.interactEntityAtLocation(p, null, null, class_1268.field_5808, r.get(4));
        mx.attackEntity(p, null, attack);
        mx.clickSlot(0, 0, 0, null, p, click);
        r.forEach(x -> assertEquals(class_1269.field_5814, x.getReturnValue()));
        assertTrue(attack.isCancelled() && click.isCancelled() && !free.isCancelled());
    }

    @Test
    void m2_itemPhysicPickupRefused() throws Exception {
        class_746 p = clientPlayer(0);
        // Both callbacks start with true. The free call must not cancel, and the refused call must
        // turn the value to false.
        CallbackInfoReturnable<Boolean> free = cir(true), refused = cir(true);
        call(ItemPhysicClientMixin.class, null, "denyPickup", null, p, true, free);
        p.method_6092(InhibitionEffect.PICKUP.getEffectInstance(60));
        call(ItemPhysicClientMixin.class, null, "denyPickup", null, p, true, refused);
        assertFalse(free.isCancelled());
        assertFalse(refused.getReturnValue());
    }

    @Test
    void m2_reviveIsLogged() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // System.err is swapped for a capture stream and restored in finally, so a failing call
        // cannot leave it redirected.
        System.setErr(new PrintStream(out, true));
        try {
            call(ReviveServerPacketMixin.class, null, "logRevivePotion", m.player, false, false, ci());
            call(ReviveServerPacketMixin.class, null, "logRevivePotion", m.player, true, true, ci());
        } finally {
            System.setErr(err);
        }
        // split yields one more piece than there are occurrences of "got revived" when text
        // follows each one. One logged revive gives two pieces and a count of 1, so the
        // false/false call must log nothing.
        assertEquals(1, out.toString().split("got revived").length - 1);
        assertTrue(out.toString().contains("[RESPAWN] Player: NetMixer got revived with a [Supportive revivify]"), out.toString());
    }

    @Test
    void m2_mortalPlayerRespawnsAsSpectator() {
        class_3222 p = m.player;
        ServerPlayNetworkHandlerMixin mx = new ServerPlayNetworkHandlerMixin() {};
        // The handler reads its player from field_14140, so the field is set before either call.
        mx.field_14140 = p;
        CallbackInfo immortal = ci(), mortal = ci();
        // Both calls use the same field_12774 respawn packet, so only the MORTALITY effect decides
        // the outcome.
        class_2799 respawn = new class_2799(class_2799.class_2800.field_12774);
        mx.permadeath(respawn, immortal);
        // Not removed afterwards, because the handler must strip MORTALITY itself, as the last
        // assertion checks.
        p.method_6092(MortalityEffect.MORTALITY.getEffectInstance(60));
        mx.permadeath(respawn, mortal);
        assertFalse(immortal.isCancelled());
        assertTrue(mortal.isCancelled() && p.received.contains("game mode " + class_1934.field_9219));
        assertTrue(p.method_6059(ReviveMain.LIVELY_AFTERMATH_EFFECT) && p.method_6059(VanishingSoulEffect.VANISHING_SOUL) && !p.method_6059(MortalityEffect.MORTALITY));
    }

    @Test
    void m2_eternalNight() throws Exception {
        WorldTimeUpdateS2CPacketMixin mx = new WorldTimeUpdateS2CPacketMixin() {
            // The overridden getter returns -30000 and field_12621 is set to 123. With the flag
            // on, the buffer must then hold 123 followed by 42000.
            public long method_11873() { return -30000; }
        };
        field(WorldTimeUpdateS2CPacketMixin.class, "field_12621").set(mx, 123L);
        class_2540 buf = new class_2540(Unpooled.buffer());
        CallbackInfo day = ci(), night = ci();
        mx.eternalNight(buf, day);
        // enableEternalNight is global config, so it is switched on only inside try and switched
        // off again in finally.
        Config.GENERAL.config.enableEternalNight = true;
        try {
            mx.eternalNight(buf, night);
        } finally {
            Config.GENERAL.config.enableEternalNight = false;
        }
        assertTrue(night.isCancelled() && !day.isCancelled());
        assertEquals(123L, buf.readLong());
        assertEquals(42000L, buf.readLong());
    }

    @Test
    void m2_apoliPowerListCachedAndSynced() throws Exception {
        class_3222 p = m.player, other = MixedObjects.create(class_3222.class, m.server, m.server.method_30002(), new com.mojang.authlib.GameProfile(UUID.randomUUID(), "Other"));
        LoginMixinMixin mx = new LoginMixinMixin() {
            // method_14571 is overridden to list only other, so the syncs go between p and that
            // one player.
            public List<class_3222> method_14571() { return List.of(other); }
        };
        // Clears any cached power list so that this first call builds and sends a fresh one.
        OriginLoginCache.invalidate();
        CallbackInfo c = ci();
        mx.noReplace(null, p, null, c);
        // The last entry in SENT is taken as the packet noReplace just sent.
        ServerPlayNetworking.Sent sent = ServerPlayNetworking.SENT.get(ServerPlayNetworking.SENT.size() - 1);
        assertTrue(c.isCancelled() && sent.player() == p && sent.channel().equals(ModPackets.POWER_LIST));
        // The packet must begin with an int equal to the number of registered power types.
        assertEquals(PowerTypeRegistry.size(), sent.buf().readInt());
        assertTrue(other.received.contains("component sync apoli:powers of NetMixer") && p.received.contains("component sync apoli:powers of Other"));
        class_2540 cached = new class_2540(Unpooled.buffer());
        // A registry size is never negative, so seeing -1 in the next packet shows that the loaded
        // cache was sent as it is. The cache stays loaded after this test.
        cached.writeInt(-1);
        OriginLoginCache.load(cached);
        mx.noReplace(null, p, null, ci());
        assertEquals(-1, ServerPlayNetworking.SENT.get(ServerPlayNetworking.SENT.size() - 1).buf().readInt());
    }
}
