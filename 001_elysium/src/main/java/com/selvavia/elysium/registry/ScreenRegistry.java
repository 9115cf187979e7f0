/*
 * Registers the claim anchor screen handler type and, on the client, links it to the screen that
 * shows it; register() must run first, since registerClient() reads a field that only register()
 * assigns.
 */
package com.selvavia.elysium.registry;

import com.selvavia.elysium.Elysium;
import com.selvavia.elysium.screen.ClaimAnchorGuiDescription;
import com.selvavia.elysium.screen.ClaimAnchorScreen;
import com.selvavia.elysium.util.Const;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.class_1661;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_3914;
import net.minecraft.class_3929;

public class ScreenRegistry {
    public static ExtendedScreenHandlerType<ClaimAnchorGuiDescription> CLAIM_SCREEN_HANDLER_TYPE;

    public static void registerClient() {
        // The factory builds a ClaimAnchorScreen from the handler, the inventory's field_7546 and
        // the title.
        class_3929.method_17542(
                CLAIM_SCREEN_HANDLER_TYPE,
                (ClaimAnchorGuiDescription gui, class_1661 inventory, class_2561 title) -> new ClaimAnchorScreen(gui, inventory.field_7546, title)
        );
    }

    public static void register() {
        // Each client-side handler gets the sync id, the inventory and the buffer of extra opening
        // data, plus class_3914.field_17304 as its final constructor argument.
        CLAIM_SCREEN_HANDLER_TYPE = class_2378.method_10230(
                class_2378.field_17429,
                Const.getId("claim_screen_handler"),
                new ExtendedScreenHandlerType<>(
                    (syncId, inventory, buf) ->
                        new ClaimAnchorGuiDescription(
                                syncId,
                                inventory,
                                buf,
                                class_3914.field_17304
                        )
                )
        );
        Elysium.LOGGER.info("Registered screens");
    }
}
