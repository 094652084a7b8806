/*
 * Schedules delayed retries on the main thread while a session reports a given state. setAd stores
 * the session and subscribes to its updates. scheduleRetry posts the single RetryTask after a
 * growing random delay, and each run of that task refreshes the network monitor and schedules the
 * next retry.
 */
package app.ui2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.api2.PlaybackApi;
import app.api2.SessionApi;
import app.api2.UserSessionApi;
import app.capture.listener.NetworkMonitor;
import app.task.TaskDispatcher;
import app.subscription.AdSubscription;
import app.core.ActionDispatcher;

public final class RetryScheduler {

	public final Handler mainHandler = new Handler(Looper.getMainLooper());

	public final NetworkMonitor networkMonitor;

	public final RetryTask retryTask;

	public SessionApi pendingAd;

	public AdSubscription adSubscription;

	public int retryCount = 1;

	public long lastLoadTime;

	public RetryScheduler(NetworkMonitor networkMonitor) {
		this.networkMonitor = networkMonitor;
		retryTask = new RetryTask(this, networkMonitor);
	}

	public void scheduleRetry() {
		// Removing any queued task first keeps at most one retry pending. A live, undisposed
		// subscription then blocks retrying altogether.
		cancelRetry();
		if(adSubscription != null && !adSubscription.isDisposed()) {
			return;
		}

		if(pendingAd != null && (pendingAd instanceof PlaybackApi ? ((PlaybackApi) pendingAd).getRevision() == 1 : pendingAd instanceof UserSessionApi && ((UserSessionApi) pendingAd).getStatusCode() == 1)) {
			long offset = SystemClock.elapsedRealtime() - lastLoadTime;
			// No retry is scheduled once more than 29 minutes (1,740,000 ms) have passed since
			// lastLoadTime.
			if(offset > 29 * 60 * 1000) {
				return;
			}
			if(!networkMonitor.isOnline()) {
				return;
			}
			// Randomized delay that grows with each retry
			double rand = LcgRandom.nextDouble();
			// The delay is 30 s plus 30 s times retryCount times rand. With retryCount 1 and rand
			// 0.5 that is 45,000 ms. After the doubling below, the next delay with rand 0.5 is
			// 60,000 ms.
			long delay = (long) ((30.0 + (30.0 * retryCount * rand)) * 1000);
			mainHandler.postDelayed(retryTask, delay);
			retryCount <<= 1;
		}
	}

	public void cancelRetry() {
		mainHandler.removeCallbacks(retryTask);
	}

	/** Stops for good: no retry stays queued and the session's state is no longer followed. */
	public void cancel() {
		cancelRetry();
		if(adSubscription != null) {
			adSubscription.dispose();
			adSubscription = null;
		}
	}

	public void setAd(SessionApi ad) {
		this.pendingAd = ad;
		if(ad instanceof PlaybackApi) {
			adSubscription = ((PlaybackApi) ad).fetchTrackList(new ActionDispatcher(18, this));
		}
		if(ad instanceof UserSessionApi) {
			adSubscription = ((UserSessionApi) ad).fetchAll(new TaskDispatcher(12, this));
		}
	}

	public static final class RetryTask implements Runnable {
		public final RetryScheduler owner;

		public final NetworkMonitor monitor;

		public RetryTask(RetryScheduler owner, NetworkMonitor monitor) {
			this.owner = owner;
			this.monitor = monitor;
		}

		@Override public void run() {
			// Going offline ends the chain, because nothing is posted again until scheduleRetry is
			// called from elsewhere.
			if(!monitor.isOnline()) {
				return;
			}
			monitor.refresh();
			owner.scheduleRetry();
		}
	}
}
