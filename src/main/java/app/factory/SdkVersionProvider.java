/*
 * Returns a GestureTouchController on API level 24 or later and a NullTouchController below that.
 * The level is checked and a new object is built on every get call. The holder keeps one shared
 * provider.
 */
package app.factory;

import inject.ValueProvider;
import android.os.Build;
import app.ui2.GestureTouchController;
import app.ui2.NullTouchController;

public final class SdkVersionProvider implements ValueProvider {

   @Override
   public final Object get() {
      Object controller;
      if (Build.VERSION.SDK_INT >= 24) {
         controller = new GestureTouchController();
      } else {
         controller = new NullTouchController();
      }

      return controller;
   }

   public static final class SdkVersionProviderHolder {
      public static final SdkVersionProvider INSTANCE;

      static {
         INSTANCE = new SdkVersionProvider();
      }
   }
}
