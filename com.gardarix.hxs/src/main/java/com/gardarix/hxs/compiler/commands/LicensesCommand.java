/*
 * Lists license files from the injected license provider. It prints the licenses path, then either
 * a no-licenses note or a header followed by one line per file, sorted by file name. Each file is
 * loaded and reported as an invalid format, as expired, or with its details. Trace messages mark
 * entry and exit and appear only when the root logger allows trace, which the verbose option sets.
 */
package com.gardarix.hxs.compiler.commands;

import com.gardarix.hxs.compiler.types.AbstractOptionCommand;
import com.gardarix.hxs.licensing.HxSLicense;
import com.gardarix.hxs.licensing.ILicenseProvider;
import com.google.inject.Inject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.function.Consumer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.InputOutput;
import org.eclipse.xtext.xbase.lib.IterableExtensions;

@SuppressWarnings("all")
public class LicensesCommand extends AbstractOptionCommand {
  public static final String SHORT_OPTION = "-l";
  
  public static final String LONG_OPTION = "--licenses";
  
  private static final Logger logger = LogManager.getLogger(LicensesCommand.class);
  
  private static final String HXS_LICENSE_DATE_FORMAT = "dd/MM/yyyy";
  
  /**
   * A shared formatter for the start and expiration dates: two-digit day, two-digit month and
   * four-digit year, separated by slashes.
   */
  private static final SimpleDateFormat dateFormatter = new SimpleDateFormat(LicensesCommand.HXS_LICENSE_DATE_FORMAT);
  
  @Inject
  @Extension
  private ILicenseProvider licenseProvider;
  
  @Override
  public void run() {
    LicensesCommand.logger.trace("Entered LicensesCommand");
    final String licensesPath = this.licenseProvider.getLicensesPath();
    InputOutput.<String>println((("Licenses Path: " + licensesPath) + System.lineSeparator()));
    final Iterable<File> licenseFiles = this.licenseProvider.getLicenseFiles();
    final boolean isEmpty = IterableExtensions.isEmpty(licenseFiles);
    // An empty iterable prints a single message and skips the header.
    if (isEmpty) {
      InputOutput.<String>println("No licenses found.");
    } else {
      InputOutput.<String>println(("Licenses (File, Product, Type, Start Date, Expiration Date)" + System.lineSeparator()));
      final Functions.Function1<File, String> _function = (File it) -> {
        return it.getName();
      };
      final Consumer<File> _function_1 = (File it) -> {
        final HxSLicense license = this.licenseProvider.loadLicense(it);
        // A null from loadLicense is reported as a file that could not be read as a license.
        if ((license == null)) {
          InputOutput.<String>println(String.format("%s - invalid file format", it.getName()));
        } else {
          boolean _isValid = license.isValid();
          boolean _not = (!_isValid);
          // Any license that is not valid is reported as expired, whatever made it invalid.
          if (_not) {
            InputOutput.<String>println(String.format("%s - expired", it.getName()));
          } else {
            final String subject = license.getSubject();
            final String audience = license.getAudience();
            final String startDate = LicensesCommand.dateFormatter.format(license.getNotBeforeDate());
            final String expirationDate = LicensesCommand.dateFormatter.format(license.getExpirationDate());
            // Subject and audience fill the Product and Type columns of the header, in that order.
            InputOutput.<String>println(String.format("%s - %s, %s, %s, %s", it.getName(), subject, audience, startDate, expirationDate));
          }
        }
      };
      // Sorting by file name gives a fixed listing order.
      IterableExtensions.<File, String>sortBy(licenseFiles, _function).forEach(_function_1);
    }
    LicensesCommand.logger.trace("Leaving LicensesCommand");
  }
  
  @Override
  public String getShortOption() {
    return LicensesCommand.SHORT_OPTION;
  }
  
  @Override
  public String getLongOption() {
    return LicensesCommand.LONG_OPTION;
  }
}
