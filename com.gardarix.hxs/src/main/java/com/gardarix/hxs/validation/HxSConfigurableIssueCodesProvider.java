package com.gardarix.hxs.validation;

import org.eclipse.xtext.preferences.PreferenceKey;
import org.eclipse.xtext.util.IAcceptor;
import org.eclipse.xtext.validation.ConfigurableIssueCodesProvider;

/**
 * Configurable issue codes of the HxS language.
 * <ul>
 * <li><code>com.gardarix.hxs.deprecatedModelPart</code> - issues on deprecated elements of the modeling
 * language, reported as warnings by default.</li>
 * </ul>
 */
public class HxSConfigurableIssueCodesProvider extends ConfigurableIssueCodesProvider {

    /**
     * Same prefix string as in HxSValidatorMessages, but kept as a separate constant.
     */
    protected static final String ISSUE_CODE_PREFIX = "com.gardarix.hxs.";
    public static final String   DEPRECATED_MODEL_PART  			  = ISSUE_CODE_PREFIX + "deprecatedModelPart";

    @Override
	protected void initialize(IAcceptor<PreferenceKey> acceptor) {
        // The super call keeps the configurable codes registered by the base class.
        super.initialize(acceptor);
        // Severity defaults to warning and can be changed through the preferences key.
        acceptor.accept(create(DEPRECATED_MODEL_PART, "warning"));
    }

}
