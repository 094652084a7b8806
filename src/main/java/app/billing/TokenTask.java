package app.billing;

import app.attributes.FlowUtils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.UUID;

/**
 * Billing flow step that consumes, rather than acknowledges, its held purchase once connected. Its
 * account identifier is built fresh on each call from a random UUID, a random nonce and requestId.
 */
public final class TokenTask extends BillingFlowHandler {
    public TokenTask(BillingManager billingClient) {
        super(billingClient);

    }

    @Override
    public void onConnected() {
        if (pendingAction == 0) {
            billingClient.queryProduct(productSku, offerTag);
        } else if (pendingAction == 1 && purchase != null) {
            billingClient.consumePurchase(purchase);
        }

    }

    @Override
    public String getObfuscatedAccountId() {
        // A requestId of zero or less gives null. The UUID and nonce are new each call, so two
        // calls with the same requestId give different strings.
        if (requestId <= 0) {
            return null;
        } else {
            UUID uuid = UUID.randomUUID();
            byte[] uuidBytes = new byte[16];
            ByteBuffer byteBuffer = ByteBuffer.wrap(uuidBytes);
            byteBuffer.putLong(uuid.getMostSignificantBits());
            byteBuffer.putLong(uuid.getLeastSignificantBits());
            byte[] idBytes = byteBuffer.array();
            int nonce = random.nextInt();

            // Layout: 16 random id bytes, 4 nonce bytes, request id masked with the nonce.
            try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {
                byte[] nonceBytes = ByteBuffer.allocate(4).putInt(nonce).array();
                byte[] requestBytes = ByteBuffer.allocate(4).putInt(requestId).array();
                outputStream.write(idBytes);
                outputStream.write(nonceBytes);
                outputStream.write(FlowUtils.xorBytes(requestBytes, nonceBytes));
                // If xorBytes returns 4 bytes, the 24 bytes encode to exactly 32 Base64 characters
                // with no padding.
                return Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP);
            } catch (Exception e) {
                return null;
            }
        }
    }
}
