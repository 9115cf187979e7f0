/*
 * A soul with a 120-second period that may send the holder a message and four effects from other
 * mods, but only when MobAPI.getPlayersAround(entity, 8, 3) returns someone. Its two-argument
 * constructor leaves DefaultSoul's starting counter at 0, so the first call comes after a full
 * tickFrequency of inventory ticks.
 */
package com.selvavia.elysium.item.souls;

import com.selvavia.elysium.util.extrautils.Ticks;
import com.miskatonicmysteries.common.registry.MMStatusEffects;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.soulsweaponry.registry.EffectRegistry;

import org.branedor.coreutils.entitys.MobAPI;

// todo: think of something
public class SoulOfTainted extends DefaultSoul {
    /**
     * This is half of the 120 seconds given as tickFrequency, so effects are passed a second
     * argument half as long as the period between calls.
     */
    private static final int EFFECT_DURATION = Ticks.secondsToTick( 60 );

    public SoulOfTainted() {
        super( Ticks.secondsToTick( 120 ),
                "§4The sins of this souls are too heavy for a mere mortal"
        );
    }

    @Override
    public void tickPower( class_1799 stack, class_1937 world, class_1657 entity, int slot, boolean selected ) {
        final List<class_1657> targets = MobAPI.getPlayersAround( entity, 8, 3 );
        // One roll drives both the gate and the message: only values below 10 pass, and the switch
        // maps them to text. Values 2, 3 and 4 share one line, and 7, 8 and 9 fall to default, so
        // a roll of 8 sends the hunger line.
        final int chance = entity.method_6051().method_39332( 0, 100 );
        if (
                !targets.isEmpty() &&
                chance < 10
        ) {
            final class_2561 text;
            text = switch ( chance ) {
                case 0 -> class_2561.method_30163("§4Don't you fell an urge to see someone's blood on the floor? Because I do");
                case 1 -> class_2561.method_30163("§4Will you choose your friends or your life?");
                case 2,3,4 -> class_2561.method_30163("Your hands are moving toward your weapons by themselves");  // increase the chance of this chain of events
                case 5 -> class_2561.method_30163("Your head hurts as violence taints your mind");
                case 6 -> class_2561.method_30163("§4kTaking my soul must have been your worst mistake so far");
                default -> class_2561.method_30163("§4The hunger calls, will you satisfy it?");
            };
            // The message and all four effects go out together, and only past the gate.
            // ULTRA_VIOLENCE is the one with third argument 2.
            entity.method_43496( text );
            entity.method_6092( new class_1293( MMStatusEffects.EXOTIC_CRAVINGS, EFFECT_DURATION, 0 ) );
            entity.method_6092( new class_1293( MMStatusEffects.MANIA, EFFECT_DURATION, 0 ) );
            entity.method_6092( new class_1293( MMStatusEffects.ULTRA_VIOLENCE, EFFECT_DURATION, 2 ) );
            entity.method_6092( new class_1293( EffectRegistry.BLOODTHIRSTY, EFFECT_DURATION, 0 ) );
            // todo: apply more sustain effects
        }
    }
}
