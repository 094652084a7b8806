/*
 * Builds a new TutorialMap on every get call, mapping Long keys to TutorialAction objects that are
 * each made from one integer argument. The map is returned typed as AbstractMap. The holder keeps
 * one shared provider.
 */
package app.factory;

import java.util.AbstractMap;
import inject.ValueProvider;
import panel.ContextAttachable;
import app.ui4.TutorialMap;
import app.ui4.TutorialAction;

public final class IconMapProvider implements ValueProvider {

   @Override
   public final Object get() {
      AbstractMap<Long, ContextAttachable> map = new TutorialMap();
      // The keys are the single-bit values 1, 2, 4 up to 8192, that is 2 to the power 0 through
      // 13, and each is used once. The L suffix boxes them as Long to match the map's key type.
      map.put(1L, new TutorialAction(2131493160));
      map.put(2L, new TutorialAction(2131493159));
      map.put(4L, new TutorialAction(2131493172));
      map.put(8L, new TutorialAction(2131493164));
      map.put(16L, new TutorialAction(2131493168));
      map.put(32L, new TutorialAction(2131493170));
      map.put(64L, new TutorialAction(2131493166));
      map.put(128L, new TutorialAction(2131493165));
      map.put(256L, new TutorialAction(2131493162));
      map.put(512L, new TutorialAction(2131493158));
      map.put(1024L, new TutorialAction(2131493169));
      map.put(2048L, new TutorialAction(2131493163));
      map.put(4096L, new TutorialAction(2131493148));
      map.put(8192L, new TutorialAction(2131493132));
      return map;
   }

   public static final class IconMapProviderHolder {
      public static final IconMapProvider INSTANCE;

      static {
         INSTANCE = new IconMapProvider();
      }
   }
}
