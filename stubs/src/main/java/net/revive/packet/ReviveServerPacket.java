// Stand-in for Revive's ReviveServerPacket: the class a mixin targets (its packet writing is not modelled).
package net.revive.packet;

public class ReviveServerPacket {
}
