/*
 * Mixin into the item stack class that layers gem attribute modifiers, a stored display name,
 * extra durability and food-history rules onto stacks, all driven by keys in the stack's NBT
 * compound. Gem data is a 'gemCraft' list of compounds: each 'attribute' string is a key into
 * Const.ATTRIBUTES_GEMS, and each 'gemTier' picks an entry from that gem's values.
 * getAttributeModifiers is changed in two steps. getModifiers strips 'elysium' entries from a
 * stored AttributeModifiers list, and addElysiumModifiers adds gem modifiers only when the
 * compound has no such key. noGems then hides gem modifiers from the tooltip, and resetAttributes
 * deletes the stored list so the gem path applies again.
 */
package com.selvavia.elysium.mixin.power;

import com.selvavia.elysium.imixin.ItemStackReset;
import com.selvavia.elysium.imixin.MutableMultiMap;
import com.selvavia.elysium.item.infinity.InfinityStaff;
import com.selvavia.elysium.util.Const;
import com.selvavia.elysium.util.Gem;
import com.selvavia.elysium.util.ModifierType;
import com.selvavia.elysium.util.UnbreakableBlocksSaverAndLoader;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import de.siphalor.spiceoffabric.config.Config;
import de.siphalor.spiceoffabric.util.IHungerManager;

import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.spell_power.api.MagicSchool;
import net.spell_power.api.attributes.SpellAttributes;

import org.jetbrains.annotations.Nullable;
import org.branedor.coreutils.registry.ItemAPI;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = class_1799.class, priority = 99999999)
public abstract class ItemStackMixin implements ItemStackReset, MutableMultiMap {

    @Shadow
    public abstract boolean method_7985();

    /**
     * The stack's nullable NBT compound, read and changed directly rather than through a getter.
     */
    @Shadow @Nullable private class_2487 field_8040;

    @Shadow @Nullable
    public abstract class_2487 method_7969();

    @Shadow
    public abstract class_1792 method_7909();

    @Shadow public abstract boolean method_7958();

    @Shadow public abstract class_2561 method_7964();

    @Shadow public abstract Multimap<class_1320, class_1322> method_7926(class_1304 slot);

    @Shadow @Nullable public abstract class_1297 method_27319();

    // reset attributes to the default value
    @Override
    public void resetAttributes() {
        // A stack without a compound has nothing to reset, and any exception from the removal is
        // swallowed, so this call never throws.
        if (this.field_8040 != null) {
            try {
                // Dropping the stored list matters because addElysiumModifiers returns early while
                // the AttributeModifiers key exists.
                this.field_8040.method_10551("AttributeModifiers");
            } catch (Exception ignored) {}
        }
    }

    // original item name stored in the nbt
    @Inject(method = "getName", at = @At(value = "INVOKE", shift = At.Shift.BEFORE, target = "Lnet/minecraft/item/ItemStack;getItem()Lnet/minecraft/item/Item;"), cancellable = true)
    private void getExtendedName(CallbackInfoReturnable<class_2561> cir) {
        // Stacks without NBT keep the normal naming path.
        if (!this.method_7985()) {
            return;
        }
        class_2487 nbt = this.method_7969();
        assert nbt != null;
        // When Elysium$OriginalName is present, its string becomes the returned name as literal
        // text and the rest of getName is cancelled before the item is consulted.
        if (nbt.method_10545("Elysium$OriginalName")) {
            cir.setReturnValue(class_2561.class_2562.method_10877(nbt.method_10558("Elysium$OriginalName")));
        }
    }

    @Inject(method = "getMaxDamage", at = @At("TAIL"), cancellable = true)
    private void getMaxDamageMixin(CallbackInfoReturnable<Integer> info) {
        if (!this.method_7985()) {
            return;
        }
        assert this.method_7969() != null;
        // Type 10 asks for compound entries, and an absent key gives an empty list, so stacks
        // without gems return at the next check.
        class_2499 gemList = this.method_7969().method_10554("gemCraft", 10);
        if (gemList.isEmpty()) {
            return;
        }
        for (int j = 0; j < gemList.size(); ++j) {
            // The match is by substring, so any attribute id containing 'durability' counts.
            if (gemList.method_10602(j).method_10558("attribute").contains("durability")) {
                class_2487 gemNbt = gemList.method_10602(j);
                // Tiers are 1-based: gemTier 2 reads values index 1, so a base of 250 with a value
                // of 50 returns 300. Several durability gems stack because each pass adds to the
                // value already set, and the int cast drops any fraction.
                info.setReturnValue((int) (info.getReturnValue() + Const.ATTRIBUTES_GEMS.get(gemNbt.method_10558("attribute")).values.get(gemNbt.method_10550("gemTier") - 1).doubleValue()));
            }
        }
    }

    // spice of fabric
    @Inject(method = "use", at = @At("HEAD"), cancellable = true)
    public void use(class_1937 world, class_1657 user, class_1268 hand, CallbackInfoReturnable<class_1271<class_1799>> ci) {
        // For items that pass method_19263(), the Spice of Fabric hunger expression is first given
        // this player's times-eaten count for this stack, two values from the item's
        // method_19264() data and the stack's method_7935(), so Config.getHungerValue() below is
        // computed for this exact stack.
        if (this.method_7909().method_19263()) {
            class_1799 itemStack = (class_1799) (Object) this;
            Config.setHungerExpressionValues(
                    ((IHungerManager) user.method_7344()).spiceOfFabric_getFoodHistory().getTimesEaten(itemStack),
                    Objects.requireNonNull(this.method_7909().method_19264()).method_19230(),
                    this.method_7909().method_19264().method_19231(),
                    itemStack.method_7935()
                    );
            // The || binds looser than &&: when method_19233() is true, use starts regardless of
            // the hunger checks. Otherwise method_7332 must pass and both the food value and the
            // computed hunger value must be at least 1.
            if (this.method_7909().method_19264().method_19233() || user.method_7332(this.method_7909().method_19264().method_19233())
                    && this.method_7909().method_19264().method_19230() >= 1 && Config.getHungerValue() >= 1) {
                user.method_6019(hand);
                // Both branches set a return value, so the vanilla use body never runs for these
                // items; only the first branch calls method_6019 with the hand.
                ci.setReturnValue(class_1271.method_22428(itemStack));
            } else {
                ci.setReturnValue(class_1271.method_22431(itemStack));
            }
        }
    }

    @Inject(method = "useOnBlock", at = @At("HEAD"), cancellable = true)
    public void unbreakableBlocks(class_1838 context, CallbackInfoReturnable<class_1269> ci) {
        // This applies only to stacks whose compound holds 'unbreakableTool'.
        if (this.method_7969() != null && this.method_7969().method_10545("unbreakableTool")) {
            // This runs only with a player present and when that player's world returns false from
            // method_8608(). Other calls fall through to vanilla.
            if (context.method_8036() != null && !context.method_8036().field_6002.method_8608()) {
                // The clicked world's key and position go to
                // UnbreakableBlocksSaverAndLoader.update, and the text it returns is shown to the
                // player.
                context.method_8036().method_7353(UnbreakableBlocksSaverAndLoader.update(context.method_8045().method_27983(), context.method_8037()), true);
                ci.setReturnValue(class_1269.field_5814);
            }
        }
    }

    /**
     * This mirrors use for the block-click path, with the same hunger values and the same operator
     * precedence. When the check passes, the item's own method_7884 decides the result; otherwise
     * the fixed field_5814 result is returned without it.
     */
    @Inject(method = "useOnBlock", at = @At("HEAD"), cancellable = true)
    public void use(class_1838 context, CallbackInfoReturnable<class_1269> ci) {
        if (this.method_7909().method_19263()) {
            class_1799 itemStack = (class_1799) (Object) this;
            Config.setHungerExpressionValues(
                    ((IHungerManager) context.method_8036().method_7344()).spiceOfFabric_getFoodHistory().getTimesEaten(itemStack),
                    Objects.requireNonNull(this.method_7909().method_19264()).method_19230(),
                    this.method_7909().method_19264().method_19231(),
                    itemStack.method_7935()
            );
            if (this.method_7909().method_19264().method_19233() || context.method_8036().method_7332(this.method_7909().method_19264().method_19233())
                    && this.method_7909().method_19264().method_19230() >= 1 && Config.getHungerValue() >= 1) {
                class_1269 actionResult = itemStack.method_7909().method_7884(context);
                ci.setReturnValue(actionResult);
            } else {
                ci.setReturnValue(class_1269.field_5814);
            }
        }
    }

    // remove gem modifiers from tooltip
    @Redirect(method = "getTooltip", at = @At(value = "INVOKE", target = "Lnet/minecraft/item/ItemStack;getAttributeModifiers(Lnet/minecraft/entity/EquipmentSlot;)Lcom/google/common/collect/Multimap;"))
    public Multimap<class_1320, class_1322> noGems(class_1799 instance, class_1304 slot) {
        // Calls the same method the redirect replaced, so the map already holds any gem modifiers
        // added by addElysiumModifiers.
        Multimap<class_1320, class_1322> modifiers = this.method_7926(slot);
        Multimap<class_1320, class_1322> copy = ArrayListMultimap.create();
        Multimap<class_1320, class_1322> toRemove = HashMultimap.create();

        for (class_1320 attribute : modifiers.keySet()) {
            for (class_1322 modifier : modifiers.get(attribute)) {
                copy.put(attribute, modifier);
                // Every modifier made by getGemModifier has a name starting with 'elysium_', so
                // all gem modifiers are caught, except names containing 'armor_unbreaking'. Every
                // modifier under class_5134.field_23721 or field_23723 is dropped as well.
                if ((modifier.method_6185().contains("elysium") && !modifier.method_6185().contains("armor_unbreaking")) || attribute.equals(class_5134.field_23721) || attribute.equals(class_5134.field_23723)) {
                    toRemove.put(attribute, modifier);
                }
            }
        }
        for (class_1320 attribute : toRemove.keySet()) {
            for (class_1322 modifier : toRemove.get(attribute)) {
                copy.remove(attribute, modifier);
            }
        }
        // Only the item's own method_7844 defaults for those two attributes are put back, so the
        // tooltip shows their base values and not the values left after gems or stored modifiers.
        this.method_7909().method_7844(slot).forEach((attribute, modifier) -> {
            if (attribute.equals(class_5134.field_23721) || attribute.equals(class_5134.field_23723)) {
                copy.put(attribute, modifier);
            }
        });
        return copy;
    }

    // remove elysium modifiers stored in the nbt
    @Redirect(method = "getAttributeModifiers", at = @At(value = "INVOKE", target = "Lnet/minecraft/nbt/NbtCompound;getList(Ljava/lang/String;I)Lnet/minecraft/nbt/NbtList;"))
    public class_2499 getModifiers(class_2487 instance, String key, int type) {
        assert this.field_8040 != null;
        // The passed key and type are ignored: the list is always read as compounds under
        // AttributeModifiers from the stack's own compound.
        class_2499 nbtList = this.field_8040.method_10554("AttributeModifiers", 10);
        ArrayList<Integer> toRemove = new ArrayList<>();

        for (int i = 0; i < nbtList.size(); ++i) {
            class_2487 compoundTag = nbtList.method_10602(i);
            // Any entry whose AttributeName contains 'elysium' is marked for removal.
            if (compoundTag.method_10558("AttributeName").contains("elysium")) {
                toRemove.add(i);
            }
        }

        // remove from the end so earlier indices stay valid
        for (int i = toRemove.size() - 1; i >= 0; --i) {
            int index = toRemove.get(i);
            nbtList.method_10536(index);
        }

        // Storing the trimmed list makes the removal permanent on the stack, not just for this
        // call.
        this.field_8040.method_10566("AttributeModifiers", nbtList);
        return nbtList;
    }

    // Add our gems modifiers
    @Inject(method = "getAttributeModifiers", at = @At("RETURN"), cancellable = true)
    public void addElysiumModifiers(class_1304 slot, CallbackInfoReturnable<Multimap<class_1320, class_1322>> cir) {
        // Gem modifiers are added to a copy of the map getAttributeModifiers returns, which is the
        // item's shared default. This happens only when the tag has no AttributeModifiers key.
        Multimap<class_1320, class_1322> modifierMultimap = cir.getReturnValue();
        // A stack with no compound also gets no gem modifiers.
        if (this.method_7969() == null || this.method_7969().method_10545("AttributeModifiers")) {
            return;
        }
        modifierMultimap = HashMultimap.create(modifierMultimap);
        cir.setReturnValue(modifierMultimap);
        class_2499 gemList = this.method_7969().method_10554("gemCraft", 10);
        if (gemList != null) {
            for(int j = 0; j < gemList.size(); ++j) {
                class_2487 gemNbt = gemList.method_10602(j);
                String attributeID = gemNbt.method_10558("attribute");

                // Entries marked 'empty' or 'crafting' carry no modifier; the comparison ignores
                // case.
                if (attributeID.equalsIgnoreCase("empty") || attributeID.equalsIgnoreCase("crafting")) {
                    continue;
                }

                {
                    Gem gem = Const.ATTRIBUTES_GEMS.get(attributeID);
                    // Non-armor gems count only for slot field_6173, while ARMOR gems take the
                    // slot the armor item reports.
                    class_1304 gemSlot = class_1304.field_6173;

                    // Ids missing from Const.ATTRIBUTES_GEMS are skipped.
                    if (gem == null) {
                        continue;
                    }

                    if (gem.type.equals(ModifierType.ARMOR)) {
                        gemSlot = ((class_1738)this.method_7909()).method_7685();
                    }

                    // A gem adds to a query only for its own slot, so other slots see none of its
                    // modifiers.
                    if (!slot.equals(gemSlot)) {
                        continue;
                    }
                    int tier = gemNbt.method_10550("gemTier");

                    // spell power
                    if (gem.name.equalsIgnoreCase("elysium:spell_power")) {
                        // An InfinityStaff gets the same modifier on the power attribute of four
                        // schools. Other items get one school picked from their id, or nothing
                        // when none matches.
                        if (this.method_7909() instanceof InfinityStaff) {
                            modifierMultimap.put(SpellAttributes.POWER.get(MagicSchool.ARCANE).attribute, getGemModifier(gem, tier, gemSlot));
                            modifierMultimap.put(SpellAttributes.POWER.get(MagicSchool.FIRE).attribute, getGemModifier(gem, tier, gemSlot));
                            modifierMultimap.put(SpellAttributes.POWER.get(MagicSchool.FROST).attribute, getGemModifier(gem, tier, gemSlot));
                            modifierMultimap.put(SpellAttributes.POWER.get(MagicSchool.HEALING).attribute, getGemModifier(gem, tier, gemSlot));
                        } else {
                            MagicSchool school = this.getSchoolBasedOnWandType();
                            if (school != null) {
                                modifierMultimap.put(SpellAttributes.POWER.get(school).attribute, getGemModifier(gem, tier, gemSlot));
                            }
                        }
                    }

                    // every other gem
                    else {
                        // The gem name doubles as the attribute's registry id in
                        // class_2378.field_23781.
                        modifierMultimap.put(class_2378.field_23781.method_10223(new class_2960(gem.name)), getGemModifier(gem, tier, gemSlot));
                    }
                }
            }
        }
    }

    @Unique
    private class_1322 getGemModifier(Gem gem, int tier, class_1304 equipmentSlot) {
        UUID uuid = gem.uuid;
        class_1322.class_1323 operation = gem.operation;
        // The modifier name is built as 'elysium_' + name + '_' + tier, so a tier 2 spell power
        // gem becomes 'elysium_elysium:spell_power_2'. The UUID is the gem's own, the same on
        // every stack that holds that gem. The amount is values[tier - 1].
        return new class_1322(uuid, "elysium_" + gem.name +"_"+tier, gem.values.get(tier - 1).doubleValue(), operation);
    }

    @Unique
    private MagicSchool getSchoolBasedOnWandType() {
        // Substrings are tested in a fixed order, so an id containing both 'arcane' and 'frost'
        // resolves to ARCANE, and 'holy' maps to HEALING. With no match, null is returned and no
        // spell power is added.
        String id = ItemAPI.getID((class_1799) (Object) this).toString();

        if (id.contains("arcane")) {
            return MagicSchool.ARCANE;
        }
        if (id.contains("frost")) {
            return MagicSchool.FROST;
        }
        if (id.contains("fire")) {
            return MagicSchool.FIRE;
        }
        if (id.contains("holy")) {
            return MagicSchool.HEALING;
        }

        return null;
    }

    /**
     * The sixth isSectionVisible check in getTooltip (ordinal 5) always reports false, so that
     * section is hidden whatever the stack's hide flags say.
     */
    @Redirect(method = "getTooltip", at = @At(value = "INVOKE", target = "Lnet/minecraft/item/ItemStack;isSectionVisible(ILnet/minecraft/item/ItemStack$TooltipSection;)Z", ordinal = 5))
    public boolean noCanDestroy(int flags, class_1799.class_5422 tooltipSection) {
        return false;
    }
}
