/*
 * Holds the mod's constants and shared tables: tag keys and identifiers, the gem tables, and
 * recipe lists read from KubeJS data files. Fields initialize in textual order, then the static
 * block fills GEMS and then ATTRIBUTES_GEMS. Building ATTRIBUTES_GEMS calls Config.getGemsData()
 * once per entry, so the gem config must be readable whenever Const is first touched. The recipe
 * lists start empty and are filled by recipes(), which reads JSON files under the game directory.
 * Nothing here assigns server besides its initializer.
 */
package com.selvavia.elysium.util;

import com.selvavia.elysium.Elysium;
import com.selvavia.elysium.config.Config;

import dev.latvian.mods.kubejs.util.JsonIO;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.UUID;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1299;
import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Const {

    /**
     * Every tag key below uses this namespace except SHEARS, and so does every identifier built by
     * getId.
     */
    public static final @NotNull String ID = "elysium";

    /**
     * Each key pairs a class_2378 registry constant with an identifier. Keys typed on class_1299
     * use field_25107, keys on class_1792 use field_25108, and keys on class_2248 use field_25105,
     * so a key only matches entries of its own registry.
     */
    public static final class_6862<class_1299<?>> ENTITY_REMOVE = class_6862.method_40092(class_2378.field_25107, new class_2960(ID, "remove_entity"));
    public static final class_6862<class_1792> ITEM_TOOLTIP = class_6862.method_40092(class_2378.field_25108, new class_2960(ID, "remove_tooltip"));
    /**
     * Uses the "c" namespace instead of ID, so this key is c:shears rather than an elysium tag.
     */
    public static final class_6862<class_1792> SHEARS = class_6862.method_40092(class_2378.field_25108, new class_2960("c", "shears"));
    public static final class_6862<class_2248> BLOCK_REMOVE = class_6862.method_40092(class_2378.field_25105, new class_2960(ID, "remove_block"));
    public static final class_6862<class_2248> USABLE_TRUSTED = class_6862.method_40092(class_2378.field_25105, new class_2960(ID, "usable_trusted"));
    public static final class_6862<class_1299<?>> ELYSIUM_OWNER = class_6862.method_40092(class_2378.field_25107, new class_2960(ID, "owner"));

    /**
     * These paths use hyphens (farmer-harvestable, always-breakable) while the others use
     * underscores, so tag files must use these exact names.
     */
    public static final class_6862<class_2248> HARVESTABLE = class_6862.method_40092(class_2378.field_25105, new class_2960(ID, "farmer-harvestable"));

    public static final class_6862<class_2248> NO_PICKAXE_LIMITATION = class_6862.method_40092(class_2378.field_25105, new class_2960(ID, "no_pickaxe_limitation"));

    public static final class_6862<class_2248> ALWAYS_BREAKABLE = class_6862.method_40092(class_2378.field_25105, new class_2960(ID, "always-breakable"));
    /**
     * ID is a compile-time constant, so getId already works while these fields initialize; for
     * example, this one becomes elysium:claim_outlines.
     */
    public static final @NotNull class_2960 CLAIM_OUTLINES_ID = getId("claim_outlines");
    public static final @NotNull class_2960 CLAIM_ADMIN_MODER_ID = getId("claim_admin_moder");
    public static final @NotNull class_2960 QUERY_ID = getId("query_nick");
    public static final @NotNull class_2960 KICK_ID = getId("kick_player");
    public static final @NotNull class_2960 BAN_ID = getId("ban_player");
    public static final @NotNull class_2960 SEND_ID = getId("player_other");
    public static final @NotNull class_2960 XP_ID = getId("xp_bar");
    public static final @NotNull class_2960 VIDEO_ID = getId("video");
    public static final @NotNull class_2960 INVENTORY_ID = getId("show_inv");
    public static final @NotNull class_2960 PATREON_ID = getId("patreon_link");
    public static final @NotNull class_2960 MISC = getId("misc");
    /**
     * Maps a gem name to its category. The LinkedHashMap keeps the static block's order (jade,
     * ruby, sapphire, topaz, amber) for any code that iterates it.
     */
    public static final LinkedHashMap<String, ModifierType> GEMS = new LinkedHashMap<>();
    /**
     * Keys are the same strings used to look up value lists in Config.getGemsData().gems, so each
     * key here must match its config entry.
     */
    public static final LinkedHashMap<String, Gem> ATTRIBUTES_GEMS = new LinkedHashMap<>();
    public static final class_2338 EXPIRED_CLAIMS = new class_2338(-260, -60, -4600);
    /**
     * Declared nullable and starts null; callers must check it before use.
     */
    public static @Nullable MinecraftServer server = null;

    //toAdd: when adding a new recipes file remember to add it to the method recipes()
    public static Path carpenterEasyRecipesId = FabricLoader.getInstance().getGameDir().resolve("kubejs/data/elysium/powers/recipes/carpenter/easy.json");
    /**
     * Resolved once, when the class loads, relative to the game directory; recipes() reads it.
     */
    public static Path carpenterHardRecipesId = FabricLoader.getInstance().getGameDir().resolve("kubejs/data/elysium/powers/recipes/carpenter/hard.json");
    public static Path carpenter0RecipesId = FabricLoader.getInstance().getGameDir().resolve("kubejs/data/elysium/powers/recipes/carpenter/0.json");
    /**
     * recipes() replaces these carpenter lists with new ones read from JSON, so a reference taken
     * earlier keeps pointing at the old list.
     */
    public static ArrayList<String> easyRecipes = new ArrayList<>();
    public static ArrayList<String> hardRecipes = new ArrayList<>();
    public static ArrayList<String> carpenter0Recipes = new ArrayList<>();
    /**
     * recipes() appends to this list instead of replacing it, collecting six cook files into one
     * list.
     */
    public static ArrayList<String> cookRecipes = new ArrayList<>();


    public static @NotNull class_2960 getId(@NotNull String path) {
        return new class_2960(ID, path);
    }
    static {
        // Runs after every field initializer above, so GEMS and ATTRIBUTES_GEMS already exist
        // here.
        GEMS.put("jade", ModifierType.ARMOR);
        GEMS.put("ruby", ModifierType.MELEE);
        GEMS.put("sapphire", ModifierType.RANGED);
        GEMS.put("topaz", ModifierType.MAGE);
        GEMS.put("amber", ModifierType.TOOLS);
        // Any exception while building the entries aborts class initialization, and later use of
        // Const then fails too.
        attributesGems();
        if (Const.server != null)
            Const.recipes();
    }

    /**
     * Fills the recipe lists from the "recipes" value of each file and logs each count. Files are
     * read in order: easy, hard, carpenter 0, then cook 0 to 5. An IOException stops at the
     * failing file, so lists read before it keep their new contents and the rest keep their old
     * ones.
     */
    public static void recipes() {
        try {
            // If the powers folder is missing, nothing is read and every list keeps its current
            // contents.
            if (Files.notExists(FabricLoader.getInstance().getGameDir().resolve("kubejs/data/elysium/powers"))) {
                Elysium.LOGGER.warn("Elysium tweaks do not found the power folder inside data/elysium/.");
                return;
            }
            easyRecipes = (ArrayList<String>) JsonIO.read(carpenterEasyRecipesId).get("recipes");
            Elysium.LOGGER.info("Found {} easy recipes for carpenter", easyRecipes.size());
            hardRecipes = (ArrayList<String>) JsonIO.read(carpenterHardRecipesId).get("recipes");
            Elysium.LOGGER.info("Found {} hard recipes for carpenter", hardRecipes.size());
            carpenter0Recipes = (ArrayList<String>) JsonIO.read(carpenter0RecipesId).get("recipes");
            Elysium.LOGGER.info("Found {} carpenter list 0 recipes", carpenter0Recipes.size());
            // i runs from 0 through 5 inclusive, so six files, cook/0.json to cook/5.json, are
            // merged in that order.
            for (int i = 0; i <= 5; i++) {
                cookRecipes.addAll((ArrayList<String>) JsonIO.read(FabricLoader.getInstance().getGameDir().resolve("kubejs/data/elysium/powers/recipes/cook/" + i + ".json")).get("recipes"));
            }
            Elysium.LOGGER.info("Found {} cook recipes", cookRecipes.size());
        }
        catch (IOException e){
            // The exception is logged, not rethrown, so callers cannot tell a partial load from a
            // full one.
            Elysium.LOGGER.error("Error while reading recipes", e);
        }
    }

    /**
     * Each entry maps a config key to a Gem that holds an attribute id string, a literal modifier
     * UUID, an operation constant, that key's config value list, a category and a percentage flag.
     * Because the UUIDs are literals, a gem gets the same UUID on every run.
     */
    public static void attributesGems() {
        //Melee gems
        ATTRIBUTES_GEMS.put("melee_damage", new Gem("minecraft:generic.attack_damage", UUID.fromString("4480d34b-c0f6-491c-b92b-174423b31c02"),
                class_1322.class_1323.field_6328, Config.getGemsData().gems.get("melee_damage"), ModifierType.MELEE, false));
        ATTRIBUTES_GEMS.put("attack_speed", new Gem("minecraft:generic.attack_speed", UUID.fromString("2be58a5d-8231-4928-b7ec-b52168a72ce9"),
                class_1322.class_1323.field_6328, Config.getGemsData().gems.get("attack_speed"), ModifierType.MELEE, false));
        ATTRIBUTES_GEMS.put("melee_critical_chance", new Gem("elysium:generic.critical_chance", UUID.fromString("0071c41e-6c51-4118-8983-8b8a881cdbb1"),
                class_1322.class_1323.field_6328, Config.getGemsData().gems.get("melee_critical_chance"), ModifierType.MELEE, true));
        // Five entries (melee, magic, ranged, armor and tool durability) target
        // elysium:generic.durability, and each has its own UUID.
        ATTRIBUTES_GEMS.put("melee_durability", new Gem("elysium:generic.durability", UUID.fromString("f8fbaabc-5e11-4d19-bca6-2f60ba88f0dd"),
                class_1322.class_1323.field_6328, Config.getGemsData().gems.get("melee_durability"), ModifierType.MELEE, false));

        //Magic gems
        ATTRIBUTES_GEMS.put("spell_power", new Gem("elysium:spell_power", UUID.fromString("a7eb4483-3163-413d-9b5c-e055a724d2aa"),
                class_1322.class_1323.field_6328, Config.getGemsData().gems.get("spell_power"), ModifierType.MAGE, false));
        // Only haste uses field_6330; every other entry uses field_6328.
        ATTRIBUTES_GEMS.put("haste", new Gem("spell_power:haste", UUID.fromString("214a0f8e-d35a-41af-88d1-9ee78470ba24"),
                class_1322.class_1323.field_6330, Config.getGemsData().gems.get("haste"), ModifierType.MAGE, true));
        ATTRIBUTES_GEMS.put("magic_critical_chance", new Gem("spell_power:critical_chance", UUID.fromString("0f93c47d-d813-4c43-9a29-51fe524cdecf"),
                class_1322.class_1323.field_6328, Config.getGemsData().gems.get("magic_critical_chance"), ModifierType.MAGE, false));
        ATTRIBUTES_GEMS.put("magic_durability", new Gem("elysium:generic.durability", UUID.fromString("44b6cdea-f73b-4258-b84d-eecb581a850f"),
                class_1322.class_1323.field_6328, Config.getGemsData().gems.get("magic_durability"), ModifierType.MAGE, false));

        //Ranged gems
        ATTRIBUTES_GEMS.put("ranged_damage", new Gem("projectile_damage:generic", UUID.fromString("d408c27a-91c3-42ce-98f3-495d942c1459"),
                class_1322.class_1323.field_6328, Config.getGemsData().gems.get("ranged_damage"), ModifierType.RANGED, false));
        ATTRIBUTES_GEMS.put("quick_charge", new Gem("elysium:quick_charge", UUID.fromString("70d709f9-7fed-4366-9b49-bda9852a8f1c"),
                class_1322.class_1323.field_6328, Config.getGemsData().gems.get("quick_charge"), ModifierType.RANGED, true));  //elysium:quick_charge attribute
        ATTRIBUTES_GEMS.put("ranged_critical_chance", new Gem("elysium:ranged_critical_chance", UUID.fromString("3a155912-0537-49ba-8bd6-cc43469e2883"),
                class_1322.class_1323.field_6328, Config.getGemsData().gems.get("ranged_critical_chance"), ModifierType.RANGED, true));
        ATTRIBUTES_GEMS.put("ranged_knockback", new Gem("elysium:knockback_punch", UUID.fromString("a2d0a354-3e9a-4a0b-87cb-680835b657df"),
                class_1322.class_1323.field_6328, Config.getGemsData().gems.get("ranged_knockback"), ModifierType.RANGED, true));
        ATTRIBUTES_GEMS.put("ranged_durability", new Gem("elysium:generic.durability", UUID.fromString("8ae794df-9faa-472f-a46b-84acf1194323"),
                class_1322.class_1323.field_6328, Config.getGemsData().gems.get("ranged_durability"), ModifierType.RANGED, false));

        //Armor gems
        ATTRIBUTES_GEMS.put("magic_resist", new Gem("elysium:magic_resist", UUID.fromString("46e9bca1-677c-4c51-95a6-39dc35723f31"),
                class_1322.class_1323.field_6328, Config.getGemsData().gems.get("magic_resist"), ModifierType.ARMOR, true).addArmorUUIDs(
                "fdd9ff6e-aa1f-4cda-87b6-60e11c788bf1", "b138b4ae-dd2a-4d37-8bc5-411bcced1e2e", "7848572a-7792-4b7f-9bff-e590db2fbf67", "c1c292ad-70c2-436f-97c4-3fac6084b568"));
        // Each armor entry chains addArmorUUIDs with four extra UUIDs, given in head, chest, legs,
        // feet order to match its parameters.
        ATTRIBUTES_GEMS.put("movement_speed", new Gem("minecraft:generic.movement_speed", UUID.fromString("d1fd7f49-7d14-41df-8c50-c612da0cf7e8"),
                class_1322.class_1323.field_6328, Config.getGemsData().gems.get("movement_speed"), ModifierType.ARMOR, true).addArmorUUIDs(
                "928781f0-6cd3-46ce-95bc-d0ab5ff183c8", "d20dcbac-b992-4a8b-9777-e55ed66d838b", "c8bb5a8d-d3f3-437e-b30d-725b43eae6b2", "640c24e8-a2d2-4b77-bac6-3f32f6b09f1b"));
        ATTRIBUTES_GEMS.put("armor", new Gem("minecraft:generic.armor", UUID.fromString("d4b63051-b99c-40f7-97fa-3203c11c2ae5"),
                class_1322.class_1323.field_6328, Config.getGemsData().gems.get("armor"), ModifierType.ARMOR, false).addArmorUUIDs(
                "85553947-bcf5-473c-a8bc-930c16c6d8d7", "395fc965-1b39-408b-a34e-d3862270312a", "44dd5c74-8fdb-4db1-80b6-d54687e070e2", "6a498d7e-3845-4023-af61-a1d0aee3974e"));
        ATTRIBUTES_GEMS.put("armor_durability", new Gem("elysium:generic.durability", UUID.fromString("3ad648a9-b289-49d6-b170-553706788c55"),
                class_1322.class_1323.field_6328, Config.getGemsData().gems.get("armor_durability"), ModifierType.ARMOR, false).addArmorUUIDs(
                "fde4bc56-f8a7-4d9e-89f3-e38c90951f2c", "48a8909d-3b7e-4bc0-955e-b6ba67661334", "233c66c3-fcda-4a34-9551-36d8a8048073", "d2d51aed-8660-4633-87ea-d0c00cfc2183"));


        //Tools gems
        ATTRIBUTES_GEMS.put("dig_speed", new Gem("elysium:dig_speed", UUID.fromString("14f7fea4-6386-449b-999b-22582420c73d"),
                class_1322.class_1323.field_6328, Config.getGemsData().gems.get("dig_speed"), ModifierType.TOOLS, true));
        ATTRIBUTES_GEMS.put("reach", new Gem("reach-entity-attributes:reach", UUID.fromString("e2c21a73-535e-4d66-adfc-59dac433f394"),
                class_1322.class_1323.field_6328, Config.getGemsData().gems.get("reach"), ModifierType.TOOLS, false));
        ATTRIBUTES_GEMS.put("tool_durability", new Gem("elysium:generic.durability", UUID.fromString("e2dbfbad-6a43-4514-8a2e-a3f4c6271ea6"),
                class_1322.class_1323.field_6328, Config.getGemsData().gems.get("tool_durability"), ModifierType.TOOLS, false));

    }



}
