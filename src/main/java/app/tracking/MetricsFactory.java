/*
 * Returns one FrameMetrics per key and caches it here. Each one is backed by an int array kept in
 * the shared IntArrayPool, so the arrays outlive this factory's cache. The strategy field is
 * written through FrameMetrics.setStrategy.
 */
package app.tracking;

import app.controller.Controller;

import app.ui2.TutorialState;

import android.util.SparseArray;

import java.util.Arrays;

public class MetricsFactory {
   public final SparseArray<FrameMetrics> cache = new SparseArray();
   public final TutorialState config;
   public final IntArrayPool pool;
   public final Controller source;
   public int strategy = 3;

   public MetricsFactory(TutorialState config, IntArrayPool pool, Controller source) {
      this.config = config;
      this.pool = pool;
      this.source = source;
   }

   public final FrameMetrics getOrCreate(int key) {
      FrameMetrics metrics = this.cache.get(key);
      if(metrics == null) {
         SparseArray arrayCache = this.pool.arrayCache;
         // A pooled array is reused as it is, keeping any values written through it before.
         int[] values = (int[])arrayCache.get(key);
         if(values == null) {
            values = new int[21];
            values[0] = key;
            values[18] = 71;

            IntArrayPool pool = this.pool;
            values[4] = -1;
            values[11] = -1;
            // Slot 19 is 1 when the device is an emulator or getWizDevType returns 1, and 0
            // otherwise.
            values[19] = pool.settings.isEmulator() || pool.capabilities.getWizDevType() == 1?1:0;

            // Slots 5 to 9 become -1, because the end index 10 is exclusive.
            Arrays.fill(values, 5, 10, -1);
            arrayCache.put(key, values);
         }

         TutorialState config = this.config;
         metrics = new FrameMetrics(values, config, this.source, this);

         this.cache.put(key, metrics);
      }

      return metrics;
   }
}
