package com.gardarix.hxs.compiler.types;

/**
 * A command that reports a message set by the parser.
 */
public abstract class AbstractMessageCommand extends AbstractCommand {
	private String _message;

	public String getMessage() {
		return _message;
	}

	public void setMessage(String message) {
		_message = message;
	}
}
