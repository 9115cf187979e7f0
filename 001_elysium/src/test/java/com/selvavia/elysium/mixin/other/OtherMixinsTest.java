/*
 * Tests handlers for several mods against the lazily started Main that ItemMixinsTest shares,
 * reached through that class's public m(), p(), item(), s() and cir() helpers. Each test builds
 * fresh players or world state, calls one handler directly and asserts the side effects on
 * players, claims, blocks or stacks. Claim, player-list and item-registry state live on that
 * shared server, so positions and item ids here differ from those used elsewhere.
 */
package com.selvavia.elysium.mixin.other;

import static com.selvavia.elysium.mixin.entitys.EntityMixinsTest.call;
import static com.selvavia.elysium.mixin.entitys.EntityMixinsTest.ci;
import static com.selvavia.elysium.mixin.entitys.EntityMixinsTest.mix;
import static com.selvavia.elysium.mixin.items.ItemMixinsTest.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.selvavia.elysium.registry.ItemRegistry;
import com.selvavia.elysium.util.ClaimSaverAndLoader;
import dev.kosmx.playerAnim.core.data.KeyframeAnimation;
import draylar.goml.GetOffMyLawn;
import draylar.goml.api.Claim;
import draylar.goml.api.ClaimBox;
import draylar.goml.api.ClaimUtils;
import draylar.goml.registry.GOMLBlocks;
import fabric.me.toastymop.combatlog.util.TagData;
import io.github.kosmx.emotes.common.network.objects.NetData;
import io.github.kosmx.emotes.server.network.EmotePlayTracker;
import io.github.kosmx.emotes.server.network.IServerNetworkInstance;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

class OtherMixinsTest {
    @BeforeAll
    static void up() throws Exception {
        // Uses m() rather than the field m, which is package-private in ItemMixinsTest and cannot
        // be reached from this package.
        m();
    }

    @Test
    void m4_noEmoteWhileRiding() throws Throwable {
        class_3222 p = p();
        EmotePlayTracker t = new EmotePlayTracker();
        List<NetData> sent = new ArrayList<>();
        // The four overrides let the handler run without a network; sendForPlayer collects every
        // NetData the handler sends into sent.
        var mx = new AbstractServerEmotePlayMixin<class_1657>() {
            protected IServerNetworkInstance getPlayerNetworkInstance(class_1657 pl) { return () -> t; }
            protected UUID getUUIDFromPlayer(class_1657 pl) { return pl.method_5667(); }
            protected class_1657 getPlayerFromUUID(UUID u) { return null; }
            protected void sendForPlayer(NetData d, class_1657 pl, UUID u) { sent.add(d); }
        };
        NetData data = new NetData();
        data.emoteData = new KeyframeAnimation(UUID.randomUUID());
        CallbackInfo walking = ci(), riding = ci();
        // p is not riding yet, so walking must stay uncancelled.
        call(mx, "noEmoteWhileRiding", data, p, null, walking);
        // p rides a second fresh player before the riding variant of the handler is called.
        p.startRiding(p());
        call(mx, "noEmoteWhileRiding2", data, p, false, true, riding);
        assertTrue(!walking.isCancelled() && riding.isCancelled() && t.getPlayedEmote() == null && t.isForced());
        NetData stop = sent.get(0);
        // The == comparisons require the same UUID instances to be passed through. Exactly one
        // forced stop packet must be sent, for this emote and this player.
        assertTrue(stop.isForced && stop.stopEmoteID == data.emoteData.getUuid() && stop.player == p.method_5667() && sent.size() == 1);
    }

    @Test
    void m4_bcDrinksStackTo64() throws Throwable {
        // The original count of 16 must come back as 64.
        assertEquals(64, call(BCObjectsMixin.class, "changeStack", 16));
    }

    @Test
    void m4_bannedPlayersClaimBecomesAdminClaim() throws Throwable {
        class_3218 w = m().server.method_30002();
        class_2338 o = new class_2338(300, 64, 300);
        GameProfile banned = new GameProfile(UUID.randomUUID(), "Banned");
        // The anchor block is placed at o first, because the ban must also swap the block there to
        // the admin anchor.
        w.method_8501(o, GOMLBlocks.MAKESHIFT_CLAIM_ANCHOR.getFirst().method_9564());
        // There are two owners, one of them banned, and two trusted players; after the ban both
        // sets must be empty, not just missing the banned owner.
        Claim c = new Claim(Set.of(banned.getId(), UUID.randomUUID()), Set.of(UUID.randomUUID(), UUID.randomUUID()), o);
        c.internal_setClaimBox(new ClaimBox(o, 4, 4, false));
        c.internal_setType(GOMLBlocks.MAKESHIFT_CLAIM_ANCHOR.getFirst());
        GetOffMyLawn.CLAIM.get(w).add(c);
        // cir(1) gives the ban handler a starting return value, and the banned profile is its only
        // target.
        call(BanCommandMixin.class, "ban", m().server.getCommandSource(), List.of(banned), null, cir(1));
        assertTrue(c.getOwners().isEmpty() && c.getTrusted().isEmpty());
        assertSame(GOMLBlocks.ADMIN_CLAIM_ANCHOR.getFirst(), c.getType());
        assertSame(GOMLBlocks.ADMIN_CLAIM_ANCHOR.getFirst(), w.method_8320(o).method_26204());
        assertEquals(0, ClaimUtils.getClaimsOwnedBy(w, banned.getId()).count());
        // The confiscated claim is recorded under the banned player's UUID by its anchor position
        // o.
        assertEquals(Set.of(o), ClaimSaverAndLoader.getClaims(banned.getId()).getClaims());
        assertTrue(ClaimSaverAndLoader.getData(banned.getId()).isConfiscated());
    }

    @Test
    void m4_chiselWearsByBitsBroken() throws Throwable {
        class_3222 p = p();
        class_1799 chisel = new class_1799(item("m4_chisel", () -> new class_1792(s().method_7895(100))));
        p.kjs$setMainHandItem(chisel);
        // The 12 in the last argument's stack must come back as 12 damage on the chisel held in
        // p's main hand.
        call(BitUtilsMixin.class, "attemptBreakRegion", p, null, 0, 0, 0, 0, 0, 0, ci(), new class_1799(class_1802.field_8620, 12));
        assertEquals(12, chisel.getDamage());
    }

    @Test
    void m4_cauldronFillsTheModsWaterBottle() throws Throwable {
        Map<class_1792, class_5620> map = new HashMap<>();
        // changeWater fills map with cauldron behaviours. The field_8469 entry is used directly
        // below, so the handler must put one there.
        call(CauldronBehaviorMixin.class, "changeWater", map, null, null);
        class_3222 p = p();
        class_2338 pos = new class_2338(5, 80, 5);
        class_2680 full = new class_5556(class_4970.class_2251.method_9637(class_3614.field_15914)).method_9564().method_11657(class_5556.LEVEL, 3);
        p.field_6002.method_8501(pos, full);
        p.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8469));
        // Interacting with a field_8469 in hand must return field_21466, replace the held item
        // with ItemRegistry.WATER_BOTTLE and lower LEVEL from 3 to 2.
        assertEquals(class_1269.field_21466, map.get(class_1802.field_8469).interact(full, p.field_6002, pos, p, class_1268.field_5808, p.method_6047()));
        assertSame(ItemRegistry.WATER_BOTTLE, p.method_6047().method_7909());
        assertEquals(2, p.field_6002.method_8320(pos).method_11654(class_5556.LEVEL));
    }

    @Test
    void m4_chaosCrownNeverWornAndHidesTooltip() throws Throwable {
        CallbackInfoReturnable<Boolean> r = cir(true);
        // r starts true and must become false.
        call(new ChaosSetMixin(), "removeCrownEffect", null, r);
        assertFalse(r.getReturnValue());
        CallbackInfo crown = ci(), other = ci();
        // Only the CHAOS_CROWN stack must have its tooltip call cancelled; the field_8620 stack
        // must pass untouched.
        call(new ChaosSetMixin(), "removeDisabledTooltips", new class_1799(net.soulsweaponry.registry.ItemRegistry.CHAOS_CROWN), null, null, null, crown);
        call(new ChaosSetMixin(), "removeDisabledTooltips", new class_1799(class_1802.field_8620), null, null, null, other);
        assertTrue(crown.isCancelled() && !other.isCancelled());
    }

    @Test
    void m4_combatTagStripsEffectsAndTellsOnce() throws Exception {
        class_3222 p = p();
        // p is added to the player list so the static CombatTick can find it, and it is removed
        // again after the ticks.
        m().server.method_3760().add(p);
        p.method_6092(new class_1293(class_1294.field_5913, 200));
        // A tag time of 2 runs out within the three ticks. That must give exactly one combat
        // warning and one release message, not one warning per tick.
        TagData.setTagTime(p, 2);
        for (int i = 0; i < 3; i++) CombatTicksMixin.CombatTick(m().server);
        m().server.method_3760().remove(p);
        assertFalse(p.method_6059(class_1294.field_5913));
        assertEquals(List.of("message: You are in combat do not leave!", "message: You are no longer in combat"), p.received);
    }

    @Test
    void m4_fireFlaggedAsMagic() throws Throwable {
        // setFire must return the same source it was called on and leave that source flagged as
        // magic.
        class_1282 fire = mix(DamageSourceMixin.class, class_1282.class, "inFire");
        CallbackInfoReturnable<class_1282> r = cir(null);
        call(fire, "setFire", r);
        assertTrue(r.getReturnValue() == fire && fire.isMagic());
    }
}
