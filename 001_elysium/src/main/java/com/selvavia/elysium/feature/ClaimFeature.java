/*
 * Draws claim outlines on the client and blocks some block interactions inside claims. Server
 * packets feed two pieces of shared static state: an admin flag and the CLAIMS list of (claim
 * number, corner, corner) triples, which the outline handler replaces as a whole on the client
 * thread. At the end of each world tick a particle cube is drawn per claim, colored by one of the
 * concrete states, but only while the last outline packet is under about 4.5 seconds old.
 * Disconnecting empties the list, and the use-block hook asks the claim API instead of reading
 * CLAIMS.
 */
package com.selvavia.elysium.feature;

import com.selvavia.elysium.util.Const;
import com.selvavia.elysium.util.TaxesUtil;
import com.selvavia.elysium.util.WorldParticleUtils;
import com.jamieswhiteshirt.rtree3i.Entry;
import com.jamieswhiteshirt.rtree3i.Selection;

import draylar.goml.api.ClaimBox;
import draylar.goml.api.ClaimUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_2540;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3481;
import net.minecraft.class_3715;
import net.minecraft.class_3965;
import net.minecraft.class_634;
import net.minecraft.class_638;

import org.apache.commons.lang3.tuple.Triple;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ClaimFeature {

	/**
	 * Default states of every block whose id has the "minecraft" namespace and a path ending in
	 * "_concrete", in registry order; a claim's number picks one of them as its particle color.
	 */
	private static final class_2680[] STATES = class_2378.field_11146.method_10220()
			.filter(b -> {
				final class_2960 id = class_2378.field_11146.method_10221(b);
				return (id.method_12836().equals("minecraft") && id.method_12832().endsWith("_concrete"));
			})
			.map(class_2248::method_9564)
			.toList()
			.toArray(new class_2680[0]);
	@NotNull
	private static final List<Triple<Integer, class_2338, class_2338>> CLAIMS = Collections.synchronizedList(new ArrayList<>());
	/**
	 * Set only from the server's admin-mode packet; while true, blockUnwantedInteractions never
	 * returns field_5814.
	 */
	private static boolean adminModer = false;
	private static long lastReceivedMillis;

	/**
	 * Calling this twice registers every handler twice.
	 */
	public static void registerClient() {
		ClientPlayNetworking.registerGlobalReceiver( Const.CLAIM_ADMIN_MODER_ID, ClaimFeature::receiveAdminModeUpdate );
		ClientPlayNetworking.registerGlobalReceiver( Const.CLAIM_OUTLINES_ID, ClaimFeature::receiveClaimOutlines );
		ClientPlayConnectionEvents.DISCONNECT.register( ClaimFeature::onPlayDisconnect );
		ClientTickEvents.END_WORLD_TICK.register( ClaimFeature::onEndTick );
		UseBlockCallback.EVENT.register( ClaimFeature::blockUnwantedInteractions );
	}

	private static void receiveAdminModeUpdate(class_310 client, class_634 handler, class_2540 buf, PacketSender sender) {
		adminModer = buf.readBoolean();
	}

	private static void receiveClaimOutlines( class_310 client, class_634 handler, class_2540 data, PacketSender sender ) {
		int count = data.readInt();
		ArrayList<Triple<Integer, class_2338, class_2338>> claims = new ArrayList<>( count );
		// Reused for each entry: index 0 is the claim number, 1 and 2 are the two corners as
		// packed block positions.
		long[] arr = new long[3];
		for ( int i=0 ; i < count; i++ ) {
			data.method_10801( arr );
			claims.add( Triple.of(
					(int) arr[0],
					class_2338.method_10092( arr[1] ),
					class_2338.method_10092( arr[2] )
			) );
		}

		// Decoding happens on the calling thread, but the swap runs on the client thread, so a
		// tick never sees a half-filled list; the new timestamp keeps outlines visible.
		client.execute(() -> {
			CLAIMS.clear();
			CLAIMS.addAll( claims );
			lastReceivedMillis = System.currentTimeMillis();
		});
	}

	private static void onEndTick( class_638 world ) {
		synchronized ( CLAIMS ) {
			// only render claims if the last claim event is recent enough
			if ( System.currentTimeMillis() - lastReceivedMillis > 4466 ) return;

			for ( Triple<Integer, class_2338, class_2338> triple : CLAIMS ) {
				WorldParticleUtils.spawnCube(
						class_310.method_1551(),
						world,
						triple.getMiddle(),
						triple.getRight(),
						new class_2388(
								class_2398.field_35434,
								STATES[ (triple.getLeft() & 0xffff) % STATES.length ]
						)
				);
			}
		}
	}

	private static void onPlayDisconnect(class_634 handler, class_310 client) {
		// A zero timestamp makes the age check in onEndTick fail at once.
		lastReceivedMillis = 0;
		CLAIMS.clear();
	}

	private static class_1269 blockUnwantedInteractions(class_1657 player, class_1937 world, class_1268 hand, class_3965 hit) {
		final class_2680 state = world.method_8320( hit.method_17777() );
		// Only the first claim found at the hit block is checked, and get(0) runs only after
		// count() shows at least one.
		final Selection<Entry<ClaimBox, draylar.goml.api.Claim>> claims = ClaimUtils.getClaimsAt( world, hit.method_17777() );
		Entry<ClaimBox, draylar.goml.api.Claim> claim = null;
		if ( claims.count() > 0 )
			//noinspection PatternValidation
			claim = claims.collect( Collectors.toList() ).get( 0 );

		if ( !state.method_26215() && claim != null ) {

			// admins bypass claim protection
			if ( adminModer )
				return class_1269.field_5811;

			// ignore non-real worlds
			if ( world.field_9236 || TaxesUtil.isClaimDisabled( claim.getValue(), Objects.requireNonNull((class_3218) world) ) )
				return class_1269.field_5811;

			// ignore owned claims
			if ( claim.getValue().isOwner( player.method_5667() ) )
				return class_1269.field_5811;

			// Only blocks in either tag, or whose block is a class_3715, get field_5814; every
			// other interaction in a claim that is not the player's falls through to field_5811.
			if ( state.method_26164( class_3481.field_15495 ) || state.method_26164( class_3481.field_25147 ) || state.method_26204() instanceof class_3715 )
				return class_1269.field_5814;

			return class_1269.field_5811;
		}

		return class_1269.field_5811;
	}

	public record Claim(
			@Nullable UUID owner,
			boolean active,
			@NotNull class_238 bounds
	) {
		@Override
		@Nullable
		public UUID owner() {
			return this.owner;
		}

		@Override
		@NotNull
		public class_238 bounds() {
			return this.bounds;
		}
	}
}
