// Stand-in for Fabric API's ServerLoginNetworking: only its LoginSynchronizer type is named.
package net.fabricmc.fabric.api.networking.v1;

public final class ServerLoginNetworking {
    public interface LoginSynchronizer {
    }
}
