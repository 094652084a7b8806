/*
 * Drives an in-app purchase screen. startPurchase runs a background job whose result comes back
 * through PurchaseCallback, while BillingListener relays the billing service's outcomes. The
 * inherited paused flag acts as the busy marker: resume and onUnavailable set it, and pause,
 * showError and onCleared clear it. Each change reaches the bindings through dispatchChange, and
 * one-shot outcomes reach observers as CaptureEvent values in the MutableLiveData fields.
 */
package app.domain;

import app.actions.StringSetter;
import app.api.CapabilityChecker;
import app.api.LibraryApi;
import app.attributes.FlowUtils;
import app.base2.BaseViewModel;
import app.billing.InAppProductController;
import app.capture.listener.BillingService;
import app.data.DeviceInfo;
import app.data.model.MacroInstallInfo;
import app.config.AppConfig;
import app.event.CaptureEvent;
import app.factory.ActionDispatcher;
import app.session.CallableTask;

import androidx.lifecycle.MutableLiveData;

import app.rx.CallbackCompletableObserver;
import app.rx.CallbackConsumerObserver;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class PurchaseViewModel extends BaseViewModel {

	public final BillingService billing;
	public final LibraryApi repository;
	public final CapabilityChecker preferences;
	public final DeviceInfo resources;
	public final InAppProductController purchaseFlow;
	public MacroInstallInfo purchase;

	/**
	 * Handles of running jobs, kept so onCleared can dispose them; either may still be null then.
	 */
	public CallbackConsumerObserver purchaseJob;
	public CallbackCompletableObserver secondaryJob;
	public int quantity;

	// Public state exposed to observers
	public boolean pending;
	public String title;
	public String sku;
	public String price;
	public String errorMessage;

	public final MutableLiveData<CaptureEvent<Boolean>> successEvent =
			new MutableLiveData<>();
	public final MutableLiveData<CaptureEvent<String>> messageEvent =
			new MutableLiveData<>();
	public final MutableLiveData<CaptureEvent<Boolean>> loadingState =
			new MutableLiveData<>();
	public final MutableLiveData<CaptureEvent<Boolean>> completeEvent =
			new MutableLiveData<>();

	public PurchaseViewModel(
					final AppConfig dc,
					final LibraryApi repository,
					final BillingService billing,
					final CapabilityChecker preferences,
					final InAppProductController purchaseFlow,
					final DeviceInfo resources) {

		super(dc);
		this.repository = repository;
		this.billing = billing;
		this.preferences = preferences;
		this.purchaseFlow = purchaseFlow;
		this.resources = resources;

		// Register billing listener
		billing.addListener(new BillingListener(this));

		alertBuilder.messageCallback = new StringSetter(10, this);

		// Register purchase callback
		purchaseFlow.callback = new PurchaseCallback(this, 1);
	}

	@Override
	public final void onCleared() {
		// Teardown runs in order: the busy flag goes off, pending jobs are disposed so they
		// deliver no more results, and then billing is closed and purchaseFlow reset.
		paused = false;

		if (purchaseJob != null) {
			DisposableHelper.dispose(purchaseJob);
		}
		if (secondaryJob != null) {
			DisposableHelper.dispose(secondaryJob);
		}
		billing.close();
		purchaseFlow.reset();
	}

	@Override
	public final void resume() {
		// Marks the model busy; startPurchase refuses to start another job while paused is true.
		paused = true;
		dispatchChange(219);
		dispatchChange(251);
	}

	@Override
	public final void pause() {
		paused = false;
		dispatchChange(219);
		dispatchChange(251);
	}

	/** Tells the bindings that one property changed (notifyChange under the name this model uses). */
	public final void dispatchChange(int fieldId) {
		notifyChange(fieldId);
	}

	/** An error message from the alert builder: shown like a billing failure, and the purchase ends. */
	public final void setText(String message) {
		errorMessage = message;
		dispatchChange(92);
		showError();
	}

	/**
	 * Gets product information for the current purchase.
	 *
	 * @return Array containing [productId, price]
	 */
	public final String[] getProductInfo() {
		// The two slots stay null when there is no purchase or its status is not 6, 1 or 2. Status
		// 6 takes the id and price from the purchase, while statuses 1 and 2 use fixed ids with a
		// fixed price; for example, status 2 gives {"expand_storage", "$0.99"}.
		String[] result = new String[2];
		if (purchase == null) {
			return result;
		}

		switch (purchase.getInstallableStatus()) {
			case 6:
				result[0] = purchase.getSku();
				result[1] = purchase.getPrice();
				break;
			case 1:
				result[0] = "rep_top_up";
				result[1] = "$0.99";
				break;
			case 2:
				result[0] = "expand_storage";
				result[1] = "$0.99";
				break;
		}

		return result;
	}

	public final boolean isEligible() {
		// True only for a positive quantity and a purchase in one of the three statuses that
		// getProductInfo fills in.
		return quantity > 0
				&& purchase != null
				&& (purchase.getInstallableStatus() == 6
				|| purchase.getInstallableStatus() == 1
				|| purchase.getInstallableStatus() == 2);
	}

	public final void startPurchase(final int quantity) {
		// The quantity is stored before the guard, so it is kept even when the call returns
		// without starting a job.
		this.quantity = quantity;

		// Ignored while a job is already running, with paused true, or for a zero or negative
		// quantity.
		if (paused || quantity <= 0) {
			return;
		}

		// Drops the previous result and refreshes the bindings so they stop showing it while the
		// new job runs.
		if (purchase != null) {
			purchase = null;
			refreshUi();
		}

		resume();

		// The handle is kept for onCleared, and a successful result returns through
		// PurchaseCallback kind 0, which calls pause to clear the busy flag.
		purchaseJob = FlowUtils.runAsync(
				new CallableTask(this, quantity, 1),
				new PurchaseCallback(this, 0),
				new ActionDispatcher(25, this));
	}

	/**
	 * Tells the bindings that every derived field may have changed; called whenever purchase is
	 * replaced.
	 */
	public final void refreshUi() {
		dispatchChange(63);
		dispatchChange(246);
		dispatchChange(330);
		dispatchChange(143);
		dispatchChange(288);
		dispatchChange(142);
		dispatchChange(315);
		dispatchChange(32);
		dispatchChange(247);
		dispatchChange(212);
	}

	public final void showError() {
		// Through pause(), so the bindings hear that nothing loads any more (the retry button shows).
		pause();
		// Each call publishes a fresh CaptureEvent carrying false, so observers get a new one-shot
		// value every time.
		pending = false;
		final CaptureEvent<Boolean> event = new CaptureEvent<>();
		event.content = pending;
		loadingState.setValue(event);
		dispatchChange(23);
	}

	public static final class BillingListener extends BillingService.Listener {

		public final PurchaseViewModel owner;

		public BillingListener(final PurchaseViewModel owner) {
			super();
			this.owner = owner;
		}

		@Override
		public final void onUnavailable() {
			// Unlike showError, this sets both paused and pending to true, so startPurchase stays
			// blocked and loadingState reports true; errorMessage is then filled from a string
			// resource.
			owner.paused = true;
			owner.pending = true;
			final CaptureEvent<Boolean> event = new CaptureEvent<>();
			event.content = owner.pending;
			owner.loadingState.setValue(event);
			owner.dispatchChange(23);

			owner.errorMessage = owner.resources.storage.context.getString(2131952718);
			owner.dispatchChange(92);
		}

		@Override
		public final void onFailure(final String message) {
			owner.errorMessage = message;
			owner.dispatchChange(92);
			owner.showError();
		}

		@Override
		public final void onSuccess() {
			// showError clears the busy and loading state first, then successEvent fires, so
			// observers see loading end before success.
			owner.showError();
			owner.successEvent.setValue(CaptureEvent.empty());
		}
	}
}
