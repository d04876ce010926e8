package com.gardarix.hxs;

/**
 * Base class of the class named HxSExtension in each extension jar. HxSExtensionLoader creates it
 * through its public no-arg constructor, so subclasses must keep one.
 */
public abstract class AbstractHxSExtension implements IHxSExtension {

	public abstract String getName();

	public abstract String getVersion();

	public abstract String getDisplayName();

	public abstract String getDescription();
}
