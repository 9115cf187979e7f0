/*
 * Lets a ranked gem in slot 1 of field_22480 add a random attribute to the item in slot 0 of a
 * class_4862 handler. On the server, updateResult checks the gem and item ranks, their shared
 * ModifierType and the player's OriginLevel. It then puts a copy of the item, carrying a
 * "crafting" placeholder in its gemCraft list, into field_22479. canTakeOutput lets such a result
 * be taken. onTakeOutput later swaps the first placeholder for a random attribute of the gem's
 * type and uses both inputs once.
 */
package com.selvavia.elysium.mixin.rank;

import com.selvavia.elysium.item.gem.GemCraft;
import com.selvavia.elysium.util.Const;
import com.selvavia.elysium.util.ModifierType;
import com.selvavia.elysium.util.Util;
import com.selvavia.elysium.util.origin_utils.OriginLevel;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_3545;
import net.minecraft.class_3914;
import net.minecraft.class_3917;
import net.minecraft.class_4861;
import net.minecraft.class_4862;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_4862.class)
public abstract class SmithingScreenHandlerMixin extends class_4861 {

    public SmithingScreenHandlerMixin(@Nullable class_3917<?> type, int syncId, class_1661 playerInventory, class_3914 context) {
        super(type, syncId, playerInventory, context);
    }

    @Shadow
    protected abstract void method_29539(int slot);

    /**
     * Runs on both sides. With a non-empty field_22479 and a gem whose tier is not -1 and type is
     * not NONE, it returns true at once; otherwise the original check decides.
     */
    @Inject(method = "canTakeOutput", at = @At(value = "HEAD"), cancellable = true)
    public void canTakeOutput(class_1657 player, boolean present, CallbackInfoReturnable<Boolean> cir) {
        class_3545<ModifierType, Integer> gem = GemCraft.rankGem(this.field_22480.method_5438(1));
        if (!this.field_22479.method_5442() &&
                gem.method_15441() != -1 &&
                !gem.method_15442().equals(ModifierType.NONE)) {
            cir.setReturnValue(true);
        }
    }

    /**
     * Works only with a valid gem in slot 1; with no valid gem it goes straight to the ranking
     * command. The early returns inside the gem branch leave that command unsent.
     */
    @Inject(method = "onTakeOutput", at = @At("HEAD"), cancellable = true)
    protected void onTakeOutput(class_1657 player, class_1799 stack, CallbackInfo ci) {
        class_3545<ModifierType, Integer> gem = GemCraft.rankGem(this.field_22480.method_5438(1));
        if (gem.method_15441() != -1 &&
                !gem.method_15442().equals(ModifierType.NONE)) {
            // The client, like every return below, leaves ci uncancelled, so the original
            // onTakeOutput uses both inputs there.
            if (player.field_6002.method_8608()) {
                return;
            }
            ArrayList<String> attributes = new ArrayList<>();
            class_2499 nbtList = GemCraft.getGemList(stack);
            // Holds the index of the first "crafting" placeholder, or -1 when there is none.
            // Placeholders are kept out of attributes, so they do not remove candidates.
            int crafting = -1;
            if (nbtList != null) {
                for (int i = 0; i < nbtList.size(); i++) {
                    GemCraft.GemCraftAttribute attr = GemCraft.getAttribute(nbtList, i);
                    if (!attr.isEmpty() && !attr.isCrafting()) {
                        attributes.add(attr.value());
                    }
                    if (crafting == -1 && attr.isCrafting()) {
                        crafting = i;
                    }
                }
            }
            // Candidates are Const.ATTRIBUTES_GEMS keys of the gem's type that are not already on
            // the stack and are not melee_knockback in any letter case.
            List<String> possibleCandidates = Const.ATTRIBUTES_GEMS.keySet().stream().filter(s ->
                            !attributes.contains(s) &&
                            Const.ATTRIBUTES_GEMS.get(s).type.equals(gem.method_15442()) &&
                            !s.equalsIgnoreCase("melee_knockback")
            ).toList();
            if (possibleCandidates.isEmpty()) {
                return;
            }
            // The pick is uniform: with 3 candidates and Math.random() at 0.7, floor(2.1) picks
            // index 2.
            String winner = possibleCandidates.get((int) Math.floor(Math.random() * possibleCandidates.size()));

            // Without a placeholder there is nothing to replace, so this returns and the original
            // onTakeOutput runs instead.
            if (crafting == -1) {
                return;
            }

            // The replacement entry holds attribute and gemTier but, unlike the placeholder
            // written by updateResult, no type key.
            class_2487 nbtCompound = new class_2487();
            nbtCompound.method_10582("attribute", winner);
            nbtCompound.method_10569("gemTier", gem.method_15441());
            nbtList.method_10606(crafting, nbtCompound);
            stack.method_7948().method_10566("gemCraft", nbtList);
            // When method_7942 is false and GemCraft.hasGems holds, the stack gets an Enchantments
            // list with one empty compound.
            if (!stack.method_7942() && GemCraft.hasGems(stack)) {
                class_2499 list = new class_2499();
                list.add(new class_2487());
                stack.method_7948().method_10566("Enchantments", list);
            }

            // The original is cancelled below, so both inputs are used here, once.
            this.method_29539(0);
            this.method_29539(1);
            // smithing table use sound/event
            this.field_22481.method_17393((world, pos) -> world.method_20290(1044, pos, 0));
            ci.cancel();
        }

        // Reached after an applied gem, since cancel() does not return, and also when no valid gem
        // is present. It needs method_3816 on the player's server.
        if (player.method_5682() != null && player.method_5682().method_3816()) {
            player.method_5682().kjs$runCommand(
                    "execute as " + player.method_5820() + " run ranking picked " + stack.method_7947() + " \"minecraft:smithing_table\" \"" + stack.kjs$getId() + "\""
            );
        }
    }

    /**
     * Builds the output on the server only. Every early return leaves ci uncancelled, so the
     * original updateResult sets the output, including on the client.
     */
    @Inject(method = "updateResult", at = @At("HEAD"), cancellable = true)
    public void updateResult(CallbackInfo ci) {

        if (this.field_22482.field_6002.field_9236) {
            return;
        }
        class_1799 itemInput = this.field_22480.method_5438(0).method_7972();
        class_3545<ModifierType, Integer> gem = GemCraft.rankGem(this.field_22480.method_5438(1));
        if (gem.method_15441() == -1 || gem.method_15442() == ModifierType.NONE) {
            return;
        }
        class_3545<ModifierType, Integer> item = Util.rankItem(itemInput);
        if (item.method_15441() == -1 || item.method_15442() == ModifierType.NONE) {
            return;
        }
        if (item.method_15441() < gem.method_15441()) {
            // non puoi craftare con un item
            // di rango minore della gemma
            return;
        }

        int playerRank = OriginLevel.getLevel(this.field_22482);
        if (playerRank < 0) {
            return;
        }

        // For example, gem tier 2 with item tier 3 needs a player level of at least 3, and both
        // must share the same ModifierType.
        if (playerRank < Math.max(gem.method_15441(), item.method_15441()) ||
                !gem.method_15442().equals(item.method_15442())) {
            return;
        }

        // Free slots are the item tier minus the non-empty list entries. A tier 3 item with 2
        // filled entries has 1 free slot; with 3 filled entries the method returns.
        int availableSlots = item.method_15441();

        int firstEmpty = -1;
        class_2499 nbtList = GemCraft.getGemList(itemInput);
        ArrayList<String> attributes = new ArrayList<>();
        if (nbtList != null) {
            for (int i = 0; i < nbtList.size(); i++) {
                GemCraft.GemCraftAttribute gemCraftAttribute = GemCraft.getAttribute(nbtList, i);
                if (!gemCraftAttribute.isEmpty()) {
                    attributes.add(gemCraftAttribute.value());
                    availableSlots-=1;
                }
                if (firstEmpty == -1) {
                    if (gemCraftAttribute.isEmpty()) {
                        firstEmpty = i;
                    }
                }
            }
        }

        List<String> possibleCandidates = Const.ATTRIBUTES_GEMS.keySet().stream()
                .filter(key -> !attributes.contains(key) &&
                        Const.ATTRIBUTES_GEMS.get(key).type.equals(gem.method_15442()) &&
                        !key.equalsIgnoreCase("melee_knockback"))
                .toList();
        if (possibleCandidates.isEmpty() || availableSlots <= 0) {
            return;
        }

        class_2487 nbtCompound = new class_2487();
        nbtCompound.method_10582("attribute", "crafting");
        nbtCompound.method_10569("gemTier", gem.method_15441());
        nbtCompound.method_10582("type", gem.method_15442().method_15434());
        // With no gem list the placeholder is not attached, yet the plain copy still goes to
        // field_22479 and the original is cancelled. Otherwise it fills the first empty entry or
        // is appended.
        if (nbtList != null) {
            if (firstEmpty != -1) {
                nbtList.method_10606(firstEmpty, nbtCompound);
            } else {
                nbtList.add(nbtCompound);
            }
            itemInput.method_7948().method_10566("gemCraft", nbtList);
        }

        this.field_22479.method_5447(0, itemInput);
        ci.cancel();
    }

    /**
     * Index 2 gives class_1799.field_8037 without calling the parent; other indices delegate.
     */
    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        return index == 2 ? class_1799.field_8037 : super.method_7601(player, index);
    }
}
