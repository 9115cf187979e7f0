/*
 * Builds a wing model from two named top-level parts and draws them. createBodyLayer defines the
 * parts and their children in a mesh with a 64 by 64 texture. The constructor looks both parts up
 * by the same name strings in the tree baked from that mesh. The angle hook is empty, so the wings
 * keep the pose fixed in the mesh, and rendering draws both parts with the caller's matrices,
 * light and colour.
 */
package com.selvavia.elysium.entity.model;

import net.minecraft.class_1297;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_583;
import net.minecraft.class_630;

/**
 * The type parameter only satisfies the superclass; no method here reads the entity.
 */
@SuppressWarnings("all")
public class WingsModel<T extends class_1297> extends class_583<T> {
	/**
	 * Set once in the constructor and only read when rendering; each is the root of its own
	 * subtree of child parts.
	 */
	private final class_630 attaccatura;
	private final class_630 ali;
	/**
	 * root must hold children named exactly as created in createBodyLayer, since both fields are
	 * found by those strings.
	 */
	public WingsModel(class_630 root) {
		this.attaccatura = root.method_32086("attaccatura");
		this.ali = root.method_32086("ali");
	}

	public static class_5607 createBodyLayer() {
		class_5609 meshdefinition = new class_5609();
		class_5610 modelPartData = meshdefinition.method_32111();

		// Two equal blocks. The first spans x -9.7363 to -7.7403 (centre -8.7383) and the second
		// starts at 15.834 (centre 16.832). Their midpoint is 4.0469, which the pivot x of -4.0469
		// cancels, so the pair is symmetric about model x 0.
		class_5610 attaccatura = modelPartData.method_32117("attaccatura", class_5606.method_32108().method_32101(44, 18).method_32098(-9.7363F, -22.0201F, -3.3073F, 1.996F, 1.996F, 0.996F, new class_5605(0.0F)).method_32101(44, 18).method_32096().method_32098(15.834F, -22.0201F, -3.3073F, 1.996F, 1.996F, 0.996F, new class_5605(0.0F)).method_32106(false), class_5603.method_32090(-4.0469F, 16.9792F, 7.3492F));

		// Each dx child has an sx twin below with the same UV offset and size. Their pivots
		// average the parent's 4.0469 (17.9905 and -9.8968 give 4.04685), and the z rotation sign
		// is flipped; 0.3927 rad is about 22.5 degrees.
		class_5610 dx5_r1 = attaccatura.method_32117("dx5_r1", class_5606.method_32108().method_32101(44, 15).method_32096().method_32098(-0.997F, -1.997F, 5.503F, 3.994F, 1.994F, 0.994F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(17.9905F, -19.7917F, -8.8093F, 0.0F, 0.0F, 0.3927F));

		class_5610 dx3_r1 = attaccatura.method_32117("dx3_r1", class_5606.method_32108().method_32101(36, 12).method_32096().method_32098(-0.999F, -1.999F, 5.501F, 5.998F, 1.998F, 0.998F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(11.978F, -18.2609F, -8.8093F, 0.0F, 0.0F, -0.3927F));

		class_5610 dx2_r1 = attaccatura.method_32117("dx2_r1", class_5606.method_32108().method_32101(36, 9).method_32096().method_32098(0.0F, 0.0F, -1.5F, 7.0F, 2.0F, 1.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(5.339F, -14.7763F, -1.8093F, 0.0F, 0.0F, -0.7854F));

		// This pair turns about y instead of z, by +0.7854 and -0.7854 rad (about 45 degrees),
		// with boxes at x -1.5 to -0.5 and 0.5 to 1.5, mirror images across the pivot.
		class_5610 dx1_r1 = attaccatura.method_32117("dx1_r1", class_5606.method_32108().method_32101(36, 15).method_32096().method_32098(-1.5F, 0.0F, 0.0F, 1.0F, 2.0F, 3.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(5.339F, -15.4834F, -5.3449F, 0.0F, 0.7854F, 0.0F));

		class_5610 sx5_r1 = attaccatura.method_32117("sx5_r1", class_5606.method_32108().method_32101(44, 15).method_32098(-2.997F, -1.997F, 5.503F, 3.994F, 1.994F, 0.994F, new class_5605(0.0F)), class_5603.method_32091(-9.8968F, -19.7917F, -8.8093F, 0.0F, 0.0F, -0.3927F));

		class_5610 sx3_r1 = attaccatura.method_32117("sx3_r1", class_5606.method_32108().method_32101(36, 12).method_32098(-4.999F, -1.999F, 5.501F, 5.998F, 1.998F, 0.998F, new class_5605(0.0F)), class_5603.method_32091(-3.8842F, -18.2609F, -8.8093F, 0.0F, 0.0F, 0.3927F));

		class_5610 sx2_r1 = attaccatura.method_32117("sx2_r1", class_5606.method_32108().method_32101(36, 9).method_32098(-7.0F, 0.0F, -1.5F, 7.0F, 2.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(2.7548F, -14.7763F, -1.8093F, 0.0F, 0.0F, 0.7854F));

		class_5610 sx1_r1 = attaccatura.method_32117("sx1_r1", class_5606.method_32108().method_32101(36, 15).method_32098(0.5F, 0.0F, 0.0F, 1.0F, 2.0F, 3.0F, new class_5605(0.0F)), class_5603.method_32091(2.7548F, -15.4834F, -5.3449F, 0.0F, -0.7854F, 0.0F));

		// The builder is empty, so this part draws nothing itself and only carries the wing
		// planes. Children cancel its x: dx2_r2 at 14.8746 and sx2_r2 at 0 average 7.4373.
		class_5610 ali = modelPartData.method_32117("ali", class_5606.method_32108(), class_5603.method_32090(-7.4373F, 10.3629F, 4.55F));

		// Zero depth makes each wing a flat sheet, 16 by 13.2818 here and 17 by 12 for the other
		// pair, with dx and sx sharing UV regions (1,13) and (0,0).
		class_5610 dx2_r2 = ali.method_32117("dx2_r2", class_5606.method_32108().method_32101(1, 13).method_32096().method_32098(-8.0F, -6.6446F, 0.0F, 16.0F, 13.2818F, 0.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(14.8746F, 0.0F, 0.0F, 0.0F, 0.0F, 0.3927F));

		class_5610 dx1_r2 = ali.method_32117("dx1_r2", class_5606.method_32108().method_32101(0, 0).method_32096().method_32098(-8.5F, -6.0F, 0.0F, 17.0F, 12.0F, 0.0F, new class_5605(0.0F)).method_32106(false), class_5603.method_32091(21.4789F, -7.7383F, -0.0101F, 0.0F, 0.0F, -0.3927F));

		class_5610 sx2_r2 = ali.method_32117("sx2_r2", class_5606.method_32108().method_32101(1, 13).method_32098(-8.0F, -6.6446F, 0.0F, 16.0F, 13.2818F, 0.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.3927F));

		class_5610 sx1_r2 = ali.method_32117("sx1_r2", class_5606.method_32108().method_32101(0, 0).method_32098(-8.5F, -6.0F, 0.0F, 17.0F, 12.0F, 0.0F, new class_5605(0.0F)), class_5603.method_32091(-6.6043F, -7.7383F, -0.0101F, 0.0F, 0.0F, 0.3927F));
		// Every UV offset above, up to (44,18), is a texel position inside this 64 by 64 sheet.
		return class_5607.method_32110(meshdefinition, 64, 64);
	}

	/**
	 * Leaves each part's rotation as set in createBodyLayer, so movement, head angles and age have
	 * no effect.
	 */
	@Override
	public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
	}

	/**
	 * Both parts get the same unchanged matrix stack, so any transform the caller pushed applies
	 * to both equally.
	 */
	@Override
	public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {
		attaccatura.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
		ali.method_22699(matrices, vertices, light, overlay, red, green, blue, alpha);
	}
}
