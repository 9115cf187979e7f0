/*
 * Checks the handlers that switch off criteria triggers, advancement saving and granting, stat
 * parsing, and two mount goals, each by one direct call on a fresh instance and without starting a
 * server.
 */
package com.selvavia.elysium.mixin.optimisations;

import static com.selvavia.elysium.mixin.blocks.BlockMixinsTest.*;
import static org.junit.jupiter.api.Assertions.*;

import com.selvavia.elysium.mixin.optimisations.mounts.BlockMountGoalStartGoalMixin;
import com.selvavia.elysium.mixin.optimisations.mounts.MountAnimalMateGoalMixin;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

class OptimisationMixinsTest {
    @Test
    void m2_criteriaNeverTrigger() {
        CallbackInfo c = ci();
        new AbstractCriterionMixin().elysium$noTrigger(c);
        assertTrue(c.isCancelled());
    }

    @Test
    void m2_advancementsNotSavedNorGranted() {
        CallbackInfo save = ci();
        CallbackInfoReturnable<Boolean> grant = cir(true);
        new AdvancementSaveMixin().elysium$preventAdvancementsSave(save);
        // grant starts true, so the false checked below can only come from the handler.
        new AdvancementSaveMixin().elysium$preventCriterion(null, "c", grant);
        assertTrue(save.isCancelled() && grant.isCancelled());
        assertFalse(grant.getReturnValue());
    }

    @Test
    void m2_statsNotParsed() {
        ServerStatHandlerMixin stats = new ServerStatHandlerMixin();
        // method_14906 is given JSON holding a jump count of 5 and method_14912 runs after it; the
        // stat must still read 0, so nothing from the JSON was kept.
        stats.method_14906(null, "{\"stats\":{\"minecraft:custom\":{\"minecraft:jump\":5}}}");
        stats.method_14912();
        assertEquals(0, stats.getStat("minecraft:jump"));
    }

    @Test
    void m2_laggyMountGoalsNeverStart() {
        CallbackInfoReturnable<Boolean> r = cir(true);
        // The empty {} makes an anonymous subclass so the handler can be created here; r starts
        // true and must end false.
        new BlockMountGoalStartGoalMixin() {}.elysium$avoidLaggyGoal(r);
        assertFalse(r.getReturnValue());
    }

    @Test
    void m2_mountsNeverMate() {
        assertFalse(new MountAnimalMateGoalMixin() {}.method_6264());
    }
}
