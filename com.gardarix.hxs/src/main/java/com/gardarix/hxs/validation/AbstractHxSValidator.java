/*
 * Base for the HxS Xtext declarative validator; getEPackages returns a fresh list holding just
 * HxSPackage.eINSTANCE, so checks are registered against that package's model types.
 */
package com.gardarix.hxs.validation;

import com.gardarix.hxs.hxS.HxSPackage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.xtext.validation.AbstractDeclarativeValidator;

public abstract class AbstractHxSValidator extends AbstractDeclarativeValidator {

    @Override
    protected List<EPackage> getEPackages() {
        final List<EPackage> result = new ArrayList<>();
        result.add(HxSPackage.eINSTANCE);
        return result;
    }

}
