/*
 * Turns the compiler's command-line arguments into the commands to run. parse first has
 * parseOptions check each argument against the registered option prototypes and reject any
 * unregistered dash argument. parseOptions then builds injector-made instances of the options it
 * found, and createOptionCommand hands each parameterized one its trailing arguments. parse then
 * returns those options as they are, or appends a usage command after an argument error, or
 * appends a compile command whose extension argument and source paths are found by counting past
 * the options and their parameters. The static helpers check version strings and split
 * "name==version" extension arguments.
 */
package com.gardarix.hxs.compiler;

import com.gardarix.hxs.compiler.commands.CompileCommand;
import com.gardarix.hxs.compiler.commands.ConfigCommand;
import com.gardarix.hxs.compiler.commands.ErrorCommand;
import com.gardarix.hxs.compiler.commands.ExtensionsCommand;
import com.gardarix.hxs.compiler.commands.FormatCommand;
import com.gardarix.hxs.compiler.commands.GeneratorCommand;
import com.gardarix.hxs.compiler.commands.JsonCommand;
import com.gardarix.hxs.compiler.commands.LicensesCommand;
import com.gardarix.hxs.compiler.commands.NoBaseLibraryOption;
import com.gardarix.hxs.compiler.commands.OutDirCommand;
import com.gardarix.hxs.compiler.commands.SkipValidationOption;
import com.gardarix.hxs.compiler.commands.TreatWarningsAsErrorsOption;
import com.gardarix.hxs.compiler.commands.UnknownOptionCommand;
import com.gardarix.hxs.compiler.commands.UsageCommand;
import com.gardarix.hxs.compiler.commands.VerboseCommand;
import com.gardarix.hxs.compiler.commands.VersionCommand;
import com.gardarix.hxs.compiler.types.ICommand;
import com.gardarix.hxs.compiler.types.IOptionCommand;
import com.gardarix.hxs.compiler.types.IParameterizedCommand;
import com.google.common.base.Objects;
import com.google.common.collect.Iterables;
import com.google.inject.Inject;
import com.google.inject.Injector;

import java.util.Collections;
import java.util.List;

import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Conversions;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions.Function1;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.Pair;
import org.eclipse.xtext.xbase.lib.StringExtensions;

@SuppressWarnings("all")
public class HxSCliParser implements IHxSCliParser {
  /**
   * Supplies the instances of the matched options and of the usage, error and compile commands;
   * the prototypes in commands are only used for matching and to pick the class to build.
   */
  @Inject
  @Extension
  private Injector _injector;
  
  /**
   * Splits an extension argument into name and version, e.g. "gen==1.0" into "gen" and "1.0";
   * split reads it as a regex, in which "==" has no special characters.
   */
  private final static String SEPARATOR = "==";
  
  /**
   * Registered option prototypes: only the IOptionCommand ones take part in matching, and their
   * order here, not the order on the command line, fixes the order of the parsed options.
   */
  private Iterable<ICommand> commands = Collections.<ICommand>unmodifiableList(CollectionLiterals.<ICommand>newArrayList(
    new VerboseCommand(), 
    new ExtensionsCommand(), 
    new LicensesCommand(), 
    new OutDirCommand(), 
    new UsageCommand(), 
    new VersionCommand(), 
    new JsonCommand(), 
    new GeneratorCommand(), 
    new ConfigCommand(), 
    new FormatCommand(), 
    new NoBaseLibraryOption(), 
    new TreatWarningsAsErrorsOption(), 
    new SkipValidationOption()));
  
  /**
   * True only when splitting on "-" yields exactly two parts and the second has at most 8
   * characters, e.g. "v1.2.3-abc1234" passes and "v1.2.3-a-b" fails; the part before the dash is
   * not checked, and "v1.2.3-" fails because split drops the trailing empty part.
   */
  public static boolean hasCommitHash(final String version) {
    boolean _isNullOrEmpty = StringExtensions.isNullOrEmpty(version);
    if (_isNullOrEmpty) {
      return false;
    }
    final String[] parts = version.split("-");
    boolean _notEquals = (parts.length != 2);
    if (_notEquals) {
      return false;
    }
    final String commitHash = parts[1];
    int _length = commitHash.length();
    boolean _greaterThan = (_length > 8);
    if (_greaterThan) {
      return false;
    }
    return true;
  }
  
  /**
   * Requires a leading "v" followed by exactly three dot-separated parts whose contents are not
   * checked, so "v1.2.3" and "vx.y.z-abc" pass while "v1.2", "1.2.3" and "v" fail.
   */
  public static boolean hasVersion(final String version) {
    boolean _isNullOrEmpty = StringExtensions.isNullOrEmpty(version);
    if (_isNullOrEmpty) {
      return false;
    }
    final String substring = version.substring(0, 1);
    boolean _notEquals = (!Objects.equal(substring, "v"));
    if (_notEquals) {
      return false;
    }
    final String figures = version.substring(1);
    final String[] parts = figures.split("\\.");
    int _size = ((List<String>)Conversions.doWrapArray(parts)).size();
    boolean _notEquals_1 = (_size != 3);
    if (_notEquals_1) {
      return false;
    }
    return true;
  }
  
  /**
   * Returns the text before the first "==", or the whole argument when it has none, e.g.
   * "gen==1.0" gives "gen".
   */
  public static String parseExtensionName(final String argument) {
    return argument.split(HxSCliParser.SEPARATOR)[0];
  }
  
  /**
   * Returns the text between the first and second "==", e.g. "gen==1.0" gives "1.0"; "gen" and
   * "gen==" both give "" because split drops trailing empty parts.
   */
  public static String parseExtensionVersion(final String argument) {
    final String[] parts = argument.split(HxSCliParser.SEPARATOR);
    int _size = ((List<String>)Conversions.doWrapArray(parts)).size();
    boolean _greaterThan = (_size > 1);
    if (_greaterThan) {
      return parts[1];
    }
    return "";
  }
  
  @Override
  public Iterable<ICommand> parse(final String[] args) {
    // options is a lazy view, so each pass over it below (exists, filter, counting) runs
    // createOptionCommand again and calls the injector anew.
    final Iterable<ICommand> options = this.parseOptions(args);
    final Function1<ICommand, Boolean> _function = (ICommand c) -> {
      return Boolean.valueOf((c instanceof UnknownOptionCommand));
    };
    // An unknown option ends parsing at once; options then holds only the UnknownOptionCommand,
    // with no usage or compile command added.
    boolean _exists = IterableExtensions.<ICommand>exists(options, _function);
    if (_exists) {
      return options;
    }
    final Function1<ICommand, Boolean> _function_1 = (ICommand c) -> {
      return Boolean.valueOf((c instanceof ErrorCommand));
    };
    // A parameterized option without enough arguments became an ErrorCommand, and a UsageCommand
    // is appended after the options.
    boolean _exists_1 = IterableExtensions.<ICommand>exists(options, _function_1);
    if (_exists_1) {
      final UsageCommand usageCommand = this._injector.<UsageCommand>getInstance(UsageCommand.class);
      return Iterables.<ICommand>concat(options, 
        Collections.<UsageCommand>unmodifiableList(CollectionLiterals.<UsageCommand>newArrayList(usageCommand)));
    }
    // Standalone options that need no extension or source paths
    final Function1<IOptionCommand, Boolean> _function_2 = (IOptionCommand it) -> {
      return Boolean.valueOf(((((it.getShortOption().equals("-V") || it.getShortOption().equals("-e")) || it.getShortOption().equals("-l")) || it.getShortOption().equals("-c")) || it.getShortOption().equals("-f")));
    };
    // Only IOptionCommand instances are tested; if any of these short options is present, no
    // compile command is built, whatever else is on the line.
    boolean _exists_2 = IterableExtensions.<IOptionCommand>exists(Iterables.<IOptionCommand>filter(options, IOptionCommand.class), _function_2);
    if (_exists_2) {
      return options;
    }
    // Assumes every option and its parameters come before the extension argument: for ["-x", "p",
    // "ext", "a.hxs"] with one option needing one parameter, 1 + 1 = 2, so the extension is
    // args[2] and sources start at 3.
    final int extensionArgIndex = this.getExtensionArgIndex(Iterables.<IParameterizedCommand>filter(options, IParameterizedCommand.class), ((Object[])Conversions.unwrapArray(options, Object.class)).length);
    final int sourceArgIndex = (extensionArgIndex + 1);
    // sourceArgIndex <= size keeps extensionArgIndex below size, so args[extensionArgIndex]
    // exists; the source list may be empty when sourceArgIndex equals size.
    if (((extensionArgIndex <= ((List<String>)Conversions.doWrapArray(args)).size()) && (sourceArgIndex <= ((List<String>)Conversions.doWrapArray(args)).size()))) {
      final CompileCommand compileCommand = this._injector.<CompileCommand>getInstance(CompileCommand.class);
      compileCommand.setCommands(options);
      // take(drop(args, index), 1) yields the single extension argument, and element 0 exists
      // because of the check above.
      compileCommand.setExtensionArgument(((String[])Conversions.unwrapArray(this.getArguments(args, extensionArgIndex, 1), String.class))[0]);
      // Every argument after the extension one is treated as a source path.
      compileCommand.setSourcePaths(IterableExtensions.<String>drop(((Iterable<String>)Conversions.doWrapArray(args)), sourceArgIndex));
      return Iterables.<ICommand>concat(options, Collections.<CompileCommand>unmodifiableList(CollectionLiterals.<CompileCommand>newArrayList(compileCommand)));
    }
    // Reached when no argument is left for the extension, e.g. empty args give indexes 0 and 1
    // against size 0; the parsed options are dropped and only usage is returned.
    final UsageCommand usageCommandOnly = this._injector.<UsageCommand>getInstance(UsageCommand.class);
    return Collections.<ICommand>unmodifiableList(CollectionLiterals.<ICommand>newArrayList(usageCommandOnly));
  }
  
  private Iterable<ICommand> parseOptions(final String... args) {
    // First pass: an argument is unknown when it matches no short or long option and starts with
    // "-", so a parameter value beginning with "-" counts too; arguments without a dash, such as
    // paths, are ignored here.
    final Function1<String, Boolean> _function = (String arg) -> {
      final Function1<IOptionCommand, Boolean> _function_1 = (IOptionCommand command) -> {
        return Boolean.valueOf((arg.equals(command.getShortOption()) || arg.equals(command.getLongOption())));
      };
      boolean _exists = IterableExtensions.<IOptionCommand>exists(Iterables.<IOptionCommand>filter(this.commands, IOptionCommand.class), _function_1);
      return Boolean.valueOf((!_exists));
    };
    final Function1<String, Boolean> _function_1 = (String it) -> {
      return Boolean.valueOf(it.startsWith("-"));
    };
    final Iterable<String> unknownOptions = IterableExtensions.<String>filter(IterableExtensions.<String>filter(((Iterable<String>)Conversions.doWrapArray(args)), _function), _function_1);
    boolean _isEmpty = IterableExtensions.isEmpty(unknownOptions);
    boolean _not = (!_isEmpty);
    // All unknown arguments are reported in one command with a message such as "-q, --foo", and no
    // option is built.
    if (_not) {
      final UnknownOptionCommand unknownOption = this._injector.<UnknownOptionCommand>getInstance(UnknownOptionCommand.class);
      unknownOption.setMessage(IterableExtensions.join(unknownOptions, ", "));
      return Collections.<ICommand>unmodifiableList(CollectionLiterals.<ICommand>newArrayList(unknownOption));
    }
    // Second pass: keeps each registered option that appears anywhere in args, so an option
    // repeated on the line still yields one entry.
    final Function1<IOptionCommand, Boolean> _function_2 = (IOptionCommand command) -> {
      final Function1<String, Boolean> _function_3 = (String arg) -> {
        return Boolean.valueOf((arg.equals(command.getShortOption()) || arg.equals(command.getLongOption())));
      };
      return Boolean.valueOf(IterableExtensions.<String>exists(((Iterable<String>)Conversions.doWrapArray(args)), _function_3));
    };
    final List<ICommand> options = IterableExtensions.<ICommand>toList(Iterables.<ICommand>filter(IterableExtensions.<IOptionCommand>filter(Iterables.<IOptionCommand>filter(this.commands, IOptionCommand.class), _function_2), ICommand.class));
    final Function1<Pair<Integer, ICommand>, ICommand> _function_3 = (Pair<Integer, ICommand> it) -> {
      return this.createOptionCommand((it.getKey()).intValue(), it.getValue(), options, args);
    };
    // map is lazy, so createOptionCommand runs each time the result is iterated, not once here.
    return IterableExtensions.<Pair<Integer, ICommand>, ICommand>map(IterableExtensions.<ICommand>indexed(options), _function_3);
  }
  
  private ICommand createOptionCommand(final int i, final ICommand command, final Iterable<ICommand> options, final String[] args) {
    // The injector builds a command of the prototype's class, and that command is given the list
    // of matched prototypes, not the built commands.
    final Class<? extends ICommand> commandType = command.getClass();
    final ICommand cmd = this._injector.getInstance(commandType);
    cmd.setCommands(options);
    if ((cmd instanceof IParameterizedCommand)) {
      // argIndex is the option's position plus its required parameter count; past the end of args
      // means the parameters are missing and an ErrorCommand replaces the option.
      final int argIndex = this.getArgumentIndex(((IParameterizedCommand)cmd), args);
      int _size = ((List<String>)Conversions.doWrapArray(args)).size();
      boolean _greaterThan = (argIndex > _size);
      if (_greaterThan) {
        final ErrorCommand errorCommand = this._injector.<ErrorCommand>getInstance(ErrorCommand.class);
        errorCommand.setMessage("Invalid number of arguments.");
        return errorCommand;
      }
      // A second bound: argIndex plus the required count may not exceed the argument count, e.g.
      // one parameter at position 0 of 2 args gives 1 + 1 = 2, which passes.
      int _numberOfRequiredParameters = ((IParameterizedCommand)cmd).getNumberOfRequiredParameters();
      int _plus = (argIndex + _numberOfRequiredParameters);
      int _size_1 = ((List<String>)Conversions.doWrapArray(args)).size();
      boolean _greaterThan_1 = (_plus > _size_1);
      if (_greaterThan_1) {
        final ErrorCommand errorCommand_1 = this._injector.<ErrorCommand>getInstance(ErrorCommand.class);
        errorCommand_1.setMessage("Invalid number of arguments.");
        return errorCommand_1;
      }
      // Parameters run from argIndex to the end: "-x" at 0 with one parameter in ["-x", "p",
      // "ext", "a.hxs"] gives argIndex 1 and ["p", "ext", "a.hxs"].
      final List<String> cmdArgs = IterableExtensions.<String>toList(this.getArguments(args, argIndex));
      ((IParameterizedCommand)cmd).setParameters(cmdArgs);
    }
    return cmd;
  }
  
  private int getArgumentIndex(final IParameterizedCommand command, final String[] args) {
    // The cast holds because every command reaching here came from the IOptionCommand filter in
    // parseOptions.
    final String shortOption = ((IOptionCommand)command).getShortOption();
    final String longOption = ((IOptionCommand)command).getLongOption();
    // Uses the first occurrence of the short option, falling back to the long option when the
    // short one is null, empty or absent; the option is in args because parseOptions only builds
    // matched options.
    int _indexOf = ((List<String>)Conversions.doWrapArray(args)).indexOf(shortOption);
    int argIndex = _indexOf;
    boolean _isNullOrEmpty = StringExtensions.isNullOrEmpty(shortOption);
    if ((_isNullOrEmpty || (argIndex == (-1)))) {
      int _indexOf_1 = ((List<String>)Conversions.doWrapArray(args)).indexOf(longOption);
      argIndex = _indexOf_1;
    }
    int _argIndex = argIndex;
    int _numberOfRequiredParameters = command.getNumberOfRequiredParameters();
    // With the required count added, the result points at the last parameter, which is the first
    // one when exactly one is required.
    argIndex = (_argIndex + _numberOfRequiredParameters);
    return argIndex;
  }
  
  // Skips the parameters consumed by the given options, starting at the option count
  private int getExtensionArgIndex(final Iterable<IParameterizedCommand> commands, final int i) {
    int argIndex = i;
    // e.g. two options of which only one is parameterized, with one required parameter: starting
    // at 2, the result is 3.
    for (final IParameterizedCommand command : commands) {
      int _argIndex = argIndex;
      int _numberOfRequiredParameters = command.getNumberOfRequiredParameters();
      argIndex = (_argIndex + _numberOfRequiredParameters);
    }
    return argIndex;
  }
  
  /**
   * Returns at most count arguments from argIndex on; fewer, possibly none, when args runs out.
   */
  private Iterable<String> getArguments(final String[] args, final int argIndex, final int count) {
    return IterableExtensions.<String>take(IterableExtensions.<String>drop(((Iterable<String>)Conversions.doWrapArray(args)), argIndex), count);
  }
  
  /**
   * Returns every argument from argIndex to the end, or nothing when argIndex is at or past the
   * end.
   */
  private Iterable<String> getArguments(final String[] args, final int argIndex) {
    return IterableExtensions.<String>drop(((Iterable<String>)Conversions.doWrapArray(args)), argIndex);
  }
}
