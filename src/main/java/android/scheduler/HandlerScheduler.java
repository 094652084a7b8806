package android.scheduler;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import v7.i_2;

import x7.c_2;

/**
 * Runs tasks on the thread of the given Handler.
 */
public final class HandlerScheduler extends i_2 {

  public final Handler handler;

  public HandlerScheduler(Handler handler) {
    this.handler = handler;
  }

  @Override
  public b_2 a() {
    return new HandlerWorker(handler);
  }

  @Override
  public c_2 c(final Runnable runnable, final TimeUnit unit) {
    if (unit == null) {
      throw new NullPointerException("unit == null");
    }

    final ScheduledRunnable scheduled = new ScheduledRunnable(handler, runnable);
    // The delay is taken from 0, so it is always 0 ms. The task is queued to run as soon as the
    // looper reaches it.
    handler.postDelayed(scheduled, Math.max(0, unit.toMillis(0)));
    return scheduled;
  }

  public static final class HandlerWorker extends b_2 {

    public final Handler handler;

    public volatile boolean disposed;

    public HandlerWorker(Handler handler) {
      this.handler = handler;
    }

    @Override
    public void a() {
      disposed = true;
      // Removes every pending message that carries this worker as its token, as set through
      // message.obj in c.
      handler.removeCallbacksAndMessages(this /* token */);
    }

    @Override
    public boolean h() {
      return disposed;
    }

    @Override
    public c_2 c(final Runnable runnable, final TimeUnit unit) {
      if (unit == null) {
        throw new NullPointerException("unit == null");
      }

      if (disposed) {
        return A7.c_2.INSTANCE;
      }

      final ScheduledRunnable scheduled = new ScheduledRunnable(handler, runnable);

      // A Message is used instead of postDelayed so that obj can hold the worker as a token for
      // removeCallbacksAndMessages.
      Message message = Message.obtain(handler, scheduled);
      message.obj = this; // Used as token for batch disposal of this worker's runnables.
      // The delay is always 0 ms, as in the outer c.
      handler.sendMessageDelayed(message, Math.max(0, unit.toMillis(0)));

      // Re-check disposed state for removing in case we were racing a call to a().
      if (disposed) {
        handler.removeCallbacks(scheduled);
        return A7.c_2.INSTANCE;
      }

      return scheduled;
    }
  }

  public static final class ScheduledRunnable implements Runnable, c_2 {

    public final Handler handler;
    public final Runnable task;

    public volatile boolean disposed; // Tracked solely for h(). Not used to signal disposal.

    public ScheduledRunnable(Handler handler, Runnable task) {
      this.handler = handler;
      this.task = task;
    }

    @Override
    public void a() {
      disposed = true;
      // Only removes the task if it has not started; a task that is already running is not
      // interrupted.
      handler.removeCallbacks(this);
    }

    @Override
    public boolean h() {
      return disposed;
    }

    @Override
    public void run() {
      try {
        task.run();
      } catch (Throwable t) {
        IllegalStateException ex = new IllegalStateException("Fatal Exception thrown on Scheduler.", t);
        O7.a_2.b(ex);
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, ex);
      }
    }
  }
}
