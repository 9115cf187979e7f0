/*
 * Tests the block mixins by calling their handler methods directly, with hand-built CallbackInfo
 * objects and a live server world, then checking cancellation, return values and world state. The
 * static helpers ci, cir, call, field and clientPlayer are shared with the client tests through
 * static import. The server and world started once in start() serve every test, so blocks placed
 * and claims added by one test stay in place for later ones. Each test therefore works at its own
 * coordinates.
 */
package com.selvavia.elysium.mixin.blocks;

import static com.selvavia.elysium.mixin.entitys.EntityMixinsTest.mix;
import static org.junit.jupiter.api.Assertions.*;

import com.github.mim1q.minecells.block.DecorativeStatueBlock;
import com.selvavia.elysium.registry.ItemRegistry;
import com.selvavia.elysium.util.FactionEnum;
import draylar.goml.GetOffMyLawn;
import draylar.goml.api.Claim;
import draylar.goml.api.ClaimBox;
import draylar.goml.registry.GOMLBlocks;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Set;
import java.util.UUID;
import java.util.function.IntSupplier;
import net.minecraft.*;
import net.minecraft.server.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class BlockMixinsTest {
    /**
     * Shared by all tests and set once in start(), before any test runs.
     */
    static Main m;
    static class_3218 w;
    /**
     * Block settings built once and reused for every block constructed by mix or by hand.
     */
    static final class_4970.class_2251 S = class_4970.class_2251.method_9637(class_3614.field_15914);

    @BeforeAll
    static void start() throws Exception {
        m = Main.start("BlockMixer");
        w = m.server.method_30002();
    }

    public static CallbackInfo ci() {
        // The callback is made cancellable, because Mixin's cancel() throws on a callback that is
        // not.
        return new CallbackInfo("t", true);
    }

    public static <R> CallbackInfoReturnable<R> cir(R value) {
        // The return value is seeded so a test can tell whether the handler replaced it or left it
        // alone.
        return new CallbackInfoReturnable<>("t", true, value);
    }

    /** Calls the handler `name` declared by mixin class c (private or not) on o. */
    public static Object call(Class<?> c, Object o, String name, Object... args) throws Exception {
        // Only methods declared on c itself are searched, and the first one with the name wins, so
        // overloads are not told apart and args must fit that method. Pass o as null for static
        // handlers.
        for (Method h : c.getDeclaredMethods()) if (h.getName().equals(name)) {
            h.setAccessible(true);
            return h.invoke(o, args);
        }
        // Reached only when c declares no method with that name.
        throw new NoSuchMethodException(name);
    }

    public static class_746 clientPlayer(int level) {
        // The anonymous subclass fixes the permission level, so permission checks in the handlers
        // see exactly the given level.
        return new class_746(new class_638(class_1937.field_25179, null), new com.mojang.authlib.GameProfile(UUID.randomUUID(), "Client")) {
            public int getPermissionLevel() { return level; }
        };
    }

    public static Field field(Class<?> c, String name) throws Exception {
        // getDeclaredField looks only at c, not its superclasses; setAccessible opens private
        // fields for tests.
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    @Test
    void m2_airConditioningFuelTimesTen() {
        CallbackInfoReturnable<Integer> r = cir(200);
        // The handler must multiply the seeded fuel time: 200 becomes 2000.
        new AirConditioningBlockEntityMixin().changeFuel(null, r);
        assertEquals(2000, r.getReturnValue());
    }

    @Test
    void m2_anvilLandsUndamaged() throws Exception {
        class_2680 state = class_2246.field_10340.method_9564();
        CallbackInfoReturnable<class_2680> r = cir(null);
        // The handler is static, so the target is null. It must return the same state instance it
        // was given, meaning the landing leaves the anvil unchanged.
        call(AnvilBlockMixin.class, null, "noDamageAnvil", state, r);
        assertSame(state, r.getReturnValue());
    }

    @Test
    void m2_bitsUpdateNbtIsTheWrittenNbt() {
        // The subclass's method_11007 writes "bits" = 7. Reading 7 back shows that method_16887
        // builds its NBT by calling the write method.
        class_2487 nbt = new BitsBlockEntityMixin() {
            public void method_11007(class_2487 n) { n.method_10569("bits", 7); }
        }.method_16887();
        assertEquals(7, nbt.method_10550("bits"));
    }

    @Test
    void m2_pumpkinBuildsNoGolem() {
        CallbackInfo a = ci(), b = ci();
        // Both the golem check and the snow golem path must be cancelled, so a carved pumpkin
        // builds neither.
        new CarvedPumpkinBlockMixin().noCheckGolem(null, w, null, null, false, a);
        new CarvedPumpkinBlockMixin().noSnowGolem(w, null, b);
        assertTrue(a.isCancelled() && b.isCancelled());
    }

    @Test
    void m2_composterDropsDungAndGivesHoppersItsInventory() throws Exception {
        // mix comes from EntityMixinsTest and builds a class_3962 with the mixin applied, using
        // the shared settings.
        class_3962 composter = mix(ComposterBlockMixin.class, class_3962.class, S);
        // Level 8 on field_17565 is the full composter that the dung drop starts from.
        class_2680 full = composter.method_9564().method_11657(class_3962.field_17565, 8);
        class_2338 pos = new class_2338(40, 64, 40);
        w.method_8501(pos, full);
        class_1792 dung = ItemRegistry.ITEMS.get("dung_ball");
        CallbackInfoReturnable<class_2680> e = cir(null);
        // Emptying must cancel the original, record the sound at 40 64 40, set the level to 0, and
        // return the state now stored in the world.
        call(composter.getClass(), null, "emptyFullComposter", full, w, pos, e);
        assertTrue(e.isCancelled() && w.events.contains("sound " + class_3417.field_17606.getId() + " at 40 64 40"));
        assertEquals(0, w.method_8320(pos).method_11654(class_3962.field_17565));
        assertSame(w.method_8320(pos), e.getReturnValue());
        assertTrue(w.getEntities().stream().anyMatch(x -> x instanceof class_1542 i && i.method_6983().method_7909() == dung));
        // Expected inventory size per level: level 8 gives 1 slot, level 3 gives 1 and level 7
        // gives 0.
        int[] sizes = {1, 1, 0};
        int[] levels = {8, 3, 7};
        for (int k = 0; k < 3; k++) {
            CallbackInfoReturnable<class_1278> r = cir(null);
            call(composter.getClass(), composter, "getInventory", full.method_11657(class_3962.field_17565, levels[k]), w, pos, r);
            assertEquals(sizes[k], r.getReturnValue().method_5439(), "level " + levels[k]);
        }
        CallbackInfoReturnable<class_1278> r = cir(null);
        call(composter.getClass(), composter, "getInventory", full, w, pos, r);
        // At level 8, the single slot offered to hoppers holds the dung item.
        assertSame(dung, r.getReturnValue().method_5438(0).method_7909());
    }

    @Test
    void m2_statueCarriesAFaction() {
        // The mixin's ROTATION field is seeded with the statue's own property before the block is
        // constructed.
        DecorativeStatueBlockMixin.ROTATION = DecorativeStatueBlock.ROTATION;
        DecorativeStatueBlockMixin b = new DecorativeStatueBlockMixin(S) {
            protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
                builder.method_11667(DecorativeStatueBlock.ROTATION);
                addProperty(builder, ci());
            }
            public class_2586 createBlockEntity(class_2338 pos, class_2680 state) { return null; }
        };
        b.addFaction(S, ci());
        // Index 1 is used because the subclass adds ROTATION first and the faction property
        // second.
        class_2769<?> faction = b.method_9595().getProperties().get(1);
        assertEquals("faction", faction.getName());
        // A newly built statue's default state carries FactionEnum.NONE.
        assertEquals(FactionEnum.NONE, b.method_9564().method_11654(faction));
    }

    @Test
    void m2_drinkTooltipOffAndNoBottle() throws Exception {
        CallbackInfo c = ci();
        // The tooltip handler must cancel, so no lines are added to the empty list.
        call(DrinkBlockItemMixin.class, new DrinkBlockItemMixin(), "tooltip", null, null, new ArrayList<>(), null, c);
        assertTrue(c.isCancelled());
        // noBottle must return field_8162 even when given null.
        assertSame(class_1802.field_8162, new DrinkBlockItemMixin().noBottle(null));
    }

    @Test
    void m2_foodTooltipOff() throws Exception {
        CallbackInfo c = ci();
        call(FoodBlockItemMixin.class, new FoodBlockItemMixin(), "tooltip", null, null, new ArrayList<>(), null, c);
        assertTrue(c.isCancelled());
    }

    @Test
    void m2_erbapipaGrowsOnlyUnderTheSky() {
        class_2338 pos = new class_2338(60, 64, 60), above = new class_2338(60, 70, 60);
        CallbackInfo open = ci(), roofed = ci();
        // The first call has open sky above pos and must not cancel growth.
        new ErbapipaCropBlockMixin().extraConditions(null, w, pos, null, open);
        // A field_10340 block six blocks above pos roofs the crop, so the second call must cancel.
        w.method_8501(above, class_2246.field_10340.method_9564());
        new ErbapipaCropBlockMixin().extraConditions(null, w, pos, null, roofed);
        // Puts field_10124 back in the roof block, so the shared world's column is as before for
        // later tests.
        w.method_8501(above, class_2246.field_10124.method_9564());
        assertFalse(open.isCancelled());
        assertTrue(roofed.isCancelled());
    }

    @Test
    void m2_claimAnchorRegistered() throws Exception {
        // The anchor count is read first so the new anchor's index in ANCHORS is known.
        int before = GOMLBlocks.ANCHORS.size();
        // The IntSupplier cast gives the lambda a target type; without it a lambda cannot be
        // passed through the Object varargs.
        Object pair = call(GOMLBlocksMixin.class, null, "register", "mixin_test_anchor", (IntSupplier) () -> 5, 2f, "tex");
        class_2248 block = class_2378.field_11146.method_10223(GetOffMyLawn.id("mixin_test_anchor"));
        assertSame(block, ((com.mojang.datafixers.util.Pair<?, ?>) pair).getFirst());
        // The registered block is appended to ANCHORS and also returned as the first element of
        // the pair.
        assertSame(block, GOMLBlocks.ANCHORS.get(before));
        // Registering the anchor must also put an entry under the same id into field_11142.
        assertNotNull(class_2378.field_11142.method_10223(GetOffMyLawn.id("mixin_test_anchor")));
    }

    @Test
    void m2_lecternOnlyInOwnOrFreeLand() throws Exception {
        class_3715 mx = mix(LecternBlockMixin.class, class_3715.class, S);
        class_2680 empty = mx.method_9564(), withBook = empty.method_11657(class_3715.field_17366, true);
        class_3222 p = m.player;
        // The player holds a field_8620 stack in the main hand for every use below.
        p.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8620));
        class_2338 pos = new class_2338(80, 64, 80);
        w.method_8501(pos, empty);
        // With no claim covering pos, using the lectern yields field_21466.
        assertEquals(class_1269.field_21466, mx.method_9534(empty, w, pos, p, class_1268.field_5808, null));
        // The claim's only owner is a random UUID, and the box is 5 around pos, so the player is
        // an outsider.
        Claim claim = new Claim(Set.of(UUID.randomUUID()), Set.of(), pos);
        claim.internal_setClaimBox(new ClaimBox(pos, 5, 5, false));
        GetOffMyLawn.CLAIM.get(w).add(claim);
        // Inside a claim the player doesn't own, use yields field_5811, and method_17472 returns
        // false for the player and for a null player alike.
        assertEquals(class_1269.field_5811, mx.method_9534(empty, w, pos, p, class_1268.field_5808, null));
        assertEquals(false, call(mx.getClass(), null, "method_17472", p, w, pos, empty, class_1799.field_8037));
        assertEquals(false, call(mx.getClass(), null, "method_17472", null, w, pos, empty, class_1799.field_8037));
        // The refused calls must leave field_17366 false, so no book is placed.
        assertFalse(w.method_8320(pos).method_11654(class_3715.field_17366));
        // Once the player is added as an owner, use and placing the book both succeed, and
        // field_17366 turns true.
        claim.addOwner(p.method_5667());
        assertEquals(class_1269.field_21466, mx.method_9534(empty, w, pos, p, class_1268.field_5808, null));
        assertEquals(true, call(mx.getClass(), null, "method_17472", p, w, pos, empty, class_1799.field_8037));
        assertTrue(w.method_8320(pos).method_11654(class_3715.field_17366));
        // A lectern that already has a book refuses another one, but using it still opens the
        // lectern screen for the owner.
        assertEquals(false, call(mx.getClass(), null, "method_17472", p, w, pos, withBook, class_1799.field_8037));
        assertEquals(class_1269.field_21466, mx.method_9534(withBook, w, pos, p, class_1268.field_5808, null));
        assertTrue(p.received.contains("screen opened: lectern"));
    }
}
