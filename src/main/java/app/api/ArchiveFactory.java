/*
 * Declares one factory method that builds an ImageDecoder2 decode input from a record, a preview
 * config and an output file.
 */
package app.api;

import app.model4.MacroRecord;
import app.scan.PreviewConfigProvider;

import java.io.File;

public interface ArchiveFactory {

  ImageDecoder2.DecodeInput createArchive(MacroRecord record, PreviewConfigProvider manager, File outputFile, boolean temporary);
}
