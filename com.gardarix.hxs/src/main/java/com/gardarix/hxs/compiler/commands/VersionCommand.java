package com.gardarix.hxs.compiler.commands;

import com.gardarix.hxs.compiler.types.AbstractOptionCommand;
import com.gardarix.hxs.compiler.types.ICommand;

import java.io.InputStream;
import java.net.URL;
import java.util.Calendar;
import java.util.Properties;

import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.InputOutput;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.json.JSONObject;

@SuppressWarnings("all")
public class VersionCommand extends AbstractOptionCommand {
  private static final String PACKAGE_NAME = "HxS";
  
  private static final String DEFAULT_PACKAGE_VERSION = "v0.0.0";
  
  private static final String PACKAGE_BANNER = "HxS %s";
  
  private static final String VERSION_FILENAME = "hxs.properties";
  
  public static final String APP_NAME = "HxS Compiler";
  
  public static final String APP_VERSION = "1.0.22-db393ac2";
  
  public static final String APP_BANNER = "HxS Compiler 1.0.22-db393ac2";
  
  /**
   * Computed once when the class is initialised, so it holds the year at which the class was
   * loaded.
   */
  public static final String APP_COPYRIGHT = String.format("Copyright (C) %d Example Company", Integer.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
  
  @Override
  public void run() {
    final Functions.Function1<ICommand, Boolean> _function = (ICommand it) -> {
      return Boolean.valueOf(JsonCommand.isJsonCommand(it));
    };
    // Scans every command returned by getCommands, so the position of the JSON flag relative to -V
    // does not matter.
    boolean _exists = IterableExtensions.<ICommand>exists(this.getCommands(), _function);
    if (_exists) {
      this.printVersionAsJson();
    } else {
      this.printVersion();
    }
  }
  
  @Override
  public String getShortOption() {
    return "-V";
  }
  
  @Override
  public String getLongOption() {
    return "--version";
  }
  
  private String printVersionAsJson() {
    // Builds the JSON from a fixed literal and prints it through JSONObject.toString, which emits
    // it without the spaces shown in the literal.
    return InputOutput.<String>println(new JSONObject("{ \"version\": \"1.0.22-db393ac2\" }").toString());
  }
  
  private String printVersion() {
    String _xblockexpression = null;
    {
      InputOutput.<String>println(String.format(VersionCommand.PACKAGE_BANNER, this.getPackageVersion()));
      InputOutput.<String>println(VersionCommand.APP_BANNER);
      InputOutput.<String>println(VersionCommand.APP_COPYRIGHT);
      // println returns what it printed, so the method returns the closing empty string.
      _xblockexpression = InputOutput.<String>println("");
    }
    return _xblockexpression;
  }
  
  public static boolean isVersionCommand(final ICommand c) {
    return (c instanceof VersionCommand);
  }
  
  private String getPackageVersion() {
    try {
      final ClassLoader classLoader = this.getClass().getClassLoader();
      final URL url = classLoader.getResource(VersionCommand.VERSION_FILENAME);
      // Without the properties file on the classpath, the default version string is used.
      if ((url == null)) {
        return VersionCommand.DEFAULT_PACKAGE_VERSION;
      }
      final Properties properties = new Properties();
      // try-with-resources closes the stream even when loading fails.
      try (final InputStream inputStream = url.openStream()) {
        properties.load(inputStream);
      }
      // Returns the "version" key as stored; if the key is absent this is null, which
      // String.format renders as the text null.
      return properties.getProperty("version");
    } catch (Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
}
