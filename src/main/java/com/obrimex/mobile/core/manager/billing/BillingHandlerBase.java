/*
 * Drives one purchase at a time as the billing manager's listener, keeping the purchase state in
 * fields shared between the launch call and the callbacks. launchPurchase records the SKU, offer,
 * account and activity, sets flowState to 0 and starts a connection. onPurchaseSuccess stores the
 * purchase, sets flowState to 1 and reconnects, so a subclass's resumeFlow picks its step from
 * flowState. inProgress blocks a second launch until a result, an error or destroy clears it. The
 * view is always cast to SubscriptionVerifyFragment to show errors and purchases.
 */
package com.obrimex.mobile.core.manager.billing;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.billingclient.api.Purchase;
import com.obrimex.mobile.fragment.SubscriptionVerifyFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.security.SecureRandom;
import java.util.Random;

import payment.PurchaseInfo;
import payment.SubscriptionView;

import billing.BillingManager;
import billing.BillingManager.BillingError;
import billing.BillingManager.BillingListener;

import state.OrderState;

import product.SkuInfo;

/**
 Typical flow
 1. Start flow by calling launchPurchase(); once connected, resumeFlow() queries the SKU details.
    onSkuDetailsResponse() called -> billingManager.launchBillingFlow will be called.
 2. onPurchaseSuccess() reconnects; resumeFlow() then finishes the purchase (consume or acknowledge).
 3. onPurchaseUpdated() / onPurchaseReceived() -> dispatchPurchase() shows the purchase.
 On failure onBillingError() shows the error.
 */

public abstract class BillingHandlerBase implements BillingListener, LifecycleObserver
{
	/**
	 * The constructor registers this handler as the manager's listener, so every callback below
	 * comes from this manager.
	 */
	public final BillingManager billingManager;
	/**
	 * Subclasses draw payload randomness from here, such as the one-time handler's IV.
	 */
	public final Random random = new SecureRandom();
	/**
	 * Set by launchPurchase; stays true through onPurchaseSuccess until dispatchPurchase, an
	 * error, a missing activity or onDestroy clears it.
	 */
	public boolean inProgress;
	public SubscriptionView view;
	public Activity activity;
	public Purchase pendingPurchase;

	//	Sku purchase flow steps
	public int flowState;

	// data while purchase
	public String sku;
	/**
	 * Copied into the PurchaseInfo built by dispatchPurchase.
	 */
	public int accountId;
	public String offerId;

	/**
	 * Final and empty, so subclasses cannot react to the connection here.
	 */
	@Override
	public final void onBillingConnected()
	{
	}

	@Override
	public final void onPurchasesQueried(List<Purchase> purchases, String purchaseType)
	{
	}


	/**
	 * Its result goes straight to launchBillingFlow and may be null.
	 */
	public abstract String buildPayload();

	@Override
	public final void onSkuDetailsResponse(List<SkuInfo> details)
	{
		// Only the first detail whose sku equals the stored one is used; Objects.equals also
		// matches a null sku.
		SkuInfo detail = null;
		for (SkuInfo d : details)
		{
			if (Objects.equals(d.sku, this.sku))
			{
				detail = d;
				break;
			}
		}

		// No match ends the flow with GET_SKUDETAILS_FAIL and frees the handler for a new launch.
		if (detail == null)
		{
			BillingError error = BillingError.GET_SKUDETAILS_FAIL;
			this.inProgress = false;
			if (this.view != null)
			{
				((SubscriptionVerifyFragment) this.view).showError(error);
			}
			return;
		}

		// Without an activity nothing launches; onDestroy, which nulls the activity, also clears
		// inProgress.
		if (this.activity != null)
			this.billingManager.launchBillingFlow(this.activity, detail, buildPayload());
	}


	@Override
	public final void onPurchaseUpdated(Purchase purchase)
	{
		dispatchPurchase(purchase);
	}

	@Override
	public final void onPurchaseReceived(Purchase purchase)
	{
		dispatchPurchase(purchase);
	}

	@Override
	public final void onPurchaseSuccess(Purchase purchase)
	{
		// The activity is needed for the application context used to reconnect.
		if (this.activity == null)
		{
			this.inProgress = false;
			return;
		}

		if (this.view != null)
		{
			SubscriptionVerifyFragment fragment = (SubscriptionVerifyFragment) this.view;
			if (fragment.orderReporter != null)
			{
				fragment.orderReporter.updateState(OrderState.ORDER_RECEIVED);
				fragment.finishOrder();
			}
		}

		// Both fields must be set before reconnecting, so resumeFlow finishes this purchase
		// instead of querying SKU details again.
		this.pendingPurchase = purchase;
		this.flowState = 1;
		billingManager.startConnection(activity.getApplicationContext());
	}

	@Override
	public final void onBillingError(BillingError error)
	{
		this.inProgress = false;
		if (this.view != null)
		{
			((SubscriptionVerifyFragment) this.view).showError(error);
		}
	}

	public final void dispatchPurchase(Purchase purchase)
	{
		// Cleared before the view check, so a new launch is allowed even when nothing is shown.
		this.inProgress = false;
		if (this.view == null)
			return;

		// Check if we have product IDs before attempting to access the list
		ArrayList<String> productIds = (ArrayList<String>) purchase.getProducts();
		// With no products nothing is shown; otherwise only the first product ID is used.
		if (productIds.size() > 0)
		{
			PurchaseInfo purchaseInfo = new PurchaseInfo(purchase.getPurchaseToken(), productIds.get(0), accountId);
			((SubscriptionVerifyFragment) this.view).showPurchase(purchaseInfo);
		}

	}

	public BillingHandlerBase(BillingManager billingManager)
	{
		this.billingManager = billingManager;
		this.billingManager.setListener(this);
	}

	public final void launchPurchase(Activity activity, String sku, String offerId, int accountId)
	{
		// Calls made while a flow runs, or without an activity, are ignored without any callback.
		if (this.inProgress || activity == null)
			return;

		this.inProgress = true;
		this.sku = sku;
		this.offerId = offerId;
		this.accountId = accountId;
		this.activity = activity;
		// State 0 makes resumeFlow query SKU details once connected.
		this.flowState = 0;

		billingManager.startConnection(activity.getApplicationContext());
	}

	/**
	 * Life cycle called
	 */
	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	public void onDestroy()
	{
		// The stored purchase and views are dropped and the connection ends, so an unfinished
		// purchase is not completed later.
		this.activity = null;
		this.pendingPurchase = null;
		this.view = null;
		this.inProgress = false;
		this.billingManager.endConnection();
	}
}
