package com.gardarix.hxs;

import java.math.BigInteger;

/**
 * A model object placed in the address space by an offset and an address. hasOffset tells
 * whether the offset was given explicitly rather than derived.
 */
public interface IAddressable {

	boolean hasOffset();

	BigInteger getOffset();

	void setOffset(BigInteger offset);

	BigInteger getAddress();

	void setAddress(BigInteger address);
}
