/*
 * Loads the ANTLR token definitions for the HxS grammar as a resource through this class's own
 * classloader.
 */
package com.gardarix.hxs.parser.antlr;

import java.io.InputStream;

import org.eclipse.xtext.parser.antlr.IAntlrTokenFileProvider;

public class HxSAntlrTokenFileProvider implements IAntlrTokenFileProvider {
	
	@Override
	public InputStream getAntlrTokenFile() {
		ClassLoader classLoader = getClass().getClassLoader();
    	return classLoader.getResourceAsStream("com/gardarix/hxs/parser/antlr/internal/InternalHxS.tokens");
	}
}
