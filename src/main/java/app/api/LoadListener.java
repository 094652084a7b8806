/*
 * Declares load callbacks for start, progress, completion, cancellation, error text, retry and
 * delivery of a drawable for a record; only onRetry may throw IOException.
 */
package app.api;

import android.graphics.drawable.Drawable;

import app.model4.MacroRecord;

import java.io.IOException;

public interface LoadListener {
  void onError(String error);

  void onProgress(int loaded);

  void onComplete();

  void onRetry(int res) throws IOException;

  void onCancel(int loaded);

  void onLoaded(MacroRecord key, Drawable drawable);

  void onStart();
}
