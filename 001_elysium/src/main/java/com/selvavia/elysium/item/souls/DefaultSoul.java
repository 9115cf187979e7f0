package com.selvavia.elysium.item.souls;

import com.selvavia.elysium.item.utility.ElysiumItem;
import com.selvavia.elysium.util.extrautils.Ticks;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

/**
 * Runs tickPower for a player holder once every tickFrequency + 1 inventory ticks. It is skipped
 * while the item is on cooldown.
 */
abstract class DefaultSoul extends ElysiumItem {

	private final class_2561 tooltip;
	protected final int tickFrequency;
	/**
	 * Lives on the item instance, so every stack and holder shares one counter.
	 */
	private int timer = 0;

	public DefaultSoul(int tickFrequency, String tooltip) {
		this.tickFrequency = tickFrequency;
		this.tooltip = class_2561.method_30163( tooltip );
	}

	public DefaultSoul(String tooltip) {
		this(Ticks.secondsToTick( 10 ), tooltip );
		// Starting 20 short makes the first power fire after about 20 ticks instead of a full
		// period.
		this.timer = this.tickFrequency - 20;
	}

	@Override
	public void method_7888( class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected ) {
		// this enforce the frequency
		if ( this.timer < this.tickFrequency )
			timer++;
		else {
			// finally really run the item
			if ( entity instanceof class_1657 player )
				if ( !player.method_7357().method_7904( stack.method_7909() ) )
					this.tickPower( stack, world, player, slot, selected );
			// The timer resets even when no power ran (non-player holder or cooldown), so the next
			// attempt waits a whole period.
			this.timer = 0;
		}
		super.method_7888( stack, world, entity, slot, selected );
	}

	abstract public void tickPower( class_1799 stack, class_1937 world, class_1657 entity, int slot, boolean selected );

	@Override
	public void method_7851(class_1799 itemStack, @Nullable class_1937 world, List<class_2561> list, class_1836 tooltipContext) {
		super.method_7851(itemStack, world, list, tooltipContext);
		list.add(this.tooltip);
	}

}
