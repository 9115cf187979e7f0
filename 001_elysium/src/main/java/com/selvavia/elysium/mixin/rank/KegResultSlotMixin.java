/*
 * Overrides two slot methods on the keg result slot so that taking results is gated and metered by
 * the player's "cook-cooking" limit from Util.scoreboardResultLimits. method_34264 first asks
 * method_7674 whether a take is allowed. It then caps the amount by the limit, takes it with
 * method_7671 and records the taken count. The count goes through a ranking command and a
 * method_1124 call on the cook-cooking entry. Stacks for which method_31573(Util.BOOZE) holds skip
 * the gate, the cap and the recording.
 */
package com.selvavia.elysium.mixin.rank;

import com.selvavia.elysium.util.Util;

import dev.sterner.brewinandchewin.common.block.screen.KegResultSlot;

import java.util.Optional;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_269;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(KegResultSlot.class)
public class KegResultSlotMixin extends class_1735 {

    public KegResultSlotMixin(class_1263 inventory, int index, int x, int y) {
        super(inventory, index, x, y);
    }

    /**
     * There may be no server, method_3816 may be false, the player may not be a class_3222, or
     * method_7677() may be empty; any of these defers to the parent. Otherwise booze always passes
     * and a limit above zero passes. A limit of zero or below shows the message, calls method_7595
     * on the player's field_7512 and method_7346, then refuses.
     */
    @Override
    public boolean method_7674(class_1657 playerEntity) {
        MinecraftServer server = playerEntity.method_5682();
        if (server == null || !server.method_3816() || !(playerEntity instanceof class_3222 serverPlayer) || this.method_7677().method_7960()) {
            return super.method_7674(playerEntity);
        }
        int result = Util.scoreboardResultLimits(serverPlayer, "cook-cooking");
        if (this.method_7677().method_31573(Util.BOOZE)) {
            return true;
        }
        if (result > 0) {
            return true;
        } else {
            // Giusto un messaggetto che appare sullo schermo
            serverPlayer.method_7353(class_2561.method_43470("Sei troppo stanco per farlo"), true);
            playerEntity.field_7512.method_7595(playerEntity);
            serverPlayer.method_7346();
            return false;
        }
    }

    /**
     * Players that are not class_3222 always get Optional.empty(). So do refused takes, and takes
     * where method_32754 is false and max is below the current stack count.
     */
    @Override
    public Optional<class_1799> method_34264(int min, int max, class_1657 player) {
        if (player instanceof class_3222 serverPlayer) {
            if (!this.method_7674(player)) {
                return Optional.empty();
            } else if (this.method_32754(player) || max >= this.method_7677().method_7947()) {
                // Caps the requested amount by max, as the parent does, and by the limit unless the
                // stack is booze. Asking for 16 with a limit of 5 passes 5 to method_7671.
                min = Math.min(min, max);
                if (!this.method_7677().method_31573(Util.BOOZE)) {
                    min = Math.min(min, Util.scoreboardResultLimits(serverPlayer, "cook-cooking"));
                }
                class_1799 itemStack = this.method_7671(min);
                // Recording requires a positive min and reports itemStack.method_7947(), the
                // amount method_7671 returned, both in the command with the keg id and in
                // method_1124.
                if (player.method_5682() != null
                        && player.method_5682().method_3816()
                        && min > 0
                        && !itemStack.method_31573(Util.BOOZE)
                ) {
                    player.method_5682().kjs$runCommand(
                            "execute as " + player.method_5820() + " run ranking picked " + itemStack.method_7947() + " \"brewinandchewin:keg\""
                    );

                    class_269 scoreboard = player.method_7327();
                    scoreboard.method_1180(
                            player.method_5477().getString(),
                            scoreboard.method_1165("cook-cooking")
                    ).method_1124(itemStack.method_7947());
                }
                if (itemStack.method_7960()) {
                    return Optional.empty();
                } else {
                    // When the take leaves the slot's stack empty, method_7673 writes
                    // class_1799.field_8037 before the taken stack is returned.
                    if (this.method_7677().method_7960()) {
                        this.method_7673(class_1799.field_8037);
                    }
                    return Optional.of(itemStack);
                }
            } else {
                return Optional.empty();
            }
        } else {
            return Optional.empty();
        }
    }
}
