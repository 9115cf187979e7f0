/*
 * Tests the claim features against a test server: the claim records kept by ClaimSaverAndLoader
 * (statically imported getData, setTime and the rest), the contract and concession items,
 * per-dimension unbreakable blocks, tax-based suspension of protection, and private ClaimFeature
 * handlers reached through call. Each test begins with start(true), which deletes the saved claim
 * and unbreakable-block files so no earlier claim survives. restart stops the server and starts
 * again without deleting, so assertions after it read what was loaded from disk. Claims are made
 * by using an anchor item as a player would, and the Claim is read back from the block entity at
 * the anchor position.
 */
package com.selvavia.elysium.claims;

import static com.selvavia.elysium.util.ClaimSaverAndLoader.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import com.selvavia.elysium.config.Config;
import com.selvavia.elysium.feature.ClaimFeature;
import com.selvavia.elysium.mixin.blocks.BlockMixinsTest;
import com.selvavia.elysium.mixin.other.BanCommandMixin;
import com.selvavia.elysium.registry.ItemRegistry;
import com.selvavia.elysium.registry.ScreenRegistry;
import com.selvavia.elysium.screen.ClaimAnchorGuiDescription;
import com.selvavia.elysium.screen.ClaimAnchorScreen;
import com.selvavia.elysium.util.PlayerClaimData;
import com.selvavia.elysium.util.TaxesUtil;
import com.selvavia.elysium.util.UnbreakableBlocksSaverAndLoader;
import draylar.goml.api.Claim;
import draylar.goml.block.entity.ClaimAnchorBlockEntity;
import draylar.goml.registry.GOMLBlocks;
import io.github.apace100.origins.origin.OriginLayers;
import io.github.apace100.origins.origin.OriginRegistry;
import io.github.apace100.origins.registry.ModComponents;
import io.netty.buffer.Unpooled;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import net.minecraft.server.Main;
import net.minecraft.server.MixedObjects;
import org.junit.jupiter.api.Test;

class ClaimsTest {
    static final class_1268 MAIN = class_1268.field_5808;
    static final class_2338 O = new class_2338(0, 64, 0);

    /**
     * The files must be gone before the server starts, because data present then is loaded back,
     * as l1 relies on; the console player is then placed at (0.5, 65, 0.5).
     */
    static Main start(boolean fresh) throws Exception {
        for (String id : new String[] {"elysiumClaims", "unbreakableBlocks"})
            if (fresh) Files.deleteIfExists(FabricLoader.getInstance().getGameDir().resolve("world/data/" + id + ".dat"));
        Main c = Main.start("Claimer");
        c.player.method_5814(0.5, 65, 0.5);
        return c;
    }

    /**
     * Stops the old server before starting another with fresh false, so the saved files stay and
     * are read back.
     */
    static Main restart(Main c) throws Exception {
        c.stop();
        return start(false);
    }

    // The owner claims the area around o as players do: places a makeshift anchor (radius 10) on the block below o.
    static Claim claim(class_3222 owner, class_2338 o) {
        // The anchor is used against the block below o, so the placed anchor sits at o; the cast
        // fails if no claim anchor ended up there.
        class_1792 anchor = GOMLBlocks.MAKESHIFT_CLAIM_ANCHOR.getSecond();
        owner.method_6122(MAIN, new class_1799(anchor));
        anchor.method_7884(new class_1838(owner, MAIN, new class_3965(o.method_10069(0, -1, 0))));
        return ((ClaimAnchorBlockEntity) owner.field_6002.method_8321(o)).getClaim();
    }

    static Claim claim(Main c) {
        return claim(c.player, O);
    }

    /**
     * The player is built but never added to a world or the player list; it only needs a UUID and
     * to act as a claim owner.
     */
    static class_3222 player(Main c, String name) {
        return new class_3222(c.server, c.server.method_30002(), new GameProfile(UUID.randomUUID(), name));
    }

    /**
     * The item is looked up in ItemRegistry.ITEMS by this name, and the stack goes into the
     * console player's main hand.
     */
    static class_1799 hold(Main c, String item) {
        class_1799 s = new class_1799(ItemRegistry.ITEMS.get(item));
        c.player.method_6122(MAIN, s);
        return s;
    }

    /**
     * Calls use on the held item and returns the last line the console player received, so it
     * assumes the use sent a message.
     */
    static String use(Main c) {
        c.player.method_6047().method_7909().method_7836(c.player.field_6002, c.player, MAIN);
        return c.player.received.get(c.player.received.size() - 1);
    }

    /**
     * A packet holding a single boolean, the admin-mode flag read by receiveAdminModeUpdate.
     */
    static class_2540 buf(boolean admin) {
        class_2540 b = new class_2540(Unpooled.buffer());
        b.writeBoolean(admin);
        return b;
    }

    /**
     * Takes the first declared ClaimFeature method with this name and calls it as static;
     * getDeclaredMethods has no set order, so a name with overloads could resolve to either.
     */
    static Object call(String name, Object... args) throws Exception {
        for (Method m : ClaimFeature.class.getDeclaredMethods())
            if (m.getName().equals(name)) {
                m.setAccessible(true);
                return m.invoke(null, args);
            }
        throw new NoSuchMethodException(name);
    }

    /**
     * A claim by owner A, with confiscation, a tower mark, carpenter b until 99 and time 500, must
     * all come back after the restart; b never owned a claim, so it has no record.
     */
    @Test
    void l1_claimRecordsSavedAndLoaded() throws Exception {
        Main c = start(true);
        class_3222 owner = player(c, "A");
        UUID a = owner.method_5667(), b = UUID.randomUUID();
        assertNull(getData(a));
        claim(owner, O);
        assertEquals(1, getNumberClaims(a));
        setConfiscated(a, true);
        setTowered(a, O);
        addCarpenter(O, b, 99L);
        setTime(500L, c.server.method_30002(), O);
        c = restart(c);
        PlayerClaimData d = getData(a);
        assertEquals(Set.of(O), getClaims(a).getClaims());
        assertEquals(1, getNumberClaims(a));
        assertTrue(d.isConfiscated() && isTowered(O));
        assertEquals(Map.of(b, 99L), d.getCarpenters());
        assertEquals(500L, d.getTime());
        assertNull(getData(b));
    }

    @Test
    void l2_claimContractRecoversConfiscatedClaims() throws Exception {
        Main c = start(true);
        class_3218 w = c.server.method_30002();
        UUID p = c.player.method_5667(), eli = UUID.randomUUID();
        // an admin-sized claim (radius 250) comes back sized for its makeshift anchor
        GOMLBlocks.ADMIN_CLAIM_ANCHOR.getSecond().method_7884(new class_1838(c.player, MAIN, new class_3965(O.method_10069(0, -1, 0))));
        Claim claim = ((ClaimAnchorBlockEntity) w.method_8321(O)).getClaim();
        // eli is added as co-owner so the claim counts as one of eli's, which the end of the test
        // checks again.
        claim.addOwner(eli);
        assertEquals(1, getNumberClaims(eli));
        // The ban goes through BanCommandMixin's handler and confiscates the console player's
        // claims.
        BlockMixinsTest.call(BanCommandMixin.class, null, "ban", c.server.getCommandSource(), List.of(c.player.field_7507), null, BlockMixinsTest.cir(1));
        assertTrue(getData(p).isConfiscated());
        hold(c, "claim_contract");
        // Using the contract at world time 1000 swaps the anchor for a makeshift one that keeps
        // the same Claim, makes the player an owner, uses up the item and records a time of 37000.
        w.setTime(1000);
        assertEquals("message: [Claim Contract] Claim successfully recovered", use(c));
        assertSame(GOMLBlocks.MAKESHIFT_CLAIM_ANCHOR.getFirst(), w.method_8320(O).method_26204());
        assertSame(claim, ((ClaimAnchorBlockEntity) w.method_8321(O)).getClaim());
        assertTrue(claim.isOwner(p) && c.player.method_6047().method_7960());
        assertEquals(List.of(10, 10, 10), List.of(claim.getClaimBox().getRadius(), claim.getClaimBox().radiusY(), ((ClaimAnchorBlockEntity) w.method_8321(O)).getBox().getRadius()));
        assertEquals(37000L, getData(p).getTime());
        assertFalse(getData(p).isConfiscated());
        // the recovered claim is the player's alone, so it leaves the former co-owner's record
        assertEquals(0, getNumberClaims(eli));
        // A second contract is refused once the player has an active claim.
        hold(c, "claim_contract");
        assertEquals("message: [Claim Contract] You have an active claim", use(c));
    }

    /**
     * With no claims, the concession reports none available. Used in the nether, it raises only
     * the nether claim's vertical radius from 10 to 25; used in the overworld, it raises the
     * overworld claim and consumes the item. A point 20 above O then falls inside that claim.
     */
    @Test
    void l3_towerConcessionOncePerClaim() throws Exception {
        Main c = start(true);
        hold(c, "tower_concession");
        assertEquals("message: [Tower Concession] No claims available", use(c));
        Claim claim = claim(c);
        // used in the nether it raises and marks the claim there only
        class_3218 nether = c.server.method_3847(class_5321.method_29179(class_2378.field_25298, new class_2960("the_nether")));
        c.player.method_14251(nether, 0.5, 65, 0.5, 0, 0);
        Claim netherClaim = claim(c.player, O.method_10069(100, 0, 0));
        hold(c, "tower_concession");
        assertEquals("message: [Tower Concession] Your claims have doubled its heights", use(c));
        assertEquals(25, netherClaim.getClaimBox().radiusY());
        assertEquals(10, claim.getClaimBox().radiusY());
        c.player.method_14251(c.server.method_30002(), 0.5, 65, 0.5, 0, 0);
        hold(c, "tower_concession");
        assertEquals("message: [Tower Concession] Your claims have doubled its heights", use(c));
        assertEquals(25, claim.getClaimBox().radiusY());
        assertTrue(c.player.method_6047().method_7960());
        assertEquals(claim, draylar.goml.api.ClaimUtils.getClaimsAt(c.server.method_30002(), O.method_10069(0, 20, 0)).collect(java.util.stream.Collectors.toList()).get(0).getValue());
        // a new claim beside a towered one is raised, and the concession used up
        Claim second = claim(c.player, O.method_10069(50, 0, 0));
        hold(c, "tower_concession");
        assertEquals("message: [Tower Concession] Your claims have doubled its heights", use(c));
        assertTrue(second.getClaimBox().radiusY() == 25 && c.player.method_6047().method_7960());
        // Once every claim is towered, the concession is refused, stays in hand and leaves the
        // height unchanged.
        hold(c, "tower_concession");
        assertEquals("message: [Tower Concession] Your claims are already towered", use(c));
        assertEquals(25, claim.getClaimBox().radiusY());
        assertFalse(c.player.method_6047().method_7960());
    }

    /**
     * The carpenter is made with MixedObjects, added to the player list and given the
     * elysium:carpenter origin on the elysium:class layer. The contract is bound to the claim
     * first. The carpenter using it on the owner is refused, while the owner using it on the
     * carpenter succeeds.
     */
    @Test
    void l4_carpenterContractBindHireTrustResolve() throws Exception {
        Main c = start(true);
        class_3218 w = c.server.method_30002();
        UUID p = c.player.method_5667();
        class_3222 carp = MixedObjects.create(class_3222.class, c.server, w, new GameProfile(UUID.randomUUID(), "Carp"));
        c.server.method_3760().add(carp);
        ModComponents.ORIGIN.get(carp).setOrigin(OriginLayers.getLayer(new class_2960("elysium:class")), OriginRegistry.get(new class_2960("elysium:carpenter")));
        Claim claim = claim(c);
        class_1799 s = hold(c, "carpenter_contract");
        assertEquals("message: [Carpenter Contract] Claim successfully bound to this contract", use(c));
        s.method_7909().method_7847(s, carp, c.player, MAIN);
        assertEquals("message: [Carpenter Contract] You are not the owner of the claim", carp.received.get(0));
        assertEquals(class_1269.field_5812, s.method_7909().method_7847(s, c.player, carp, MAIN));
        w.setTime(50);
        assertEquals("message: [Carpenter Contract] Contract started", use(c));
        // The end time is the start plus carpenterContractDays times 1728000; for example, with a
        // start of 50 and 3 days it is 50 + 5184000 = 5184050.
        long until = 50 + Config.getData().claims.carpenterContractDays * 1728000L;
        assertEquals(Set.of(carp.method_5667()), claim.getTrusted());
        assertEquals(Map.of(carp.method_5667(), until), getData(p).getCarpenters());
        // After the start, the owner's stack is empty and the carpenter's first slot holds the
        // contract tagged "active".
        assertTrue(s.method_7960() && carp.method_31548().method_5438(0).method_7969().method_10545("active"));
        // when its time has passed, using the contract lets the carpenter go from the claim and the record; he can be hired again
        w.setTime(until);
        // The owner takes the carpenter's stack back at the end time; using it then clears both
        // the trust and the carpenter record.
        c.player.method_6122(MAIN, carp.method_31548().method_5438(0));
        assertEquals("message: [Carpenter Contract] Contract already resolved", use(c));
        assertTrue(claim.getTrusted().isEmpty() && getData(p).getCarpenters().isEmpty());
        s = hold(c, "carpenter_contract");
        use(c);
        s.method_7909().method_7847(s, c.player, carp, MAIN);
        assertEquals("message: [Carpenter Contract] Contract started", use(c));
        // the active contract went to the carpenter, who hands it back to the owner to resolve it
        c.player.method_6122(MAIN, carp.method_31548().method_5438(1));
        assertEquals("message: [Carpenter Contract] Do you want to resolve this contract? Use again to CONFIRM", use(c));
        // a confirmation later than 30 s asks again
        c.player.method_6047().method_7969().method_10582("sure", String.valueOf(System.currentTimeMillis() - 30_000));
        assertEquals("message: [Carpenter Contract] Do you want to resolve this contract? Use again to CONFIRM", use(c));
        // An immediate second use, within 30 s of the first, resolves the contract and removes the
        // carpenter from both trust and record.
        assertEquals("message: [Carpenter Contract] Contract resolved", use(c));
        assertTrue(claim.getTrusted().isEmpty() && getData(p).getCarpenters().isEmpty());
    }

    /**
     * update toggles a position in one dimension and returns a message. The overworld mark is set
     * and then removed, and after the restart the overworld still has an entry holding an empty
     * set, while the arena keeps O.
     */
    @Test
    void l5_unbreakableBlocksToggleAndSavePerDimension() throws Exception {
        Main c = start(true);
        class_5321<class_1937> arena = class_5321.method_29179(class_2378.field_25298, new class_2960("elysium:arena")), over = class_1937.field_25179;
        assertEquals("Block at 0, 64, 0 is now unbreakable", UnbreakableBlocksSaverAndLoader.update(arena, O).getString());
        UnbreakableBlocksSaverAndLoader.update(over, O);
        assertEquals("Block at 0, 64, 0 can be broken again", UnbreakableBlocksSaverAndLoader.update(over, O).getString());
        restart(c);
        assertEquals(Map.of(arena, Set.of(O), over, Set.of()), UnbreakableBlocksSaverAndLoader.unbreakableBlocks);
    }

    /**
     * Protection is suspended once world time reaches the claim's stored time: stored 200 at world
     * time 100 stays active, while world time 200 is disabled. A later stored time of 300 still
     * leaves it disabled while the owner is confiscated. Changing the claim type to the admin
     * anchor ends the suspension.
     */
    @Test
    void l6_taxesSuspendProtection() throws Exception {
        Main c = start(true);
        class_3218 w = c.server.method_30002();
        Claim claim = claim(c);
        w.setTime(100);
        assertFalse(TaxesUtil.isClaimDisabled(claim, w));
        setTime(200L, w, O);
        assertFalse(TaxesUtil.isClaimDisabled(claim, w));
        w.setTime(200);
        assertTrue(TaxesUtil.isClaimDisabled(claim, w));
        setTime(300L, w, O);
        setConfiscated(c.player.method_5667(), true);
        assertTrue(TaxesUtil.isClaimDisabled(claim, w));
        claim.internal_setType(GOMLBlocks.ADMIN_CLAIM_ANCHOR.getFirst());
        assertFalse(TaxesUtil.isClaimDisabled(claim, w));
    }

    /**
     * The claim belongs to another player, so the console player's use of a lectern inside it is
     * refused. Admin mode on, the owner being confiscated, or the console player being a co-owner
     * each lets the use pass.
     */
    @Test
    void l7_claimProtectionOutlinesAndAdminMode() throws Exception {
        Main c = start(true);
        class_3218 w = c.server.method_30002();
        class_3222 owner = player(c, "Other");
        UUID other = owner.method_5667();
        Claim claim = claim(owner, O);
        class_2338 at = O.method_10069(1, 0, 0);
        w.method_8501(at, new class_3715(class_4970.class_2251.method_9637(class_3614.field_15914)).method_9564());
        Object[] args = {c.player, w, MAIN, new class_3965(at)};
        assertEquals(class_1269.field_5814, call("blockUnwantedInteractions", args));
        call("receiveAdminModeUpdate", null, null, buf(true), null);
        assertEquals(class_1269.field_5811, call("blockUnwantedInteractions", args));
        call("receiveAdminModeUpdate", null, null, buf(false), null);
        setConfiscated(other, true);
        assertEquals(class_1269.field_5811, call("blockUnwantedInteractions", args));
        setConfiscated(other, false);
        claim.addOwner(c.player.method_5667());
        assertEquals(class_1269.field_5811, call("blockUnwantedInteractions", args));
        // The outline packet holds a count of 1, then per outline a long array of an id (7)
        // followed by two corner positions packed as longs.
        class_2540 buf = new class_2540(Unpooled.buffer());
        buf.writeInt(1);
        buf.writeLongArray(new long[] {7, new class_2338(0, 0, 0).asLong(), new class_2338(1, 1, 1).asLong()});
        call("receiveClaimOutlines", class_310.method_1551(), null, buf, null);
        class_638 client = new class_638(class_1937.field_25179, new class_2874(new class_2960("overworld")));
        // onEndTick draws the received outlines into the events recorded by the client world.
        call("onEndTick", client);
        // a 2x2x2 box: 8 corners and one particle inside each of the 12 edges, in the colour of id 7
        assertEquals(20, client.events.stream().filter(e -> e.contains("gray_concrete")).distinct().count());
        // The twelfth event lies at 2.0, 2.0, 2.0, one past the stored corner (1, 1, 1) on each
        // axis.
        assertTrue(client.events.get(11).endsWith("at 2.0 2.0 2.0"));
    }

    /**
     * The handler type registered under elysium:claim_screen_handler must be the one held by
     * ScreenRegistry; creating a handler from a buffer with O written into it reads O back as
     * anchorPos.
     */
    @Test
    void l8_claimAnchorScreenHandlerRegistered() throws Exception {
        Main c = start(true);
        @SuppressWarnings("unchecked")
        var type = (ExtendedScreenHandlerType<ClaimAnchorGuiDescription>) class_2378.field_17429.method_10223(new class_2960("elysium:claim_screen_handler"));
        assertSame(ScreenRegistry.CLAIM_SCREEN_HANDLER_TYPE, type);
        ClaimAnchorGuiDescription gui = type.create(3, c.player.method_31548(), new class_2540(Unpooled.buffer()).writeBlockPos(O));
        assertEquals(O, gui.anchorPos);
        // After registerClient, building a screen for this type gives a ClaimAnchorScreen holding
        // the same description and player.
        ScreenRegistry.registerClient();
        var screen = (ClaimAnchorScreen) class_3929.create(type, gui, c.player.method_31548(), class_2561.method_43470("Anchor"));
        assertSame(gui, screen.description);
        assertSame(c.player, screen.player);
    }
}
