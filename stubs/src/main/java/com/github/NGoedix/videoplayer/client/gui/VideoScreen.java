// Stand-in for Video Player's VideoScreen (client): a screen playing the video at a URL.
package com.github.NGoedix.videoplayer.client.gui;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class VideoScreen extends class_437 {
    private final String url;

    public VideoScreen(String url, int volume, boolean controlBlocked) {
        super(class_2561.method_43470("Video"));
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
