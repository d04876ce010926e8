package com.gardarix.hxs.model;

/**
 * Order of the bits in a register: most or least significant bit first.
 */
public enum HxSBitOrder {
	MSB,
	LSB
}
