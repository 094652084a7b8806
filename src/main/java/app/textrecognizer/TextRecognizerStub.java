/*
 * Holds the context, language, model type and model directory for a text recognizer, and passes a
 * fixed interface name string to its superclass. The listener is set after construction.
 */
package app.textrecognizer;

import android.content.Context;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.n4_2;

import app.recognition.TextRecognizerListener;

public final class TextRecognizerStub extends n4_2 {

  public final Context context;
  public final String language;
  public final String modelType;
  public final String modelDir;
  /**
   * The only mutable field; it stays null until assigned.
   */
  public TextRecognizerListener callback;

  public TextRecognizerStub(final Context context, final String lang, final String modelType, final String modelDir) {
    super("com.google.mlkit.vision.text.aidls.ITextRecognizer");
    this.context = context;
    this.language = lang;
    this.modelType = modelType;
    this.modelDir = modelDir;
  }

}
