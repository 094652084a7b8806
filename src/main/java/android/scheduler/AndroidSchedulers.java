/*
 * Holds one shared scheduler that posts work to the main thread's looper. The static initializer
 * reads it from the nested holder class and fails class initialization through
 * Exceptions.propagate if it is null, so mainThread only ever returns that cached instance.
 */
package android.scheduler;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.exceptions.Exceptions;

public final class AndroidSchedulers {
  public static final HandlerScheduler MAIN_THREAD;

  static {
    HandlerScheduler scheduler;
    try {
      scheduler = MainThreadHolder.SCHEDULER;
      if (scheduler == null) {
        throw new NullPointerException("Scheduler Callable returned null");
      }
    } catch (Throwable e) {
      throw Exceptions.propagate(e);
    }
    MAIN_THREAD = scheduler;
  }

  public static HandlerScheduler mainThread() {
    HandlerScheduler scheduler = MAIN_THREAD;
    if (scheduler == null) {
      throw new NullPointerException("scheduler == null");
    }
    return scheduler;
  }

  public static final class MainThreadHolder {
    public static final HandlerScheduler SCHEDULER = new HandlerScheduler(new Handler(Looper.getMainLooper()));
  }
}
