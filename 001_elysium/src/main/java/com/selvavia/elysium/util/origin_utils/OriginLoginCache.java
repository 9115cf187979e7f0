package com.selvavia.elysium.util.origin_utils;

import com.selvavia.elysium.Elysium;

import io.netty.buffer.Unpooled;

import net.minecraft.class_2540;

/**
 * Keeps a copy of the readable bytes of an origin packet buffer,
 * so a fresh buffer with the same data can be handed out later.
 */
public class OriginLoginCache {
	/**
	 * volatile so any thread calling get sees the array most recently set by load or invalidate.
	 */
	private static volatile byte[] cache = null;

	public static void load(class_2540 value) {
		byte[] bytes = new byte[value.readableBytes()];
		// The absolute-index getBytes leaves readerIndex unchanged, so the caller can still read
		// value afterwards.
		value.getBytes(value.readerIndex(), bytes);
		cache = bytes;
	}

	public static class_2540 get() {
		byte[] bytes = cache;
		if (bytes == null) {
			Elysium.LOGGER.error("ORIGIN CACHE NULL");
		}
		// Each call wraps a new copy, so reading one result never changes the cache or any other
		// result.
		return new class_2540(Unpooled.copiedBuffer(bytes));
	}

	public static void invalidate() {
		cache = null;
	}

	public static boolean isInvalid() {
		return cache == null;
	}
}
