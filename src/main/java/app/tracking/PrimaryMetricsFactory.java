/*
 * Subclass of MetricsFactory that adds no behavior, so it caches and builds metrics the same way.
 */
package app.tracking;

import app.controller.Controller;

import app.ui2.TutorialState;

public final class PrimaryMetricsFactory extends MetricsFactory {
   public PrimaryMetricsFactory(TutorialState config, IntArrayPool pool, Controller source) {
      super(config, pool, source);
   }
}
