/*
 * Starts a server once and checks that start-up registered the mod's content and hooks: registry
 * entries for an effect, an item and a block, the tpx command, and at least one listener on every
 * event the mod relies on. Finally a /spawn run through the console must end in a teleport.
 */
package com.selvavia.elysium;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selvavia.elysium.util.Const;
import io.github.kosmx.emotes.api.events.server.ServerEmoteEvents;
import java.lang.reflect.Field;
import java.util.List;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.item.v1.ModifyItemAttributeModifiersCallback;
import net.fabricmc.fabric.api.networking.v1.ServerLoginConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.server.Main;
import org.junit.jupiter.api.Test;

class StartTest {
    /**
     * Reads the private "listeners" list of Fabric's Event by reflection and returns its length;
     * it depends on Event declaring a List field of that name, and throws otherwise.
     */
    static int listeners(Event<?> event) throws Exception {
        Field f = Event.class.getDeclaredField("listeners");
        f.setAccessible(true);
        return ((List<?>) f.get(event)).size();
    }

    @Test
    void s1_startRunsBothModsAndFillsTheRegistries() throws Exception {
        Main console = Main.start("Starter");
        assertNotNull(Const.server);
        assertNotNull(class_2378.field_11159.method_10223(new class_2960("elysium:grace")));
        assertNotNull(class_2378.field_11142.method_10223(new class_2960("elysium:pet_chooser")));
        assertNotNull(class_2378.field_11146.method_10223(new class_2960("elysium:corn_crop")));
        assertNotNull(console.server.getCommandDispatcher().getRoot().getChild("tpx"));
        // Exactly three AttackBlockCallback listeners are expected, so adding or removing one
        // there changes this count.
        assertEquals(3, listeners(AttackBlockCallback.EVENT));
        for (Event<?> event : new Event<?>[] {ServerLifecycleEvents.SERVER_STARTED, ServerLifecycleEvents.START_DATA_PACK_RELOAD,
                ServerLifecycleEvents.END_DATA_PACK_RELOAD, ServerLoginConnectionEvents.QUERY_START, CommandRegistrationCallback.EVENT,
                ModifyItemAttributeModifiersCallback.EVENT, UseBlockCallback.EVENT, AttackEntityCallback.EVENT, UseEntityCallback.EVENT,
                PlayerBlockBreakEvents.BEFORE, PlayerBlockBreakEvents.AFTER, ServerPlayConnectionEvents.JOIN, ServerPlayConnectionEvents.DISCONNECT,
                ServerPlayerEvents.AFTER_RESPAWN, ServerEmoteEvents.EMOTE_PLAY, ServerLivingEntityEvents.ALLOW_DEATH}) {
            // The event's toString is the failure message, so a failure names the event that had
            // no listener.
            assertFalse(listeners(event) == 0, event.toString());
        }
        // console.run returns the command's output, which must include the teleport to 0.0 64.0
        // 0.0.
        assertTrue(console.run("/spawn").contains("teleport minecraft:overworld 0.0 64.0 0.0"));
    }
}
