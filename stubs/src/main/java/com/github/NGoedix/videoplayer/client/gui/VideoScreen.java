// Stand-in for Video Player's VideoScreen (client): a screen playing a video (no playback here).
package com.github.NGoedix.videoplayer.client.gui;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class VideoScreen extends class_437 {
    /**
     * url, volume and controlBlocked are ignored, so nothing plays.
     */
    public VideoScreen(String url, int volume, boolean controlBlocked) {
        super(class_2561.method_43470("Video"));
    }
}
