package com.gardarix.hxs.licensing;

import com.gardarix.hxs.IHxSPaths;
import com.google.inject.Inject;
import com.google.inject.Injector;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.eclipse.xtext.xbase.lib.Conversions;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.IterableExtensions;

/**
 * Loads license tokens from files in the configured licenses directory.
 */
public class HxSLicenseProvider implements ILicenseProvider {
   @Inject
   @Extension
   private Injector injector;

   @Inject
   private IHxSPaths paths;

   @Override
   public String getLicensesPath() {
      return paths.getLicenses();
   }

   @Override
   public Iterable<HxSLicense> loadLicenses() {
      return loadLicenses(getLicenseFiles());
   }

   @Override
   public Iterable<HxSLicense> loadLicenses(Iterable<File> licenseFiles) {
      // Files that are skipped or fail isLicense map to null and are dropped here.
      return IterableExtensions.filterNull(IterableExtensions.map(licenseFiles, f -> loadLicense(f)));
   }

   @Override
   public HxSLicense loadLicense(File licenseFile) {
      if (!hasFileExtension(licenseFile, paths.getLicenseFileExtension())) return null;

      try {
         if (Files.readAllLines(licenseFile.toPath()).isEmpty()) return null;

         String jwt = Files.readAllLines(licenseFile.toPath()).get(0);
         // Taken from the injector so the new license gets its key provider injected.
         HxSLicense license = injector.getInstance(HxSLicense.class);
         license.setToken(jwt);
         
         if (!license.isLicense()) return null;
         return license;
         
      } catch (IOException e) {
         throw Exceptions.sneakyThrow(e);
      }
   }

   @Override
   public Iterable<File> getLicenseFiles() {
      return getLicenseFiles(paths.getLicenses()); 
   }

   @Override
   @SuppressWarnings("unchecked")
   public Iterable<File> getLicenseFiles(String path) {
      try {
         Path licensesPath = Paths.get(path);
         // Creates the directory, but not missing parents, the first time it is absent.
         if (!Files.exists(licensesPath)) Files.createDirectory(licensesPath);

         // Lists every entry in the directory; loadLicense filters them by extension.
         return (Iterable<File>) Conversions.doWrapArray(new File(path).listFiles());
      } catch (IOException e) {
         throw Exceptions.sneakyThrow(e);
      }
   }

   private boolean hasFileExtension(File file, String requiredExtension) {
      String extensionName = getFileExtension(file);
      return extensionName.equals(requiredExtension);
   }

   /**
    * Returns the extension including its dot, e.g. "a.jwt" gives ".jwt", so the configured
    * extension must include the dot. A name without a dot gives "".
    */
   private String getFileExtension(File file) {
      String name = file.toPath().getFileName().toString();

      int lastIndexOf = name.lastIndexOf(".");
      if (lastIndexOf == -1) {
         return ""; // empty extension
      }
      return name.substring(lastIndexOf);
   }
}
