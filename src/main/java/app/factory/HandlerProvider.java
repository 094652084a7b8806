/*
 * Returns a new KeywordTable on every get call. The holder keeps one shared provider, created when
 * the holder class is first initialized.
 */
package app.factory;

import inject.ValueProvider;
import app.parse.core.KeywordTable;

public final class HandlerProvider implements ValueProvider {

   @Override
   public final Object get() {
      return new KeywordTable();
   }

   public static final class HandlerProviderHolder {
      public static final HandlerProvider INSTANCE;

      static {
         INSTANCE = new HandlerProvider();
      }
   }
}
