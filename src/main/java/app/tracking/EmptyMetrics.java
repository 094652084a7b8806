/*
 * A no-op metrics loader: a shared EMPTY instance whose 21-slot array has slot 0 set to -1, and
 * whose setStrategy and update change nothing.
 */
package app.tracking;

import app.loader.ListLoaderBase;

import app.window.TouchInfo;

public final class EmptyMetrics extends ListLoaderBase {
   public static final EmptyMetrics EMPTY = new EmptyMetrics();
   public final int[] values = new int[21];

   public EmptyMetrics() {
      super(5);
      this.values[0] = -1;
   }

   public final int[] getValues() {
      return this.values;
   }

   /** Read as a deferred value (ListLoaderBase), the metrics give their current values. */
   @Override
   public final Object load() {
      return getValues();
   }

   public final void setStrategy(int strategy) {
   }

   public final ListLoaderBase update(TouchInfo touch) {
      // Ignores the touch and returns itself unchanged.
      return this;
   }
}
