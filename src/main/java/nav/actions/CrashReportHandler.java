/*
 * Acts as a thread's uncaught-exception handler: when a thread dies it calls
 * EMMAccessibility.onCrash, then passes the same thread and throwable to the handler it wraps, if
 * there is one.
 */
package nav.actions;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.core.service.EMMAccessibility;

public final class CrashReportHandler implements Thread.UncaughtExceptionHandler {
   public final Thread.UncaughtExceptionHandler defaultHandler;
   public final EMMApplication application;

   public CrashReportHandler(EMMApplication application, Thread.UncaughtExceptionHandler defaultHandler) {
      this.application = application;
      this.defaultHandler = defaultHandler;
   }

   @Override
   public final void uncaughtException(Thread thread, Throwable throwable) {
      EMMApplication instance = EMMApplication.instance;
      this.application.getApplicationContext();
      EMMAccessibility.onCrash();
      // Delegating last keeps the wrapped handler's behaviour; when that handler is null, nothing
      // more happens here.
      Thread.UncaughtExceptionHandler handler = this.defaultHandler;
      if (handler != null) {
         handler.uncaughtException(thread, throwable);
      }
   }
}
