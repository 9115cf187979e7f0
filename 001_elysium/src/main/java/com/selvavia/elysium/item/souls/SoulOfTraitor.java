/*
 * Each call hands the holder class_1294.field_5905 with third argument 0 and tickFrequency as the
 * second, on the default period from the one-argument DefaultSoul constructor.
 */
package com.selvavia.elysium.item.souls;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

public class SoulOfTraitor extends DefaultSoul {
    public SoulOfTraitor() {
        super( "Hard times can bring hard decisions, and the consequence is hiding forever, even from your loved ones" );
    }

	@Override
	public void tickPower( class_1799 stack, class_1937 world, class_1657 entity, int slot, boolean selected ) {
		entity.method_6092( new class_1293( class_1294.field_5905 , this.tickFrequency, 0 ) );
	}
}
