/*
 * Declares writing a bitmap with an upload status, and reading the status that serves as its
 * options.
 */
package app.api;

import android.graphics.Bitmap;

import app.data.model.UploadStatus;

import java.io.IOException;

public interface BitmapWriter {
  void writeBitmap(Bitmap bitmap, UploadStatus status) throws IOException;

  UploadStatus getBitmapOptions();
}
