/*
 * Exposes the app's signing certificate through the ByteReader interface. getBytes returns the
 * first certificate's encoded bytes, and getText returns the formatted SHA-1 digest of the first
 * certificate. getSignatures queries the package named in DeviceInfo with flags chosen by API
 * level, and a null from it makes both readers return null.
 */
package app.ui2;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Random;

import app.api.ByteReader;
import app.data.DeviceInfo;
import app.util2.AppUtils;

public final class SignatureHashProvider implements ByteReader {
    public final DeviceInfo packageHolder;

    public SignatureHashProvider(DeviceInfo deviceInfo) {
        this.packageHolder = deviceInfo;
    }

    @Override
    public byte[] getBytes() {
        Signature[] signatureArr = getSignatures();
        if (signatureArr == null || signatureArr.length == 0) {
            return null;
        }
        // Only the first signature is used; with several signers the rest are left out.
        return signatureArr[0].toByteArray();
    }

    @Override
    public String getText() {
        String next;
        ArrayList arrayList = new ArrayList();
        Signature[] signatureArr = getSignatures();
        if (signatureArr == null || signatureArr.length == 0) {
            // With no signatures the list is set to null, which the check below turns into a null
            // result.
            arrayList = null;
        } else {
            try {
                // Every signature is hashed, even though only the first string is returned.
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
                for (Signature signature : signatureArr) {
                    // Reset clears state between signatures on the reused digest.
                    messageDigest.reset();
                    messageDigest.update(signature.toByteArray());
                    byte[] rawCert = messageDigest.digest();
                    Random random = AppUtils.RANDOM;
                    StringBuilder builder = new StringBuilder();
                    for (byte raw : rawCert) {
                        builder.append(String.format("", Byte.valueOf(raw)));
                    }
                    arrayList.add(builder.toString());
                }
            } catch (Exception ignored) {
            }
        }
        // If hashing throws, the list keeps the strings built before the failure; an empty list
        // yields null.
        if (arrayList == null || arrayList.size() <= 0) {
            next = null;
        } else {
            next = (String) arrayList.get(0);
        }
        return next;
    }

    /**
     * Uses the same lookup as AppSignatureVerifier, but through DeviceInfo's package manager and
     * name. It reads legacy signatures below API 28, uses GET_SIGNING_CERTIFICATES for 28 to 32
     * and PackageCompat flags from 33, and returns null on any exception.
     */
    public final Signature[] getSignatures() {
        try {
            if (Build.VERSION.SDK_INT < 28) {
                return this.packageHolder.packageManager.getPackageInfo(
                        this.packageHolder.packageName,
                        PackageManager.GET_SIGNATURES
                ).signatures;
            }

            PackageInfo packageInfo;
            if (Build.VERSION.SDK_INT >= 33) {
                packageInfo = this.packageHolder.packageManager.getPackageInfo(
                        this.packageHolder.packageName,
                        PackageCompat.getMatchAllPackageFlags()
                );
            } else {
                packageInfo = this.packageHolder.packageManager.getPackageInfo(
                        this.packageHolder.packageName,
                        PackageManager.GET_SIGNING_CERTIFICATES
                );
            }

            SigningInfo signingInfo = packageInfo.signingInfo;
            // Multiple signers return the current APK signers; a single signer returns its
            // certificate history.
            return signingInfo.hasMultipleSigners()
                    ? signingInfo.getApkContentsSigners()
                    : signingInfo.getSigningCertificateHistory();
        } catch (Exception ignored) {
            return null;
        }
    }
}
