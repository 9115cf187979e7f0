// Stand-in for Spice of Fabric's IHungerManager: the interface Spice of Fabric adds to hunger managers to keep what was eaten.
package de.siphalor.spiceoffabric.util;

import de.siphalor.spiceoffabric.foodhistory.FoodHistory;

public interface IHungerManager {
    FoodHistory spiceOfFabric_getFoodHistory();
}
