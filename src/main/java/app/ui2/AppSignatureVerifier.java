/*
 * Reads the running app's signing certificates from the package manager and offers them as raw
 * bytes, per-byte formatted digest strings or raw digests, and checks them against expected
 * digests. getSignatures feeds the raw, string and digest methods: it picks query flags by API
 * level and returns null on any failure, and callers turn that null into a null list or a false
 * result. digestsMatch is the core check, requiring every digest from getRawDigests to equal one
 * expected array byte for byte. The only state held is the Application used for package lookups.
 */
package app.ui2;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;

import app.capture.listener.Preferences;

public final class AppSignatureVerifier implements Preferences {
    public final Application application;

    public AppSignatureVerifier(Application application) {
        this.application = application;
    }

    /**
     * Returns null when no signatures could be read. Otherwise it returns one encoded certificate
     * byte array per signature, in getSignatures order. An exception mid-loop is swallowed and the
     * list built so far is returned.
     */
    @Override
    public ArrayList getRawSignatures() {
        ArrayList arrayList = new ArrayList();
        Signature[] signatureArr = getSignatures();
        if (signatureArr == null || signatureArr.length == 0) {
            return null;
        }
        try {
            for (Signature signature : signatureArr) {
                arrayList.add(signature.toByteArray());
            }
        } catch (Exception ignored) {
        }
        return arrayList;
    }

    /**
     * With zero expected digests, the inner loop of digestsMatch never runs. A non-empty digest
     * list fails on its first entry, and a null or empty one fails up front, so the result is
     * false in every case.
     */
    @Override
    public boolean matchesEmptyDigests() {
        byte[][] emptyDigests = new byte[0][];
        return digestsMatch(emptyDigests, new String(new byte[0]));
    }

    /**
     * Below API 28 there is no SigningInfo, so the answer is false. From 28 on it queries the
     * package with the same flags getSignatures uses, and any exception, including a missing
     * signingInfo, also yields false.
     */
    @Override
    public boolean hasMultipleSigners() {
        try {
            if (Build.VERSION.SDK_INT < 28) {
                return false;
            }
            PackageInfo packageInfo = Build.VERSION.SDK_INT >= 33 ? application.getPackageManager().getPackageInfo(application.getPackageName(), PackageCompat.getMatchAllPackageFlags()) : application.getPackageManager().getPackageInfo(application.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
            return packageInfo.signingInfo.hasMultipleSigners();
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Hashes each certificate with the named algorithm and formats every digest byte into one
     * string per signature. Returns null when there are no signatures. An unknown algorithm throws
     * before the loop and is caught, so the caller gets an empty list rather than null.
     */
    @Override
    public ArrayList getDigestStrings(String algorithm) {
        ArrayList<String> arrayList = new ArrayList<>();
        Signature[] signatureArr = getSignatures();
        if (signatureArr == null || signatureArr.length == 0) {
            return null;
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            for (Signature signature : signatureArr) {
                // Reset keeps one signature's bytes out of the next digest when the MessageDigest
                // instance is reused.
                messageDigest.reset();
                messageDigest.update(signature.toByteArray());
                byte[] digest = messageDigest.digest();
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) {
                    sb.append(String.format("", Byte.valueOf(b)));
                }
                arrayList.add(sb.toString());
            }
        } catch (Exception ignored) {
        }
        return arrayList;
    }

    /**
     * Follows the same walk as getDigestStrings but keeps the raw digest arrays, which
     * digestsMatch compares byte for byte. Null means no signatures; an empty list means the
     * algorithm was not available.
     */
    @Override
    public ArrayList getRawDigests(String algorithm) {
        ArrayList<byte[]> arrayList = new ArrayList<>();
        Signature[] signatureArr = getSignatures();
        if (signatureArr == null || signatureArr.length == 0) {
            return null;
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            for (Signature signature : signatureArr) {
                messageDigest.reset();
                messageDigest.update(signature.toByteArray());
                arrayList.add(messageDigest.digest());
            }
        } catch (Exception ignored) {
        }
        return arrayList;
    }

    /**
     * Each expected entry is turned into bytes with String.getBytes and compared against raw
     * digest bytes. An entry therefore matches only when the string's encoded bytes equal the
     * binary digest.
     */
    @Override
    public boolean matchesDigests(String algorithm, ArrayList arrayList) {
        // Every element must be a String, or the cast below throws ClassCastException.
        byte[][] expectedDigests = new byte[arrayList.size()][];
        for (int i = 0; i < arrayList.size(); i++) {
            expectedDigests[i] = ((String) arrayList.get(i)).getBytes();
        }
        return this.digestsMatch(expectedDigests, algorithm);
    }

    // Every signature digest must equal one of the expected digests
    public final boolean digestsMatch(byte[][] expectedDigests, String algorithm) {
        // A null or empty list covers both "no signatures" and "algorithm unavailable", and both
        // count as no match.
        ArrayList rawDigests = getRawDigests(algorithm);
        if (rawDigests == null || rawDigests.size() == 0) {
            return false;
        }
        // Example: signer digests [d1, d2] checked against expected {d1}. d1 matches, d2 finds no
        // equal array, so the method returns false; every signer digest must be covered.
        Iterator iterator = rawDigests.iterator();
        while (iterator.hasNext()) {
            byte[] digest = (byte[]) iterator.next();
            if (digest != null) {
                boolean matched = false;
                for (byte[] expected : expectedDigests) {
                    // Arrays of different length are skipped without comparing bytes, so a 20-byte
                    // expected value never matches a 32-byte digest.
                    if (digest.length == expected.length) {
                        int i = 0;
                        while (true) {
                            if (i >= digest.length) {
                                matched = true;
                                break;
                            } else if (digest[i] != expected[i]) {
                                break;
                            } else {
                                i++;
                            }
                        }
                        if (matched) {
                            break;
                        }
                    }
                }
                if (!matched) {
                    return false;
                }
            } else {
                // A null digest entry fails the whole check.
                return false;
            }
        }
        return true;
    }

    /**
     * Below API 28 it reads the legacy signatures field; 28 to 32 use GET_SIGNING_CERTIFICATES; 33
     * and up use the flags from PackageCompat. Any exception, such as a package-not-found error or
     * a null signingInfo, returns null.
     */
    public final Signature[] getSignatures() {
        try {
            if (Build.VERSION.SDK_INT < 28) {
                return application.getPackageManager().getPackageInfo(
                        application.getPackageName(),
                        PackageManager.GET_SIGNATURES
                ).signatures;
            }

            PackageInfo packageInfo;
            if (Build.VERSION.SDK_INT >= 33) {
                packageInfo = application.getPackageManager().getPackageInfo(
                        application.getPackageName(),
                        PackageCompat.getMatchAllPackageFlags()
                );
            } else {
                packageInfo = application.getPackageManager().getPackageInfo(
                        application.getPackageName(),
                        PackageManager.GET_SIGNING_CERTIFICATES
                );
            }

            SigningInfo signingInfo = packageInfo.signingInfo;
            // With several signers it returns the current APK signers. With one signer it returns
            // the rotation history, which can hold past certificates besides the current one.
            return signingInfo.hasMultipleSigners()
                    ? signingInfo.getApkContentsSigners()
                    : signingInfo.getSigningCertificateHistory();
        } catch (Exception ignored) {
            return null;
        }
    }
}
