/*
 * Supplies the docs extension name and a per-file download step to the inherited web API
 * generator, fetching each named file from a session id through the injected client or the
 * inherited text download. Results are written through Xtext's file system access.
 */
package com.gardarix.hxs.proxy.docs;

import com.gardarix.hxs.generator.IHxSGeneratorListener;
import com.gardarix.hxs.web.AbstractHxSWebApiGenerator;
import com.gardarix.hxs.web.HxSWebApiClient;
import com.google.inject.Inject;

import org.eclipse.xtext.generator.IFileSystemAccess2;

@SuppressWarnings("all")
public class DocsGeneratorProxy extends AbstractHxSWebApiGenerator {
  @Inject
  private HxSWebApiClient client;
  
  @Override
  protected String getExtensionName() {
    return HxSExtension.EXTENSION_NAME;
  }
  
  @Override
  public void registerGeneratorListener(final IHxSGeneratorListener generatorListener) {
  }
  
  @Override
  protected void downloadFile(final String filename, final String sid, final IFileSystemAccess2 fsa) {
    DocsGeneratorProxy.logger.info(String.format("Downloading %s", filename));
    // Word documents are fetched as binary, everything else as text
    // Matches ".docx" anywhere in the name, not only as the suffix.
    if (filename.contains(".docx")) {
      this.client.downloadBinaryFile(sid, filename, fsa);
    } else {
      final String fileContent = this.getTextFile(sid, filename);
      // A null text result skips only this file: an error is logged and nothing is written for it.
      if ((fileContent == null)) {
        DocsGeneratorProxy.logger.error("An error occurred while downloading files.");
        return;
      }
      fsa.generateFile(filename, fileContent);
    }
  }
}
