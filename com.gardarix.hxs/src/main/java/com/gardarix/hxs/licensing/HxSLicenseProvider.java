/*
 * Finds license files in the configured licenses directory and turns each into a checked
 * HxSLicense. loadLicenses lists the directory, creating it first if it is absent, maps every
 * entry through loadLicense and drops the nulls. loadLicense keeps a file only if its extension
 * matches the configured one, it has at least one line, and the token on its first line passes
 * isLicense. License objects come from the injected Guice injector so that their key provider gets
 * injected.
 */
package com.gardarix.hxs.licensing;

import com.gardarix.hxs.IHxSPaths;
import com.google.inject.Inject;
import com.google.inject.Injector;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.eclipse.xtext.xbase.lib.Conversions;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.IterableExtensions;

@SuppressWarnings("all")
public class HxSLicenseProvider implements ILicenseProvider {
  /**
   * Creates each HxSLicense so that its own injected fields are filled.
   */
  @Inject
  @Extension
  private Injector injector;
  
  @Inject
  private IHxSPaths paths;
  
  @Override
  public String getLicensesPath() {
    return this.paths.getLicenses();
  }
  
  @Override
  public Iterable<HxSLicense> loadLicenses() {
    Iterable<File> _licenseFiles = this.getLicenseFiles();
    return this.loadLicenses(_licenseFiles);
  }
  
  @Override
  public Iterable<HxSLicense> loadLicenses(final Iterable<File> licenseFiles) {
    final Functions.Function1<File, HxSLicense> _function = (File it) -> {
      return this.loadLicense(it);
    };
    // IterableExtensions.map is lazy, so files are read and verified each time the result is
    // iterated, not once here.
    Iterable<HxSLicense> _map = IterableExtensions.<File, HxSLicense>map(licenseFiles, _function);
    return IterableExtensions.<HxSLicense>filterNull(_map);
  }
  
  @Override
  public HxSLicense loadLicense(final File licenseFile) {
    try {
      String tkn = null;
      HxSLicense _xblockexpression = null;
      {
        // The comparison is exact and case-sensitive, so "x.LIC" does not match ".lic".
        final boolean _hasFileExtension = this.hasFileExtension(licenseFile, this.paths.getLicenseFileExtension());
        final boolean _not = (!_hasFileExtension);
        if (_not) {
          return null;
        }
        // A file with no lines is skipped; otherwise only the first line is used as the token, and
        // any further lines are ignored.
        List<String> _readAllLines = Files.readAllLines(licenseFile.toPath());
        boolean _isEmpty = _readAllLines.isEmpty();
        if (_isEmpty) {
          return null;
        }
        List<String> _readAllLines_1 = Files.readAllLines(licenseFile.toPath());
        String _get = _readAllLines_1.get(0);
        tkn = _get;
        HxSLicense license = this.injector.<HxSLicense>getInstance(HxSLicense.class);
        license.setToken(tkn);
        // isLicense lets expired tokens through, so expired licenses are still loaded and validity
        // is decided later by isValid.
        boolean _isLicense = license.isLicense();
        boolean _not_1 = (!_isLicense);
        if (_not_1) {
          return null;
        }
        _xblockexpression = license;
      }
      return _xblockexpression;
    } catch (Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
  
  @Override
  public Iterable<File> getLicenseFiles() {
    String _licenses = this.paths.getLicenses();
    return this.getLicenseFiles(_licenses);
  }
  
  @Override
  public Iterable<File> getLicenseFiles(final String path) {
    try {
      Iterable<File> _xblockexpression = null;
      {
        // Creates the licenses directory on first use; createDirectory makes one level only, so
        // the parent must already exist. The listing returns every entry, subdirectories included,
        // and leaves filtering by extension to loadLicense.
        final Path licensesPath = Paths.get(path);
        boolean _exists = Files.exists(licensesPath);
        boolean _not = (!_exists);
        if (_not) {
          Files.createDirectory(licensesPath);
        }
        final File licFolder = new File(path);
        _xblockexpression = ((Iterable<File>)Conversions.doWrapArray(licFolder.listFiles()));
      }
      return _xblockexpression;
    } catch (Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
  
  private boolean hasFileExtension(final File file, final String extension) {
    String _fileExtension = this.getFileExtension(file);
    return _fileExtension.equals(extension);
  }
  
  private String getFileExtension(final File file) {
    String _xblockexpression = null;
    {
      // Only the last path element is examined, so dots in directory names do not count; for
      // "a.b.lic" the last dot gives ".lic", and a name without a dot gives the empty string.
      String _string = file.toPath().getFileName().toString();
      String filename = _string;
      String ext = "";
      final int extensionIndex = filename.lastIndexOf(".");
      if ((extensionIndex == (-1))) {
        return "";
      }
      // the extension is returned including its leading dot
      String _substring = filename.substring(extensionIndex);
      ext = _substring;
      _xblockexpression = ext;
    }
    return _xblockexpression;
  }
}
