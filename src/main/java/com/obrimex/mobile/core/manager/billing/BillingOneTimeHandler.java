/*
 * Handles one-time purchases: in state 0 resumeFlow queries SKU details, and in state 1 it
 * consumes the purchase stored by onPurchaseSuccess. The payload it builds is Base64 text of a
 * random UUID, a random 4-byte IV and the account ID encrypted with that IV.
 */
package com.obrimex.mobile.core.manager.billing;

import android.util.Base64;

import com.android.billingclient.api.Purchase;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.UUID;

import crypto.CipherUtil;

import billing.BillingEnvironment;
import billing.BillingManager;

public class BillingOneTimeHandler extends BillingHandlerBase
{
	public BillingOneTimeHandler(BillingManager billingManager, BillingEnvironment billingEnvironment)
	{
		super(billingManager);
	}

	@Override
	public final void resumeFlow()
	{
		// Any other flowState value does nothing.
		switch (flowState)
		{
			case 0 ->
			{
				billingManager.querySkuDetails(sku, offerId);
			}
			case 1 ->
			{
				Purchase purchase = pendingPurchase;
				// Null after onDestroy or before any success, leaving nothing to consume.
				if (purchase == null)
					break;

				this.billingManager.consumePurchase(purchase);
			}
		}
	}

	@Override
	public final String buildPayload()
	{
		// Accounts with ID zero or below send no payload.
		if(accountId <= 0){
			return null;
		}
		// Payload: UUID bytes, IV, then the account id encrypted with the IV
		UUID uuid = UUID.randomUUID();
		// Two big-endian longs fill exactly 16 bytes.
		ByteBuffer buffer = ByteBuffer.wrap(new byte[16]);
		buffer.putLong(uuid.getMostSignificantBits());
		buffer.putLong(uuid.getLeastSignificantBits());
		byte[] uuidBytes = buffer.array();
		int iv = random.nextInt();

		try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream())
		{
			// Layout: 16 UUID bytes, 4 IV bytes, then the cipher output; NO_WRAP keeps it on one
			// line.
			byte []ivBuffer = ByteBuffer.allocate(4).putInt(iv).array();
			byte[] accountBuffer = ByteBuffer.allocate(4).putInt(accountId).array();

			outputStream.write(uuidBytes);
			outputStream.write(ivBuffer);
			outputStream.write(CipherUtil.encrypt(accountBuffer, ivBuffer));

			return Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP);
		}
		catch (Exception e)
		{
			// Any failure, including in CipherUtil, gives a null payload.
			return null;
		}
	}
}
