/*
 * A per-key metrics loader over a 21-slot int array supplied by MetricsFactory. update fills slots
 * from TutorialState, the touch and the Controller and records the elapsed time; load returns the
 * live array; setStrategy forwards selected values to the owning factory.
 */
package app.tracking;

import app.controller.Controller;

import app.loader.ListLoaderBase;

import app.ui2.TutorialState;

import app.window.TouchInfo;

import android.os.SystemClock;

public final class FrameMetrics extends ListLoaderBase {
   public final Controller source;
   public final TutorialState sourceInfo;
   public final MetricsFactory factory;
   public final int[] values;
   public long lastTimestamp;

   public FrameMetrics(int[] values, TutorialState sourceInfo, Controller source, MetricsFactory factory) {
      super(5);
      this.values = values;
      this.source = source;
      this.sourceInfo = sourceInfo;
      this.factory = factory;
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
      MetricsFactory factory = this.factory;
      // Only 0 and 5 reach the factory. Other values are ignored, so the factory keeps its
      // previous strategy, which starts at 3.
      if (strategy == 0 || strategy == 5) {
         factory.strategy = strategy;
      }

   }

   public final ListLoaderBase update(TouchInfo touch) {
      TutorialState info = this.sourceInfo;
      this.values[1] = info.tutsShown;
      this.values[2] = TutorialState.computeFlags(0, touch);
      // Two 16-bit coordinates packed into one int
      this.values[10] = touch.rawY & 0xffff | touch.rawX << 16;
      // Slot 20 is overwritten only for a positive x, and keeps its earlier value otherwise.
      if ((int)this.source.getDetails().x > 0) {
         this.values[20] = (int)this.source.getDetails().x;
      }

      // Time elapsed since the previous update
      long now = SystemClock.elapsedRealtime();
      // lastTimestamp starts at 0, so the first update stores the time since boot, truncated to
      // int. For example, with rawX 2 and rawY 3, slot 10 above holds 0x00020003.
      this.values[17] = (int)(now - this.lastTimestamp);
      this.lastTimestamp = now;
      return this;
   }

}
