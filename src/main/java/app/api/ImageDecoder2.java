/*
 * Declares an image decoder that accepts a source URI and turns a bitmap, together with a detail,
 * a preview config and a record, into a macro summary; decoding may throw IOException.
 */
package app.api;

import android.graphics.Bitmap;

import app.data.model.MacroDetail;
import app.data.model.MacroSummary;
import app.data.model.MetaBuilder;
import app.model4.MacroRecord;
import app.scan.PreviewConfigProvider;

import java.io.File;
import java.io.IOException;

public interface ImageDecoder2 {
  void setSource(String uri);

  MacroSummary decodeImage(MacroDetail detail, PreviewConfigProvider previewConfigProvider, Bitmap bitmap, MacroRecord key) throws IOException;

  /**
   * Bundles a name with source and destination files; each instance gets its own new MetaBuilder
   * cache, and all fields are final, so none of the references can be swapped after construction.
   */
  final class DecodeInput {
    public final File destination;
    public final MetaBuilder cache = new MetaBuilder();
    public final String name;
    public final File source;

    public DecodeInput(String name, File source, File destination) {
      this.name = name;
      this.source = source;
      this.destination = destination;
    }
  }
}
