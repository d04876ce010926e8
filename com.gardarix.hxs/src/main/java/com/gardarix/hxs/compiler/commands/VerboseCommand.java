/*
 * Raises the root logger to TRACE for the rest of the process when -v/--verbose runs, so trace
 * messages elsewhere start printing.
 */
package com.gardarix.hxs.compiler.commands;

import com.gardarix.hxs.compiler.types.AbstractOptionCommand;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.config.Configuration;
import org.apache.logging.log4j.core.config.LoggerConfig;
import org.apache.logging.log4j.spi.LoggerContext;

@SuppressWarnings("all")
public class VerboseCommand extends AbstractOptionCommand {
  @Override
  public void run() {
    final LoggerContext context = LogManager.getContext(false);
    // The cast needs the log4j-core implementation behind the API; any other backend would throw
    // ClassCastException here.
    org.apache.logging.log4j.core.LoggerContext ctx = ((org.apache.logging.log4j.core.LoggerContext) context);
    final Configuration config = ctx.getConfiguration();
    final LoggerConfig loggerConfig = config.getLoggerConfig("");
    loggerConfig.setLevel(Level.TRACE);
    // Without updateLoggers, loggers that were already created would keep their old level.
    ctx.updateLoggers();
  }
  
  @Override
  public String getShortOption() {
    return "-v";
  }
  
  @Override
  public String getLongOption() {
    return "--verbose";
  }
}
