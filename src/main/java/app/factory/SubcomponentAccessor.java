/*
 * Casts the delegate's value to the type that variant picks: 0 gives Logger, 1 Scheduler, 2
 * Converter, and any other value Reporter. It does not implement ValueProvider, so callers reach
 * it through resolve.
 */
package app.factory;

import inject.ValueProvider;
import remote.Logger;
import remote.Scheduler;
import remote.Converter;
import remote.Reporter;

public final class SubcomponentAccessor {
   public final ValueProvider delegate;
   public final int variant;

   public SubcomponentAccessor(ValueProvider delegate, int variant) {
      this.variant = variant;
      this.delegate = delegate;
   }

   public final Object resolve() {
      switch(this.variant) {
      case 0:
         return (Logger)this.delegate.get();
      case 1:
         return (Scheduler)this.delegate.get();
      case 2:
         return (Converter)this.delegate.get();
      default:
         return (Reporter)this.delegate.get();
      }
   }
}
