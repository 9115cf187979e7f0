/*
 * Tests the player and server-player mixins with EntityMixinsTest's helpers, each on a player with
 * its own mixin merged in. BOW and ARROW are registered once per class load, so ammunition lookups
 * can be traced against known inventory slots. The first test walks one player through its steps
 * in order, so later steps depend on effects, items and messages left by earlier ones. The second
 * covers the spawn reset, the inactivity kick and mount and drop inhibitions.
 */
package com.selvavia.elysium.mixin.entitys;

import static com.selvavia.elysium.effect.InhibitionEffect.*;
import static com.selvavia.elysium.mixin.entitys.EntityMixinsTest.*;
import static org.junit.jupiter.api.Assertions.*;

import com.miskatonicmysteries.common.feature.entity.TatteredPrinceEntity;
import com.selvavia.elysium.config.Config;
import com.selvavia.elysium.effect.InhibitionEffect;
import com.selvavia.elysium.item.contracts.Contract;
import com.selvavia.elysium.mixin.entitys.player.PlayerEntityMixin;
import com.selvavia.elysium.mixin.entitys.player.ServerPlayerEntityMixin;
import com.selvavia.elysium.registry.AttributeRegistry;
import com.selvavia.elysium.registry.ItemRegistry;
import com.selvavia.elysium.registry.StatusEffectRegistry;
import com.selvavia.elysium.util.Const;
import fuzs.mutantmonsters.world.entity.mutant.MutantSkeleton;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;
import org.apache.commons.lang3.reflect.FieldUtils;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

class PlayerMixinsTest {
    /**
     * BOW's predicate accepts any non-empty stack, so by that predicate alone even a bucket would
     * qualify as ammunition.
     */
    static final class_1811 BOW = class_2378.method_10226(class_2378.field_11142, "elysium:m1_bow", new class_1811(new class_1792.class_1793()) {
        @Override
        public Predicate<class_1799> method_19268() {
            return stack -> !stack.method_7960();
        }
    });
    static final class_1792 ARROW = class_2378.method_10226(class_2378.field_11142, "elysium:m1_arrow", new class_1792(new class_1792.class_1793()));
    static final class_1268 MAIN = class_1268.field_5808;

    // The weapon's ammunition when the game found vanilla.
    static class_1799 arrowFor(class_3222 p, class_1792 weapon, class_1799 vanilla) throws Throwable {
        // Vanilla's pick is set as the initial return value, so the result is either the handler's
        // replacement or that same stack.
        CallbackInfoReturnable<class_1799> c = new CallbackInfoReturnable<>("h", true, vanilla);
        call(p, "getArrowType", new class_1799(weapon), c);
        return c.getReturnValue();
    }

    @Test
    void m1_playerAttributesCritsInhibitionsGraceKnockbackOwnershipAmmoMiningAndMutantSkeleton() throws Throwable {
        class_5132.class_5133 builder = new class_5132.class_5133();
        // The static handler gets the builder as its initial return value; the builder's private
        // values map is then read to check which attributes it received.
        call(PlayerEntityMixin.class, "additionalEntityAttributes$addPlayerAttributes", new CallbackInfoReturnable<>("h", true, builder));
        assertTrue(((Map<?, ?>) FieldUtils.readField(builder, "values", true)).keySet().containsAll(List.of(AttributeRegistry.GENERIC_CRITICAL_CHANCE,
                AttributeRegistry.GENERIC_CRITICAL_DAMAGE, AttributeRegistry.RANGED_CRITICAL_CHANCE, AttributeRegistry.DIG_SPEED, class_5134.field_23722)));

        class_3222 p = player(PlayerEntityMixin.class), other = player();
        assertEquals(List.of(false, false), List.of(call(p, "attackMixin", true), call(p, "attack", true)));
        p.method_6122(MAIN, new class_1799(new class_1829(class_1834.field_8923, 6, -2.4f, new class_1792.class_1793())));
        // Holding the sword, 20 damage passes unchanged. Once the critical chance base is set to
        // 1, 20 must become 23.5.
        assertEquals(20f, call(p, "attack", 20f));
        p.method_5996(AttributeRegistry.GENERIC_CRITICAL_CHANCE).method_6192(1);
        assertEquals(23.5f, call(p, "attack", 20f));
        // The handler only decides whether takeKnockback runs; the rest of attack goes on.
        assertEquals(true, call(p, "knockback", other, 0.5, 0.0, 0.0));
        // The handler must deny knockback against a TatteredPriceEntity, and also against another
        // player once the hand is empty.
        assertEquals(false, call(p, "knockback", new TatteredPrinceEntity(type(), world()), 0.5, 0.0, 0.0));
        p.method_6122(MAIN, class_1799.field_8037);
        assertEquals(false, call(p, "knockback", other, 0.5, 0.0, 0.0));

        p.method_6092(new class_1293(StatusEffectRegistry.GRACE, 100, 0));
        // removeGrace must not cancel, but GRACE must be gone afterwards.
        assertFalse(cancels(p, "removeGrace", other));
        assertFalse(p.method_6059(StatusEffectRegistry.GRACE));

        class_1498 horse = new class_1498((class_1299) class_1299.field_6139, world());
        // Interacting with the horse-type entity must return field_5812 and give it an owner.
        // Interacting with a player must return field_5811. The message list must hold the grace
        // message and the ownership action bar, in that order.
        assertEquals(class_1269.field_5812, ret(p, "interact", horse, MAIN));
        assertTrue(Contract.hasOwner(horse));
        assertEquals(class_1269.field_5811, ret(p, "interact", other, MAIN));
        assertEquals(List.of("message: La grazia è svanita", "action bar: text.elysium.first_owner"), p.received);
        p.method_6122(MAIN, new class_1799(ItemRegistry.ITEMS.get("contract")));
        assertNull(ret(p, "interact", new class_1297(type(), world()) {}, MAIN)); // a boat
        p.method_6122(MAIN, class_1799.field_8037);

        class_1799 bucket = new class_1799(class_1802.field_8550), arrow = new class_1799(ARROW);
        // Slot 1 holds the bucket and slot 2 the arrow. For BOW the handler must skip vanilla's
        // bucket and return the arrow. A different launcher with the same predicate must keep the
        // bucket.
        p.field_7514.field_7547.set(1, bucket);
        p.field_7514.field_7547.set(2, arrow);
        assertSame(arrow, arrowFor(p, BOW, bucket));
        class_1811 crossbow = new class_1811(new class_1792.class_1793()) {
            @Override
            public Predicate<class_1799> method_19268() {
                return BOW.method_19268();
            }
        };
        assertSame(bucket, arrowFor(p, crossbow, bucket));
        // Vanilla's pick from the hands (a crossbow's fireworks) is kept, within the weapon's tier.
        class_1799 rocket = new class_1799(class_1802.field_8620);
        p.method_6122(class_1268.field_5810, rocket);
        assertSame(rocket, arrowFor(p, crossbow, rocket));
        assertSame(arrow, arrowFor(p, BOW, rocket));
        p.method_6122(class_1268.field_5810, class_1799.field_8037);

        class_2680 stone = class_2246.field_10340.method_9564();
        // On the ground, with dig speed base 0.5 and HASTE_SONG at amplifier 1, stone must break
        // at 1.575. After adding field_5901 and leaving the ground it must drop to 0.0945, which
        // is 0.06 of 1.575.
        p.field_5952 = true;
        p.method_5996(AttributeRegistry.DIG_SPEED).method_6192(0.5);
        p.method_6092(new class_1293(StatusEffectRegistry.HASTE_SONG, 100, 1));
        assertEquals(1.575f, p.method_7351(stone), 1e-5);
        p.method_6092(new class_1293(class_1294.field_5901, 100, 0));
        p.field_5952 = false;
        assertEquals(0.0945f, p.method_7351(stone), 1e-5);

        MutantSkeleton skeleton = new MutantSkeleton(type(), world());
        // A hit from another source must not be cancelled. After method_6073(3), a 100-damage hit
        // from a MutantSkeleton must be cancelled and leave the readings at 17 and 0.
        assertFalse(cancels(p, "mutantSkeleton", class_1282.entity("mob", other, other, false), 100f));
        p.method_6073(3);
        assertTrue(cancels(p, "mutantSkeleton", class_1282.entity("mob", skeleton, skeleton, false), 100f));
        assertEquals(List.of(17f, 0f), List.of(p.method_6032(), p.method_6067()));
        assertTrue(cancels(p, "miningLevelClaws", stone, cir()));

        p.setSneaking(true);
        p.field_6252 = false;
        // Every listed inhibition is applied for 10 ticks, so the following handlers all see them
        // active at once.
        for (InhibitionEffect e : List.of(JUMP, MOUNTS, BLOCKS, ATTACK, SNEAK, INTERACT)) p.method_6092(e.getEffectInstance(10));
        assertTrue(cancels(p, "noJump") && cancels(p, "denyAttack", other) && cancels(p, "removeGrace", other));
        assertEquals(List.of(true, true), List.of(ret(p, "noMounts"), ret(p, "isBlockBreakingRestricted", world(), new class_2338(0, 0, 0), class_1934.field_9215)));
        // While sneaking under the inhibitions, method_5715 and method_21751 must both read false,
        // and swinging must leave field_6252 false.
        assertFalse(p.method_5715() || p.method_21751());
        p.method_23667(MAIN, false);
        assertFalse(p.field_6252);
        class_1498 wild = new class_1498((class_1299) class_1299.field_6139, world());
        // With inhibitions active, interacting with an unowned horse-type entity must return
        // field_5814 and leave it without an owner.
        assertEquals(class_1269.field_5814, ret(p, "interact", wild, MAIN));
        assertFalse(Contract.hasOwner(wild));
    }

    @Test
    void m1_serverPlayerHasNoOwnSpawnIsKickedWhenAfkAndObeysInhibitions() throws Throwable {
        class_3222 p = player(ServerPlayerEntityMixin.class);
        p.field_23192 = new class_2338(1, 2, 3);
        p.field_23191 = class_5321.method_29179(class_2378.field_25298, new class_2960("elysium:arena"));
        // noSpawnPoint must cancel and reset the fields: dimension to field_25179, angle 0, flag
        // false and position null.
        assertTrue(cancels(p, "noSpawnPoint", p.field_23191, p.field_23192, 90f, true, true));
        assertEquals(List.of(class_1937.field_25179, 0f, false), List.of(p.field_23191, p.field_26353, p.field_23193));
        assertNull(p.field_23192);

        // The timer is set so the limit is 60 seconds minus 300 ms away, in the milliseconds that
        // the 1000L factor implies, which must trigger the warning. Moving it one second past the
        // limit must send exactly one kick packet and reset the timer to within the last second.
        p.field_13976 = class_156.method_658() - 1000L * (Config.getData().afkPlayer - 60) - 300;
        call(p, "checkAfk", ci());
        assertEquals("action bar: You are about to be kicked out for inactivity", p.received.get(p.received.size() - 1));
        p.field_13976 = class_156.method_658() - 1000L * (Config.getData().afkPlayer + 1);
        call(p, "checkAfk", ci());
        assertEquals(1, ServerPlayNetworking.SENT.stream().filter(s -> s.player() == p && s.channel().equals(Const.KICK_ID)).count());
        assertTrue(class_156.method_658() - p.method_14219() < 1000);

        class_1430 cow = new class_1430(type(), world());
        p.startRiding(cow);
        // Before the effects both handlers stay undecided. After DROP and MOUNTS, inhibitMounts
        // must return false and dismount the player, and noDrop must return false with a packet as
        // the last message.
        assertNull(ret(p, "inhibitMounts", cow, false));
        assertNull(ret(p, "noDrop", true));
        p.method_6092(DROP.getEffectInstance(10));
        p.method_6092(MOUNTS.getEffectInstance(10));
        assertEquals(false, ret(p, "inhibitMounts", cow, false));
        assertNull(p.method_5854());
        assertEquals(false, ret(p, "noDrop", true));
        assertTrue(p.received.get(p.received.size() - 1).startsWith("packet "));
    }
}
