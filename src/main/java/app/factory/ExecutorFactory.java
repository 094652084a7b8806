/*
 * Provides one of two objects, and the constructor used decides which. The binding constructor
 * leads to a PointKeyCache over NameFactory.create(), and the no-argument constructor leads to a
 * StringTableFactory around AppHelpers(25). Each get call builds a new object.
 */
package app.factory;

import inject.ValueProvider;
import app.style.PointKeyCache;
import imagefilter2.NameFactory;
import app.check.AppHelpers;
import app.strings.StringTableFactory;

public final class ExecutorFactory implements ValueProvider {
   public final int variant;

   /**
    * The binding is not stored; only the choice of this constructor matters.
    */
   public ExecutorFactory(ItemSectionBinding binding) {
      this.variant = 0;
   }

   public ExecutorFactory() {
      this.variant = 1;
   }

   @Override
   public final Object get() {
      Object result;
      switch(this.variant) {
      case 0:
         result = new PointKeyCache(NameFactory.create());
         break;
      default:
         AppHelpers helpers = new AppHelpers(25);
         result = new StringTableFactory(helpers);
      }

      return result;
   }
}
