/*
 * Decides what a player gets for breaking this block, based on the held item and the block's Tool
 * kind. When player.method_5715() holds, onBrokenEvent gives the block's own item. Otherwise it
 * matches the main-hand item against the Tool kind to pick a drop count. It then damages that item
 * by the count and adds that many itemToDrop to the inventory.
 */
package com.selvavia.elysium.block;

import com.blocklegend001.onlyhammersandexcavators.item.custom.Hammer;
import com.selvavia.elysium.item.tools.PaxelToolItem;
import com.kwpugh.pugh_tools.Tools.Excavator;
import com.kwpugh.pugh_tools.Tools.TreeAxe;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1657;
import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1810;
import net.minecraft.class_1820;
import net.minecraft.class_1821;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_4970;

public class InfiniteBlock extends class_2248 {
	final Tool tool;
	final class_1792 itemToDrop;

	public InfiniteBlock(class_1792 itemToDrop, Tool tool) {
		super(FabricBlockSettings.method_9630(class_2246.field_10340));
		this.tool = tool;
		this.itemToDrop = itemToDrop;
	}

	public InfiniteBlock(class_1792 itemToDrop, Tool tool, class_4970.class_2251 settings) {
		super(settings);
		this.tool = tool;
		this.itemToDrop = itemToDrop;
	}

	public boolean onBrokenEvent(class_1657 player) {
		if (player.method_5715()) {
			player.method_31548().method_7398(new class_1799(this.method_8389(), 1));
			return true;
		} else {
			var itemInMainHand = player.method_5998(player.method_6058());
			var toolItem = itemInMainHand.method_7909();
			// -1 marks a held item that fits no branch of this block's Tool kind. In the SHEARS
			// case only class_1820 matches, and it gives 1, never 9.
			int dropCount = -1;
			switch (this.tool) {
				case AXE -> {
					// The 9-count type is tested before the 1-count types, so an item that passes
					// both tests gets 9.
					if (toolItem instanceof TreeAxe) {
						dropCount = 9;
					} else if (toolItem instanceof class_1743 || toolItem instanceof PaxelToolItem) {
						dropCount = 1;
					}
				}
				case PICKAXE -> {
					if (toolItem instanceof Hammer) {
						dropCount = 9;
					} else if (toolItem instanceof class_1810 || toolItem instanceof PaxelToolItem) {
						dropCount = 1;
					}
				}
				case SHOVEL -> {
					if (toolItem instanceof Excavator) {
						dropCount = 9;
					} else if (toolItem instanceof class_1821 || toolItem instanceof PaxelToolItem) {
						dropCount = 1;
					}
				}
				case SHEARS -> {
					if (toolItem instanceof class_1820) {
						dropCount = 1;
					}
				}
			}

			// Both outcomes of this check return false; true comes only from the method_5715()
			// branch.
			if (dropCount == -1) {
				return false;
			} else {
				// method_7970 gets the same dropCount as the stack handed out, so the two stay in
				// step: 9 and 9, or 1 and 1. A tool worn out by it breaks.
				if (itemInMainHand.method_7970(dropCount, player.method_37908().method_8409(), null))
					itemInMainHand.method_7934(1);
				// The stack is added even when the damage above used up the tool.
				player.method_31548().method_7398(new class_1799(this.itemToDrop, dropCount));
				return false;
			}
		}
	}

	public enum Tool {
		AXE, SHOVEL, PICKAXE, SHEARS
	}
}
