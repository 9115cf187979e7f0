/*
 * Server-side setup for the mod: onInitialize wires lifecycle, login, connection, networking,
 * block, entity and emote handlers, then runs the mod's registries and adds one rite. Many
 * handlers gate player actions on origin class, scoreboard limits, block tags and a per-world set
 * of unbreakable positions, returning field_5814 when a check fails and field_5811 otherwise.
 * Handlers share state through static fields. The savers are filled once the server has started,
 * reloading brackets a data-pack reload, and onlinePlayers links each join to the matching
 * disconnect. Both packet receivers read their payload on the network thread and run the rest on
 * the server thread.
 */
package com.selvavia.elysium;

import com.blocklegend001.onlyhammersandexcavators.item.custom.Hammer;
import com.selvavia.elysium.api.ElysiumLogger;
import com.selvavia.elysium.block.InfiniteBlock;
import com.selvavia.elysium.config.Config;
import com.selvavia.elysium.effect.InhibitionEffect;
import com.selvavia.elysium.event.DeathEvent;
import com.selvavia.elysium.event.FuelEvent;
import com.selvavia.elysium.event.ModifyItemAttributeModifierEvent;
import com.selvavia.elysium.feature.DimensionalGamemodeFeature;
import com.selvavia.elysium.item.infinity.InfinityHandler;
import com.selvavia.elysium.item.tools.ElysiumShearsItem;
import com.selvavia.elysium.item.tools.PaxelToolItem;
import com.selvavia.elysium.mixin.other.ServerLoginNetworkHandlerAccessor;
import com.selvavia.elysium.registry.AttributeRegistry;
import com.selvavia.elysium.registry.BlockConditionRegistry;
import com.selvavia.elysium.registry.BlockRegistry;
import com.selvavia.elysium.registry.CommandRegistry;
import com.selvavia.elysium.registry.CustomStatRegistry;
import com.selvavia.elysium.registry.EntityRegistry;
import com.selvavia.elysium.registry.GameruleRegistry;
import com.selvavia.elysium.registry.ItemRegistry;
import com.selvavia.elysium.registry.ParticleRegistry;
import com.selvavia.elysium.registry.PowerRegistry;
import com.selvavia.elysium.registry.RecipeRegistry;
import com.selvavia.elysium.registry.ScreenRegistry;
import com.selvavia.elysium.registry.SoundRegistry;
import com.selvavia.elysium.registry.StatusEffectRegistry;
import com.selvavia.elysium.rites.CallOfSelune;
import com.selvavia.elysium.util.ClaimSaverAndLoader;
import com.selvavia.elysium.util.Const;
import com.selvavia.elysium.util.PlayerTime;
import com.selvavia.elysium.util.TimeSaverAndLoader;
import com.selvavia.elysium.util.UnbreakableBlocksSaverAndLoader;
import com.selvavia.elysium.util.Util;
import com.selvavia.elysium.util.extrautils.ExtraUtils;
import com.selvavia.elysium.util.origin_utils.CanUseChecks;
import com.selvavia.elysium.util.origin_utils.OriginClass;
import com.selvavia.elysium.util.origin_utils.OriginLoginCache;
import com.glisco.numismaticoverhaul.currency.Currency;
import com.miskatonicmysteries.common.registry.MMRegistries;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import eu.pb4.sgui.api.gui.SimpleGui;

import io.github.apace100.origins.component.OriginComponent;
import io.github.apace100.origins.origin.Origin;
import io.github.apace100.origins.origin.OriginLayer;
import io.github.apace100.origins.origin.OriginLayers;
import io.github.apace100.origins.origin.OriginRegistry;
import io.github.apace100.origins.registry.ModComponents;
import io.github.kosmx.emotes.api.events.server.ServerEmoteEvents;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.item.v1.ModifyItemAttributeModifiersCallback;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerLoginConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerLoginNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.luckperms.api.LuckPermsProvider;
import net.luckperms.api.model.data.DataMutateResult;
import net.luckperms.api.model.user.User;
import net.luckperms.api.node.Node;
import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1496;
import net.minecraft.class_1715;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1810;
import net.minecraft.class_1820;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2522;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2621;
import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3248;
import net.minecraft.class_3715;
import net.minecraft.class_3917;
import net.minecraft.class_6860;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fabric calls onInitialize once when the mod loads; all other members are static helpers, fields
 * or handlers reached from it.
 */
public class Elysium implements ModInitializer {
    public static final boolean DEBUG_MODE = false;
    public static final Logger LOGGER = LoggerFactory.getLogger("Elysium");
    /**
     * Assigned in the SERVER_STARTED handler and null until then, so code that runs earlier must
     * not use these three savers.
     */
    public static ClaimSaverAndLoader claimSaverAndLoader;
    public static TimeSaverAndLoader timeSaverAndLoader;
    public static UnbreakableBlocksSaverAndLoader unbreakableBlocksSaverAndLoader;
    /**
     * Set to true by the START_DATA_PACK_RELOAD handler and set back to false as the last step of
     * onServerReloadEnd.
     */
    public static boolean reloading = false;
    /**
     * Keyed by the player's UUID. The value is the world time read at join; the disconnect handler
     * subtracts it from the same reading.
     */
    public static HashMap<UUID, Long> onlinePlayers = new HashMap<>();

    /**
     * Runs after a data-pack reload and rebuilds the mod's data from the reloaded state. When the
     * config allows it, it also re-resolves the origins of every online player. A reload that did
     * not succeed returns at once and changes nothing.
     */
    private static void onServerReloadEnd(MinecraftServer server, class_6860 manager, boolean success) {
        if (!success) return;

        // The player list is taken first. The calls below then rebuild recipes, load the config
        // from disk, apply it and rebuild gem attributes, in that order.
        List<class_3222> players = server.method_3760().method_14571();
        Const.recipes();
        Config.loadFromDisk(true);
        Config.onReload();
        Const.attributesGems();
        if (Config.getData().features.reloadOrigins) {
            // Reset each layer and set it again so the origin is re-read from the reloaded registry
            for (class_3222 player : players) {
                OriginComponent component = ModComponents.ORIGIN.get(player);
                // Both lists come from the same unchanged map, so keySet and values iterate in the
                // same order, and index i pairs each layer with its own origin.
                ArrayList<OriginLayer> layers = new ArrayList<>(component.getOrigins().keySet());
                ArrayList<Origin> origins = new ArrayList<>(component.getOrigins().values());
                for (int i = 0; i < layers.size(); i++) {
                    component.setOrigin(layers.get(i), Origin.EMPTY);
                    component.setOrigin(layers.get(i), OriginRegistry.get(origins.get(i).getIdentifier()));
                }
                // One sync per player, after all layers are set, sends only the final state and
                // never the EMPTY step.
                component.sync();
            }
            LOGGER.info("Reloaded origins from disk");
            // The notice goes to every player through the player manager as well as to the log.
            server.method_3760().method_43514(class_2561.method_43470("Reloaded origins from disk"), false);
        }
        reloading = false;
    }

    /**
     * Runs when login queries start. It disconnects with a message when the accessor gives no
     * profile or the profile has no UUID, and otherwise does nothing.
     */
    private static void onLoginStart(class_3248 serverLoginNetworkHandler, MinecraftServer minecraftServer, PacketSender packetSender, ServerLoginNetworking.LoginSynchronizer loginSynchronizer) {
        GameProfile profile = ((ServerLoginNetworkHandlerAccessor) serverLoginNetworkHandler).getProfile();
        if (profile == null) {
            serverLoginNetworkHandler.method_14380(class_2561.method_30163("Failed to get profile"));
            return;
        }
        UUID uuid = profile.getId();
        if (uuid == null) {
            serverLoginNetworkHandler.method_14380(class_2561.method_30163("Failed to get UUID"));
        }
    }

    @Override
    public void onInitialize() {
        Config.onStartup();
        // Fabric fires the start event before the end event of each reload, so reloading is
        // already true when onServerReloadEnd clears it.
        ServerLifecycleEvents.END_DATA_PACK_RELOAD.register(Elysium::onServerReloadEnd);
        ServerLoginConnectionEvents.QUERY_START.register(Elysium::onLoginStart);
        // OriginLoginCache is invalidated at the start of the reload, before the new data is
        // loaded.
        ServerLifecycleEvents.START_DATA_PACK_RELOAD.register((server, resourceManager) -> {
            reloading = true;
            OriginLoginCache.invalidate();
        });
        CommandRegistrationCallback.EVENT.register(CommandRegistry::register);
        ModifyItemAttributeModifiersCallback.EVENT.register(ModifyItemAttributeModifierEvent::register);
        // Returns field_5814 only when the targeted block is a class_3715 and player.method_5715()
        // is true. Any other use of a block gets field_5811.
        UseBlockCallback.EVENT.register(Const.getId("lectern_protection"), (player, world, hand, hitResult) -> {
            if ((world.method_8320(hitResult.method_17777()).method_26204() instanceof class_3715) && player.method_5715()) {
                return class_1269.field_5814;
            }
            return class_1269.field_5811;
        });
        // Farmer gate: a player whose class-layer origin id contains "farmer" and who hits a
        // HARVESTABLE block gets the tired message and field_5814 when the farmer-crops limit
        // returns 0, and field_5811 otherwise. In that case the unbreakable check below is never
        // reached. For worlds with no entry, the unbreakable lookup falls back to an empty set.
        AttackBlockCallback.EVENT.register(Const.MISC, (player, world, hand, pos, direction) -> {
            // Checks run only when the world is not client-side and method_3816 holds for the
            // player's server; otherwise the handler returns field_5811.
            if (!world.method_8608() && player instanceof class_3222 serverPlayerEntity && serverPlayerEntity.method_5682().method_3816()) {
                Origin origin = ModComponents.ORIGIN.get(serverPlayerEntity).getOrigin(OriginLayers.getLayer(new class_2960("elysium:class")));
                if (origin != null && origin.getIdentifier().toString().contains("farmer") && world.method_8320(pos).method_26164(Const.HARVESTABLE)) {
                    int result = Util.scoreboardResultLimits(serverPlayerEntity, "farmer-crops");
                    if (result == 0) {
                        serverPlayerEntity.method_7353(class_2561.method_43470("Sei troppo stanco per farlo"), true);
                        return class_1269.field_5814;
                    }
                    return class_1269.field_5811;
                }
                if (UnbreakableBlocksSaverAndLoader.unbreakableBlocks.getOrDefault(world.method_27983(), new HashSet<>()).contains(pos)) {
                    serverPlayerEntity.method_7353(class_2561.method_43470("Cannot break this block").method_27692(class_124.field_1079), true);
                    return class_1269.field_5814;
                }
            }
            return class_1269.field_5811;
        });
        AttackBlockCallback.EVENT.register(Const.MISC, (player, world, hand, pos, direction) -> {
            if (!world.method_8608() && player instanceof class_3222 serverPlayerEntity && serverPlayerEntity.method_5682().method_3816()) {
                // OriginClass.getClassOrNull gives null for a player with no class, and such a
                // player gets field_5814 on every block.
                String elysiumClass = OriginClass.getClassOrNull(player);
                if (elysiumClass == null)
                    return class_1269.field_5814;
                class_1792 handItem = player.method_5998(hand).method_7909();
                // Blocks tagged NO_PICKAXE_LIMITATION skip the tool check. Otherwise a class_1810
                // that is not a Hammer is allowed only if CanUseChecks approves it for this
                // player's class.
                if (world.method_8320(pos).method_26164(Const.NO_PICKAXE_LIMITATION))
                    return class_1269.field_5811;
                if (handItem instanceof class_1810 && !(handItem instanceof Hammer))
                    return CanUseChecks.canUsePickaxe(player, elysiumClass) ? class_1269.field_5811 : class_1269.field_5814;
            }
            return class_1269.field_5811;
        });
        // The same server gate applies to class_1820 items in the hand used: canUseShears chooses
        // between field_5811 and field_5814, and any other item passes.
        AttackBlockCallback.EVENT.register(Const.MISC, (player, world, hand, pos, direction) -> {
            if (!world.method_8608() && player instanceof class_3222 serverPlayerEntity) {
                if (serverPlayerEntity.method_5682().method_3816()) {
                    if (player.method_5998(hand).method_7909() instanceof class_1820)
                        if (CanUseChecks.canUseShears(player))
                            return class_1269.field_5811;
                        else return class_1269.field_5814;
                }
            }
            return class_1269.field_5811;
        });
        // InfiniteBlock is checked first, on either side and without the server gate, and the
        // result of its onBrokenEvent decides the break.
        PlayerBlockBreakEvents.BEFORE.register(Const.MISC, (world, player, pos, state, blockEntity) -> {
            class_2248 blockType = state.method_26204();
            if (blockType instanceof InfiniteBlock infiniteBlock)
                return infiniteBlock.onBrokenEvent(player);
            if (!world.method_8608() && player instanceof class_3222 serverPlayerEntity && serverPlayerEntity.method_5682().method_3816()) {
                // Each branch of this chain returns. Containers answer through method_17489 unless
                // method_7337 holds, farmers on HARVESTABLE blocks are limited, unbreakable
                // positions are refused and NO_PICKAXE_LIMITATION blocks are allowed. When
                // method_7337 holds for a container, the chain moves on to the farmer branch.
                if (blockEntity instanceof class_2621 container && !player.method_7337()) {
                    boolean canMineContainer = container.method_17489(player);
                    if (!canMineContainer) LOGGER.info("{} attempted to break a locked block", player.method_5476().getString());
                    return canMineContainer;
                } else if (OriginClass.FARMER.checkIs(player) && state.method_26164(Const.HARVESTABLE)) {
                    // A result of 0 refuses the break. Otherwise the break is recorded with 1 on
                    // the farmer-crops score held under the player's name.
                    int result = Util.scoreboardResultLimits(serverPlayerEntity, "farmer-crops");
                    if (result == 0) {
                        serverPlayerEntity.method_7353(class_2561.method_43470("Sei troppo stanco per farlo"), true);
                        return false;
                    }
                    class_269 scoreboard = player.method_7327();
                    scoreboard.method_1180(player.method_5477().getString(), scoreboard.method_1165("farmer-crops")).method_1124(1);
                    return true;
                } else if (UnbreakableBlocksSaverAndLoader.unbreakableBlocks.getOrDefault(world.method_27983(), new HashSet<>()).contains(pos)) {
                    serverPlayerEntity.method_7353(class_2561.method_43470("Cannot break this block").method_27692(class_124.field_1079), true);
                    return false;
                } else if (world.method_8320(pos).method_26164(Const.NO_PICKAXE_LIMITATION))
                    return true;
                // This pickaxe check is reached only when no branch above matched. Unlike the
                // attack handler, it reads the main hand and calls the one-argument canUsePickaxe
                // without a class.
                if (player.method_6047().method_7909() instanceof class_1810 && !(player.method_6047().method_7909() instanceof Hammer)) {
                    return CanUseChecks.canUsePickaxe(player);
                }
            }
            return true;
        });

        // Applies only when both attacker and target are class_3222. A main-hand id equal to
        // mcdw:hammer_stormlander, ignoring case, gives the target the paladins:judgement effect
        // with 400. Both paths return field_5811, so the attack itself continues.
        AttackEntityCallback.EVENT.register((playerEntity, world, hand, entity, entityHitResult) -> {
            if (!(playerEntity instanceof class_3222 serverPlayerEntity) || !(entity instanceof class_3222 hitted)) return class_1269.field_5811;
            if (!serverPlayerEntity.method_6047().method_7960() && serverPlayerEntity.method_6047().method_7909().kjs$getId().equalsIgnoreCase("mcdw:hammer_stormlander")) {
                hitted.method_6092(new class_1293(class_2378.field_11159.method_10223(new class_2960("paladins:judgement")), 400));
                LOGGER.info(serverPlayerEntity.method_5477().getString() + " has hitted " + hitted.method_5477().getString() + "with the stormlander");
            }
            return class_1269.field_5811;
        });
        PlayerBlockBreakEvents.AFTER.register(Const.MISC, (world, player, pos, state, blockEntity) -> {
            if (!world.method_8608() && player instanceof class_3222 serverPlayerEntity)
                if (serverPlayerEntity.method_5682() != null && serverPlayerEntity.method_5682().method_3816()) {
                    if (!player.method_7337()) {
                        // Breaking these blocks without a pickaxe or paxel hurts the player
                        var damage = state.method_26204().method_8389().method_7854().method_31573(Util.MINEABLE_DAMAGE);
                        if (damage) {
                            // Because && binds tighter than ||, damage applies when the main hand
                            // is empty, or when it holds neither a class_1810 nor a PaxelToolItem.
                            if (player.method_6047().method_7960() || !(player.method_6047().method_7909() instanceof class_1810) && !(player.method_6047().method_7909() instanceof PaxelToolItem))
                                player.method_5643(class_1282.field_5849, 1f);
                        }
                    }
                }
        });
        UseEntityCallback.EVENT.register(Const.MISC, (player, world, hand, entity, hitResult) -> {
            // Refuses any class_1496 while the main hand holds field_8106, whichever hand the
            // event names.
            if (entity instanceof class_1496 && player.method_6047().method_7909().equals(class_1802.field_8106))
                return class_1269.field_5814;
            return class_1269.field_5811;
        });
        ServerLifecycleEvents.SERVER_STARTED.register(server -> {
            // Const.server is set first, because the three savers below are built from it.
            Const.server = server;


            FuelEvent.register(null);
            timeSaverAndLoader = TimeSaverAndLoader.get(Const.server);
            TimeSaverAndLoader.update();
            claimSaverAndLoader = ClaimSaverAndLoader.get(Const.server);
            unbreakableBlocksSaverAndLoader = UnbreakableBlocksSaverAndLoader.get(Const.server);

            Const.recipes();
        });

        // Show-inventory request: the sender's items, crafting grid, trash slot, the stack from
        // field_7512 and coin balance are placed into a separate SimpleGui for each other nearby
        // player, then the GUI is opened.
        ServerPlayNetworking.registerGlobalReceiver(Const.INVENTORY_ID, (server, player, handler, buf, responseSender) -> {
            // The packet is read here, on the network thread; the rest runs on the server thread, which owns
            // the worlds, players and screens.
            class_2338 pos = buf.method_10811();
            server.execute(() -> {
                // A one-element array, so that the lambda passed to forEach can append viewer
                // names.
                String[] playersName = {""};
                try {
                    // Allowed outside the arena without combat data, or anywhere while not in combat
                    if (!player.method_14220().method_27983().method_29177().equals(Const.getId("arena")) && !(player.kjs$getNbt().method_10545("threads.threads_data")) ||
                            player.kjs$getNbt().method_10545("threads.threads_data") && !player.kjs$getNbt().method_10562("threads.threads_data").method_10577("inCombat")) {
                        // Takes the entities in the box that class_238.method_30048 builds around
                        // the centre of pos with 3.0 per axis. The cast assumes method_8335
                        // returns an ArrayList.
                        ArrayList<class_1297> entities = (ArrayList<class_1297>) player.field_6002.method_8335(null, class_238.method_30048(class_243.method_24953(pos), 3.0, 3.0, 3.0));
                        // Keeps only class_3222 entities other than the sender for which
                        // method_7325 is false.
                        Set<class_1297> e = entities.stream().filter(entity -> (entity instanceof class_3222 s && (!s.equals(player) && !s.method_7325()))).collect(Collectors.toSet());
                        // With no viewers nothing opens, but the sender still gets the
                        // confirmation message.
                        if (!e.isEmpty())
                            e.forEach(entity -> {
                                playersName[0] = playersName[0] + " " + entity.method_5820();
                                if (entity instanceof class_3222 serverPlayerEntity) {
                                    SimpleGui gui = new SimpleGui(class_3917.field_17327, serverPlayerEntity, false);
                                    gui.setLockPlayerInventory(true);
                                    gui.setAutoUpdate(false);
                                    // Inventory slots map one to one onto GUI slots from 0 upward.
                                    // Fixed GUI slots 41 to 49 then hold the crafting grid, trash,
                                    // field_7512's stack and the coins.
                                    for (int i = 0; i < player.method_31548().method_5439(); i++) {
                                        gui.setSlot(i, player.method_31548().method_5438(i).method_7972());
                                    }
                                    // Splits the balance at 100 bronze per silver and 10000 per
                                    // gold. Example: 123456 gives gold 12 with 3456 left, then
                                    // silver 34 and bronze 56.
                                    long bronze = com.glisco.numismaticoverhaul.ModComponents.CURRENCY.get(player).getValue();
                                    long gold = bronze / 10000;
                                    bronze = bronze % 10000;
                                    long silver = bronze / 100;
                                    bronze = bronze % 100;

                                    class_2487 trash = player.kjs$getNbt().method_10562("BalmData").method_10562("TrashSlot");
                                    try {
                                        // method_10580 gives null when the trash has no tag, and
                                        // String.valueOf on a null object returns "null". That is
                                        // replaced by "{}" so the parse always gets a compound.
                                        String tag = String.valueOf(trash.method_10580("tag")).equalsIgnoreCase("null") ? "{}" : String.valueOf(trash.method_10580("tag"));
                                        gui.setSlot(45, new class_1799(class_2378.field_11142.method_10223(new class_2960(trash.method_10558("id")))).kjs$withCount(trash.method_10550("Count")).kjs$withNBT(class_2522.method_10718(tag)).method_7972());
                                    } catch (CommandSyntaxException ex) {
                                        // A parse failure becomes a RuntimeException that the
                                        // outer catch logs. This viewer's GUI is then never opened
                                        // and the confirmation is skipped, while GUIs opened for
                                        // earlier viewers stay open.
                                        throw new RuntimeException(ex);
                                    }
                                    class_1715 craftingInput = player.field_7498.method_29281();
                                    // The four crafting-input slots, 0 to 3, fill GUI slots 41 to
                                    // 44.
                                    gui.setSlot(41, craftingInput.method_5438(0).method_7972());
                                    gui.setSlot(42, craftingInput.method_5438(1).method_7972());
                                    gui.setSlot(43, craftingInput.method_5438(2).method_7972());
                                    gui.setSlot(44, craftingInput.method_5438(3).method_7972());
                                    gui.setSlot(46, player.field_7512.method_34255().method_7972());
                                    // Each coin stack gets its computed count, cast to int.
                                    gui.setSlot(47, Currency.BRONZE.method_8389().method_7854().kjs$withCount((int) bronze));
                                    gui.setSlot(48, Currency.SILVER.method_8389().method_7854().kjs$withCount((int) silver));
                                    gui.setSlot(49, Currency.GOLD.method_8389().method_7854().kjs$withCount((int) gold));
                                    gui.open();
                                }
                            });
                        player.method_43496(class_2561.method_43470("You showed your pockets"));
                    } else
                        player.method_43496(class_2561.method_43470("Cannot show inventory while in combat"));
                } catch (Exception e) {
                    LOGGER.warn("Inventory error");
                    e.printStackTrace();
                }
                // An empty name string means no viewer was found, so the log line omits the
                // recipient list.
                if (playersName[0].equalsIgnoreCase("")) LOGGER.info(player.method_5820() + " showed his inventory");
                else LOGGER.info(player.method_5820() + " showed his inventory to{}", playersName[0]);
            });
        });
        ServerPlayConnectionEvents.JOIN.register((handler, sender, joinServer) -> {
            ElysiumLogger.join()
                    .appendEntity(handler.field_14140).appendString("joined as " + (handler.field_14140.method_5805() ? "alive" : "dead"))
                    .appendEntityPos(handler.field_14140).print();
            // Writes the string "init", an int array of the five scores held by lv0 to lv4 on the
            // elysium objective, the daily-xp score, then this player's xp-total and xp-daily
            // scores. A reader must consume them in that order.
            class_2540 buf = PacketByteBufs.create();
            buf.method_10814("init");
            class_266 elysium = joinServer.method_3845().method_1165("elysium");
            buf.method_10806(new int[] {
                    joinServer.method_3845().method_1180("lv0", elysium).method_1126(),
                    joinServer.method_3845().method_1180("lv1", elysium).method_1126(),
                    joinServer.method_3845().method_1180("lv2", elysium).method_1126(),
                    joinServer.method_3845().method_1180("lv3", elysium).method_1126(),
                    joinServer.method_3845().method_1180("lv4", elysium).method_1126()
            });
            buf.writeInt(joinServer.method_3845().method_1180("daily-xp", elysium).method_1126());
            buf.writeInt(joinServer.method_3845().method_1180(handler.field_14140.method_5820(), joinServer.method_3845().method_1165("xp-total")).method_1126());
            buf.writeInt(joinServer.method_3845().method_1180(handler.field_14140.method_5820(), joinServer.method_3845().method_1165("xp-daily")).method_1126());
            ServerPlayNetworking.send(handler.field_14140, Const.XP_ID, buf);
            // The join time is recorded before the video check, so every joining player has an
            // entry for the disconnect handler. It is kept under the UUID: a respawn gives the
            // player a new object.
            onlinePlayers.put(handler.field_14140.method_5667(), joinServer.method_30002().method_8510());
            // Players who have not watched the intro video yet are moved to its spot and sent the video packet
            if (!handler.field_14140.method_5752().contains("video")) {
                handler.field_14140.field_13987.method_14363(-506.5d, 112.0d, -4943.0d, 136.2f, -21.9f);
                // Voice permission is removed only when method_3816 holds for the server; the
                // teleport, effect and video packet apply either way.
                if (joinServer.method_3816()) removeVoicePerms(handler.field_14140);
                class_1293 grace = new class_1293(StatusEffectRegistry.GRACE, 42600, 1, false, false, true);
                grace.method_5580(false);
                handler.field_14140.method_6092(grace);
                class_2540 video = PacketByteBufs.create();
                ServerPlayNetworking.send(handler.field_14140, Const.VIDEO_ID, video);
            }
        });
        ServerPlayConnectionEvents.DISCONNECT.register((serverPlayNetworkHandler, server) -> {
            ElysiumLogger.disconnect()
                    .appendEntity(serverPlayNetworkHandler.field_14140).appendString("disconnected as " + (serverPlayNetworkHandler.field_14140.method_5805() ? "alive" : "dead"))
                    .appendEntityPos(serverPlayNetworkHandler.field_14140).print();
            // Stores the session length as the world-time difference divided by 20, tagged with
            // today's day of month. Example: a join at 1000 and a disconnect at 7000 give 6000 /
            // 20 = 300. The JOIN entry must exist, because unboxing a null from onlinePlayers.get
            // throws.
            TimeSaverAndLoader.playerTimes.add(new PlayerTime(serverPlayNetworkHandler.field_14140.method_5667(), (server.method_30002().method_8510() - onlinePlayers.get(serverPlayNetworkHandler.field_14140.method_5667())) / 20L, LocalDate.now().getDayOfMonth()));
            // The record is added before method_80 is called on the saver, and the map entry is
            // removed only afterwards.
            timeSaverAndLoader.method_80();
            onlinePlayers.remove(serverPlayNetworkHandler.field_14140.method_5667());
        });
        // Logs the old player object, with its name and position taken before the respawn.
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> ElysiumLogger.respawn().appendEntity(oldPlayer).appendString("respawned").appendEntityPos(oldPlayer).print());
        ElysiumShearsItem.registerShearVeinMine();
        ServerPlayNetworking.registerGlobalReceiver(Const.VIDEO_ID, (server, player, handler, buf, responseSender) -> {
            // The boolean is read here, on the network thread; the rest runs on the server thread. The
            // "video" tag is added last and blocks any repeat of the teleport and origin GUI.
            boolean watched = buf.readBoolean();
            server.execute(() -> {
                // All three must hold: method_3816 for the server, no video tag yet, and a true
                // report from the client. A false report leaves the player where the join handler
                // placed them.
                if (server.method_3816() && !player.method_5752().contains("video") && watched) {
                    player.field_13987.method_14363(-225.0d, 76.0d, -4657.0d, 135.1f, -45.8f);
                    // Opens the origin GUI for the elysium:race layer through a server command
                    // addressed by player name.
                    server.kjs$runCommand("origin gui " + player.method_5820() + " elysium:race");
                    player.method_5752().add("video");
                }
            });
        });
        // A second respawn listener with its own id, which passes 8 to the new player's
        // method_6033 after every respawn.
        ServerPlayerEvents.AFTER_RESPAWN.register(Const.getId("respawn_health"), (oldPlayer, newPlayer, alive) -> newPlayer.method_6033(8));
        // Const.server is null until SERVER_STARTED, so emotes played before then are ignored. Any
        // exception is swallowed, so a failed check never reaches the emote event.
        ServerEmoteEvents.EMOTE_PLAY.register((animation, uuid) -> {
            try {
                if (Const.server != null) {
                    if (InhibitionEffect.noEmote(Const.server.method_3760().method_14602(uuid))) {
                        ExtraUtils.stopEmote(Const.server.method_3760().method_14602(uuid));
                    }
                }
            } catch (Exception ignored) {}
        });
        // Registries and features are set up after every event handler is registered. The rite is
        // added directly to MMRegistries.RITES under CallOfSelune.riteID.
        DeathEvent.register();
        PowerRegistry.register();
        BlockConditionRegistry.register();
        StatusEffectRegistry.register();
        ItemRegistry.register();
        BlockRegistry.register();
        ScreenRegistry.register();
        GameruleRegistry.register();
        CustomStatRegistry.register();
        SoundRegistry.register();
        AttributeRegistry.register();
        RecipeRegistry.register();
        EntityRegistry.register();
        DimensionalGamemodeFeature.register();
        class_2378.method_10230(MMRegistries.RITES, CallOfSelune.riteID, new CallOfSelune());
        InfinityHandler.register();
        ParticleRegistry.initialize();
    }

    /**
     * Adds to the player's LuckPerms user a negated voicechat.speak node that expires after two
     * minutes. The user is saved only when the add reports success.
     */
    @Environment(EnvType.SERVER)
    private void removeVoicePerms(class_3222 player) {
        User u = LuckPermsProvider.get().getUserManager().getUser(player.method_5667());
        assert u != null;
        DataMutateResult r = u.data().add(Node.builder("voicechat.speak").negated(true).expiry(Duration.ofMinutes(2)).build());
        if (r.wasSuccessful())
            LuckPermsProvider.get().getUserManager().saveUser(u);
    }
}
