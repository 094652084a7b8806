/*
 * Routes the results of purchase work back into a PurchaseViewModel, with the kind number given at
 * construction choosing how accept reads its argument.
 */
package app.domain;

import app.billing.BillingControllerBase;
import app.data.model.MacroInstallInfo;
import app.event.CaptureEvent;
import app.util4.ThrowingConsumer;

public final class PurchaseCallback implements  ThrowingConsumer, BillingControllerBase.Callback{

	public final PurchaseViewModel owner;
	public final int kind;


	public PurchaseCallback(final PurchaseViewModel owner, final int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public void accept(final Object o) {
		// Kind 0 expects a MacroInstallInfo; every other kind casts the argument to Throwable, so
		// a value of the wrong type fails with ClassCastException.
		switch (kind) {
			case 0: {
				final MacroInstallInfo p = (MacroInstallInfo)o;
				owner.purchase = p;

				// The product id and price are recorded, and completeEvent fires, only when the
				// model is eligible and an id was found; pause and refreshUi run either way, so
				// the busy flag always clears.
				if (owner.isEligible()) {
					final String[] pair = owner.getProductInfo();
					if (pair[0] != null) {
						owner.purchaseFlow.productNames.put(pair[0], pair[1]);
						owner.completeEvent.setValue(CaptureEvent.empty());
					}
				}

				owner.pause();
				owner.refreshUi();
				break;
			}
			default: {
				final Throwable error = (Throwable) o;
				owner.handleError(error);
				owner.showError();
				break;
			}
		}
	}

	@Override
	public void onProductsUpdated() {
		owner.dispatchChange(212);
	}
}
