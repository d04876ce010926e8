/*
 * Formats files in place: each parameter is checked, expanded into its regular files, and each
 * file is parsed and then serialized with formatting turned on before being written back. The
 * parser and serializer come from one injector that is built on each run, and files are visited in
 * sorted path order. Any I/O or parse error escapes unchecked, which ends the whole run at the
 * failing file.
 */
package com.gardarix.hxs.compiler.commands;

import com.gardarix.hxs.compiler.HxSEmfSetup;
import com.gardarix.hxs.compiler.types.AbstractParameterizedCliCommand;
import com.gardarix.hxs.hxS.EHxSModel;
import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.Provider;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Stream;

import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.xtext.resource.SaveOptions;
import org.eclipse.xtext.serializer.ISerializer;
import org.eclipse.xtext.testing.util.ParseHelper;
import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Conversions;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.InputOutput;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.IteratorExtensions;

@SuppressWarnings("all")
public class FormatCommand extends AbstractParameterizedCliCommand {
  @Inject
  private HxSEmfSetup hxsEmfSetup;
  
  @Override
  public void run() {
    // Builds the injector and registers the EMF packages; the three services below are taken from
    // it, so parsing and serializing share one language setup.
    Injector injector = this.hxsEmfSetup.createInjectorAndDoEMFRegistration();
    final Provider<ResourceSet> resourceSetProvider = injector.<Provider<ResourceSet>>getInstance(new Key<Provider<ResourceSet>>() {});
    final ISerializer serializer = injector.<ISerializer>getInstance(ISerializer.class);
    final ParseHelper<EHxSModel> parseHelper = injector.<ParseHelper<EHxSModel>>getInstance(new Key<ParseHelper<EHxSModel>>() {});
    final Consumer<String> _function = (String path) -> {
      boolean _exists = Files.exists(Paths.get(path));
      boolean _not = (!_exists);
      // A missing path is reported and skipped, so the remaining parameters are still processed.
      if (_not) {
        InputOutput.<String>println(("File or directory does not exist: " + path));
        return;
      }
      final Consumer<String> _function_1 = (String filepath) -> {
        try {
          InputOutput.<String>println(("Formatting " + filepath));
          // A resource set is requested for each file instead of one being shared across files.
          final ResourceSet resourceSet = resourceSetProvider.get();
          // Lines are rejoined with the platform separator, so the original final line break is
          // not kept.
          final String text = IterableExtensions.join(Files.readAllLines(Paths.get(filepath)), System.lineSeparator());
          final EHxSModel model = parseHelper.parse(text, resourceSet);
          final SaveOptions.Builder options = SaveOptions.newBuilder();
          options.format();
          final String formattedText = serializer.serialize(model, options.getOptions());
          int _length = formattedText.length();
          boolean _greaterThan = (_length > 0);
          // An empty serialization leaves the file untouched instead of truncating it.
          if (_greaterThan) {
            // Files.write adds the platform separator after every line, so "a" and "b" are written
            // back as two lines, each followed by a line break.
            Files.write(Paths.get(filepath), ((Iterable<String>)Conversions.doWrapArray(formattedText.split(System.lineSeparator()))));
          }
        } catch (Throwable _e) {
          throw Exceptions.sneakyThrow(_e);
        }
      };
      // Sorting makes the visiting order stable, so a/x is formatted before b/y whatever order the
      // walk returns them in.
      IterableExtensions.<String>sort(this.getFilepaths(path)).forEach(_function_1);
    };
    IterableExtensions.<String>toList(this.getParameters()).forEach(_function);
  }
  
  @Override
  public String getShortOption() {
    return "-f";
  }
  
  @Override
  public String getLongOption() {
    return "--format";
  }
  
  @Override
  public int getNumberOfRequiredParameters() {
    return 1;
  }
  
  private Iterable<String> getFilepaths(final String path) {
    try {
      boolean _exists = Files.exists(Paths.get(path));
      boolean _not = (!_exists);
      if (_not) {
        // Returns an empty list for a missing path, so nothing is formatted for it.
        return CollectionLiterals.<String>newArrayList();
      }
      final Predicate<Path> _function = (Path it) -> {
        return Files.isRegularFile(it);
      };
      final Function<Path, String> _function_1 = (Path it) -> {
        return it.toString();
      };
      // Files.walk includes the start path itself, so a file argument yields just that file while
      // a directory is searched recursively; try-with-resources closes the walk.
      try (final Stream<Path> paths = Files.walk(Paths.get(path))) {
        return IteratorExtensions.<String>toList(paths.filter(_function).map(_function_1).iterator());
      }
    } catch (Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
}
