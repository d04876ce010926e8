package com.gardarix.hxs.conversion;

import org.eclipse.xtext.conversion.impl.STRINGValueConverter;
import org.eclipse.xtext.util.Strings;

/**
 * HxS strings are single-quoted, since a double quote opens a rich string, so a value is written
 * back between single quotes.
 */
public class HxSStringValueConverter extends STRINGValueConverter {

	@Override
	protected String toEscapedString(String value) {
		return "'" + Strings.convertToJavaString(value, false) + "'";
	}
}
