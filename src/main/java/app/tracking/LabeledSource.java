/*
 * Attaches a label and a key to a ListLoaderBase, with a mutable threshold that starts at 0.5.
 */
package app.tracking;

import app.loader.ListLoaderBase;

public final class LabeledSource {
   public final ListLoaderBase source;
   public final String label;
   public final String key;
   public float threshold = 0.5F;

   public LabeledSource(ListLoaderBase source, String label, String key) {
      this.source = source;
      this.label = label;
      this.key = key;
   }
}
