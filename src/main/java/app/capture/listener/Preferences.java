package app.capture.listener;

import java.util.ArrayList;

/**
 * The app's own signing certificates (AppSignatureVerifier), as the script registry reads them:
 * the raw signatures, their digests by algorithm, and whether they match given digests.
 */
public interface Preferences {

    boolean hasMultipleSigners();

    ArrayList getRawSignatures();
    ArrayList getDigestStrings(String algorithm);
    boolean matchesDigests(String algorithm, ArrayList digests);
    ArrayList getRawDigests(String algorithm);
    boolean matchesEmptyDigests();

}
