/*
 * Command that, when run, writes the message it holds, read through the inherited getMessage, to
 * the error log.
 */
package com.gardarix.hxs.compiler.commands;

import com.gardarix.hxs.compiler.types.AbstractMessageCommand;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ErrorCommand extends AbstractMessageCommand {

	private static final Logger logger = LogManager.getLogger(ErrorCommand.class);

	@Override
	public void run() {
		logger.error(getMessage());
	}

}
