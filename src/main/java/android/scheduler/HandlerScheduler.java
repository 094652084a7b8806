/*
 * Adapts an Android Handler to the RxJava Scheduler API by wrapping each task in a
 * ScheduledRunnable and posting it to the handler's thread with a delay. Each HandlerWorker tags
 * its messages with itself, so one dispose call drops all of them, while a ScheduledRunnable
 * removes only its own callback. Errors thrown by a task are wrapped, reported to RxJavaPlugins
 * and then passed to the running thread's uncaught exception handler.
 */
package android.scheduler;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class HandlerScheduler extends Scheduler {

  public final Handler handler;

  public HandlerScheduler(Handler handler) {
    this.handler = handler;
  }

  @Override
  public Worker createWorker() {
    return new HandlerWorker(handler);
  }

  @Override
  public Disposable scheduleDirect(final Runnable runnable, final long delay, final TimeUnit unit) {
    if (unit == null) {
      throw new NullPointerException("unit == null");
    }

    final ScheduledRunnable scheduled = new ScheduledRunnable(handler, runnable);
    // Negative delays are clamped, so a delay of -3 seconds becomes -3000 ms and then 0, posting
    // the task without delay.
    handler.postDelayed(scheduled, Math.max(0, unit.toMillis(delay)));
    return scheduled;
  }

  public static final class HandlerWorker extends Worker {

    public final Handler handler;

    /**
     * Volatile so that a dispose on one thread is seen by schedule running on another thread.
     */
    public volatile boolean disposed;

    public HandlerWorker(Handler handler) {
      this.handler = handler;
    }

    @Override
    public void dispose() {
      disposed = true;
      // Removes every pending message that carries this worker as its token, as set through
      // message.obj in schedule.
      handler.removeCallbacksAndMessages(this /* token */);
    }

    @Override
    public boolean isDisposed() {
      return disposed;
    }

    @Override
    public Disposable schedule(final Runnable runnable, final long delay, final TimeUnit unit) {
      if (unit == null) {
        throw new NullPointerException("unit == null");
      }

      if (disposed) {
        return Disposable.disposed();
      }

      final ScheduledRunnable scheduled = new ScheduledRunnable(handler, runnable);

      // The message's callback is the scheduled runnable, so delivery runs it directly and
      // removeCallbacks(scheduled) can still find and remove it.
      Message message = Message.obtain(handler, scheduled);
      message.obj = this; // Used as token for batch disposal of this worker's runnables.
      handler.sendMessageDelayed(message, Math.max(0, unit.toMillis(delay)));

      // Re-check disposed state for removing in case we were racing a call to dispose().
      if (disposed) {
        handler.removeCallbacks(scheduled);
        return Disposable.disposed();
      }

      return scheduled;
    }
  }

  public static final class ScheduledRunnable implements Runnable, Disposable {

    public final Handler handler;
    public final Runnable task;

    public volatile boolean disposed; // Tracked solely for isDisposed(). Not used to signal disposal.

    public ScheduledRunnable(Handler handler, Runnable task) {
      this.handler = handler;
      this.task = task;
    }

    @Override
    public void dispose() {
      // Only a pending post is removed; a task that is already running is not interrupted.
      disposed = true;
      handler.removeCallbacks(this);
    }

    @Override
    public boolean isDisposed() {
      return disposed;
    }

    @Override
    public void run() {
      try {
        task.run();
      } catch (Throwable t) {
        // The failure is not rethrown from run; it goes first to the RxJava error hook, then to
        // the thread's uncaught exception handler.
        IllegalStateException ex = new IllegalStateException("Fatal Exception thrown on Scheduler.", t);
        RxJavaPlugins.onError(ex);
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, ex);
      }
    }
  }
}
