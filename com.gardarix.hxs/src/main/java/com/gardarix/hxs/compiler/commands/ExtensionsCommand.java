/*
 * Command bound to -e and --extensions that lists the extensions found by the extension provider.
 * When any sibling command is a JSON command, run prints a JSON array. Otherwise it prints a plain
 * listing: the extensions path first, then one line per extension.
 */
package com.gardarix.hxs.compiler.commands;

import com.gardarix.hxs.AbstractHxSExtension;
import com.gardarix.hxs.compiler.IHxSExtensionProvider;
import com.gardarix.hxs.compiler.types.AbstractOptionCommand;
import com.gardarix.hxs.compiler.types.ICommand;
import com.google.inject.Inject;

import java.util.Collections;
import java.util.Map;
import java.util.function.Consumer;

import org.eclipse.xtext.xbase.lib.CollectionLiterals;
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.InputOutput;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.Pair;
import org.json.JSONArray;

public class ExtensionsCommand extends AbstractOptionCommand {
  @Inject
  private IHxSExtensionProvider _extensionProvider;
  
  @Override
  public void run() {
    // The JSON form is chosen whenever such a command appears anywhere among getCommands, whatever
    // its position.
    boolean _exists = IterableExtensions.<ICommand>exists(this.getCommands(), ((Functions.Function1<ICommand, Boolean>) (ICommand it) -> {
      return JsonCommand.isJsonCommand(it);
    }));
    if (_exists) {
      this.printExtensionsAsJson();
    } else {
      this.printExtensions();
    }
  }
  
  @Override
  public String getShortOption() {
    return "-e";
  }
  
  @Override
  public String getLongOption() {
    return "--extensions";
  }
  
  private void printExtensions() {
    String _extensionsPath = this._extensionProvider.getExtensionsPath();
    String _plus = ("Extensions Path: " + _extensionsPath);
    String _lineSeparator = System.lineSeparator();
    String _plus_1 = (_plus + _lineSeparator);
    InputOutput.<String>println(_plus_1);
    Iterable<AbstractHxSExtension> _loadExtensions = this._extensionProvider.loadExtensions();
    int _size = IterableExtensions.size(_loadExtensions);
    // With zero extensions a notice is printed and the method returns, so the Extensions heading
    // appears only when there is something to list.
    boolean _equals = (_size == 0);
    if (_equals) {
      InputOutput.<String>println("No extensions found.");
      return;
    }
    String _lineSeparator_1 = System.lineSeparator();
    String _plus_2 = ("Extensions: " + _lineSeparator_1);
    InputOutput.<String>println(_plus_2);
    final Consumer<AbstractHxSExtension> _function = (AbstractHxSExtension it) -> {
      String _displayName = it.getDisplayName();
      String _plus_3 = (_displayName + " (");
      String _name = it.getName();
      String _plus_4 = (_plus_3 + _name);
      String _plus_5 = (_plus_4 + ") ");
      String _version = it.getVersion();
      String _plus_6 = (_plus_5 + _version);
      // Each line gives the display name, the name in parentheses, then the version, for example
      // "Display (name) 1.2".
      InputOutput.<String>println(_plus_6);
    };
    _loadExtensions.forEach(_function);
  }
  
  /**
   * Unlike the plain listing, no path line or notice is printed, so with no extensions the output
   * is just []. The printed text is returned, because println hands back its argument, but run
   * ignores it.
   */
  private String printExtensionsAsJson() {
    String _xifexpression = null;
    Iterable<AbstractHxSExtension> _loadExtensions = this._extensionProvider.loadExtensions();
    // Each extension becomes a one-entry map from name to version, so extensions named a and b
    // give [{"a":"1"},{"b":"2"}].
    final Functions.Function1<AbstractHxSExtension, Map<String, String>> _function = (AbstractHxSExtension it) -> {
      String _name = it.getName();
      String _version = it.getVersion();
      Pair<String, String> _mappedTo = Pair.<String, String>of(_name, _version);
      return Collections.<String, String>unmodifiableMap(CollectionLiterals.<String, String>newHashMap(_mappedTo));
    };
    Iterable<Map<String, String>> _map = IterableExtensions.map(_loadExtensions, _function);
    JSONArray _jSONArray = new JSONArray(_map);
    String _string = _jSONArray.toString();
    _xifexpression = InputOutput.<String>println(_string);
    return _xifexpression;
  }
}
