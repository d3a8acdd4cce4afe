/*
 * Gives java.util.Random's derived methods a xorshift source: each next call scrambles the 64-bit
 * state and returns its low nbits.
 */
package com.bridanex.temple2.helpers;

import java.util.Random;

/**
 * Xorshift random generator (shifts 21, 35, 4) behind the java.util.Random interface.
 */
public class XSRandom extends Random {

	private static final long serialVersionUID = 1L;
	/**
	 * A seed of zero stays zero after every step, so every output is then 0.
	 */
	private long seed;

	public XSRandom(long seed) {
		this.seed = seed;
	}

	@Override
	protected int next(int nbits) {
		long x = seed;
		x ^= (x << 21);
		x ^= (x >>> 35);
		x ^= (x << 4);
		seed = x;
		return (int) (x & ((1L << nbits) - 1));
	}
}
