/*
 * Hooks server-side living-entity death so that a player dying in a dimension listed in the
 * dimension config is instead healed, possibly moved and given a gamemode. The ALLOW_DEATH
 * callback clears the player's spell casting, then asks preventDeathInDimensions whether a rule
 * fired and returns false to cancel the death when one did. Deaths that go ahead get a mortality
 * or revive-inhibition effect from applyEffectOnDeath, then a log entry. Entities other than
 * class_3222 players always die normally.
 */
package com.selvavia.elysium.event;

import com.selvavia.elysium.Elysium;
import com.selvavia.elysium.api.ElysiumEntity;
import com.selvavia.elysium.api.ElysiumLogger;
import com.selvavia.elysium.config.Config;
import com.selvavia.elysium.config.newcfg.DimensionData;
import com.selvavia.elysium.effect.InhibitionEffect;
import com.selvavia.elysium.effect.MortalityEffect;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.spell_engine.internals.SpellCastSyncHelper;

import org.branedor.coreutils.ScoreboardAPI;

public class DeathEvent {
    public static void register() {
        ServerLivingEntityEvents.ALLOW_DEATH.register((livingEntity, damageSource, value) -> {
            if (livingEntity instanceof class_3222 player) {
                // Runs before the decision, so a rescued player also loses the cast in progress.
                SpellCastSyncHelper.clearCasting(player);
                String readablePos = ElysiumEntity.getPosAsString(player);

                // preventDeathInDimensions returns true when no rule matches and false after
                // handling the player, so the negation cancels exactly when a rule fired.
                if (!preventDeathInDimensions(player)) {
                    Elysium.LOGGER.info("Prevented player death for player {} at {} in dimension {}",
                            player.method_5820(),
                            readablePos,
                            player.method_14220().method_44013().method_29177()
                    );
                    return false;
                }

                // Only deaths that go ahead reach this, so rescued players never get these
                // effects.
                applyEffectOnDeath(player, damageSource);
                ElysiumLogger.death()
                        .appendEntity(player)
                        .appendString("died")
                        .appendEntityPos(player)
                        .print();
                return true;
            }
            return true;
        });
    }

    /**
     * Rules are keyed by the full id string of the player's current dimension; an empty map or
     * missing key returns true without touching the player.
     */
    public static boolean preventDeathInDimensions(class_3222 player) {
        if (Config.DIM.config.onPlayerDeathInDimension.isEmpty())
            return true;

        DimensionData.DimensionDeathData cfg = Config.DIM.config.onPlayerDeathInDimension.getOrDefault(player.field_6002.method_27983().method_29177().toString(), null);
        if (cfg == null) return true;

        // From here a rule applies: health becomes 0.5 and field_6017 zero, and false is returned
        // even if no destination resolves.
        player.method_6033(0.5F);
        player.field_6017 = 0.0F;
        class_2338 pos = null;
        class_3218 dim = null;

        // returnToSpawn takes precedence over atPos and inDim; pos comes from the current world's
        // method_43126 and the world from the player's method_26281 key.
        if (cfg.returnToSpawn) {
            pos = player.field_6002.method_43126();
            dim = player.field_13995.method_3847(player.method_26281());
        } else if (cfg.atPos != null && cfg.atPos.length == 3) {
            // atPos counts only with exactly three entries, read as x, y, z; otherwise pos stays
            // null and no teleport happens.
            pos = new class_2338(cfg.atPos[0], cfg.atPos[1], cfg.atPos[2]);
        }

        // An unknown or unparsable dimension falls back to method_30002.
        if (!cfg.returnToSpawn && cfg.inDim != null) {
            // Consulted only without returnToSpawn; it picks the target world but still needs pos
            // from atPos to move the player.
            class_2960 id = class_2960.method_12829(cfg.inDim);
            if (id != null) {
                dim = player.field_13995.method_3847(class_5321.method_29179(class_2378.field_25298, id));
                if (dim == null) dim = player.field_13995.method_30002();
            } else {
                Elysium.LOGGER.warn("dimension not found '{}', switching to minecraft:overworld as fallback", cfg.inDim);
                dim = player.field_13995.method_30002();
            }
        }

        // With atPos [0, 64, 0] and no inDim, dim stays null, so the player moves to (0, 64, 0) in
        // the current world; with inDim, both rotation arguments are 0.
        if (dim != null && pos != null) {
            player.method_14251(dim, pos.method_10263(), pos.method_10264(), pos.method_10260(), 0f, 0f);
        } else if (pos != null) {
            player.method_20620(pos.method_10263(), pos.method_10264(), pos.method_10260());
        }

        // Unmatched names and an omitted withGamemode leave the gamemode unchanged.
        if (cfg.withGamemode != null) switch (cfg.withGamemode) {
            case "survival" -> player.method_7336(class_1934.field_9215);
            case "adventure" -> player.method_7336(class_1934.field_9216);
            case "spectator" -> player.method_7336(class_1934.field_9219);
            case "creative" -> player.method_7336(class_1934.field_9220);
        }
        // Reached for every matched rule, whether or not a move or gamemode change happened.
        return false;
    }

    /**
     * Without disableImmortality, inhibition needs death in the field_25179 world, a player from
     * method_5529, and karma above 0, a missing score counting as 0.
     */
    public static void applyEffectOnDeath(class_3222 player, class_1282 damage) {
        // When set, every allowed player death gets MortalityEffect and the karma branch is
        // skipped.
        if (Config.GENERAL.config.disableImmortality)
            player.method_6092(new class_1293(MortalityEffect.MORTALITY));
        else if (
            player.method_14220().method_27983() == class_1937.field_25179
            &&
            damage.method_5529() instanceof class_1657
            &&
            ScoreboardAPI.getScoreValueOrDefault(player, "karma", 0) > 0
        ) {
            // getEffectInstance takes seconds: nine seconds of revive inhibition.
            player.method_6092(InhibitionEffect.REVIVE.getEffectInstance(9));
        }
    }
}
