/*
 * Prints the help text for -h/--help: a usage line, a blank line, the option list and a closing
 * blank line.
 */
package com.gardarix.hxs.compiler.commands;

import com.gardarix.hxs.compiler.types.AbstractOptionCommand;

import org.eclipse.xtext.xbase.lib.InputOutput;

@SuppressWarnings("all")
public class UsageCommand extends AbstractOptionCommand {
  @Override
  public void run() {
    // The usage line shows two positional arguments after the options, the extension and then the
    // input.
    InputOutput.<String>println("Usage: hxsc [OPTIONS] EXTENSION INPUT");
    InputOutput.<String>println();
    InputOutput.<String>println("Options:");
    // Each entry is tab-indented and padded to a fixed column so the descriptions line up; a new
    // entry needs the same padding to stay aligned.
    InputOutput.<String>println("\t-h, --help                       Display this message");
    InputOutput.<String>println("\t-c, --config                     Show configuration");
    InputOutput.<String>println("\t-e, --extensions                 Show available extensions");
    InputOutput.<String>println("\t-f, --format FILE                Format the given FILE");
    // The escaped quotes print literal double quotes around the example argument.
    InputOutput.<String>println("\t-g, --generator                  Specify generator arguments (e.g. \"vhdl.bus_type=avalon\")");
    InputOutput.<String>println("\t-o, --out-dir DIR                Write output in DIR");
    InputOutput.<String>println("\t-l, --licenses                   Show licenses");
    InputOutput.<String>println("\t-t, --treat-warnings-as-errors   Treat warnings as errors");
    InputOutput.<String>println("\t-V, --version                    Print version info and exit");
    InputOutput.<String>println();
  }
  
  @Override
  public String getShortOption() {
    return "-h";
  }
  
  @Override
  public String getLongOption() {
    return "--help";
  }
}
