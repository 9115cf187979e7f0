// Stand-in for the game's ServerLoginNetworkHandler (yarn name): a login in progress, with the profile it has so far.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_3248 {
    protected GameProfile profile;
    public class_2561 disconnectReason;

    public class_3248(GameProfile profile) {
        this.profile = profile;
    }

    public void method_14380(class_2561 reason) {
        // The game sends this reason to the client and closes the connection; here it is only
        // stored.
        disconnectReason = reason;
    }
}
