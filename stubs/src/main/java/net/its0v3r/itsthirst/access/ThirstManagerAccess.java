// Stand-in for It's Thirst's ThirstManagerAccess: the interface It's Thirst adds to players to reach their thirst.
package net.its0v3r.itsthirst.access;

import net.its0v3r.itsthirst.registry.ThirstManager;

public interface ThirstManagerAccess {
    ThirstManager getThirstManager();
}
