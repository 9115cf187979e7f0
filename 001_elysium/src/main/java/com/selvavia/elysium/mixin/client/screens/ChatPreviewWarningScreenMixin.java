/*
 * Replaces method_41160 of class_7483 with two side-by-side buttons, each 150 wide, at y 100 +
 * yOffset. The left one disconnects and opens a new class_442. The right one runs the shadowed
 * method_44069 and then closes the screen with method_25419.
 */
package com.selvavia.elysium.mixin.client.screens;

import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_442;
import net.minecraft.class_5244;
import net.minecraft.class_7065;
import net.minecraft.class_7483;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_7483.class)
public abstract class ChatPreviewWarningScreenMixin extends class_7065 {

	@Shadow
	protected abstract void method_44069();

	protected ChatPreviewWarningScreenMixin(class_2561 header, class_2561 message, class_2561 narratedText) {
		super(header, message, narratedText);
	}

	@Overwrite
	protected void method_41160(int yOffset) {
		// The pair is centred: with field_22789 = 400 the left button spans 45 to 195 and the
		// right one 205 to 355, leaving a 10-pixel gap.
		this.method_37063(new class_4185(
				this.field_22789 / 2 - 155,
				100 + yOffset,
				150,
				20,
				class_2561.method_43471("menu.disconnect"),
				(button) -> {
					assert this.field_22787 != null;
					assert this.field_22787.field_1687 != null;
					// Steps run in order: method_8525 on field_1687, then method_18099, then
					// method_1507 with a fresh class_442; the asserts above only run when
					// assertions are enabled.
					this.field_22787.field_1687.method_8525();
					this.field_22787.method_18099();
					this.field_22787.method_1507(new class_442());
				}
		));
		this.method_37063(
				new class_4185(
						this.field_22789 / 2 + 5,
						100 + yOffset,
						150,
						20,
						class_5244.field_24338,
						(button) -> {
							// method_44069 runs before method_25419, while this screen is still
							// open.
							method_44069();
							this.method_25419();
						}
				)
		);
	}
}
