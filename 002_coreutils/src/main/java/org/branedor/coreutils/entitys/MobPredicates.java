/*
 * Builds filters for area searches, and every predicate rejects null and method_7325 entities.
 * isEnemy, isTarget and isCommonPlayer also reject anything with exactly self's runtime class,
 * which excludes self too. isTarget and isCommonPlayer apply the same test. isEnemy also rejects
 * entities where method_5722(self) is true, and isSurvivalPlayer also rejects method_7337 players.
 */
package org.branedor.coreutils.entitys;

import java.util.function.Predicate;

import net.minecraft.class_1309;
import net.minecraft.class_1657;

import org.jetbrains.annotations.NotNull;

public class MobPredicates {
    public static <T extends class_1309> Predicate<T> isEnemy(
            @NotNull class_1309 self
    ) {
        // getClass is compared exactly, so an instance of a subclass of self's class still passes.
        return (entity) -> entity != null
                && entity.getClass() != self.getClass()
                && !entity.method_5722(self) // isTeammate
                && !entity.method_7325();
    }

    public static <T extends class_1309> Predicate<T> isTarget(
            @NotNull class_1309 self
    ) {
        return (entity) -> entity != null
                && entity.getClass() != self.getClass()
                && !entity.method_7325();
    }

    public static <T extends class_1309> Predicate<T> isCommonPlayer(
            @NotNull class_1309 self
    ) {
        return (entity) -> entity != null
                && entity.getClass() != self.getClass()
                && !entity.method_7325(); // isSpectator
    }

    public static <T extends class_1657> Predicate<T> isSurvivalPlayer() {
        return (player) -> player != null
                && !player.method_7325() // isSpectator
                && !player.method_7337(); // isCreative
    }

    public static <T extends class_1657> Predicate<T> isPlayer() {
        return (player) -> player != null && !player.method_7325(); // isSpectator
    }
}
