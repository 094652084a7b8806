/*
 * Finishes and shows purchases that were not yet shown. resumeFlow first shows one parsable entry
 * from the pending store; if none, it queries in-app purchases. onPurchasesQueried acknowledges or
 * consumes the first finished purchase it finds, moves from "inapp" to "subs" when nothing is
 * found, and reports NO_PRODUCT_AVAILABLE after that. The other callbacks pass purchases and
 * errors to the view, always cast to SubscriptionVerifyFragment, with account ID 0.
 */
package com.obrimex.mobile.core.manager.billing;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.billingclient.api.Purchase;
import com.obrimex.mobile.fragment.SubscriptionVerifyFragment;

import db.PendingPurchaseStore;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import util.ScreenUtils;

import payment.BillingConnection;
import payment.PurchaseInfo;
import payment.SubscriptionView;

import billing.BillingManager;
import billing.BillingManager.BillingError;
import billing.BillingManager.BillingListener;

import state.OrderState;

import product.SkuInfo;

public class BillingVerifyHandler implements BillingListener, LifecycleObserver
{
	public final BillingManager billingManager;
	public SubscriptionView view;
	/**
	 * Holds entries in the form token:sku:product with an optional :sku:account, which resumeFlow
	 * parses.
	 */
	public final PendingPurchaseStore pendingStore;

	@Override
	public final void onBillingConnected()
	{
	}

	/**
	 * The listener is set on the BillingConnection field, so a manager of any other type fails
	 * here with ClassCastException.
	 */
	public BillingVerifyHandler(BillingManager billingManager, PendingPurchaseStore pendingStore)
	{
		this.billingManager = billingManager;
		this.pendingStore = pendingStore;
		((BillingConnection) this.billingManager).listener = this;
	}

	@Override
	public final void onSkuDetailsResponse(List<SkuInfo> details)
	{

	}

	@Override
	public final void onBillingError(BillingError error)
	{
		if (error != null)
			error.name();
		if (this.view != null)
		{
			((SubscriptionVerifyFragment) this.view).showError(error);
		}
	}

	@Override
	public final void onPurchaseUpdated(Purchase purchase)
	{
		// This handler has no account, so the purchase is shown with account ID 0.
		if (this.view == null)
			return;

		// Check if we have product IDs before attempting to access the list
		ArrayList<String> productIds = (ArrayList<String>) purchase.getProducts();
		if (productIds.size() > 0)
		{
			PurchaseInfo purchaseInfo = new PurchaseInfo(purchase.getPurchaseToken(), productIds.get(0), 0);
			((SubscriptionVerifyFragment) this.view).showPurchase(purchaseInfo);
		}
	}

	@Override
	public final void onPurchaseReceived(Purchase purchase)
	{
		if (this.view != null)
		{
			// Check if we have product IDs before attempting to access the list
			ArrayList<String> productIds = (ArrayList<String>) purchase.getProducts();
			if (productIds.size() > 0)
			{
				PurchaseInfo purchaseInfo = new PurchaseInfo(purchase.getPurchaseToken(), productIds.get(0), 0);
				((SubscriptionVerifyFragment) this.view).showPurchase(purchaseInfo);
			}
		}
	}

	@Override
	public final void onPurchaseSuccess(Purchase purchase)
	{
		// Only reports the order; unlike the purchase handlers it does not reconnect to finish the
		// purchase.
		if (this.view == null)
			return;

		SubscriptionVerifyFragment fragment = (SubscriptionVerifyFragment) this.view;
		if (fragment.orderReporter != null)
		{
			fragment.orderReporter.updateState(OrderState.ORDER_RECEIVED);
			fragment.finishOrder();
		}
	}

	@Override
	public final void onPurchasesQueried(List<Purchase> purchases, String purchaseType)
	{
		boolean hasPending = false;
		// A null or empty list goes straight to the fallback below.
		if (purchases != null && purchases.size() > 0)
		{
			for (Purchase purchase : purchases)
			{
				ArrayList<String> productIds = (ArrayList<String>) purchase.getProducts();
				if (productIds.size() == 0)
					continue;

				String sku = productIds.get(0);
				// Products starting with "premium" are acknowledged once they are purchased and
				// not yet acknowledged; all others are consumed once purchased.
				if (sku.startsWith("premium"))
				{
					if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED)
						continue;

					if (purchase.isAcknowledged())
						continue;

					billingManager.acknowledgePurchase(purchase);
				}
				else
				{
					if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED)
						continue;

					this.billingManager.consumePurchase(purchase);
				}
				// Only the first purchase handled is finished per query; the rest wait for a later
				// query.
				hasPending = true;
				break;
			}
		}

		if (hasPending)
			return;

		// Example: with no purchases at all the calls run inapp, then subs, then the error below.
		if (Objects.equals(purchaseType, "inapp"))
		{
			billingManager.queryPurchases("subs");
			return;
		}

		BillingError error = BillingError.NO_PRODUCT_AVAILABLE;
		if (error != null)
			error.name();

		if (this.view != null)
		{
			((SubscriptionVerifyFragment) this.view).showError(error);
		}
	}

	@Override
	public final void resumeFlow()
	{
		// HashSet order is not defined, so which valid entry is shown first is arbitrary.
		HashSet<String> pending = (HashSet<String>) pendingStore.getPending();
		boolean shownAny = false;
		for (String data : pending)
		{
			PurchaseInfo purchaseInfo = null;
			if (!ScreenUtils.isNullOrEmpty(data))
			{
				// purchaseToken:sku:ですフォーマットされている
				String[] parts = data.split(":sku:");
				// Example: "tok:sku:premium_1:sku:42" splits into tok, premium_1 and 42, giving
				// account 42; the token and product must both be non-empty.
				if (parts.length >= 2 && !ScreenUtils.isNullOrEmpty(parts[0]) && !ScreenUtils.isNullOrEmpty(parts[1]))
				{
					int accountId = 0;
					// The account part is optional; non-numeric text becomes 0 and any further
					// parts are ignored.
					if (parts.length > 2)
					{
						try
						{
							accountId = Integer.parseInt(parts[2]);
						}
						catch (Exception e)
						{
							accountId = 0;
						}
					}
					purchaseInfo = new PurchaseInfo(parts[0], parts[1], accountId);
				}
			}
			// Malformed entries are skipped, not removed from the store.
			if (purchaseInfo == null)
				continue;
			// Set even with no view, so the purchase query below is skipped anyway.
			shownAny = true;
			if (this.view != null)
			{
				((SubscriptionVerifyFragment) this.view).showPurchase(purchaseInfo);
			}
			// Only one stored purchase is shown per call.
			break;
		}

		if (shownAny)
			return;

		// The store had nothing valid, so the search moves on to in-app purchases.
		this.billingManager.queryPurchases("inapp");
	}

	/**
	 * Life cycle called
	 */
	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	public void onDestroy()
	{
		this.view = null;
		this.billingManager.endConnection();
	}
}
