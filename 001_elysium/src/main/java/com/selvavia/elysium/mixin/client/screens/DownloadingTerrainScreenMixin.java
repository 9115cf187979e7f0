/*
 * Replaces the close() call in the class_434 tick. The screen still closes through method_25419.
 * On the first call while ElysiumClient.FIRST_LOGIN is set, it hands field_22787 a task that opens
 * VideoScreen for video/elysium.mp4 under the game directory; when that file is absent, the task
 * instead sends a packet on Const.VIDEO_ID carrying true. FIRST_LOGIN is then cleared, so later
 * ticks only close the screen.
 */
package com.selvavia.elysium.mixin.client.screens;

import com.selvavia.elysium.client.ElysiumClient;
import com.selvavia.elysium.util.Const;
import com.github.NGoedix.videoplayer.client.gui.VideoScreen;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_434;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_434.class)
public abstract class DownloadingTerrainScreenMixin extends class_437 {

    protected DownloadingTerrainScreenMixin(class_2561 title) {
        super(title);
    }

    @Redirect(
            method = "tick",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/client/gui/screen/DownloadingTerrainScreen;close()V"
            )
    )
    public void startVideo(class_434 instance) {
        // Keeps the redirected close behaviour; the instance argument goes unused because the call
        // is made on this.
        this.method_25419();
        if(ElysiumClient.FIRST_LOGIN) {
			assert field_22787 != null;
			// The file check and screen switch run inside field_22787.execute, and FIRST_LOGIN is
			// cleared right after the task is handed over, not after it runs.
			this.field_22787.execute(() -> {
                Path video = FabricLoader.getInstance().getGameDir().resolve("video").resolve("elysium.mp4");
                // Both exists and isRegularFile must hold, so a directory named elysium.mp4 falls
                // to the packet branch.
                if(Files.exists(video) && Files.isRegularFile(video))
                    field_22787.method_1507(new VideoScreen(FabricLoader.getInstance().getGameDir().resolve("video").resolve("elysium.mp4").toUri().toString(), 101, true));
                else {
                    // The packet carries a single boolean, true, as its whole payload.
                    class_2540 b = PacketByteBufs.create();
                    b.writeBoolean(true);
                    ClientPlayNetworking.send(Const.VIDEO_ID, b);
                }
            });
            ElysiumClient.FIRST_LOGIN = false;
        }
    }
}
