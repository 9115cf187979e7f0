/*
 * Reads an integer score from a named scoreboard objective on the server. It returns an empty
 * Optional, or the caller's default, when the player, the name, the server or the objective is
 * missing. The player overloads take the server and the name from the player and delegate to the
 * server overload. That overload finds the objective, then the entry for the player name in it,
 * and unwraps that entry's value.
 */
package org.branedor.coreutils;

import java.util.Optional;

import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_267;
import net.minecraft.class_269;
import net.minecraft.class_274;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ScoreboardAPI {
    @NotNull
    public static Optional<Integer> getScoreValue(@Nullable class_1657 player, @Nullable String scoreboardName) {
        if (player != null && scoreboardName != null) {
            return getScoreValue(player.method_5682(), player.method_5820(), scoreboardName);
        }
        return Optional.empty();
    }

    /**
     * Uses the same null checks as the Optional overload, and orElse also returns defaultValue
     * when the objective does not exist.
     */
    public static int getScoreValueOrDefault(@Nullable class_1657 player, @Nullable String scoreboardName, int defaultValue) {
        if (player != null && scoreboardName != null) {
            return getScoreValue(player.method_5682(), player.method_5820(), scoreboardName).orElse(defaultValue);
        }
        return defaultValue;
    }

    /**
     * If the lookup for scoreID returns null, the objective is created with scoreID also as its
     * display text and then read again. The result is the score entry for the player's method_5820
     * name.
     */
    private static class_267 getOrCreateScore(class_269 scoreboard, class_1657 player, String scoreID) {
        var obj = scoreboard.method_1170(scoreID);
        if (obj == null) {
            scoreboard.method_1168(scoreID, class_274.field_1468, class_2561.method_30163(scoreID), class_274.class_275.field_1472);
            obj = scoreboard.method_1170(scoreID);
        }
        return scoreboard.method_1180(player.method_5820(), obj);
    }

    @NotNull
    public static Optional<Integer> getScoreValue(@Nullable MinecraftServer server, @Nullable String playerName, @Nullable String scoreboardName) {
        if (server != null && playerName != null && scoreboardName != null) {
            final var scoreboard = server.method_3845();
            final var obj = scoreboard.method_1170(scoreboardName);
            // A missing objective gives an empty Optional, so only an objective that exists
            // reaches the score lookup.
            if (obj == null) {
                return Optional.empty();
            }
            // Looks the objective up a second time instead of reusing obj, then wraps the int from
            // the entry for playerName.
            return Optional.of(scoreboard
                    .method_1180(playerName, scoreboard.method_1170(scoreboardName))
                    .method_1126()
            );
        } else {
            return Optional.empty();
        }
    }

}
