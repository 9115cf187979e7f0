/*
 * Builds an admin command tree under a root name chosen by the caller, with one static handler per
 * branch; each handler takes the context and, where relevant, a resolved player. Branches with an
 * optional target fall back to the player running the command, so those handlers check for a null
 * player and answer 0. The handlers reach refill values, thirst, diet, origin details, held-item
 * lore, config reloads, the active-player list and inhibition effects through the helper classes
 * they call. They report back as chat text using § formatting codes.
 */
package com.selvavia.elysium.command;

import com.selvavia.elysium.api.ElysiumPlayer;
import com.selvavia.elysium.config.registry.ConfigRegistry;
import com.selvavia.elysium.config.registry.ElysiumConfig;
import com.selvavia.elysium.config.registry.ReloadPolicy;
import com.selvavia.elysium.effect.InhibitionEffect;
import com.selvavia.elysium.event.LoreTooltipCallback;
import com.selvavia.elysium.util.Util;
import com.selvavia.elysium.util.origin_utils.OriginClass;
import com.selvavia.elysium.util.origin_utils.OriginFaction;
import com.selvavia.elysium.util.origin_utils.OriginRace;
import com.selvavia.elysium.util.origin_utils.OriginTask;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import me.lucko.fabric.api.permissions.v0.Permissions;

import net.its0v3r.itsthirst.access.ThirstManagerAccess;
import net.minecraft.class_1268;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2172;
import net.minecraft.class_2186;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_3222;

public class ElysiumHelperCommand {

    /**
     * These names only feed the suggestions for diet set. Any string argument is accepted, and
     * ElysiumPlayer.setDietValue decides whether it exists.
     */
    private static final String[] DIET_GROUPS = { "sugars", "fruits", "proteins", "vegetables", "grains"};

    /**
     * The root requires permission node elysium.elysium or operator level 2, and that check covers
     * every branch below it. Subcommands with an optional target register two executes. Without
     * the argument they use the source's own player from method_44023, which the handlers treat as
     * possibly null.
     */
    public static LiteralArgumentBuilder<class_2168> command(String name) {
        return class_2170.method_9247(name)
                .requires(it -> Permissions.check(it, "elysium.elysium", 2))
                .then(
                        class_2170.method_9247("refill")
                            .executes((ctx) -> refill( ctx, ctx.getSource().method_44023() ))
                            .then(
                                class_2170.method_9244("target", class_2186.method_9305() )
                                    .executes((ctx) -> refill( ctx, class_2186.method_9315(ctx, "target") ))
                            )
                )
                .then(
                        class_2170.method_9247("info")
                            .executes((ctx) -> viewOrigin( ctx, ctx.getSource().method_44023() ))
                        .then(
                                class_2170.method_9244("target", class_2186.method_9305() )
                                    .executes((ctx) -> viewOrigin( ctx, class_2186.method_9315(ctx, "target") ))
                        )
                )
                .then(
                        class_2170.method_9247("diet")
                            .then(
                                    class_2170.method_9247("get")
                                        .then(
                                                class_2170.method_9244("target", class_2186.method_9305() )
                                                    .executes((ctx) -> dietGet( ctx, class_2186.method_9315(ctx, "target") ))
                                        )
                            )
                            .then(
                                    class_2170.method_9247("set")
                                            .then(
                                                    class_2170.method_9244("target", class_2186.method_9305() )
                                                        .then(
                                                                class_2170.method_9244("name", StringArgumentType.string())
                                                                        .suggests((context, builder) -> class_2172.method_9253(DIET_GROUPS, builder))
                                                                        .then(
                                                                                class_2170.method_9244("value", FloatArgumentType.floatArg(0f, 1f))
                                                                                        .executes((ctx) ->
                                                                                            dietSet(
                                                                                                ctx, class_2186.method_9315(ctx, "target"),
                                                                                                    StringArgumentType.getString(ctx, "name"), FloatArgumentType.getFloat(ctx, "value")
                                                                                            )
                                                                                        )
                                                                        )
                                                        )
                                            )
                            )
                )
                .then( class_2170.method_9247("lore")
                            .then( class_2170.method_9247("add")
                                        .then( class_2170.method_9244("text", StringArgumentType.greedyString())
                                                    .executes(ElysiumHelperCommand::addLore)))
                            .then( class_2170.method_9247("clear")
                                        .executes(ElysiumHelperCommand::clearLore)))
                .then(class_2170.method_9247("config")
                        .then(class_2170.method_9247("reload")
                                       .executes(ElysiumHelperCommand::softReload))
                        .then(class_2170.method_9247("list")
                                    .executes(ElysiumHelperCommand::listReload))
                ).then(class_2170.method_9247("activePlayers")
                        .then(class_2170.method_9247("count")
                                    .executes(context -> {
                                        // Counts whatever collection Util.getOnlyActivePlayers
                                        // returns at the moment of the call.
                                        context.getSource().method_9226(class_2561.method_30163("Total active player: " + Util.getOnlyActivePlayers().size()), false);
                                        return 1;
                                    })
                        )
                        .then(class_2170.method_9247("isActive")
                                    .then(class_2170.method_9244("playerName", StringArgumentType.word())
                                            .suggests((context, builder) -> class_2172.method_9265(context.getSource().method_9262(), builder))
                                            .executes(context -> {
                                                        String playerName = StringArgumentType.getString(context, "playerName");
                                                        // The typed name is checked for membership in that
                                                        // collection. Suggestions come from the source's
                                                        // method_9262 list, not from the active list, so a
                                                        // suggested name may still be non-active.
                                                        boolean hasPlayer = Util.getOnlyActivePlayers().contains(playerName);

                                                        // §2 and §4 are the dark green and dark red
                                                        // formatting codes.
                                                        context.getSource().method_9226(class_2561.method_30163(playerName + " is " + (hasPlayer ? "§2Active" : "§4Non-Active")), false);
                                                        // Returning 0 for a non-active player lets the
                                                        // command's result show which case applied.
                                                        return hasPlayer ? 1 : 0;
                                                    }))
                        )
                ).then(class_2170.method_9247("inhibit")
                            .then(class_2170.method_9244("target", class_2186.method_9308())
                                .then(class_2170.method_9244("effectType", StringArgumentType.word())
                                        .suggests((context, builder) -> class_2172.method_9265(InhibitionEffect.suggestions.keySet(), builder))
                                        .executes(ctx -> applyInhibition(ctx, true, true))
                                        .then(class_2170.method_9244("duration", IntegerArgumentType.integer( 0 ))
                                                .suggests( (context, builder) -> builder.suggest(30).suggest(99999999).buildFuture() )
                                                .executes(ctx -> applyInhibition(ctx, false, true))
                                                .then( class_2170.method_9244("isNotVisible", BoolArgumentType.bool())
                                                        .executes(ctx -> applyInhibition(ctx, false, false))
                                                )
                                        )
                                )
                            )
                ).then(class_2170.method_9247("debugCommand")
                        .executes(OriginClass::testCommand)
                );
    }

    /**
     * The two flags mark which optional arguments were absent. Reading an argument that was never
     * supplied throws, so a true flag short-circuits that read. Plain inhibit uses 45 with
     * notVisible true; with only a duration, notVisible stays true; only the full form reads
     * isNotVisible. The argument type keeps duration at 0 or more.
     */
    private static int applyInhibition(CommandContext<class_2168> ctx, boolean defaultDuration, boolean defaultVisibility) throws CommandSyntaxException {
        // The target is resolved with method_9312 and handed on as a whole. How effectType is
        // interpreted, including unknown names, is left to InhibitionEffect.applyFromString.
        var players = class_2186.method_9312(ctx, "target");
        String effect = StringArgumentType.getString(ctx, "effectType");
        int duration = defaultDuration ? 45 : IntegerArgumentType.getInteger( ctx, "duration");
        boolean notVisible = defaultVisibility || BoolArgumentType.getBool(ctx, "isNotVisible");

        InhibitionEffect.applyFromString(players, effect, duration, notVisible);

        // Reports 1 regardless of what applyFromString did.
        return 1;
    }

    /**
     * Runs ConfigRegistry.reload under the soft policy, then replies with true as the second
     * feedback argument, where the other handlers here pass false.
     */
    private static int softReload(CommandContext<class_2168> ctx) {
        ConfigRegistry.reload(ReloadPolicy.SOFT_RELOAD);
        ctx.getSource().method_9226( class_2561.method_30163("Soft reload completed"), true );
        return 1;
    }

    private static int hardReload(CommandContext<class_2168> ctx) {
        ConfigRegistry.reload(ReloadPolicy.HARD_RELOAD);
        ctx.getSource().method_9226( class_2561.method_30163("Hard reload completed"), true );
        return 1;
    }

    /**
     * Lists every entry of ConfigRegistry.REGISTRY, one per line, as its reload policy in brackets
     * followed by its file name. The list sits under a gray rule line (§7 is gray, §r resets).
     */
    private static int listReload(CommandContext<class_2168> ctx) {
        StringBuilder message = new StringBuilder("§7‒‒‒‒‒‒‒‒‒‒‒‒‒‒‒‒‒‒‒‒‒‒‒‒‒‒‒‒‒‒‒‒§r\n");
        for (ElysiumConfig<?> element : ConfigRegistry.REGISTRY) {
            message.append('[').append(element.reloadPolicy.toString()).append("] ").append(element.fileName).append('\n');
        }
        ctx.getSource().method_9226(class_2561.method_30163(message.toString()), false);
        return 1;
    }

    /**
     * Only a player source can use this. Any other source gets 0 and no message. The handler
     * passes null as the lore for the stack that method_5998 returns for class_1268.field_5808.
     */
    private static int clearLore(CommandContext<class_2168> ctx) {
        class_3222 player = ctx.getSource().method_44023();
        if (player == null) {
            return 0;
        }
        LoreTooltipCallback.setLoreNbt( player.method_5998(class_1268.field_5808), null);

        ctx.getSource().method_9226( class_2561.method_30163("Lore cleared successfully"), false );
        return 1;
    }
    /**
     * The same player-only rule applies here. Because text is a greedy string, everything after
     * "lore add ", spaces included, goes to setLoreNbt for the same stack.
     */
    private static int addLore(CommandContext<class_2168> ctx) {
        class_3222 player = ctx.getSource().method_44023();
        if (player == null) {
            return 0;
        }

        LoreTooltipCallback.setLoreNbt(
                player.method_5998(class_1268.field_5808),
                StringArgumentType.getString(ctx, "text")
        );

        ctx.getSource().method_9226( class_2561.method_30163("Lore edited successfully"), false );
        return 1;
    }

    /**
     * Unlike info and diet, a missing player returns 0 with no message. Otherwise it calls
     * method_7585 on method_7344() with 20 and 0, passes method_6063's value to method_6025, and
     * adds 20 through the thirst manager. The cast to ThirstManagerAccess requires the player
     * object to implement that interface, or a ClassCastException is thrown.
     */
    private static int refill( CommandContext<class_2168> ctx, class_3222 player ) {
        if ( player == null)
            return 0;

        player.method_7344().method_7585(20, 0.0F);
        player.method_6025( player.method_6063() );
        ((ThirstManagerAccess) player).getThirstManager().add(20);

        ctx.getSource().method_9226( class_2561.method_30163("Refilled"), false );
        return 1;
    }

    private static int viewOrigin( CommandContext<class_2168> ctx, class_3222 player ) {
        if ( player == null ) {
            ctx.getSource().method_9226( class_2561.method_30163("§4Target not found"), false );
            return 0;
        }

        // The header shows the player's method_5820 name in gold (§6), then one gray-labelled line
        // each for class, faction, task and race. The text for each line comes from the matching
        // Origin helper.
        String msg = "§7Origin of §6" + player.method_5820() + "§r" +
                "\n§7Class:§r " + OriginClass.getClassPrintable(player) +
                "\n§7Faction:§r " + OriginFaction.getFactionPrintable(player) +
                "\n§7Task:§r " + OriginTask.getTaskPrintable(player) +
                "\n§7Race:§r " + OriginRace.getRacePrintable(player);

        ctx.getSource().method_9226( class_2561.method_30163(msg), false );
        return 1;
    }

    private static int dietGet( CommandContext<class_2168> ctx, class_3222 player ) {
        if ( player == null) {
            ctx.getSource().method_9226(class_2561.method_30163("§4Target not found"), false);
            return 0;
        }

        StringBuilder str = new StringBuilder();
        // Writes one "key : value" line per entry of the map from ElysiumPlayer.getDietValues, in
        // that map's iteration order. An empty map gives an empty reply.
        for ( var values : ElysiumPlayer.getDietValues(player).entrySet()) {
            str.append(values.getKey())
                    .append(" : ")
                    .append(values.getValue())
                    .append("\n");
        }
        ctx.getSource().method_9226( class_2561.method_30163(str.toString()), false );
        return 1;
    }

    private static int dietSet( CommandContext<class_2168> ctx, class_3222 player, String name, float value ) {
        if ( player == null ) {
            ctx.getSource().method_9226( class_2561.method_30163("§4Target not found"), false );
            return 0;
        }
        // The argument type already limits the value to 0..1. The boolean from setDietValue
        // chooses the success reply (1) or the failure reply (0), which covers names it does not
        // accept.
        if ( ElysiumPlayer.setDietValue( player, name, value ) ) {
            ctx.getSource().method_9226(class_2561.method_30163("Set " + name + " of " + player.method_5820() + " to " + value), false);
            return 1;
        } else {
            ctx.getSource().method_9226(class_2561.method_30163("Failed to set" + name + " for " + player.method_5820() + "\ndid it exist?"), false);
            return 0;
        }
    }

    private static class_2561 copyableText(String text) {
        return class_2561.method_43470(text)
                .method_10862(class_2583.field_24360.method_10958(new class_2558(class_2558.class_2559.field_21462, text)));
    }
}
