/*
 * Casts the delegate's value to the type that variant picks: 0 gives Dispatcher, 1 Formatter, 2
 * Renderer, 3 Parser, and any other value Validator. The delegate is asked on every resolve call.
 * A value of the wrong type fails there with ClassCastException, while null passes through.
 */
package app.factory;

import inject.ValueProvider;
import remote.Dispatcher;
import remote.Formatter;
import remote.Renderer;
import remote.Parser;
import remote.Validator;

public final class ComponentAccessor {
   public final ValueProvider delegate;
   public final int variant;

   public ComponentAccessor(ValueProvider delegate, int variant) {
      this.variant = variant;
      this.delegate = delegate;
   }

   public final Object resolve() {
      switch(this.variant) {
      case 0:
         return (Dispatcher)this.delegate.get();
      case 1:
         return (Formatter)this.delegate.get();
      case 2:
         return (Renderer)this.delegate.get();
      case 3:
         return (Parser)this.delegate.get();
      default:
         return (Validator)this.delegate.get();
      }
   }
}
