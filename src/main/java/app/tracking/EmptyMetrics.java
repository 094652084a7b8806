package app.tracking;

import app.loader.ListLoaderBase;

import app.window.TouchInfo;

/**
 * Shared no-op instance that ignores strategy and touch. Slot 0 is -1 instead of a key.
 */
public final class EmptyMetrics extends ListLoaderBase {
   public static final EmptyMetrics EMPTY = new EmptyMetrics();
   public final int[] values = new int[21];

   public EmptyMetrics() {
      super(5);
      this.values[0] = -1;
   }

   @Override
   public final int[] getValues() {
      return this.values;
   }

   @Override
   public final void setStrategy(int strategy) {
   }

   @Override
   public final ListLoaderBase update(TouchInfo touch) {
      return this;
   }
}
