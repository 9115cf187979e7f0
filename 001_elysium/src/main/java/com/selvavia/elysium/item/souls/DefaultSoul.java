package com.selvavia.elysium.item.souls;

import com.selvavia.elysium.item.utility.ElysiumItem;
import com.selvavia.elysium.util.extrautils.Ticks;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

/**
 * Runs tickPower on the server for a player holder once every tickFrequency inventory ticks of
 * each stack. It is skipped while the item is on cooldown.
 */
abstract class DefaultSoul extends ElysiumItem {

	private final class_2561 tooltip;
	protected final int tickFrequency;
	/**
	 * Each stack's counter, starting from timer, so every stack and holder keeps its own period.
	 */
	private final Map<class_1799, Integer> timers = new WeakHashMap<>();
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
		// this enforce the frequency, on the server only: the client would run every power again
		if ( !world.method_8608() ) {
			final int timer = this.timers.getOrDefault( stack, this.timer );
			if ( timer < this.tickFrequency - 1 )
				this.timers.put( stack, timer + 1 );
			else {
				// finally really run the item
				if ( entity instanceof class_1657 player )
					if ( !player.method_7357().method_7904( stack.method_7909() ) )
						this.tickPower( stack, world, player, slot, selected );
				// The timer resets even when no power ran (non-player holder or cooldown), so the
				// next attempt waits a whole period.
				this.timers.put( stack, 0 );
			}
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
