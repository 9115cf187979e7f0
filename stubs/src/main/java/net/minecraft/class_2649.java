// Stand-in for the game's InventoryS2CPacket (yarn name): a screen's stacks and cursor, sent to resync the client.
package net.minecraft;

import java.util.List;

public record class_2649(int syncId, int revision, List<class_1799> contents, class_1799 cursorStack) implements class_2596 {
}
