package com.selvavia.elysium.client;

import net.minecraft.class_4588;

/**
 * This wraps another consumer and shifts only the float pair given to method_22913. Every other
 * call, including the int pairs, is forwarded unchanged. Chained calls stay on this wrapper.
 */
public class OffsetVertexConsumer implements class_4588 {
	private final class_4588 delegate;
	private final float uOffset, vOffset;

	public OffsetVertexConsumer(class_4588 delegate, float uOffset, float vOffset) {
		this.delegate = delegate;
		this.uOffset = uOffset;
		this.vOffset = vOffset;
	}

	@Override
	public class_4588 method_22913(float u, float v) {
		// For example, u 0.25 with uOffset 0.5 becomes 0.75.
		delegate.method_22913(u + uOffset, v + vOffset);
		return this;
	}

	@Override
	public class_4588 method_22912(double x, double y, double z) {
		delegate.method_22912(x, y, z);
		return this;
	}

	@Override
	public class_4588 method_1336(int red, int green, int blue, int alpha) {
		delegate.method_1336(red, green, blue, alpha);
		return this;
	}

	@Override
	public class_4588 method_22917(int u, int v) {
		delegate.method_22917(u, v);
		return this;
	}

	@Override
	public class_4588 method_22921(int u, int v) {
		delegate.method_22921(u, v);
		return this;
	}

	@Override
	public class_4588 method_22914(float x, float y, float z) {
		delegate.method_22914(x, y, z);
		return this;
	}

	@Override
	public void method_1344() {
		delegate.method_1344();
	}

	@Override
	public void method_22901(int red, int green, int blue, int alpha) {
		delegate.method_22901(red, green, blue, alpha);
	}

	@Override
	public void method_35666() {
		delegate.method_35666();
	}
}
