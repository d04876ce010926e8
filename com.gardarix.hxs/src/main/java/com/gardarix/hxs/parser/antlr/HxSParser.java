/*
 * Connects the HxS ANTLR parser to Xtext. It builds the internal parser over a token stream,
 * passing in the injected grammar access, marks whitespace and comments as hidden, and starts
 * parsing at the model rule.
 */
package com.gardarix.hxs.parser.antlr;

import com.gardarix.hxs.parser.antlr.internal.InternalHxSParser;
import com.gardarix.hxs.services.HxSGrammarAccess;
import com.google.inject.Inject;

import org.eclipse.xtext.parser.antlr.AbstractAntlrParser;
import org.eclipse.xtext.parser.antlr.XtextTokenStream;

public class HxSParser extends AbstractAntlrParser {

	@Inject
	private HxSGrammarAccess grammarAccess;

	@Override
	protected void setInitialHiddenTokens(XtextTokenStream tokenStream) {
		// Tokens of these types are hidden from the first token onward, so grammar rules do not
		// see layout or comments.
		tokenStream.setInitialHiddenTokens("RULE_WS", "RULE_ML_COMMENT", "RULE_SL_COMMENT");
	}
	

	@Override
	protected InternalHxSParser createParser(XtextTokenStream stream) {
		// The grammar access must be set, by injection or by the setter, before parsing, because
		// the internal parser gets it here.
		return new InternalHxSParser(stream, getGrammarAccess());
	}

	@Override 
	protected String getDefaultRuleName() {
		return "EHxSModel";
	}

	public HxSGrammarAccess getGrammarAccess() {
		return this.grammarAccess;
	}

	public void setGrammarAccess(HxSGrammarAccess grammarAccess) {
		this.grammarAccess = grammarAccess;
	}
}
