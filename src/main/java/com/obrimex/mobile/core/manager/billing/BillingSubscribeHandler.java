/*
 * Handles subscriptions: resumeFlow queries SKU details in state 0 and acknowledges the stored
 * purchase in state 1 instead of consuming it. The payload encrypts the session token when logged
 * in, or an anonymous device marker otherwise.
 */
package com.obrimex.mobile.core.manager.billing;

import android.util.Base64;

import com.android.billingclient.api.Purchase;

import java.nio.charset.StandardCharsets;

import util.ScreenUtils;

import crypto.CipherUtil;

import session.UserSession;

import billing.BillingEnvironment;
import billing.BillingManager;

public class BillingSubscribeHandler extends BillingHandlerBase
{
	public final UserSession session;

	public BillingSubscribeHandler(
			BillingManager billingManager,
			BillingEnvironment billingEnvironment,
			UserSession session)
	{
		super(billingManager);
		this.session = session;
	}

	@Override
	public final void resumeFlow()
	{
		switch (flowState)
		{
			case 0 ->
			{
				this.billingManager.querySkuDetails(sku, offerId);
			}
			case 1 ->
			{
				Purchase purchase = pendingPurchase;
				if (purchase == null)
					break;

				// Acknowledged, not consumed, so the purchase is not used up.
				billingManager.acknowledgePurchase(purchase);
			}
		}
	}

	/**
	 * Build developer payload as Base64 text of at most 64 characters.
	 * Cipher output is binary; Base64.NO_WRAP ensures no line breaks for reliable transmission.
	 * Anonymous: "anon:deviceId"
	 */
	@Override
	public final String buildPayload()
	{
		String plainText;
		if (this.session.isLoggedIn()){
			plainText = this.session.getToken(true).getValue();
		}else{
			String deviceId = this.session.getAnonymousId();
			if (ScreenUtils.isNullOrEmpty(deviceId))
			{
				return null;
			}
			// The prefix tells an anonymous device ID apart from a token.
			plainText = "anon:" + deviceId;
		}

		// An empty token gives no payload rather than encrypting empty text.
		if (ScreenUtils.isNullOrEmpty(plainText))
			return null;
		byte[] plainBytes = plainText.getBytes(StandardCharsets.UTF_8);
		byte[] iv = { 1, 2, 3, 4 };
		byte[] encrypted = CipherUtil.encrypt(plainBytes, iv);
		String base64 = Base64.encodeToString(encrypted, Base64.NO_WRAP);
		// Example: 48 cipher bytes encode to 64 characters and pass, while 49 encode to 68 and
		// give null, so long tokens send no payload.
		return base64.length() <= 64 ? base64 : null;
	}
}
