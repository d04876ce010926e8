/*
 * Builds a cache of expanded bit patterns and masks for a set of HxS values whose binary text may
 * hold '*' and 'R' wildcard digits. init runs build once over all the values. The has/get
 * accessors then read one value's cached triple and parse its strings into BitValues. Until init
 * receives a non-null iterable, every accessor returns false, BitValue.ZERO, or a list holding
 * only ZERO.
 */
package com.gardarix.hxs.commons;

import com.gardarix.hxs.HxSModelUtil;
import com.gardarix.hxs.model.HxSValue;
import com.gardarix.hxs.types.AbstractValue;
import com.gardarix.hxs.types.BitValue;
import com.google.inject.Inject;

import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.eclipse.xtext.util.Triple;
import org.eclipse.xtext.util.Tuples;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.ListExtensions;
import org.eclipse.xtext.xbase.lib.StringExtensions;

public class CachedValueBuilder {

	private boolean initialized = false;
	
	@Inject
	@Extension
	private HxSModelUtil hxSModelUtil;

	/**
	 * Keyed by each value given to init. The triple holds the asterisk mask, the remaining mask
	 * and the concrete binary strings, with an empty string for any mask the value does not use.
	 */
	private Map<HxSValue, Triple<String, String, List<String>>> valueCache;

	/**
	 * A null argument leaves the earlier cache and flag as they were, and a later non-null call
	 * replaces the whole cache.
	 */
	public void init(Iterable<HxSValue> values) {
		if (values != null) {
			valueCache = build(values);
			initialized = true;
		}
	}

	public boolean hasMaskAsterisk(HxSValue input) {
		if (!initialized) {
			return false;
		}
		// The asterisk mask is empty unless the value's digits contain '*', so this is true only
		// for values with asterisks.
		return !StringExtensions.isNullOrEmpty(valueCache.get(input).getFirst());
	}

	public BitValue getMaskAsterisk(HxSValue input) {
		if (!initialized) {
			return BitValue.ZERO;
		}
		String value = valueCache.get(input).getFirst();
		// Mask digits are 1 at fixed or 'R' positions and 0 at '*' positions, and the 0b prefix
		// makes tryParse read them as a binary literal.
		return BitValue.tryParse("0b" + value);
	}

	public boolean hasMaskRemaining(HxSValue input) {
		if (!initialized) {
			return false;
		}
		return !StringExtensions.isNullOrEmpty(valueCache.get(input).getSecond());
	}

	public BitValue getMaskRemaining(HxSValue input) {
		if (!initialized) {
			return BitValue.ZERO;
		}
		String value = valueCache.get(input).getSecond();
		// Digits are 1 only at 'R' positions, so the pattern 0R1R gives the mask 0101.
		return BitValue.tryParse("0b" + value);
	}

	public List<BitValue> getWildcardValues(HxSValue input) {
		if (!initialized) {
			return Collections.unmodifiableList(CollectionLiterals.<BitValue>newArrayList(BitValue.ZERO));
		}
		final Functions.Function1<String, BitValue> _function = (String it) -> {
			return BitValue.tryParse("0b" + it);
		};
		return ListExtensions.<String, BitValue>map(valueCache.get(input).getThird(), _function);
	}

	/**
	 * Values are handled in iteration order, and that order decides ownership. seizedValues
	 * records which concrete patterns are taken: 'R' expansions skip them, while plain and '*'
	 * values claim their patterns regardless. The four branches cover every mix of '*' and 'R', so
	 * each value gets an entry. An empty iterable yields an empty map.
	 */
	private Map<HxSValue, Triple<String, String, List<String>>> build(final Iterable<HxSValue> hxsValues) {
		Map<HxSValue, Triple<String, String, List<String>>> _xblockexpression = null;
		{
			Map<HxSValue, Triple<String, String, List<String>>> expandedBinValues = CollectionLiterals.<HxSValue, Triple<String, String, List<String>>>newLinkedHashMap();
			Hashtable<String, String> seizedValues = new Hashtable<String, String>();
			final int bitsWidth;
			boolean _isEmpty = IterableExtensions.isEmpty(hxsValues);
			boolean _not = (!_isEmpty);
			if (_not) {
				// all values share the width of the first value's container
				bitsWidth = this.hxSModelUtil
						.toBits(this.hxSModelUtil.toHxSObject(IterableExtensions.<HxSValue>head(hxsValues).getContainer()))
						.getWidth();
			} else {
				bitsWidth = 0;
			}

			for (final HxSValue hxsValue : hxsValues) {
				// Drops the AbstractValue.PREFIX_LENGTH leading characters of the binary string so
				// only the digits remain.
				String v = hxsValue.getValue().toBinaryBitString().substring(AbstractValue.PREFIX_LENGTH);

				// Keeps only the lowest bitsWidth digits, so width 4 and digits 110101 become
				// 0101.
				if (v.length() > bitsWidth) {
					v = v.substring((v.length() - bitsWidth));
				}
				// Left-pads with zeros up to bitsWidth, so width 6 and digits 1*0 give 0001*0.
				String vBin = ("0".repeat(bitsWidth).substring(v.length())) + v;

				if (!v.contains("*") && !v.contains("R")) {
					expandedBinValues.put(hxsValue,
							Tuples.<String, String, List<String>>create("", "",
									Collections.unmodifiableList(CollectionLiterals.<String>newArrayList(vBin))));
					seizedValues.put(vBin, hxsValue.getId());
				} else if (v.contains("*") && !v.contains("R")) {
					List<String> wildcardList = CollectionLiterals.<String>newArrayList();
					wildcardList = this.expand(CollectionLiterals.<String>newArrayList(vBin), "*");
					// Fixed digits become 1 and '*' becomes 0, so 01** gives 1100.
					String maskAsterisk = vBin.replace("0", "1").replace("1", "1").replace("*", "0");
					expandedBinValues.put(hxsValue, Tuples.<String, String, List<String>>create(maskAsterisk, "",
							wildcardList));
					for (final String a : wildcardList) {
						seizedValues.put(a, hxsValue.getId());
					}
				} else if (!v.contains("*") && v.contains("R")) {
					List<String> expandedRemainings = CollectionLiterals.<String>newArrayList();
					List<String> wildcardList = CollectionLiterals.<String>newArrayList();
					expandedRemainings = this.expand(CollectionLiterals.<String>newArrayList(vBin), "R");
					// remaining values only take combinations not already seized by earlier values
					for (final String r : expandedRemainings) {
						String seized = seizedValues.get(r);
						boolean _isNull = (seized == null);
						if (_isNull) {
							wildcardList.add(r);
							seizedValues.put(r, hxsValue.getId());
						}
					}
					String maskRemaining = vBin.replace("0", "0").replace("1", "0").replace("R", "1");
					expandedBinValues.put(hxsValue, Tuples.<String, String, List<String>>create(
							"", maskRemaining, wildcardList));
				} else if (v.contains("*") && v.contains("R")) {
					List<String> expandAsterisks = CollectionLiterals.<String>newArrayList();
					// Asterisks are expanded first, then each result has its 'R' digits expanded,
					// so the list gets every unclaimed full combination. For example, *R yields
					// 00, 01, 10 and 11, minus any already seized.
					expandAsterisks = this.expand(CollectionLiterals.<String>newArrayList(vBin), "*");

					List<String> wildcardList = CollectionLiterals.<String>newArrayList();
					for (final String a : expandAsterisks) {
						List<String> expandedRemainings = CollectionLiterals.<String>newArrayList();
						expandedRemainings = this.expand(CollectionLiterals.<String>newArrayList(a), "R");
						for (final String r1 : expandedRemainings) {
							String seized = seizedValues.get(r1);
							boolean _isNull = (seized == null);
							if (_isNull) {
								wildcardList.add(r1);
								seizedValues.put(r1, hxsValue.getId());
							}
						}
					}

					// In the combined masks, 'R' counts as 1 in the asterisk mask and '*' as 0 in
					// the remaining mask, so *R1 gives 011 and 010.
					String maskAsterisk = vBin.replace("0", "1").replace("1", "1").replace("*", "0").replace("R",
							"1");
					String maskRemaining = vBin.replace("0", "0").replace("1", "0").replace("R", "1").replace("*",
							"0");
					expandedBinValues.put(hxsValue,
							Tuples.<String, String, List<String>>create(maskAsterisk, maskRemaining, wildcardList));
				}
			}
			_xblockexpression = expandedBinValues;
		}
		return _xblockexpression;
	}

	/**
	 * Recursively replaces the first occurrence of wildcard with 0 and with 1 until none is left,
	 * keeping the 0 branch first. k wildcards yield 2^k strings, so 1*0* gives 1000, 1001, 1100
	 * and 1101. Strings without the wildcard pass through unchanged.
	 */
	private List<String> expand(final List<String> listToExpand, final String wildcard) {
		List<String> _xblockexpression = null;
		{
			List<String> expandedList = CollectionLiterals.<String>newArrayList();
			for (final String le : listToExpand) {
				{
					final int i = le.indexOf(wildcard);
					if ((i >= 0)) {
						final String vb = le.substring(0, i);
						final String va = le.substring((i + 1));
						final String v0 = ((vb + "0") + va);
						final String v1 = ((vb + "1") + va);
						expandedList.addAll(
								this.expand(CollectionLiterals.<String>newArrayList(v0, v1), wildcard));
					} else {
						expandedList.add(le);
					}
				}
			}
			_xblockexpression = expandedList;
		}
		return _xblockexpression;
	}
}
