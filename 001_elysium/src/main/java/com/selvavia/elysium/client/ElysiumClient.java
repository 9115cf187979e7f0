/*
 * Sets up the client once at start: the client screens and claim rendering, the firefly particle
 * factory, one model layer per wing style, and the lore tooltip, then the receivers for the
 * server's packets. The receivers only record state in XP_BAR and FIRST_LOGIN, or hand a
 * disconnect or a server move to the client thread through client.execute. The static fields are
 * read from outside this class.
 */
package com.selvavia.elysium.client;

import com.selvavia.elysium.Elysium;
import com.selvavia.elysium.client.particle.FireflyParticle;
import com.selvavia.elysium.entity.model.WingsModel;
import com.selvavia.elysium.event.LoreTooltipCallback;
import com.selvavia.elysium.feature.ClaimFeature;
import com.selvavia.elysium.item.patreon.EffectsChooserItem;
import com.selvavia.elysium.registry.ParticleRegistry;
import com.selvavia.elysium.registry.ScreenRegistry;
import com.selvavia.elysium.util.Const;

import java.util.List;
import java.util.stream.IntStream;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_412;
import net.minecraft.class_419;
import net.minecraft.class_442;
import net.minecraft.class_5601;
import net.minecraft.class_639;

/**
 * The client entrypoint: the claim screen and outlines, the firefly particle, the wing model layers,
 * the lore tooltips and the receivers of the packets the server sends.
 */
@Environment(EnvType.CLIENT)
public class ElysiumClient implements ClientModInitializer {
	/**
	 * Wing styles: an EffectsChooserItem "Effect" value past the regular effects picks one by its
	 * index. Each layer's id is the texture WingsFeature draws.
	 */
	public static final List<class_5601> WINGS = IntStream.range(0, EffectsChooserItem.WING_STYLES).mapToObj(ElysiumClient::wing).toList();
	/** Set when the server sends the intro video; the terrain screen then plays it once. */
	public static boolean FIRST_LOGIN = false;
	/** What the xp bar shows, as the server last sent it; null before the first packet. */
	public static XpBar XP_BAR;

	/** The five level scores, the server's daily xp, then this player's total and daily xp. */
	public record XpBar(int[] levels, int dailyXp, int total, int daily) {}

	/**
	 * Builds one style's layer from its texture path in the Const.ID namespace, with layer name
	 * "main": style 2 gives "textures/entity/wings/wings_2.png".
	 */
	private static class_5601 wing(int style) {
		return new class_5601(new class_2960(Const.ID, "textures/entity/wings/wings_" + style + ".png"), "main");
	}

	@Override
	public void onInitializeClient() {
		ScreenRegistry.registerClient();
		ClaimFeature.registerClient();
		ParticleFactoryRegistry.getInstance().register(ParticleRegistry.FIREFLY, FireflyParticle.Factory::new);
		// Every style shares WingsModel's body layer; WINGS is already filled, since static
		// initializers run before any instance method.
		for (class_5601 layer : WINGS)
			EntityModelLayerRegistry.registerModelLayer(layer, WingsModel::createBodyLayer);
		ItemTooltipCallback.EVENT.register(LoreTooltipCallback::getTooltip);

		// Read in the order the senders write: Elysium's JOIN handler and Util's kick, ban and sendPlayer.
		ClientPlayNetworking.registerGlobalReceiver(Const.XP_ID, (client, handler, buf, sender) -> {
			// A packet whose first string is not "init" is dropped before anything else is read.
			if (!"init".equals(buf.method_19772())) return;
			// Java evaluates arguments left to right, so the int array and the three ints are read
			// in the order the record takes them.
			XP_BAR = new XpBar(buf.method_10787(), buf.readInt(), buf.readInt(), buf.readInt());
		});
		// The payload is never read; receiving the packet is the whole signal.
		ClientPlayNetworking.registerGlobalReceiver(Const.VIDEO_ID, (client, handler, buf, sender) -> FIRST_LOGIN = true);
		ClientPlayNetworking.registerGlobalReceiver(Const.KICK_ID, (client, handler, buf, sender) -> {
			String message = buf.method_19772();
			// The string is read on the receiving thread, while the screen change is queued to the
			// client thread.
			client.execute(() -> disconnect(client, "Kicked", message));
		});
		ClientPlayNetworking.registerGlobalReceiver(Const.BAN_ID, (client, handler, buf, sender) -> {
			String message = buf.method_19772();
			String code = buf.method_19772();
			long duration = buf.readLong();
			boolean silent = buf.readBoolean();
			// A simulated ban only shows in the log; the player stays.
			if (buf.readBoolean()) {
				Elysium.LOGGER.info("Simulated ban {} (duration {}, silent {}): {}", code, duration, silent, message);
				return;
			}
			// An empty code shows the message alone; otherwise the code goes on a second line, so
			// "Griefing" with "B12" shows "Griefing\nB12".
			client.execute(() -> disconnect(client, "Banned", code.isEmpty() ? message : message + "\n" + code));
		});
		// The player is moved by leaving this server and connecting to the named one.
		ClientPlayNetworking.registerGlobalReceiver(Const.SEND_ID, (client, handler, buf, sender) -> {
			String server = buf.method_19772();
			client.execute(() -> {
				// Leaves the current world first, if there is one, and only then opens the
				// connection, with a fresh class_442 as its parent screen.
				if (client.field_1687 != null) client.field_1687.method_8525();
				client.method_18099();
				class_412.method_36877(new class_442(), client, class_639.method_2950(server), null);
			});
		});
	}

	/**
	 * Shared by kick and ban: leaves the world when there is one, then shows a class_419 with the
	 * title and reason as literal text.
	 */
	private static void disconnect(class_310 client, String title, String reason) {
		if (client.field_1687 != null) client.field_1687.method_8525();
		client.method_18096(new class_419(new class_442(), class_2561.method_43470(title), class_2561.method_43470(reason)));
	}
}
