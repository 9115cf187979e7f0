// Stand-in for the eypipes mod's ErbapipaCropBlock: a crop.
package frenk.eypipes.block;

import net.minecraft.class_2302;
import net.minecraft.class_4970;

public class ErbapipaCropBlock extends class_2302 {
    public ErbapipaCropBlock(class_4970.class_2251 settings) {
        super(settings);
    }
}
