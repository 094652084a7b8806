/*
 * Caches int arrays by key, and holds the device info and settings that MetricsFactory reads when
 * it builds a new array.
 */
package app.tracking;

import app.data.DeviceInfo;

import app.prefs2.Settings2;

import android.util.SparseArray;

public final class IntArrayPool {
   public final SparseArray<int[]> arrayCache = new SparseArray<>();
   public final DeviceInfo settings;
   public final Settings2 capabilities;

   public IntArrayPool(DeviceInfo settings, Settings2 capabilities) {
      this.settings = settings;
      this.capabilities = capabilities;
   }
}
