/*
 * Exercises the mod's items on a server started anew for every test, with the operator player
 * named after that server. Helpers put an item in the main hand and call the item's use methods
 * directly, bypassing the normal interaction path. Results are read from the world event log, the
 * player's received messages, registries, the trinket component and LuckPerms permission nodes.
 * Extra players come from join(), which also adds them to the server's player list. One test
 * launches a second JVM on the same game folder to check that the level data it saved survives a
 * restart.
 */
package com.selvavia.elysium.item;

import static org.junit.jupiter.api.Assertions.*;

import com.google.common.collect.ImmutableMultimap;
import com.mojang.authlib.GameProfile;
import com.selvavia.elysium.component.interfaces.ElysiumLevelComponent;
import com.selvavia.elysium.crops.KelpCropBlock;
import com.selvavia.elysium.entity.PatreonEntity;
import com.selvavia.elysium.item.contracts.Contract;
import com.selvavia.elysium.item.gem.GemCraft;
import com.selvavia.elysium.item.infinity.InfinityStaff;
import com.selvavia.elysium.item.patreon.EffectsChooserItem;
import com.selvavia.elysium.item.souls.SoulOfCoward;
import com.selvavia.elysium.item.souls.SoulOfJustice;
import com.selvavia.elysium.item.souls.SoulOfWarrior;
import com.selvavia.elysium.registry.CompRegistry;
import com.selvavia.elysium.registry.ItemRegistry;
import com.selvavia.elysium.registry.ParticleRegistry;
import com.selvavia.elysium.registry.SoundRegistry;
import com.selvavia.elysium.registry.StatusEffectRegistry;
import com.selvavia.elysium.util.Const;
import dev.emi.trinkets.api.SlotReference;
import dev.emi.trinkets.api.TrinketComponent;
import dev.emi.trinkets.api.TrinketsApi;
import java.util.*;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.luckperms.api.LuckPermsProvider;
import net.luckperms.api.node.Node;
import net.minecraft.*;
import net.minecraft.server.Main;
import net.minecraft.server.MixedObjects;
import net.spell_engine.api.item.weapon.StaffItem;
import net.spell_power.api.MagicSchool;
import net.spell_power.api.attributes.SpellAttributes;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ItemsTest {
    static final class_1268 MAIN = class_1268.field_5808;
    static final class_2680 STONE = class_2246.field_10340.method_9564();
    /**
     * The one trinket slot used for both the pet chooser and the effects chooser.
     */
    static final SlotReference SLOT = new SlotReference("chest/necklace", 0);
    Main m;
    class_3222 p;
    class_3218 w;

    @BeforeEach
    void start() throws Exception {
        // Started for each test, unlike EffectsTest; the operator's name "Itemer" is what the
        // contract test expects in its owner tag.
        m = Main.start("Itemer");
        p = m.player;
        w = p.method_14220();
    }

    static class_1792 item(String id) {
        return class_2378.field_11142.method_10223(Const.getId(id));
    }

    /**
     * Replaces whatever is in the main hand with one item and returns that same stack, so tests
     * can edit its NBT and keep seeing the held item.
     */
    static class_1799 hold(class_1657 pl, String id) {
        class_1799 s = new class_1799(item(id));
        pl.method_6122(MAIN, s);
        return s;
    }

    static void use(class_1657 pl) {
        pl.method_6047().method_7909().method_7836(pl.field_6002, pl, MAIN);
    }

    /**
     * The hit result carries only the block position, which is all these items read.
     */
    static void useOn(class_1657 pl, class_2338 pos) {
        pl.method_6047().method_7909().method_7884(new class_1838(pl, MAIN, new class_3965(pos)));
    }

    static void useAt(class_1657 pl, class_1309 e) {
        pl.method_6047().method_7909().method_7847(pl.method_6047(), pl, e, MAIN);
    }

    /**
     * Every mob spawns at 2, 64, 2 in the operator's world.
     */
    class_1308 mob(String type) {
        class_1308 e = (class_1308) class_2378.field_11145.method_10223(Const.getId(type)).method_5883(w);
        e.method_5814(2, 64, 2);
        w.method_8649(e);
        return e;
    }

    /**
     * Adding the player to the server's player list as well as the world lets server-wide player
     * lookups find it.
     */
    class_3222 join(String name) throws Exception {
        class_3222 q = MixedObjects.create(class_3222.class, m.server, w, new GameProfile(UUID.randomUUID(), name));
        q.method_5814(1, 64, 1);
        w.method_8649(q);
        m.server.method_3760().add(q);
        return q;
    }

    /**
     * Adds the node straight to the player's LuckPerms user data; the choosers check such group
     * nodes before they open or equip.
     */
    static void grant(class_1657 pl, String node) {
        LuckPermsProvider.get().getUserManager().getUser(pl.method_5667()).data().add(Node.builder(node).build());
    }

    /**
     * Sums stack sizes of the item with this full id across the main inventory only.
     */
    int count(String id) {
        return p.method_31548().field_7547.stream().filter(s -> s.method_7909() == class_2378.field_11142.method_10223(new class_2960(id)))
                .mapToInt(class_1799::method_7947).sum();
    }

    /**
     * Crop name to the age expected after ten world ticks; the keys also give the seed item ids.
     */
    static final Map<String, Integer> CROPS = Map.of("cactus", 5, "bamboo", 5, "corn", 5, "carrot", 3, "melon", 3, "brown_mushroom", 3, "flax", 7);

    @Test
    void i1_everyItemRegisteredInTheElysiumGroup() {
        List<String> ids = new ArrayList<>(List.of("carpenter_contract", "claim_contract", "tower_concession", "contract", "admin_puxel",
                "aggro_wand", "claim_wand", "healing_wand", "kill_wand", "mass_teleport_wand", "move_wand", "ritual_bell", "iron_paxel",
                "netherite_paxel", "elysium_shears", "pet_chooser", "bat_item", "skeleton2_item", "effects_chooser", "water_bottle", "dung_ball",
                "t0_hood", "t5_prior_hood", "staff_holy_t5", "infinity_staff"));
        for (String s : List.of("coward", "cursed", "innocent", "justice", "magic", "music", "tainted", "traitor", "warrior")) ids.add("soul_of_" + s);
        CROPS.keySet().forEach(c -> ids.add(c + "_seed"));
        for (String id : ids) {
            class_2371<class_1799> tab = class_2371.of();
            // Each item must add exactly one stack to the group's tab.
            item(id).method_7850(ItemRegistry.ELYSIUM_GROUP, tab);
            assertEquals(1, tab.size(), id);
            // Staves are not looked up in ItemRegistry.ITEMS by id, so they skip this check.
            if (!id.startsWith("staff")) assertSame(item(id), ItemRegistry.ITEMS.get(id), id);
        }
        assertSame(ItemRegistry.INFINITY_STAFF, item("infinity_staff"));
        // The group's icon stack is the infinity staff.
        assertSame(ItemRegistry.INFINITY_STAFF, ItemRegistry.ELYSIUM_GROUP.method_7750().method_7909());
        assertSame(ItemRegistry.WATER_BOTTLE, item("water_bottle"));
        // A drunk water bottle leaves the glass bottle.
        class_1799 left = ItemRegistry.WATER_BOTTLE.method_7861(new class_1799(ItemRegistry.WATER_BOTTLE), w, p);
        assertSame(class_1802.field_8469, left.method_7909());
    }

    @Test
    void i2_soulsApplyTheirEffectsEachPeriod() throws Exception {
        Map<String, class_1291> souls = Map.of("coward", SoulOfCoward.EFFECT, "cursed", StatusEffectRegistry.CORRUPTION,
                "innocent", StatusEffectRegistry.MILK_STATUS_EFFECT, "justice", SoulOfJustice.EFFECT, "magic", StatusEffectRegistry.ARCANE_SPELL_POWER,
                "music", StatusEffectRegistry.AWAKEN, "traitor", class_1294.field_5905, "warrior", SoulOfWarrior.EFFECT);
        souls.forEach((name, effect) -> {
            class_1799 soul = new class_1799(item("soul_of_" + name));
            p.method_6012();
            // Up to 201 inventory ticks are allowed for the soul's first application.
            for (int i = 0; i <= 200 && !p.method_6059(effect); i++) soul.method_7909().method_7888(soul, w, p, 0, false);
            assertTrue(p.method_6059(effect), name);
            p.method_6012();
            // After clearing, 199 more ticks must not reapply it and the 200th must, so each soul
            // stack applies once every 200 ticks.
            for (int i = 0; i < 199; i++) soul.method_7909().method_7888(soul, w, p, 0, false);
            assertFalse(p.method_6059(effect), name);
            soul.method_7909().method_7888(soul, w, p, 0, false);
            assertTrue(p.method_6059(effect), name);
        });
        // Two holders, each with his own soul, keep its effect without a gap from the first power on; the client runs none.
        class_3222 q = join("Holder");
        class_1799 mine = new class_1799(item("soul_of_warrior")), his = new class_1799(item("soul_of_warrior"));
        p.method_6012();
        // The players tick in between so their effects count down; from iteration 19 on both must
        // hold the effect at every step, so one holder's timing never starves the other.
        for (int i = 0; i < 450; i++) {
            p.tick();
            mine.method_7909().method_7888(mine, w, p, 0, false);
            q.tick();
            his.method_7909().method_7888(his, w, q, 0, false);
            if (i >= 19) assertTrue(p.method_6059(SoulOfWarrior.EFFECT) && q.method_6059(SoulOfWarrior.EFFECT), "tick " + i);
        }
        p.method_6012();
        class_638 client = new class_638(class_1937.field_25179, new class_2874(new class_2960("overworld")));
        // Ticking in a client world never applies the effect, even over a full period.
        for (int i = 0; i <= 200; i++) mine.method_7909().method_7888(mine, client, p, 0, false);
        assertFalse(p.method_6059(SoulOfWarrior.EFFECT));
        // On cooldown a soul does nothing.
        class_1799 soul = new class_1799(item("soul_of_traitor"));
        p.method_6012();
        // A 1000-tick cooldown on the item blocks every application within the 201 ticks.
        p.method_7357().method_7906(soul.method_7909(), 1000);
        for (int i = 0; i <= 200; i++) soul.method_7909().method_7888(soul, w, p, 0, false);
        assertTrue(p.getStatusEffects().isEmpty());
    }

    @Test
    void i3_adminToolsDoWhatTheySay() {
        class_2338 pos = new class_2338(3, 64, 3);
        w.method_8501(pos, STONE);
        hold(p, "admin_puxel");
        useOn(p, pos);
        assertTrue(w.method_8320(pos).method_26215());

        class_1308 a = mob("bat"), b = mob("bee");
        hold(p, "aggro_wand");
        // The sneaking use on a block comes before the two entity uses, so a and b are picked in
        // order afterwards.
        p.setSneaking(true);
        useOn(p, pos);
        p.setSneaking(false);
        useAt(p, a);
        useAt(p, b);
        // Picking a then b makes b target a.
        assertSame(a, b.method_5968());

        hold(p, "healing_wand");
        b.method_6033(1);
        b.method_6092(new class_1293(class_1294.field_5905, 100));
        useAt(p, b);
        // The healing wand restores full health and clears all effects.
        assertEquals(b.method_6063(), b.method_6032());
        assertTrue(b.getStatusEffects().isEmpty());

        hold(p, "kill_wand");
        useAt(p, a);
        assertFalse(a.method_5805());

        hold(p, "move_wand");
        useAt(p, b);
        // Using the move wand on a mob before any block has been clicked only reports an error.
        assertTrue(p.received.contains("message: Error: no saved position"));
        useOn(p, new class_2338(4, 63, -2));
        useAt(p, b);
        class_243 to = b.method_5942().target;
        // Clicking block 4, 63, -2 sends the mob's navigation to 4, 64, -2, one block higher.
        assertEquals(List.of(4.0, 64.0, -2.0), List.of(to.field_1352, to.field_1351, to.field_1350));

        hold(p, "mass_teleport_wand");
        // The first use saves this spot; the second, right after moving away, leaves the player at
        // x 50.
        p.method_5814(10.8, 64.2, -3.7);
        use(p);
        p.method_5814(50, 64, 50);
        use(p);
        assertEquals(50, p.method_31477());
        for (int i = 0; i < 10; i++) p.tick();
        use(p);
        // After ten player ticks the next use brings the player back to block 10, 65, -3.
        assertEquals(List.of(10, 65, -3), List.of(p.method_31477(), p.method_31478(), p.method_31479()));
    }

    @Test
    void i4_ritualBellRings() {
        hold(p, "ritual_bell");
        use(p);
        // The sound and the 20 particles are both logged at the player's block position.
        String at = " at " + p.method_31477() + " " + p.method_31478() + " " + p.method_31479();
        assertTrue(w.events.contains("sound elysium:bell" + at));
        assertTrue(w.events.contains("particles " + class_2398.field_11215 + " x20" + at));
        // Ringing puts the bell on a cooldown that has ended after 20 player ticks.
        assertTrue(p.method_7357().method_7904(item("ritual_bell")));
        for (int i = 0; i < 20; i++) p.tick();
        assertFalse(p.method_7357().method_7904(item("ritual_bell")));
    }

    @Test
    void i5_contractTransfersAnOwnedEntity() throws Exception {
        class_1498 horse = new class_1498((class_1299) class_1299.field_6139, w);
        w.method_8649(horse);
        // Ownership is kept as a scoreboard tag "Owner:<name>" on the entity.
        horse.method_5780("Owner:" + p.method_5820());
        class_3222 buyer = join("Buyer");
        class_1799 blank = new class_1799(item("contract"), 2);
        Contract contract = (Contract) blank.method_7909();
        // A non-owner gets a different result from the owner; the owner's use takes one blank from
        // the stack of 2.
        assertEquals(class_1269.field_5814, contract.onContractUse(blank, buyer, horse, MAIN));
        assertEquals(class_1269.field_5812, contract.onContractUse(blank, p, horse, MAIN));
        assertEquals(1, blank.method_7947());
        // The owner's use leaves a filled contract carrying contract_uuid in the owner's
        // inventory.
        class_1799 filled = p.method_31548().field_7547.stream().filter(s -> s.method_7969() != null && s.method_7969().method_10545("contract_uuid"))
                .findFirst().orElseThrow();
        class_1799 stale = filled.method_7972();
        // A copy dated 30 s back is accepted as a use but leaves the owner tag unchanged.
        stale.method_7948().method_10582("created", String.valueOf(System.currentTimeMillis() - 30_000));
        assertEquals(class_1269.field_5812, contract.onContractUse(stale, buyer, horse, MAIN));
        assertTrue(horse.method_5752().contains("Owner:Itemer"));
        buyer.method_6122(MAIN, filled);
        // The fresh contract moves ownership to the buyer, replaces the old tag and uses up the
        // held contract.
        assertEquals(class_1269.field_5812, contract.onContractUse(filled, buyer, horse, MAIN));
        assertEquals(Set.of("Owner:Buyer"), horse.method_5752());
        assertTrue(buyer.method_6047().method_7960());
    }

    @Test
    void i6_petChooserKeepsOnePetPerPlayer() throws Exception {
        class_3222 q = join("Patron");
        class_1799 chooser = hold(q, "pet_chooser");
        TrinketComponent trinkets = TrinketsApi.getTrinketComponent(q).orElseThrow();
        use(q);
        // Without the permission group the chooser neither equips nor opens its screen.
        assertFalse(trinkets.equip(SLOT, chooser));
        assertFalse(q.received.contains("screen opened: Choose the pet to summon"));
        grant(q, "group.discordloom:1299020059959758959");
        use(q);
        assertTrue(q.received.contains("screen opened: Choose the pet to summon"));
        // Pet index 1 is stored in the chooser's NBT before it is equipped.
        chooser.method_7948().method_10569("Pet", 1);
        assertTrue(trinkets.equip(SLOT, chooser));
        trinkets.tick();
        // Two trinket ticks must spawn exactly one pet and record its UUID for q in the level
        // component.
        trinkets.tick();
        List<class_1297> pets = w.getEntities().stream().filter(e -> e instanceof PatreonEntity).toList();
        assertEquals(1, pets.size());
        assertEquals(Const.getId("bat"), class_2378.field_11145.method_10221(pets.get(0).method_5864()));
        ElysiumLevelComponent level = CompRegistry.ELYSIUM_LEVEL.get(m.server.method_27728());
        assertEquals(pets.get(0).method_5667(), level.getPet(q.method_5667()));
        class_4048 size = pets.get(0).method_5864().method_18386();
        // The pet type must have fixed, non-zero dimensions.
        assertTrue(size.field_18069 && size.field_18067 > 0 && size.field_18068 > 0);
        m.server.save();
        // A new process starts on the same game folder, reads the level back and saves it again when it stops.
        Process restart = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dfabric.gameDir=" + FabricLoader.getInstance().getGameDir(),
                "-cp", System.getProperty("java.class.path"), "net.minecraft.server.Main").redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        restart.getOutputStream().close();
        assertEquals(0, restart.waitFor());
        // A server read from the saved world folder must still map q to the same pet.
        var later = new net.minecraft.server.MinecraftServer(FabricLoader.getInstance().getGameDir().resolve("world"));
        assertEquals(pets.get(0).method_5667(), CompRegistry.ELYSIUM_LEVEL.get(later.method_27728()).getPet(q.method_5667()));
        class_3222 r = join("Patron2");
        grant(r, "group.discordloom:1299020059959758959");
        TrinketComponent rTrinkets = TrinketsApi.getTrinketComponent(r).orElseThrow();
        assertTrue(rTrinkets.equip(SLOT, chooser.method_7972()));
        // Unequipping q's chooser kills q's pet and clears q's record, even though r holds a copy
        // of the same chooser.
        trinkets.unequip(SLOT);
        assertFalse(pets.get(0).method_5805());
        assertNull(level.getPet(q.method_5667()));
        // q's taking his chooser off leaves r's to r; r's pet goes with r to the nether, the old one gone.
        rTrinkets.tick();
        class_1297 rPet = w.getEntities().stream().filter(e -> e.method_5667().equals(level.getPet(r.method_5667()))).findFirst().orElseThrow();
        class_3218 nether = m.server.method_3847(class_5321.method_29179(class_2378.field_25298, new class_2960("the_nether")));
        r.method_14251(nether, 0.5, 65, 0.5, 0, 0);
        // After r changes dimension, one trinket tick removes the old pet and leaves a pet with
        // r's recorded UUID in the nether.
        rTrinkets.tick();
        assertFalse(rPet.method_5805());
        assertTrue(nether.getEntities().stream().anyMatch(e -> e.method_5667().equals(level.getPet(r.method_5667()))));
    }

    @Test
    void i7_stavesAndHoodsBuilt() {
        List<class_1792> staves = new ArrayList<>(List.of(item("infinity_staff")));
        for (String school : List.of("arcane", "fire", "frost", "holy"))
            for (int t = 1; t <= 5; t++) staves.add(item("staff_" + school + "_t" + t));
        for (class_1792 staff : staves) {
            var mods = staff.method_7844(class_1304.field_6173);
            // Every staff, the infinity staff and the twenty tiered ones, must give +4 attack
            // damage and -3 attack speed in the main hand.
            assertEquals(4.0, mods.get(class_5134.field_23721).iterator().next().method_6186(), staff.toString());
            assertEquals(-3.0, mods.get(class_5134.field_23723).iterator().next().method_6186(), staff.toString());
        }
        class_1832 infinity = ((StaffItem) item("infinity_staff")).getMaterial();
        // The infinity staff's material takes its durability from an existing tool material and
        // accepts class_1802.field_22020 as repair item.
        assertEquals(class_1834.field_22033.getDurability(), infinity.getDurability());
        assertTrue(infinity.method_8023().method_8093(new class_1799(class_1802.field_22020)));
        long hoods = ItemRegistry.ITEMS.entrySet().stream().filter(e -> e.getKey().endsWith("_hood")
                && e.getValue() instanceof MageArmor armor && armor.method_7685() == class_1304.field_6169).count();
        // Eighteen registered items end in _hood, are MageArmor and go in the head slot.
        assertEquals(18, hoods);
    }

    @Test
    void i8_cropsGrowAndGiveTheirSeeds() throws Exception {
        // The seed getter is protected, so it is reached by reflection and compared with the
        // block's item form as well.
        var seedOf = class_2302.class.getDeclaredMethod("method_9832");
        seedOf.setAccessible(true);
        int x = 0;
        for (var crop : CROPS.entrySet()) {
            class_2302 block = (class_2302) class_2378.field_11146.method_10223(Const.getId(crop.getKey() + "_crop"));
            class_1792 seed = ItemRegistry.ITEMS.get(crop.getKey() + "_seed");
            assertSame(seed, seedOf.invoke(block), crop.getKey());
            assertSame(seed, block.method_8389(), crop.getKey());
            // Each crop sits two blocks further along x, so none of them share a spot.
            class_2338 pos = new class_2338(x += 2, 64, 7);
            w.method_8501(pos, block.method_9564());
            for (int i = 0; i < 10; i++) w.tick();
            assertEquals(crop.getValue(), w.method_8320(pos).method_11654(block.method_9824()), crop.getKey());
        }
        // Kelp: placed only in water; the dung ball grows it up to age 5.
        class_2248 kelp = class_2378.field_11146.method_10223(Const.getId("kelp_crop"));
        class_2338 pos = new class_2338(9, 64, 9);
        // Placing kelp where there is no water gives a null state, which means placement is
        // refused.
        assertNull(kelp.method_9605(new class_1750(new class_1838(p, MAIN, new class_3965(pos)))));
        w.method_8501(pos, kelp.method_9564());
        class_1799 dung = new class_1799(item("dung_ball"), 10);
        p.method_6122(MAIN, dung);
        for (int i = 0; i < 5; i++) useOn(p, pos);
        // Five dung-ball uses raise the kelp to age 5 and use up 5 of the 10 balls.
        assertEquals(5, w.method_8320(pos).method_11654(KelpCropBlock.AGE));
        assertEquals(5, dung.method_7947());
    }

    @Test
    void i9_paxelShearsInfinityAndChoosers() throws Exception {
        class_2338 at = new class_2338(5, 64, 5);
        hold(p, "iron_paxel");
        // The break hook cancels breaking the infinite blocks; across these three breaks exactly
        // one cobblestone and one white wool reach the inventory.
        for (String block : List.of("infinite_cobblestone", "infinite_white_wool"))
            assertFalse(PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(w, p, at, class_2378.field_11146.method_10223(Const.getId(block)).method_9564(), null));
        hold(p, "elysium_shears");
        PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(w, p, at, class_2378.field_11146.method_10223(Const.getId("infinite_white_wool")).method_9564(), null);
        assertEquals(List.of(1, 1), List.of(count("minecraft:cobblestone"), count("minecraft:white_wool")));
        // A paxel one use short of its durability breaks on the next block.
        class_1799 worn = hold(p, "iron_paxel");
        // Damage one below the maximum makes the next use break the paxel and empty the hand.
        worn.method_7948().method_10569("Damage", worn.method_7909().method_7841() - 1);
        PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(w, p, at, class_2378.field_11146.method_10223(Const.getId("infinite_cobblestone")).method_9564(), null);
        assertTrue(p.method_6047().method_7960());

        // Shears cut the connected cobwebs, not stone; worn ones stop when they break.
        class_2680 web = class_2246.field_10343.method_9564();
        // Damage 0 and 236 are cases with cobwebs; -1 marks the stone case with undamaged shears.
        // z = 20 + damage keeps each case's row separate.
        for (int damage : new int[] {0, 236, -1}) {
            class_2680 block = damage < 0 ? STONE : web;
            class_2338 o = new class_2338(20, 64, 20 + damage);
            for (int i = 0; i < 4; i++) w.method_8501(o.method_10069(i, 0, 0), block);
            // A gap at offsets 4 and 5 leaves the web at +6 unconnected to the others.
            w.method_8501(o.method_10069(6, 0, 0), block);
            class_1799 shears = hold(p, "elysium_shears");
            shears.method_7948().method_10569("Damage", Math.max(damage, 0));
            w.method_8501(o, class_2246.field_10124.method_9564());
            PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(w, p, o, block, null);
            int left = 0;
            for (int i = 0; i <= 6; i++) left += w.method_8320(o.method_10069(i, 0, 0)).method_26215() ? 0 : 1;
            // Fresh shears clear the three webs joined to o and leave only +6; shears at 236 cut
            // two before breaking and leave 2; stone is never cut, so 4 blocks stay.
            assertEquals(damage == 0 ? 1 : damage < 0 ? 4 : 2, left);
            // The shears survive in every case but 236.
            assertEquals(damage != 236, !p.method_6047().method_7960());
        }

        InfinityStaff staff = new InfinityStaff(new class_1792.class_1793());
        staff.setAttributes(ImmutableMultimap.of(SpellAttributes.POWER.get(MagicSchool.FIRE).attribute,
                new class_1322(UUID.randomUUID(), "gem", 2, class_1322.class_1323.field_6328)));
        var mods = new class_1799(staff).method_7926(class_1304.field_6173);
        // Given only a fire power modifier, the staff still shows exactly one power modifier for
        // every school in the main hand.
        for (MagicSchool school : MagicSchool.values()) assertEquals(1, mods.get(SpellAttributes.POWER.get(school).attribute).size(), school.name());
        // The staff adds no modifiers in the off hand.
        assertTrue(new class_1799(staff).method_7926(class_1304.field_6171).isEmpty());

        class_3222 q = join("Walker");
        class_1799 fx = hold(q, "effects_chooser");
        EffectsChooserItem chooser = (EffectsChooserItem) fx.method_7909();
        assertFalse(chooser.canEquip(fx, SLOT, q));
        grant(q, "group.discordloom:1299019958654603337");
        assertTrue(chooser.canEquip(fx, SLOT, q));
        for (int i = 0; i < 4; i++) use(q);
        // Each use moves to the next choice and reports it: three wing variants, then fireflies.
        assertEquals(List.of("message: Effect: wings 0", "message: Effect: wings 1", "message: Effect: wings 2", "message: Effect: fireflies"), q.received);
        q.field_6012 = 20;
        chooser.tick(fx, SLOT, q);
        // q stands at 1, 64, 1, so the three particles appear one block above.
        assertTrue(w.events.contains("particles " + ParticleRegistry.FIREFLY + " x3 at 1 65 1"));

        class_1799 gemmed = new class_1799(item("iron_paxel"));
        class_2499 gems = new class_2499();
        for (String attribute : List.of("empty", "crafting")) {
            class_2487 gem = new class_2487();
            gem.method_10582("attribute", attribute);
            gems.add(gem);
        }
        gemmed.method_7948().method_10566("gemCraft", gems);
        // Entries whose attribute is "empty" or "crafting" do not count as gems.
        assertFalse(GemCraft.hasGems(gemmed));
        gems.method_10602(0).method_10582("attribute", "melee_damage");
        // Changing the first entry's attribute to a real one makes the item count as gemmed.
        assertTrue(GemCraft.hasGems(gemmed));
    }

    @Test
    void i10_bellAndHornSoundsRegistered() {
        assertSame(SoundRegistry.BELL_SOUND, class_2378.field_11156.method_10223(Const.getId("bell")));
        // Each horn sound in SoundRegistry.horn must be the one registered under the horn's own
        // id.
        for (String horn : List.of("absorption", "haste", "night_vision", "resistance", "speed", "strength"))
            assertSame(SoundRegistry.horn.get(horn), class_2378.field_11156.method_10223(Const.getId(horn)), horn);
    }
}
