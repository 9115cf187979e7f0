/*
 * Defines a fixed set of named InhibitionEffect constants. Each constant adds itself to the static
 * suggestions map when constructed, so applyFromString can find it by name, while registry
 * registration happens separately in register(). Static predicates test whether a living entity
 * holds a given constant through hasEffect. The nested restrict class combines those predicates
 * with checks on the type of item in a hand to decide whether an action counts as restricted. The
 * revive and mortality checks also read Config.GENERAL and return false for any entity for which
 * ElysiumAdmin.isOP is true.
 */
package com.selvavia.elysium.effect;

import com.selvavia.elysium.api.ElysiumAdmin;
import com.selvavia.elysium.config.Config;
import com.selvavia.elysium.util.Const;
import com.selvavia.elysium.util.extrautils.ExtraUtils;

import dev.sterner.brewinandchewin.common.item.BoozeBlockItem;

import java.util.Collection;
import java.util.HashMap;

import net.minecraft.class_1268;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1747;
import net.minecraft.class_1751;
import net.minecraft.class_1792;
import net.minecraft.class_1811;
import net.minecraft.class_1831;
import net.minecraft.class_1840;
import net.minecraft.class_1843;
import net.minecraft.class_2378;
import net.minecraft.class_3222;
import net.minecraft.class_4081;
import net.minecraft.class_5131;
import net.minecraft.class_5134;

public class InhibitionEffect extends ElysiumEffect {
	/**
	 * Declared before the constants on purpose: static fields initialise in source order, and each
	 * constant's constructor writes into this map, so moving it below them would leave it null
	 * during that write. A second constant with the same simple name replaces the first entry.
	 */
	public static final HashMap<String, InhibitionEffect> suggestions = new HashMap<>();

	public static final InhibitionEffect DROP = new InhibitionEffect("drop");
	public static final InhibitionEffect PICKUP = new InhibitionEffect("pickup");
	public static final InhibitionEffect BLOCKS = new InhibitionEffect("blocks");
	/**
	 * Besides the name, ATTACK carries an attribute modifier of -100 under a fixed UUID string.
	 * The cast is required because method_5566 is declared to return a supertype.
	 */
	public static final InhibitionEffect ATTACK = (InhibitionEffect) new InhibitionEffect("attack")
			.method_5566(class_5134.field_23723, "55FCED67-E92A-486E-9800-B47F202C4386", -100, class_1322.class_1323.field_6331);
	public static final InhibitionEffect INTERACT = new InhibitionEffect("interact");
	public static final InhibitionEffect INVENTORY = new InhibitionEffect("inventory");
	public static final InhibitionEffect ARMOR = new InhibitionEffect("remove_armor");
	public static final InhibitionEffect REVIVE = new InhibitionEffect("revive");
	public static final InhibitionEffect THIRD_PERSON = new InhibitionEffect("third_person");
	public static final InhibitionEffect CHAT = new InhibitionEffect("chat");
	public static final InhibitionEffect SNEAK = new InhibitionEffect("sneak");
	/**
	 * Anonymous subclass: if a class_1657 holds class_1294.field_5905, it is removed before super
	 * runs. Any exception is swallowed, so the super call is always reached.
	 */
	public static final InhibitionEffect INVISIBILITY = new InhibitionEffect("invisibility") {
		@Override
		public void method_5555(class_1309 entity, class_5131 attributes, int amplifier) {
			try {
				if (entity instanceof class_1657 player) {
					if (player.method_6059(class_1294.field_5905)) {
						player.method_6016(class_1294.field_5905);
					}
				}
			} catch (Exception ex) {
			}
			super.method_5555(entity, attributes, amplifier);
		}
	};
	/**
	 * Same pattern as INVISIBILITY, but it calls ExtraUtils.stopEmote for players. The empty catch
	 * keeps a failure there from skipping super.
	 */
	public static final InhibitionEffect EMOTE = new InhibitionEffect("emote") {
		@Override
		public void method_5555(class_1309 entity, class_5131 attributes, int amplifier) {
			try {
				if (entity instanceof class_1657 player)
					ExtraUtils.stopEmote(player);
			} catch (Exception ex) {
			}
			super.method_5555(entity, attributes, amplifier);
		}
	};
	public static final InhibitionEffect CLIMB = new InhibitionEffect("climb");
	public static final InhibitionEffect MOUNTS = new InhibitionEffect("mounts");
	public static final InhibitionEffect JUMP = new InhibitionEffect("jump");
	public static final InhibitionEffect MOVEMENT = new InhibitionEffect("movement");

	/**
	 * Anonymous subclasses such as INVISIBILITY and EMOTE also pass through here, so they are
	 * added to suggestions like the plain constants.
	 */
	public InhibitionEffect(String name) {
		super(name, class_4081.field_18271, 0x55FFFF);
		InhibitionEffect.suggestions.put(this.getSimpleName(), this);
	}

	@Override
	public void method_5572(class_1309 entity, int amplifier) {
		// not needed
	}

	/**
	 * Ignores the amplifier and returns true only for a duration of exactly -1, e.g. (-1, 3) gives
	 * true and (200, 0) gives false.
	 */
	@Override
	public boolean method_5552(int duration, int amplifier) {
		return duration == -1;
	}

    /**
     * For a name of "drop" this yields "inhibit_drop". register uses this as the id path, and
     * applyFromString strips the same prefix back off.
     */
    public String getFullName() {
        return "inhibit_" + this.name;
    }

	@Override
	public void register() {
		// Construction alone does not register the effect; each constant needs this call before it
		// exists in class_2378.field_11159.
		class_2378.method_10230(class_2378.field_11159, Const.getId(this.getFullName()), this);
	}

	/**
	 * Returns silently for a null target collection and for an unknown name. A null effect string
	 * would throw at replace. replace removes every "inhibit_" occurrence, not only a leading one,
	 * so "inhibit_chat" becomes "chat". Each player receives its own instance from
	 * getEffectInstance.
	 */
	public static void applyFromString(Collection<class_3222> target, String effect, int duration, boolean notVisible) {
		if (target == null) return;

		InhibitionEffect inhibition = InhibitionEffect.suggestions.get(effect.replace("inhibit_", ""));
		if (inhibition != null)
			for (class_3222 player : target)
				player.method_37222(inhibition.getEffectInstance(duration, notVisible), null);
	}

	// Affects other entities
	public static boolean noInteract(class_1309 livingEntity) {
		return InhibitionEffect.INTERACT.hasEffect(livingEntity);
	}

	public static boolean noAttack(class_1309 livingEntity) {
		return InhibitionEffect.ATTACK.hasEffect(livingEntity);
	}

	/**
	 * noPlace and noBreak both read BLOCKS, so that one effect gates placing and breaking
	 * together.
	 */
	public static boolean noPlace(class_1309 livingEntity) {
		return InhibitionEffect.BLOCKS.hasEffect(livingEntity);
	}

	public static boolean noBreak(class_1309 livingEntity) {
		return InhibitionEffect.BLOCKS.hasEffect(livingEntity);
	}

	public static boolean noJump(class_1309 livingEntity) {
		return InhibitionEffect.JUMP.hasEffect(livingEntity);
	}

	public static boolean noMove(class_1309 livingEntity) {
		return InhibitionEffect.MOVEMENT.hasEffect(livingEntity);
	}

	public static boolean noMounts(class_1309 livingEntity) {
		return InhibitionEffect.MOUNTS.hasEffect(livingEntity);
	}

	public static boolean noClimb(class_1309 livingEntity) {
		return InhibitionEffect.CLIMB.hasEffect(livingEntity);
	}

	public static boolean noSneak(class_1309 livingEntity) {
		return InhibitionEffect.SNEAK.hasEffect(livingEntity);
	}

	public static boolean noChat(class_1309 livingEntity) {
		return InhibitionEffect.CHAT.hasEffect(livingEntity);
	}

	public static boolean noThirdPerson(class_1309 livingEntity) {
		return InhibitionEffect.THIRD_PERSON.hasEffect(livingEntity);
	}

	public static boolean noEmote(class_1309 livingEntity) {
		return InhibitionEffect.EMOTE.hasEffect(livingEntity);
	}

	public static boolean noInvisibility(class_1309 livingEntity) {
		return InhibitionEffect.INVISIBILITY.hasEffect(livingEntity);
	}

	/**
	 * Operators are exempt even when the REVIVE effect or the disableRevive flag is set. Otherwise
	 * any one of mortality, the config flag or the effect is enough to return true.
	 */
	public static boolean noRevive(class_1309 livingEntity) {
		if (livingEntity == null) return false;
		if (ElysiumAdmin.isOP(livingEntity)) return false;
		return InhibitionEffect.isMortal(livingEntity) || Config.GENERAL.config.disableRevive || InhibitionEffect.REVIVE.hasEffect(livingEntity);
	}

	/**
	 * Differs from MortalityEffect.isMortal, which has no operator exemption and returns true for
	 * a null player when disableImmortality is set.
	 */
	public static boolean isMortal(class_1309 livingEntity) {
		if (livingEntity == null) return false;
		if (ElysiumAdmin.isOP(livingEntity)) return false;
		return InhibitionEffect.isMortal() || livingEntity.method_6059(MortalityEffect.MORTALITY);
	}

	/**
	 * Reads the config field on every call, so a changed flag applies from the next check onward.
	 */
	public static boolean isMortal() {
		return Config.GENERAL.config.disableImmortality;
	}

	public static boolean noDrop(class_1309 livingEntity) {
		return InhibitionEffect.DROP.hasEffect(livingEntity);
	}

	public static boolean noPickup(class_1309 livingEntity) {
		return InhibitionEffect.PICKUP.hasEffect(livingEntity);
	}

	public static boolean noModifyInventory(class_1309 livingEntity) {
		return InhibitionEffect.INVENTORY.hasEffect(livingEntity);
	}

	public static boolean noArmorModify(class_1657 livingEntity, int slotIndex) {
		// Only slot indexes 5 to 8 inclusive count; slot 4 or 9 gives false even under ARMOR. The
		// range test runs first, so hasEffect is not consulted outside it.
		return slotIndex >= 5 && slotIndex <= 8 && InhibitionEffect.ARMOR.hasEffect(livingEntity);
	}

	// Works on us
	public static boolean isPlaceableItem(class_1657 playerEntity, class_1268 hand) {
		// A null hand short-circuits to false before the hand item is read.
		return hand != null && InhibitionEffect.isPlaceableItem(InhibitionEffect.getHandItem(playerEntity, hand));
	}

	public static boolean isPlaceableItem(class_1792 item) {
		// instanceof is false for null, so a null item is treated as not placeable.
		return item instanceof class_1747
				|| item instanceof BoozeBlockItem
				|| item instanceof class_1751
				|| item instanceof class_1840
				|| item instanceof class_1843;
	}

	private static boolean isCombatItem(class_1657 playerEntity, class_1268 hand) {
		return hand != null && InhibitionEffect.isCombatItem(InhibitionEffect.getHandItem(playerEntity, hand));
	}

	private static boolean isCombatItem(class_1792 item) {
		return item instanceof class_1831 || item instanceof class_1811;
	}

	private static boolean isArmorItem(class_1792 item) {
		return item instanceof class_1738;
	}

	/**
	 * No null check on hand. Callers that accept a null hand must test it before calling here.
	 */
	private static class_1792 getHandItem(class_1657 playerEntity, class_1268 hand) {
		return playerEntity.method_5998(hand).method_7909();
	}

	/**
	 * Every method returns true when the action it names falls under an active inhibition,
	 * combining effect presence with what the player holds.
	 */
	public static class restrict {
		public static boolean itemUse(class_1657 playerEntity, class_1268 hand) {
			// INTERACT alone restricts any item use regardless of the held item. The remaining
			// checks each need both an effect and a matching item type, evaluated left to right.
			return InhibitionEffect.noInteract(playerEntity)
                    || restrict.place(playerEntity, hand)
                    || restrict.combat(playerEntity, hand)
                    || restrict.armorHandEquip(playerEntity, hand);
		}

		public static boolean combat(class_1657 playerEntity, class_1268 hand) {
			return InhibitionEffect.noAttack(playerEntity) && InhibitionEffect.isCombatItem(playerEntity, hand);
		}

		public static boolean interactWithBlock(class_1657 playerEntity) {
			// Needs no hand or item: either INTERACT or BLOCKS restricts all block interaction.
			return InhibitionEffect.noInteract(playerEntity) || playerEntity.method_6059(InhibitionEffect.BLOCKS);
		}

		public static boolean place(class_1657 playerEntity, class_1268 hand) {
			return InhibitionEffect.noPlace(playerEntity) && InhibitionEffect.isPlaceableItem(playerEntity, hand);
		}

		public static boolean slotModification(class_1657 playerEntity, int slotIndex) {
			// ARMOR restricts only slots 5 to 8, while INVENTORY restricts every slot, including
			// those.
			return InhibitionEffect.noArmorModify(playerEntity, slotIndex) || InhibitionEffect.noModifyInventory(playerEntity);
		}

		public static boolean armorHandEquip(class_1657 playerEntity, class_1268 hand) {
			// Restricts using a class_1738 item from the hand while ARMOR is active, complementing
			// slotModification, which covers the slots themselves.
			return InhibitionEffect.ARMOR.hasEffect(playerEntity)
                    && InhibitionEffect.isArmorItem(InhibitionEffect.getHandItem(playerEntity, hand));
		}
	}
}
