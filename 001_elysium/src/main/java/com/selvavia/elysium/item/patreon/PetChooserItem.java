/*
 * A wearable trinket that lets a supporter of tier CITTADINO or above pick a pet from a chest menu
 * and keeps that pet spawned beside them while worn. Using the item in the main hand opens the
 * menu, which writes the chosen index into pets under the int key "Pet" of that stack's NBT.
 * onEquip caches the wearer's tier in type. tick reads that cache plus "Pet" to spawn, respawn or
 * move the pet, and onUnequip drops the cache entry and kills the pet. Owner-to-pet UUID links
 * live in the ELYSIUM_LEVEL component of Const.server.method_27728(), through getPet, addPet and
 * removePet.
 */
package com.selvavia.elysium.item.patreon;

import com.selvavia.elysium.Elysium;
import com.selvavia.elysium.entity.PatreonEntity;
import com.selvavia.elysium.registry.CompRegistry;
import com.selvavia.elysium.util.Const;
import com.selvavia.elysium.util.PatreonEnum;
import com.selvavia.elysium.util.Util;

import dev.emi.trinkets.api.SlotReference;
import dev.emi.trinkets.api.TrinketComponent;
import dev.emi.trinkets.api.TrinketItem;
import dev.emi.trinkets.api.TrinketsApi;
import dev.emi.trinkets.api.client.TrinketRenderer;

import eu.pb4.sgui.api.gui.SimpleGui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3917;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_583;

public class PetChooserItem extends TrinketItem implements TrinketRenderer {
	/**
	 * The position in this list is the value stored as "Pet". spawnPet looks up the entity type
	 * Const.getId(name), and the menu shows the item Const.getId(name + "_item"), so index 2 means
	 * "bee" in both places. Reordering entries changes what stored indexes point to.
	 */
	public static final ArrayList<String> pets = new ArrayList<>(
		List.of(
			"allay",
			"bat",
			"bee",
			"mushroom",
			"skeleton",
			"slime",
			"demonic",
			"fire",
			"water",
			"stone",
			"grass",
			"pure",
			"skeleton2"
		)
	);
	/**
	 * Each wearer's tier by UUID: set on equip, removed on unequip, and it gates the spawning
	 * logic in tick.
	 */
	public final Map<UUID, PatreonEnum> type = new ConcurrentHashMap<>();


	public PetChooserItem( class_1792.class_1793 settings ) {
		super( settings );
	}

	/**
	 * Puts a one-entry "Enchantments" list, holding int "elysium:the_choosen_one" set to 1, into
	 * the compound from method_7948. This replaces any list already under that key, and the same
	 * stack is changed and returned.
	 */
	private static class_1799 addGlint(class_1799 stack) {
		class_2499 nbtList = new class_2499();
		class_2487 nbtCompound = new class_2487();
		nbtCompound.method_10569("elysium:the_choosen_one", 1);
		nbtList.add(nbtCompound);
		stack.method_7948().method_10566("Enchantments", nbtList);
		return stack;
	}

	@Override
	public boolean canEquip( class_1799 stack, SlotReference slot, class_1309 entity ) {
		// Only the server checks the tier. The check compares enum ordinals, so it depends on
		// PatreonEnum's declaration order.
		if ( entity.field_6002.method_8608() )
			return super.canEquip( stack, slot, entity );
		else
			return Util.checkPatreon( entity ).ordinal() >= PatreonEnum.CITTADINO.ordinal();
	}

	@Override
	public void onEquip( class_1799 stack, SlotReference slot, class_1309 entity ) {
		// The tier is read once here and tick uses this cached value, so a tier change while the
		// item is worn is seen only after it is equipped again.
		type.put( entity.method_5667(), Util.checkPatreon( entity ) );
	}

	@Override
	public boolean canUnequip( class_1799 stack, SlotReference slot, class_1309 entity ) {
		return true;
	}

	@Override
	public void onUnequip( class_1799 stack, SlotReference slot, class_1309 entity ) {
		type.remove( entity.method_5667() );
		final UUID pet;
		final PatreonEntity p;
		// The chain needs the server side, a known server, a player wearer, a linked pet UUID and
		// an entity found with it. The link is removed only after method_5768 returns; any
		// exception is logged as a warning and the link stays.
		if ( !entity.field_6002.method_8608() )
			if ( Const.server != null )
				if ( entity instanceof class_1657 )  //this is enough to avoid all kind of cast error
					if ( (pet = CompRegistry.ELYSIUM_LEVEL.get( Const.server.method_27728() ).getPet( entity.method_5667() ) ) != null )
						if ( (p =
							  (PatreonEntity) Const.server.kjs$getEntities().filter(
								  x -> x.method_5667().equals( pet )
							  ).getFirst()
						  ) != null
						  )
							try {
								p.method_5768();  //TODO: add cloud effect idk
								CompRegistry.ELYSIUM_LEVEL.get( Const.server.method_27728() ).removePet( entity.method_5667() );
							} catch ( Exception err ) {
								Elysium.LOGGER.warn( "Error killing entity of " + entity.method_5820() );
							}
	}

	@Override
	public void tick( class_1799 stack, SlotReference slot,  class_1309 entity ) {
		//TODO: element detection
		UUID pet;
		// A wearer with no entry in type is judged as UTENTE. If any condition fails, including on
		// the client or when the stack has no NBT yet, the else branch clears the equipped slot
		// instead.
		if (
			type.getOrDefault( entity.method_5667(), PatreonEnum.UTENTE ).ordinal() >= PatreonEnum.CITTADINO.ordinal() &&
			!entity.field_6002.method_8608() &&
			Const.server != null &&
			entity instanceof final class_1657 player &&
			stack.method_7969() != null
		) {
			try {
				// No stored link means spawn. A link whose entity can't be found is dropped first,
				// so spawnPet's addPet writes a fresh one.
				if (
					(pet = CompRegistry.ELYSIUM_LEVEL.get( Const.server.method_27728() ).getPet( entity.method_5667() )) == null
				) {
					spawnPet( player, stack );
				} else {
					// A pet found in the same world is left alone unless method_1022 between the
					// two positions exceeds 300. In that case it is put back at the wearer's
					// position shifted by -1 on the first axis, where spawnPet also places it.
					PatreonEntity p;
					if ( (p =  (PatreonEntity) Const.server.kjs$getEntities().filter(
							x -> x.method_5667().equals( pet )
						).getFirst()
						) == null
					){
						CompRegistry.ELYSIUM_LEVEL.get( Const.server.method_27728() ).removePet( player.method_5667() );
						spawnPet( player, stack );
					} else {
						// A pet in another world is killed and replaced by a fresh one in the
						// wearer's world.
						if( !p.method_37908().equals( entity.method_37908() ) ) {
							p.method_5768();
							CompRegistry.ELYSIUM_LEVEL.get( Const.server.method_27728() ).removePet( player.method_5667() );
							spawnPet( player, stack );
						}
						else if ( p.method_19538().method_1022( entity.method_19538() ) > 300 )
							p.method_20620(entity.method_23317() - 1, entity.method_23318(), entity.method_23321());
					}
				}
			} catch ( Exception e ) {
				Elysium.LOGGER.error( "Error spawning entity of " + entity.method_5820(), e );
			}
		} else {
			// Only the first equipped entry of this item is handed class_1799.field_8037 through
			// method_34965. A missing entry or any other exception is ignored.
			final Optional<TrinketComponent> optional = TrinketsApi.getTrinketComponent( entity );
			if ( optional.isPresent() ){
				try {
					final TrinketComponent comp = optional.get();
					comp.getEquipped( this ).get( 0 ).method_34965( class_1799.field_8037 );
				} catch ( Exception ignored) { }
			}
		}
	}

	/**
	 * Reads "Pet", turns pets at that index into an entity type, creates it in the player's world,
	 * passes the player to method_6170 and places it one block off on the first axis. addPet runs
	 * last, so a throw at any earlier step, such as a bad index or a type that isn't a
	 * PatreonEntity, records no link and is only logged.
	 */
	private void spawnPet( class_1657 entity, class_1799 stack ) {
		try {
			final class_1299<?> entityType = class_2378.field_11145.method_10223(
				Const.getId( pets.get(stack.method_7969().method_10550( "Pet" ) ) )
			);
			PatreonEntity e = (PatreonEntity) entityType.method_5883( entity.field_6002 );
			e.method_6170( entity );
			e.method_5814( entity.method_23317()-1 , entity.method_23318(), entity.method_23321() );
			entity.field_6002.method_8649( e );
			CompRegistry.ELYSIUM_LEVEL.get( Const.server.method_27728() ).addPet( entity.method_5667(), e.method_5667() );
		} catch ( Exception err ) {
			Elysium.LOGGER.error( "Error while spawning pet, player: " + entity.method_5820() );
			err.printStackTrace();
		}
	}

	@Override
	public class_1271<class_1799> method_7836( class_1937 world, class_1657 user, class_1268 hand ) {
		// The off hand never opens the menu. Every other call returns the main-hand stack through
		// method_22427, whether or not a menu opened.
		if ( hand.equals(class_1268.field_5810) ) return class_1271.method_22431( user.method_6079() );
		if ( !world.method_8608() && Const.server != null && Const.server.method_3760() != null )
			if ( Util.checkPatreon( user ).ordinal() >= PatreonEnum.CITTADINO.ordinal() ) {
				// This is a one-element array so the slot callbacks can change it. It marks the
				// glinted index, is shared by every callback of this menu, and is -1 for none.
				final int[] choosen = {-1};
				final class_3222 serverPlayerEntity = Const.server.method_3760().method_14602( user.method_5667() );
				final SimpleGui gui = new SimpleGui( class_3917.field_18665, serverPlayerEntity, false );
				gui.setTitle( class_2561.method_30163("Choose the pet to summon") );
				gui.setLockPlayerInventory( true );
				for ( int i=0; i < pets.size(); i++ ) {
					final class_1799 item = new class_1799(
						class_2378.field_11142.method_10223( Const.getId(pets.get( i ) + "_item") )
					);
					if ( user.method_6047().method_7969() != null )
						try {
							choosen[0] = user.method_6047().method_7969().method_10550("Pet");
						} catch ( ClassCastException exc ) {
							choosen[0] = -1;
						}
					if ( choosen[0] == i )
						addGlint( item );
					// Each click acts only while the main-hand stack is still a PetChooserItem.
					// The previous slot gets a fresh stack from its item's method_7854, which
					// drops the glint, and the clicked index is written as "Pet" and stored back
					// in slot field_7545. Then the new slot is glinted and a sound plays. Example:
					// with bee marked, clicking slot 5 unmarks slot 2, stores 5 and marks slime.
					gui.setSlot( i, item, (index, type, action) -> {
						if (serverPlayerEntity.method_31548() != null && serverPlayerEntity.method_31548().method_7391() != null && serverPlayerEntity.method_31548().method_7391().method_7909() instanceof PetChooserItem) {
							if ( choosen[0] != -1 )
								gui.setSlot( choosen[0], gui.getSlot( choosen[0] ).getItemStack().method_7909().method_7854() );
							choosen[0] = index;
							class_1799 itemStack = serverPlayerEntity.method_31548().method_7391();
							itemStack.method_7948().method_10569( "Pet", choosen[0] );
							serverPlayerEntity.method_31548().method_5447( serverPlayerEntity.method_31548().field_7545, itemStack );
							gui.setSlot( index, addGlint( gui.getSlot( index ).getItemStack() ) );
							serverPlayerEntity.method_14220().method_43128(
								null,
								serverPlayerEntity.method_23317(),
								serverPlayerEntity.method_23318(),
								serverPlayerEntity.method_23321(),
								class_3417.field_14627,
								class_3419.field_15248,
								1f,
								1f
							);
						}
					} );

				}
				gui.open();
			}
		return class_1271.method_22427( user.method_6047() );
	}

	@Override
	public void render(
		class_1799 itemStack,
		SlotReference slotReference,
		class_583<? extends class_1309> entityModel,
		class_4587 matrixStack,
		class_4597 vertexConsumerProvider,
		int light,
		class_1309 livingEntity,
		float limbAngle,
		float limbDistance,
		float tickDelta,
		float animationProgress,
		float headYaw,
		float headPitch
	) {
		return;
	}
}
