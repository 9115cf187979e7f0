// Stand-in for Emotecraft's INetworkInstance: one side of an emote connection (the code calls none of its members).
package io.github.kosmx.emotes.api.proxy;

public interface INetworkInstance {
}
