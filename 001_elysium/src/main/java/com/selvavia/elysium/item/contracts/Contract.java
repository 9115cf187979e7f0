/*
 * Implements a contract item that moves ownership of a mob from one player to another in two
 * steps, with onContractUse as the entry point. A blank contract used on a mob the user owns is
 * replaced by a filled copy that records the mob's id, name, owner and creation time. A filled
 * contract used by another player within SECONDS_BEFORE_EXPIRE seconds hands the mob to that
 * player. Ownership is read and written along two routes. For class_6025 or class_1321 instances,
 * or anything whose saved compound has a Tame entry, it is the Owner entry of that compound. For
 * every other entity it is a tag of the form Owner:<name>.
 */
package com.selvavia.elysium.item.contracts;

import com.selvavia.elysium.util.Const;

import java.sql.Timestamp;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1321;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_6025;

public class Contract extends class_1792 {
	/**
	 * Window in whole seconds between filling a contract and using it; onContractUse compares it
	 * against elapsed milliseconds divided by 1000.
	 */
	public static final int SECONDS_BEFORE_EXPIRE = 30;


	public Contract( class_1792.class_1793 settings ) {
		super( settings );
	}

	/**
	 * Takes one item from the used stack and gives the player a new single-item stack carrying the
	 * target's data. The creation time is stored as a decimal string of epoch milliseconds, which
	 * onContractUse reads back with Long.parseLong. contract_owner holds whatever getEntityOwner
	 * returns, and the later validity check compares that text as a string.
	 */
	public static void fillContract( class_1799 stack, class_1657 player, class_1297 entity ) {
		class_1799 filled = new class_1799( stack.method_7909(), 1 );

		stack.method_7934( 1 );
		class_2487 nbt = filled.method_7948();
		nbt.method_10569( "CustomModelData", 1 );
		nbt.method_10582( "contract_uuid", entity.method_5845() );
		nbt.method_10582( "contract_name", entity.method_5476().getString() );
		nbt.method_10582( "contract_owner", getEntityOwner( entity ) );
		Timestamp timestamp = new Timestamp( System.currentTimeMillis() );
		Long time = timestamp.getTime();
		nbt.method_10582( "created", String.valueOf( time ) );
		class_1661 inventory = player.method_31548();
		inventory.method_7398( filled );
	}

	public static boolean canSteal( class_1297 entity ) {
		return false; // todo
	}

	/**
	 * A contract counts as filled when its contract_uuid entry is non-empty, and only fillContract
	 * writes that entry.
	 */
	public static boolean isContractFilled( class_1799 stack ) {
		return !stack.method_7948().method_10558( "contract_uuid" ).isEmpty();
	}

	/**
	 * Serializes both entity and player into fresh compounds. On the Tame route, the entity's
	 * Owner element is compared with the player's UUID element. Otherwise the first tag containing
	 * Owner: is split on colons, and its second segment is matched case-insensitively against the
	 * player name: Owner:Alex gives [Owner, Alex], and Alex is compared. Any exception is printed
	 * and treated as not owned.
	 */
	public static boolean isTargetOwned( class_1657 player, class_1297 entity ) {
		try {
			class_2487 nbtCompound = new class_2487();
			entity.method_5647( nbtCompound );
			class_2487 user = new class_2487();
			player.method_5647( user );

			if( entity instanceof class_6025 || nbtCompound.method_10580( "Tame" ) != null || entity instanceof class_1321 ) {
				if( nbtCompound.method_10580( "Owner" ) == null )
					return false;
				return nbtCompound.method_10580( "Owner" ).equals( user.method_10580( "UUID" ) );
			}
			Set<String> tags = entity.method_5752();
			for( String key : tags ) {
				if( key.contains( "Owner:" ) ) {
					String[] split = key.split( ":" );
					return split[ 1 ].equalsIgnoreCase( player.method_5820() );
				}
			}
			return false;
		} catch( Exception e ) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Needs a filled stack, because getContractEntity parses contract_uuid as a UUID and throws on
	 * other text. The contract holds only while the entity still has an owner, its id matches the
	 * stored one and its current owner text equals the one stored at fill time, so a contract
	 * stops working once the mob changes hands.
	 */
	public static boolean isContractValid( class_1799 stack, class_1297 entity ) {
		if( getEntityOwner( entity ) != null )
			return entity.method_5667().equals( getContractEntity( stack ) )
					&& getEntityOwner( entity ).equals( getContractOwner( stack ) );
		return false;
	}

	public static UUID getContractEntity( class_1799 stack ) {
		class_2487 nbt = stack.method_7948();
		return UUID.fromString( nbt.method_10558( "contract_uuid" ) );
	}

	public static String getContractOwner( class_1799 stack ) {
		class_2487 nbt = stack.method_7948();
		return nbt.method_10558( "contract_owner" );
	}

	/**
	 * Same two-route test as getEntityOwner, reduced to presence; on the Tame route an entity with
	 * no Owner entry counts as unowned.
	 */
	public static boolean hasOwner( class_1297 entity ) {
		class_2487 nbtCompound = new class_2487();
		entity.method_5647( nbtCompound );
		if( entity instanceof class_6025 || nbtCompound.method_10580( "Tame" ) != null || entity instanceof class_1321 ) {
			return nbtCompound.method_10580( "Owner" ) != null;
		}
		Set<String> tags = entity.method_5752();
		for( String key : tags ) {
			if( key.contains( "Owner:" ) ) {
				return true;
			}
		}
		return false;
	}

	/**
	 * On the Tame route, returns the string form of the Owner element. Otherwise it returns the
	 * segment after the colon of the first Owner: tag the set yields, so Owner:Alex gives Alex.
	 * Returns null when no owner is found, and isContractValid relies on that null.
	 */
	public static String getEntityOwner( class_1297 entity ) {
		class_2487 nbtCompound = new class_2487();
		entity.method_5647( nbtCompound );
		if( entity instanceof class_6025 || nbtCompound.method_10580( "Tame" ) != null || entity instanceof class_1321 ) {
			if( nbtCompound.method_10580( "Owner" ) == null )
				return null;
			return String.valueOf( nbtCompound.method_10580( "Owner" ) );
		}
		Set<String> tags = entity.method_5752();
		for( String key : tags ) {
			if( key.contains( "Owner:" ) ) {
				String[] split = key.split( ":" );
				return split[ 1 ];
			}
		}
		return null;
	}

	/**
	 * On the Tame route, writes the player's UUID as Owner into a snapshot of the entity and loads
	 * that snapshot back into the entity. On the tag route, it replaces every Owner: tag with one
	 * naming the player.
	 */
	public static void setEntityOwner( class_1297 entity, class_1657 player ) {
		class_2487 nbtCompound = new class_2487();
		entity.method_5647( nbtCompound );
		class_2487 user = new class_2487();
		player.method_5647( user );

		if( entity instanceof class_6025 || nbtCompound.method_10580( "Tame" ) != null || entity instanceof class_1321 ) {
			nbtCompound.method_25927( "Owner", player.method_5667() );
			entity.method_5651( nbtCompound );
		} else {
			// iterate over a copy, since removing tags modifies the entity's own set
			Set<String> tags = new HashSet<>( entity.method_5752() );
			for( String key : tags ) {
				if( key.contains( "Owner:" ) ) {
					entity.method_5738( key );
				}
			}
			entity.method_5780( "Owner:" + player.method_5820() );
		}
	}


	/**
	 * Filled stacks return their own translated text; blank stacks keep the inherited one.
	 */
	@Override
	public class_2561 method_7864( class_1799 stack ) {
		if( isContractFilled( stack ) ) {
			return class_2561.method_43471( "item.elysium.filled_contract" );
		}
		return super.method_7864( stack );
	}


	/**
	 * Only filled contracts get extra lines, showing the stored entity name and owner.
	 */
	@Override
	public void method_7851( class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 tooltipContext ) {
		if( isContractFilled( stack ) ) {
			tooltip.add( class_2561.method_43471( "text.elysium.tooltip_entity" ).method_27692( class_124.field_1063 ).method_27693( this.getContractEntityName( stack ) ) );
			tooltip.add( class_2561.method_43471( "text.elysium.tooltip_owner" ).method_27692( class_124.field_1063 ).method_27693( getContractOwner( stack ) ) );
		}
	}

	/**
	 * The message is sent only when field_9236 of the player's world is false, but the owner is
	 * changed in every case.
	 */
	public void transferOwnership( class_1657 player, class_1297 entity ) {
		if( !player.field_6002.field_9236 )
			player.method_7353( class_2561.method_43469( "text.elysium.message_new_owner", entity.method_5476().getString() ), false );
		setEntityOwner( entity, player );
	}

	public String getContractEntityName( class_1799 stack ) {
		class_2487 nbt = stack.method_7948();
		return nbt.method_10558( "contract_name" );
	}

	/**
	 * When the world's method_8608 check is false, only class_1268.field_5808 gets past the first
	 * test, and the target's type must also pass the Const.ELYSIUM_OWNER check. A filled,
	 * still-valid contract moves the mob to a user who is not already its owner. A blank contract
	 * is filled when the user owns the mob. Refusals show contract_fail and return
	 * class_1269.field_5814.
	 */
	public class_1269 onContractUse( class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand ) {
		if( !user.method_37908().method_8608() && hand != class_1268.field_5808 )
			return class_1269.field_5814;
		if( !entity.method_5864().method_20210( Const.ELYSIUM_OWNER ) )
			return class_1269.field_5814;

		if( isContractFilled( stack ) ) {
			if( isContractValid( stack, entity ) ) {

				// The current owner cannot redeem their own contract, since there would be nothing
				// to transfer.
				if( isTargetOwned( user, entity ) ) {
					user.method_7353( class_2561.method_43471( "text.elysium.same_owner" ), true );
					return class_1269.field_5814;
				}

				class_2487 nbtCompound = stack.method_7969();
				if( nbtCompound == null )
					return class_1269.field_5814;

				// Elapsed time uses integer division: 29,999 ms gives 29 and still transfers,
				// while 30,000 ms gives 30 and is refused.
				Timestamp timestamp = new Timestamp( System.currentTimeMillis() );
				long diff = timestamp.getTime() - Long.parseLong( nbtCompound.method_10558( "created" ) );
				if( diff / 1000 < SECONDS_BEFORE_EXPIRE ) {
					transferOwnership( user, entity );
					user.method_6122( hand, class_1799.field_8037 );
					// In the pitch, multiplication binds first, so only the second random draw is
					// scaled by 0.4 before being subtracted.
					user.field_6002.method_43128(
							null,
							user.method_23317(), user.method_23318(), user.method_23321(),
							class_3417.field_17481, class_3419.field_15254, 1.5F,
							1.0F + (user.field_6002.field_9229.method_43057() - user.field_6002.field_9229.method_43057() * 0.4F)
					);
				} else
					user.method_7353( class_2561.method_43470( "Time expired for this contract, you only have " + SECONDS_BEFORE_EXPIRE + " seconds to transfer the ownership" ), true );

				// An expired contract also ends here, having only shown the message and
				// transferred nothing.
				return class_1269.field_5812;

			} else {
				user.method_7353( class_2561.method_43471( "text.elysium.contract_fail" ), true );
				return class_1269.field_5814;
			}
		} else {
			// canSteal returns false for every entity, so only the owner fills a contract.
			if( isTargetOwned( user, entity ) || canSteal( entity ) ) {
				fillContract( stack, user, entity );
				user.field_6002.method_43128(
						null,
						user.method_23317(), user.method_23318(), user.method_23321(),
						class_3417.field_17481, class_3419.field_15254, 1.5F,
						1.0F + (user.field_6002.field_9229.method_43057() - user.field_6002.field_9229.method_43057() * 0.4F)
				);
				return class_1269.field_5812;
			} else {
				user.method_7353( class_2561.method_43471( "text.elysium.contract_fail" ), true );
			}
		}
		return class_1269.field_5814;
	}
}
