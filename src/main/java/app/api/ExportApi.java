/*
 * Declares exporting a macro detail with its bytes and decode input into a summary, deleting an
 * exported file, and creating an export from an id, name and mode.
 */
package app.api;

import app.data.model.MacroDetail;
import app.data.model.MacroListResponse;
import app.data.model.MacroSummary;

import java.io.File;

public interface ExportApi {
  MacroSummary exportRecord(MacroDetail detail, byte[] data, ImageDecoder2.DecodeInput decodeInput);

  void deleteExport(File file);

  MacroListResponse createExport(int id, String name, int mode);
}
