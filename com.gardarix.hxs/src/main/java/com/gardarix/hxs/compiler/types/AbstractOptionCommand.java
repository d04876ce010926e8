/*
 * Command that is given as an option; subclasses supply its short and long option names.
 */
package com.gardarix.hxs.compiler.types;

public abstract class AbstractOptionCommand extends AbstractCommand implements IOptionCommand {
}
