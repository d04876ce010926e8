package com.gardarix.hxs.generator;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.xtext.validation.Issue;

/**
 * Told by a generator when it starts on a resource and what validation found.
 */
public interface IHxSGeneratorListener {
	public void started(Resource resource);
	public void validated(Iterable<Issue> issues);
}
