/*
 * Calls item-related handler methods directly against one lazily started Main instance and checks
 * what each returns, cancels or changes. m() starts that instance once and caches it in the static
 * m, and the @BeforeAll hook calls it early because several tests read m.server straight from the
 * field. p() makes fresh players on that server, item() registers each test item once under
 * elysium:<id> and caches it, and cir() builds the cancellable return callbacks the handlers
 * receive. Config custom-ingredient entries are shared static state, so tests that add one remove
 * it before they finish.
 */
package com.selvavia.elysium.mixin.items;

import static org.junit.jupiter.api.Assertions.*;

import static com.selvavia.elysium.mixin.entitys.EntityMixinsTest.call;
import static com.selvavia.elysium.mixin.entitys.EntityMixinsTest.ci;
import static com.selvavia.elysium.mixin.entitys.EntityMixinsTest.mix;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.ianm1647.expandeddelight.ExpandedDelight;
import com.ianm1647.expandeddelight.item.custom.JuiceItem;
import com.blocklegend001.onlyhammersandexcavators.item.custom.Hammer;
import com.magistuarmory.item.MedievalWeaponItem;
import com.magistuarmory.item.WeaponType;
import com.mojang.authlib.GameProfile;
import com.selvavia.elysium.config.Config;
import com.selvavia.elysium.effect.InhibitionEffect;
import com.selvavia.elysium.registry.AttributeRegistry;
import com.selvavia.elysium.registry.PowerTypeRegistry;
import io.github.apace100.apoli.component.PowerHolderComponent;
import io.github.apace100.apoli.power.ResourcePower;
import io.github.apace100.origins.origin.OriginLayers;
import io.github.apace100.origins.origin.OriginRegistry;
import io.github.apace100.origins.registry.ModComponents;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;
import org.apache.commons.lang3.reflect.FieldUtils;
import org.junit.jupiter.api.BeforeAll;
import net.minecraft.*;
import net.minecraft.server.Main;
import net.minecraft.server.MixedObjects;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class ItemMixinsTest {
    static Main m;
    static int players;

    public static Main m() throws Exception {
        // Not synchronized: the first caller starts "Mixer4" and stores it, and every later call
        // returns that same instance, including calls from OtherMixinsTest through its static
        // import.
        return m != null ? m : (m = Main.start("Mixer4"));
    }

    public static class_3222 p() throws Exception {
        // Each call builds a new player on the world returned by method_30002, with a random UUID
        // and a name from the post-incremented counter, so the first player is P0, the next P1,
        // and so on.
        return MixedObjects.create(class_3222.class, m().server, m().server.method_30002(), new GameProfile(UUID.randomUUID(), "P" + players++));
    }

    public static <R> CallbackInfoReturnable<R> cir(R v) {
        // The callback is cancellable, so a handler can set a return value or cancel it; v is the
        // value it starts with, for example cir(true) for a handler expected to turn it to false.
        return new CallbackInfoReturnable<>("t", true, v);
    }

    // The item registered as elysium:<id>, registered with i the first time.
    static final java.util.Map<String, class_1792> ITEMS = new java.util.HashMap<>();

    @SuppressWarnings("unchecked")
    public static synchronized <T extends class_1792> T item(String id, java.util.function.Supplier<T> i) {
        // computeIfAbsent runs the supplier and the registration only on the first request for an
        // id, and later requests from any test get the cached instance. Each id must therefore
        // always be asked for with the same item type, or the unchecked cast fails.
        return (T) ITEMS.computeIfAbsent(id, k -> class_2378.method_10226(class_2378.field_11142, "elysium:" + id, i.get()));
    }

    public static class_1792.class_1793 s() {
        // Returns a fresh settings object on every call, so setters chained onto one item's
        // settings never carry over to another item.
        return new class_1792.class_1793();
    }

    /**
     * One random UUID shared by every attribute modifier built in this class.
     */
    static final UUID ID = UUID.randomUUID();

    @BeforeAll
    static void up() throws Exception {
        m();
    }

    @Test
    void m4_pickupAnnouncedRevealsAndInhibited() throws Throwable {
        class_3222 p = p();
        // The origin elysium:class/miner1 and the 100-tick field_5905 effect set up the reveal
        // case. After the touch, field_5912 must be present and field_5905 must be gone.
        ModComponents.ORIGIN.get(p).setOrigin(OriginLayers.getLayer(new class_2960("elysium:class")), OriginRegistry.get(new class_2960("elysium:class/miner1")));
        p.method_6092(new class_1293(class_1294.field_5905, 100));
        class_1542 drop = new class_1542(p.field_6002, 0, 0, 0, new class_1799(item("m4_drop", () -> new class_1792(s()))));
        call(ItemPhysicServerMixin.class, "playerTouch", drop, p, false, ci());
        assertTrue(p.method_6059(class_1294.field_5912) && !p.method_6059(class_1294.field_5905));
        // p.received must hold exactly this one message, so nothing else may have been sent to p
        // during setup or the touch.
        assertEquals(List.of("action bar: Hai raccolto qualcosa e torni visibile"), p.received);
        // Only the prefix of the broadcast command is checked, so the rest of the announced text
        // can vary.
        assertTrue(m.server.commandLog.stream().anyMatch(c -> c.startsWith("broadcast minecraft:plain \"Un §l§6")));
        // A player who has not chosen a class yet picks it up as well.
        call(ItemPhysicServerMixin.class, "playerTouch", drop, p(), false, ci());
        // A fresh callback for the refusal; the 60-tick PICKUP inhibition added next is what must
        // make denyPickup cancel it.
        CallbackInfo c = ci();
        p.method_6092(InhibitionEffect.PICKUP.getEffectInstance(60));
        call(ItemPhysicServerMixin.class, "denyPickup", drop, p, false, c);
        assertTrue(c.isCancelled());
        // A dedicated server strips what is marked for one side only; the refusal must stay there.
        org.objectweb.asm.tree.ClassNode n = new org.objectweb.asm.tree.ClassNode();
        // ClassReader reads the class's bytes as they are stored on the classpath, so the check
        // sees the method annotations before any side-specific stripping at load time.
        new org.objectweb.asm.ClassReader(ItemPhysicServerMixin.class.getName()).accept(n, 0);
        // Environment is looked for among invisibleAnnotations, which are kept in the class file
        // but not visible at runtime; every method named denyPickup must lack it.
        assertTrue(n.methods.stream().filter(x -> x.name.equals("denyPickup")).allMatch(x -> x.invisibleAnnotations == null
                || x.invisibleAnnotations.stream().noneMatch(a -> a.desc.equals("Lnet/fabricmc/api/Environment;"))));
    }

    @Test
    void m4_peperonataAndJuicesReRegistered() throws Throwable {
        // The callback starts with null, and the meal handler must cancel it and replace the value
        // with the item it registers.
        CallbackInfoReturnable<class_1792> r = cir(null);
        call(ItemRegistryMixin.class, "changeStackMeal", "peperonata", 6, 0.5f, r);
        assertTrue(r.isCancelled());
        // assertSame requires the returned item to be the very instance now held in the registry
        // under expandeddelight:peperonata.
        assertSame(r.getReturnValue(), class_2378.field_11142.method_10223(new class_2960("expandeddelight:peperonata")));
        // The 6 passed to the handler must come back through method_19264().method_19230() on the
        // built item.
        assertEquals(6, r.getReturnValue().method_19264().method_19230());
        assertSame(class_1802.field_8428, r.getReturnValue().getRecipeRemainder());
        call(ItemRegistryMixin.class, "changeStackJuice", "apple_juice", 2, 0.5f, class_1294.field_5912, r = cir(null));
        assertTrue(r.getReturnValue() instanceof JuiceItem && r.getReturnValue().getRecipeRemainder() == class_1802.field_8469);
        // stew and melon_juice are left alone by the handlers. The same r is reused for both
        // calls, so the single isCancelled check requires that neither call cancelled it.
        call(ItemRegistryMixin.class, "changeStackMeal", "stew", 6, 0.5f, r = cir(null));
        call(ItemRegistryMixin.class, "changeStackJuice", "melon_juice", 2, 0.5f, null, r);
        assertFalse(r.isCancelled());
    }

    @Test
    void m4_scatteredFurnaceKeepsItsOutput() throws Throwable {
        // m4_mark is used only in this test, so counting drops of it in the shared world counts
        // only the stacks placed here.
        class_1792 mark = item("m4_mark", () -> new class_1792(s()));
        class_3218 w = m.server.method_30002();
        // A class_3720 built with null arguments and a plain three-slot inventory each go through
        // the same pass over slots 0 to 2.
        for (class_1263 inv : new class_1263[] {new class_3720(null, null), class_1263.ofSize(3)})
            for (int i = 0; i < 3; i++) {
                inv.method_5447(i, new class_1799(mark));
                // Each slot is filled just before noSpawn is called for that index, so the handler
                // always sees the stack it is asked to scatter.
                call(ItemScattererMixin.class, "noSpawn", w, 0.0, 0.0, 0.0, null, i, inv);
            }
        // Six stacks pass through noSpawn but only five drops are expected, so exactly one of the
        // six slots must keep its stack instead of spawning it.
        assertEquals(5, w.getEntities().stream().filter(e -> e instanceof class_1542 d && d.method_6983().method_7909() == mark).count());
    }

    @Test
    void m4_stackSizesRaisedTo64() throws Throwable {
        // Each row pairs a handler class with its method name, and every handler must turn the
        // original count of 16 into 64.
        for (Object[] h : new Object[][] {{ItemsMixin.class, "changeCountHoney"}, {ItemsMixin.class, "changeCountEgg"}, {MelonJuiceItemMixin.class, "changeCount"}, {MilkBottleItemMixin.class, "changeCount"}})
            assertEquals(64, call(h[0], (String) h[1], 16));
    }

    @Test
    void m4_tooltipsAndDrinkEffectsRemovedRingAndSweetsPlain() throws Throwable {
        List<class_2561> tip = new ArrayList<>();
        // The empty {} bodies create anonymous subclasses. All three tooltip handlers must cancel,
        // and they share the tip list that is checked later.
        for (Object o : new Object[] {new JuiceItemMixin(s(), true, false) {}, new MilkBottleItemMixin(), new SweetsItemMixin(s())}) {
            CallbackInfo c = ci();
            call(o, "tooltip", null, null, tip, null, c);
            assertTrue(c.isCancelled());
        }
        MelonJuiceItemMixin melon = new MelonJuiceItemMixin(s()) {};
        CallbackInfo c = ci();
        melon.noEffect(null, null, null, c);
        // Called after noEffect so that tip gathers whatever this call and the JoustingItemMixin
        // call add; the final check needs the list to be still empty.
        melon.method_7851(null, null, tip, null);
        new JoustingItemMixin(null, class_1304.field_6174, s()).method_7851(null, null, tip, null);
        assertTrue(c.isCancelled() && tip.isEmpty());
        class_2371<class_1799> listed = class_2371.of();
        // The settings put the ring in ExpandedDelight.GROUP, and method_7850 is asked for that
        // same group, so exactly one stack must be appended to listed.
        new PotionRingItemMixin(s().method_7892(ExpandedDelight.GROUP)).method_7850(ExpandedDelight.GROUP, listed);
        assertEquals(1, listed.size());
        class_3222 p = p();
        // A stack of two sweets built with food settings; consuming it through method_7861 must
        // take exactly one, which leaves a count of 1.
        class_1799 cake = new class_1799(new SweetsItemMixin(s().method_19265(new class_4174.class_4175().method_19238(4).method_19242())), 2);
        cake.method_7909().method_7861(cake, p.field_6002, p);
        assertEquals(1, cake.method_7947());
    }

    @Test
    void m4_shieldRepairFromConfigAndOffhandAttributes() throws Throwable {
        MedievalShieldItemMixin sh = item("m4_shield", () -> new MedievalShieldItemMixin(s(), null));
        // writeField with forceAccess true sets the non-public repairItem field, giving the shield
        // a known repair ingredient of field_8620 before the config has any entry for it.
        FieldUtils.writeField(sh, "repairItem", (Supplier<class_1856>) () -> class_1856.method_8091(class_1802.field_8620), true);
        assertRepairs(sh, class_1802.field_8620, class_1802.field_8477);
        // With the config mapping elysium:m4_shield to minecraft:diamond, field_8477 must repair
        // and field_8620 must no longer do so, so the config entry takes priority over repairItem.
        Config.getCustomIngredient().items.put("elysium:m4_shield", "minecraft:diamond");
        assertRepairs(sh, class_1802.field_8477, class_1802.field_8620);
        Config.getCustomIngredient().items.remove("elysium:m4_shield");
        // Before setAttributes, the field_6171 slot yields no modifiers. Afterwards it yields
        // exactly the given multimap, and field_6173 stays empty.
        assertTrue(sh.method_7844(class_1304.field_6171).isEmpty());
        Multimap<class_1320, class_1322> mods = ImmutableMultimap.of(class_5134.field_23721, new class_1322(ID, "m", 1, class_1322.class_1323.field_6328));
        sh.setAttributes(mods);
        assertEquals(mods, sh.method_7844(class_1304.field_6171));
        assertTrue(sh.method_7844(class_1304.field_6173).isEmpty());
    }

    static void assertRepairs(class_1792 i, class_1792 yes, class_1792 no) {
        // method_7878 takes the tool stack and the candidate material stack; yes must be accepted
        // and no must be rejected.
        assertTrue(i.method_7878(new class_1799(i), new class_1799(yes)));
        assertFalse(i.method_7878(new class_1799(i), new class_1799(no)));
    }

    @Test
    void m4_weaponBlocksOnlyWithoutShield() throws Throwable {
        MedievalWeaponItem w = mix(MedievalWeaponItemMixin.class, MedievalWeaponItem.class, class_1834.field_8923, 3, -2f, s(), new WeaponType(true));
        class_3222 p = p();
        // method_7888 is called with p and true both times, and only the contents of p's
        // field_6171 slot change between the two calls.
        w.method_7888(null, null, p, 0, true);
        // blockingPriority is read through FieldUtils with forceAccess, because the weapon gives
        // the test no other view of it.
        assertEquals(true, FieldUtils.readField(w, "blockingPriority", true));
        // A class_1819 stack in field_6171 is what must turn blockingPriority from true to false.
        p.method_5673(class_1304.field_6171, new class_1799(new class_1819(s())));
        w.method_7888(null, null, p, 0, true);
        assertEquals(false, FieldUtils.readField(w, "blockingPriority", true));
    }

    @Test
    void m4_bowQuickChargeAndRepairFromConfig() throws Throwable {
        // The anonymous subclass makes method_7844 return a QUICK_CHARGE modifier of 0.5 for any
        // slot.
        ModBowItemMixin bow = item("m4_bow", () -> new ModBowItemMixin(s()) {
            public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
                return ImmutableMultimap.of(AttributeRegistry.QUICK_CHARGE, new class_1322(ID, "q", 0.5, class_1322.class_1323.field_6328));
            }
        });
        // With that modifier, modifyF turns 10 into 1f. A plain bow given a field_8620 stack,
        // which carries no modifier, must turn the same 10 into 0.5f.
        assertEquals(1f, bow.modifyF(10, new class_1799(bow)));
        assertEquals(0.5f, new ModBowItemMixin(s()).modifyF(10, new class_1799(class_1802.field_8620)));
        // Without a config entry, field_8477 is refused as repair material; the mapping added next
        // must make it accepted.
        assertFalse(bow.method_7878(new class_1799(bow), new class_1799(class_1802.field_8477)));
        Config.getCustomIngredient().items.put("elysium:m4_bow", "minecraft:diamond");
        assertRepairs(bow, class_1802.field_8477, class_1802.field_8620);
        Config.getCustomIngredient().items.remove("elysium:m4_bow");
    }

    @Test
    void m4_thrownPotionEndsInvisibility() throws Exception {
        class_3222 p = p();
        PowerHolderComponent c = PowerHolderComponent.KEY.get(p);
        // The added powers are kept as the same instances the handler changes, so the assertions
        // read their updated values directly.
        ResourcePower state = c.addPower(PowerTypeRegistry.INVISIBILITY_STATE), cool = c.addPower(PowerTypeRegistry.INVISIBILITY_COOLDOWN);
        c.addPower(PowerTypeRegistry.INVISIBILITY_SHADOW).setValue(5);
        // State 1 and a shadow value of 5 set up the invisible case. After the toggle, the state
        // must be 0 and the cooldown 999.
        state.setValue(1);
        p.method_5648(true);
        new ThrowablePotionItemMixin().toggleInvisibility(null, p, null, cir(null));
        assertEquals(List.of(0, 999), List.of(state.getValue(), cool.getValue()));
        assertFalse(p.method_5767());
        String sync = "component sync apoli:powers of " + p.method_5820();
        // Two power syncs must come before the action-bar message, in that order, and nothing else
        // may reach the player.
        assertEquals(List.of(sync, sync, "action bar: Hai lanciato una pozione e torni visibile"), p.received);
    }

    @Test
    void m4_pickaxesNotRepairedButHammersAndWoodenTools() throws Throwable {
        class_1799 pick = new class_1799(item("m4_pick", () -> new class_1810(class_1834.field_8923, 1, 1, s())));
        class_1799 hammer = new class_1799(item("m4_hammer", () -> new Hammer(class_1834.field_8923, 1, 1, s())));
        // The rows hold the tool material, the stack offered, and whether canRepair must cancel
        // with false. Only the field_8923 pickaxe is refused; the field_8923 hammer and the
        // field_8922 pickaxe are not.
        for (Object[] c : new Object[][] {{class_1834.field_8923, pick, true}, {class_1834.field_8923, hammer, false}, {class_1834.field_8922, pick, false}}) {
            CallbackInfoReturnable<Boolean> r = cir(null);
            call(mix(ToolItemMixin.class, class_1831.class, c[0], s()), "canRepair", c[1], null, r);
            // r starts with null, so the && unboxes getReturnValue only when the handler
            // cancelled; an untouched callback simply gives false.
            assertEquals(c[2], r.isCancelled() && !r.getReturnValue());
        }
    }
}
