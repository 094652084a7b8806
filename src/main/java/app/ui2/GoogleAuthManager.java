/*
 * Manages Google sign-in through GoogleSignInClient objects built from shared options that request
 * an ID token for a server client id read from NativeStorage, plus the user's email. isFlagSet
 * gates a blocking silent sign-in on the stored session, the stored sign-in method and the result
 * of checkIntegrity, which inspects the package manager, a framework class name and the app's
 * signing certificates. failureCount is the state shared between those two methods.
 * handleSignInResult turns a sign-in result intent into a Task, runs the same check, and stores
 * the account's email and ID token. resolveClient picks between an account-bound client and the
 * lazily built default one.
 */
package app.ui2;

import android.accounts.Account;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.obrimex.mobile.data.storages.NativeStorage;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import app.api.FlagChecker;
import app.attributes.FlowUtils;
import app.callback.ErrorCallback;
import app.capture.listener.AuthProvider;
import app.client.ApiClientFactory;
import app.core.CallbackDispatcher;
import app.error.DetailedException;
import app.prefs.AppPrefs;
import app.util2.Utils2;

public final class GoogleAuthManager implements AuthProvider, FlagChecker {
    /**
     * Account name last given to setAccount; resolveClient compares it with the saved email to
     * decide whether emailClient must be rebuilt.
     */
    public volatile String email;
    /**
     * Default client without a preset account, created once by getClient; volatile so the
     * unsynchronized first check in getClient sees a fully published value.
     */
    public volatile GoogleSignInClient client;
    /**
     * Client bound to a specific account by setAccount; stays null until then, in which case
     * resolveClient falls back to the default client.
     */
    public volatile GoogleSignInClient emailClient;
    /**
     * Set to 1 at the start of checkIntegrity and raised by 1 on a failed step, so 0 means no
     * check has run yet, 1 means the last check passed and 2 means it failed.
     */
    public int failureCount;
    public final AppPrefs storage;
    public final Application application;

    public GoogleAuthManager(Application application, AppPrefs appPrefs) {
        this.application = application;
        storage = appPrefs;

        // Hands a task built around this instance to FlowUtils together with a client factory and
        // an error callback, so work starts as soon as the manager is constructed.
        FlowUtils.subscribeAndObserve(new TaskRunnable(0, this),
                new ApiClientFactory(), new ErrorCallback(7));
    }

    /**
     * Each call returns a fresh builder, so callers such as setAccount can add an account name
     * without changing the options used by getClient.
     */
    public static GoogleSignInOptions.Builder createSignInOptions() {
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        final String string = NativeStorage.a("com.obrimex.mobile");
        // An empty or null server client id throws here, before any client can be built.
        Preconditions.checkNotEmpty(string);
        // requestIdToken rejects a second, different server client id if one was already set.
        builder.requestIdToken(string);
        builder.requestEmail();
        return builder;
    }

    /**
     * Returns true only when the array is non-empty and every entry hashes to one fixed 20-byte
     * digest, so a single differing entry makes the result false; an unknown algorithm name
     * propagates as NoSuchAlgorithmException.
     */
    public static boolean isSignatureValid(final Signature[] array) throws NoSuchAlgorithmException {
        if (array == null || array.length == 0) {
            return false;
        }
        for (Signature signature : array) {
            // The digest algorithm name is assembled from these character codes instead of being
            // written as a literal.
            final int[] codes = {115, 104, 97, 45, 49};
            final StringBuilder builder = new StringBuilder();
            for (int i = 0; i < 5; i++) {
                builder.append((char) codes[i]);
            }
            final MessageDigest instance = MessageDigest.getInstance(builder.toString());
            instance.update(signature.toByteArray());
            final byte[] digest = instance.digest();
            // Any digest that is not exactly 20 bytes is rejected before the per-byte comparison.
            if (digest == null || digest.length != 20) {
                return false;
            }
            // Every byte of the certificate digest must match the expected value
            for (int j = 0; j < digest.length; ++j) {
                switch (j) {
                    default:
                        break;
                    // Positions 0 and 6 expect the same value, as do positions 2 and 8; a digest
                    // differing only at position 19 still fails on the last comparison.
                    case 0:
                    case 6:
                        if (digest[j] != -81) {
                            return false;
                        }
                        break;
                    case 1:
                        if (digest[j] != 65) {
                            return false;
                        }
                        break;
                    case 2:
                    case 8:
                        if (digest[j] != -55) {
                            return false;
                        }
                        break;
                    case 3:
                        if (digest[j] != -35) {
                            return false;
                        }
                        break;
                    case 4:
                        if (digest[j] != -75) {
                            return false;
                        }
                        break;
                    case 5:
                        if (digest[j] != 23) {
                            return false;
                        }
                        break;
                    case 7:
                        if (digest[j] != -50) {
                            return false;
                        }
                        break;
                    case 9:
                        if (digest[j] != -107) {
                            return false;
                        }
                        break;
                    case 10:
                        if (digest[j] != -72) {
                            return false;
                        }
                        break;
                    case 11:
                        if (digest[j] != -5) {
                            return false;
                        }
                        break;
                    case 12:
                        if (digest[j] != 32) {
                            return false;
                        }
                        break;
                    case 13:
                        if (digest[j] != -59) {
                            return false;
                        }
                        break;
                    case 14:
                        if (digest[j] != 118) {
                            return false;
                        }
                        break;
                    case 15:
                        if (digest[j] != 115) {
                            return false;
                        }
                        break;
                    case 16:
                        if (digest[j] != 81) {
                            return false;
                        }
                        break;
                    case 17:
                        if (digest[j] != -64) {
                            return false;
                        }
                        break;
                    case 18:
                        if (digest[j] != 46) {
                            return false;
                        }
                        break;
                    case 19:
                        if (digest[j] != -69) {
                            return false;
                        }
                        break;
                }
            }
        }
        return true;
    }

    @Override
    public final void signOut() {
        // Only the default client is signed out; an account-bound emailClient is left as it is.
        getClient().signOut();
    }

    @Override
    public final synchronized boolean isFlagSet() {
        if (!storage.isSignedIn()) {
            return false;
        }
        // The integrity check runs here only while no check has run yet, and its exception is
        // ignored because the outcome is read from failureCount just below.
        if (failureCount < 1) {
            try {
                checkIntegrity();
            } catch (Exception ignored) {
            }
        }
        // A count of 2 means the last check failed, whether it ran here or in handleSignInResult,
        // so the session is signed out and cleared.
        if (failureCount > 1) {
            signOut();
            storage.clearSession();
            return false;
        }
        // Only sessions recorded with method 1, the value handleSignInResult stores for a Google
        // account, go on to a silent sign-in.
        if (storage.store.getInt(-1, "SignInMethod") != 1) {
            return false;
        }
        return silentSignIn2(resolveClient());
    }

    @Override
    public final void handleSignInResult(Intent intent, CallbackDispatcher callback) {
        GoogleSignInResult googleSignInResult;
        // A missing intent is treated as an internal error, and an intent without an account uses
        // its status extra or, when that is absent, an internal error.
        if (intent == null) {
            googleSignInResult = new GoogleSignInResult(null, Status.RESULT_INTERNAL_ERROR);
        } else {
            Status status = (Status) intent.getParcelableExtra("googleSignInStatus");
            GoogleSignInAccount signedInAccount = (GoogleSignInAccount) intent.getParcelableExtra("googleSignInAccount");
            if (signedInAccount == null) {
                googleSignInResult = new GoogleSignInResult(null, status == null ? Status.RESULT_INTERNAL_ERROR : status);
            } else {
                // An account extra counts as success even when the intent also carries a failure
                // status.
                googleSignInResult = new GoogleSignInResult(signedInAccount, Status.RESULT_SUCCESS);
            }
        }
        ApiException apiException;
        Task<GoogleSignInAccount> resultWrapper;
        if (googleSignInResult.getStatus().isSuccess() && googleSignInResult.getSignInAccount() != null) {
            resultWrapper = Tasks.forResult(googleSignInResult.getSignInAccount());
        } else {
            apiException = ApiExceptionUtil.fromStatus(googleSignInResult.getStatus());
            resultWrapper = Tasks.forException(apiException);
        }

        try {
            // The integrity check runs first, so a failed check skips saving the account and sends
            // its exception to the callback.
            checkIntegrity();
            // For a failed task this rethrows the ApiException built from the result status, so
            // the catch below receives it.
            GoogleSignInAccount googleSignInAccount = resultWrapper.getResult(ApiException.class);
            if (googleSignInAccount != null) {
                storage.setSignInMethod(1);
            }
            saveAccount(googleSignInAccount);
        } catch (Exception e) {
            final Object x = e instanceof ApiException ? Integer.valueOf(((ApiException) e).getStatusCode()) : "";
            String str = x.toString();
            try {
                callback.accept(e);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final Intent createLoginIntent() {
        // The client picks the intent for the installed sign-in service: normal, fallback or none.
        return getClient().getSignInIntent();
    }

    /**
     * Runs three checks in order and stops at the first failure by raising failureCount to 2 and
     * throwing.
     */
    public final synchronized void checkIntegrity() throws Exception {
        failureCount = 1;
        Object mainObject = null;
        try {
            PackageManager packageManager = application.getApplicationContext().getPackageManager();
            // Reads the package manager's private service field by reflection; if that fails,
            // mainObject stays null and the proxy check below passes.
            Field declaredField = packageManager.getClass().getDeclaredField("mPM");
            declaredField.setAccessible(true);
            mainObject = declaredField.get(packageManager);
        } catch (Exception ignored) {
        }
        // A proxied package manager service fails the check
        try {
            if (mainObject instanceof Proxy) {
                throw new Exception();
            }
        } catch (Exception ex) {
            failureCount++;
            throw ex;
        }
        // The letters following the dots of the creator's class name must keep fixed distances
        boolean nameValid = true;
        try {
            // Scans the bytes of the class name behind PackageInfo.CREATOR; a name with fewer than
            // two dots passes without any comparison.
            final byte[] bytes = PackageInfo.CREATOR.getClass().getName().getBytes();
            boolean afterDot = false;
            byte previous = 0;
            int dots = 0;
            int difference = 0;

            for (byte current : bytes) {
                // The letter after the first dot is only stored, the one after the second must be
                // 13 higher, and the one after the third must satisfy previous − current − 2 ×
                // difference = 6, for example 110 − 78 − 2 × 13 = 6 when the first letter is 97; a
                // fourth dot fails.
                if (afterDot) {
                    if (previous != 0) {
                        if (dots == 2) {
                            difference = current - previous;
                            if (difference != 13) {
                                nameValid = false;
                                break;
                            }
                        } else if (dots != 3 || previous - current - difference * 2 != 6) {
                            nameValid = false;
                            break;
                        }
                    }
                    previous = current;
                } else if (current == 46) {
                    ++dots;
                    afterDot = true;
                    continue;
                }
                // Reset after every byte, so only the first letter after each dot is compared.
                afterDot = false;
            }
        } catch (Exception ex2) {
        }
        if (!nameValid) {
            failureCount++;
            throw new Exception();
        }
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                PackageInfo packageInfo;
                // From API 33 the flags come from PackageCompat; API 28 to 32 passes a flag value
                // directly, and older versions fall back to the legacy signatures array below.
                if (Build.VERSION.SDK_INT >= 33) {
                    final PackageManager packageManager2 = application.getPackageManager();
                    final String packageName = application.getPackageName();
                    packageInfo = packageManager2.getPackageInfo(packageName, PackageCompat.getMatchAllPackageFlags());
                } else {
                    packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 134217728);
                }
                final SigningInfo signingInfo = packageInfo.signingInfo;
                if (signingInfo == null) {
                    throw new DetailedException("");
                }
                // With several signers every current signer must match; with one signer the whole
                // certificate history must match.
                if (signingInfo.hasMultipleSigners()) {
                    if (!isSignatureValid(signingInfo.getApkContentsSigners())) {
                        throw new DetailedException("");
                    }
                } else if (!isSignatureValid(signingInfo.getSigningCertificateHistory())) {
                    throw new DetailedException("");
                }
            } else if (!isSignatureValid(application.getPackageManager().getPackageInfo(application.getPackageName(), 64).signatures)) {
                throw new DetailedException("");
            }
        } catch (Exception e) {
            try {
                // Only a DetailedException from a failed signature check, or a missing package,
                // counts as a failure; any other exception ends the check without changing
                // failureCount.
                if (!(e instanceof DetailedException) && !(e instanceof PackageManager.NameNotFoundException)) {
                    return;
                }
                throw new Exception();
            } catch (Exception ex3) {
                failureCount++;
                throw ex3;
            }
        }
    }

    /** The device account chosen for sign-in; null until one is set. */
    public final String getEmail() {
        return email;
    }

    /**
     * An empty or null name throws before anything changes, so email and emailClient are always
     * updated together under the lock.
     */
    public final synchronized void setAccount(final String accountName) {
        GoogleSignInOptions.Builder builder = createSignInOptions();
        Preconditions.checkNotEmpty(accountName);
        builder.setAccountName(accountName);
        emailClient = GoogleSignIn.getClient(application, builder.build());

        email = accountName;
    }

    public final GoogleSignInClient getClient() {
        // Double-checked locking: the synchronized block is entered only while no default client
        // exists, and the second test stops two threads from each building one.
        if (client == null) {
            synchronized (this) {
                if (client == null) {
                    GoogleSignInOptions options = createSignInOptions().build();
                    client = GoogleSignIn.getClient(application, options);
                }
            }
        }
        return client;
    }

    /**
     * Uses the account-bound client only when one already exists and an email has been saved; a
     * changed saved email rebuilds it through setAccount first.
     */
    public final synchronized GoogleSignInClient resolveClient() {
        final String savedEmail = storage.store.getString("GoogleEmail", null);
        if (emailClient != null && !Utils2.isEmpty(savedEmail)) {
            if (Objects.equals(savedEmail, email)) {
                return emailClient;
            }
            setAccount(savedEmail);
            return emailClient;
        }
        return getClient();
    }

    /**
     * Returns false for a null account without writing anything; otherwise it overwrites the
     * stored email and ID token with whatever values the account holds.
     */
    public final boolean saveAccount(final GoogleSignInAccount googleSignInAccount) {
        if (googleSignInAccount == null) {
            return false;
        }
        AppPrefs prefs = storage;
        prefs.store.putValue("GoogleEmail", googleSignInAccount.getEmail());
        prefs.store.putValue("GoogleIdToken", googleSignInAccount.getIdToken());
        return true;
    }

    public final boolean silentSignIn2(final GoogleSignInClient googleSignInClient) {
        // The client reuses an eligible saved sign-in (one that covers the account, options and
        // scopes and is not within 300 seconds of expiry) or else tries a silent sign-in.
        final Task<GoogleSignInAccount> task = googleSignInClient.silentSignIn();
        // An already successful task is read directly without waiting.
        if (task.isSuccessful()) {
            return saveAccount(task.getResult());
        }
        Throwable t;
        try {
            // Blocks the calling thread until the task finishes, so this must not be called from
            // the main thread, where Tasks.await throws.
            Tasks.await(task);
            if (task.isSuccessful()) {
                return saveAccount(task.getResult());
            }
            final Exception failure = task.getException();
            // An ApiException with status code 4 makes the stored session unusable, so it is
            // signed out and cleared; any other failure only returns false.
            if (failure instanceof ApiException && ((ApiException) failure).getStatusCode() == 4) {
                signOut();
                storage.clearSession();
            }
            return false;
        } catch (ExecutionException ex) {
            t = ex;
        } catch (InterruptedException ex2) {
            t = ex2;
        }
        // For an ExecutionException the cause is the task's own exception and gets the same
        // status-code test; an interruption normally has no cause and simply returns false.
        final Throwable t2 = t.getCause();
        if (t2 instanceof ApiException && ((ApiException) t2).getStatusCode() == 4) {
            signOut();
            storage.clearSession();
        }
        t.getMessage();
        return false;
    }
}
