// Stand-in for Origins' mod entrypoint: only its "/origin gui <targets> <layer>" command, which opens the origin choice screen of
// that layer for each target (logged to the player as "screen opened: origin choice <layer>").
package io.github.apace100.origins;

import com.mojang.brigadier.arguments.StringArgumentType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2170;
import net.minecraft.class_2186;

public class Origins implements ModInitializer {
    @Override
    public void onInitialize() {
        CommandRegistrationCallback.EVENT.register((dispatcher, access, environment) -> dispatcher.register(class_2170.method_9247("origin")
                .then(class_2170.method_9247("gui").then(class_2170.method_9244("targets", class_2186.method_9308())
                        .then(class_2170.method_9244("layer", StringArgumentType.greedyString()).executes(context -> {
                            var targets = class_2186.method_9312(context, "targets");
                            targets.forEach(p -> p.received.add("screen opened: origin choice " + StringArgumentType.getString(context, "layer")));
                            return targets.size();
                        }))))));
    }
}
