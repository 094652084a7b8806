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

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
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
    public volatile String email;
    public volatile C1.a_2 client;
    public volatile C1.a_2 emailClient;
    public int failureCount;
    public final AppPrefs storage;
    public final Application application;

    /**
     * Subscribes a TaskRunnable tagged 0 with this manager as soon as the manager is built, so the
     * subscription starts at construction rather than on first use.
     */
    public GoogleAuthManager(Application application, AppPrefs appPrefs) {
        this.application = application;
        storage = appPrefs;

        FlowUtils.subscribeAndObserve(new TaskRunnable(0, this),
                new ApiClientFactory(), new ErrorCallback(7));
    }

    public static GoogleSignInOptions.a_2 createSignInOptions() {
        GoogleSignInOptions.a_2 builder = new GoogleSignInOptions.a_2(GoogleSignInOptions.r);
        final String string = NativeStorage.a("com.obrimex.mobile");
        builder.d = true;
        I1.o_2.c(string);
        String str = builder.e;
        // The builder is fresh, so e is null here, but this rejects a second, different server
        // client id if one was already set.
        I1.o_2.a("two different server client ids provided", str == null || str.equals(string));
        builder.e = string;
        builder.a.add(GoogleSignInOptions.s);
        return builder;
    }

    /**
     * Returns true only if every signature in the array passes. A null or empty array fails, and
     * one bad entry fails the whole array.
     */
    public static boolean isSignatureValid(final Signature[] array) throws NoSuchAlgorithmException {
        if (array == null || array.length == 0) {
            return false;
        }
        for (Signature signature : array) {
            final int[] codes = {115, 104, 97, 45, 49};
            final StringBuilder builder = new StringBuilder();
            for (int i = 0; i < 5; i++) {
                builder.append((char) codes[i]);
            }
            final MessageDigest instance = MessageDigest.getInstance(builder.toString());
            instance.update(signature.toByteArray());
            final byte[] digest = instance.digest();
            // Any digest that is not exactly 20 bytes fails before the byte comparison.
            if (digest == null || digest.length != 20) {
                return false;
            }
            // Every byte of the certificate digest must match the expected value
            for (int j = 0; j < digest.length; ++j) {
                switch (j) {
                    default:
                        break;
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
        getClient().d();
    }

    @Override
    public final synchronized boolean isFlagSet() {
        if (!storage.isSignedIn()) {
            return false;
        }
        if (failureCount < 1) {
            try {
                checkIntegrity();
            } catch (Exception ignored) {
            }
        }
        // A count of 2 means a check failed, either here or in handleSignInResult. That signs out
        // and clears the session on every later call.
        if (failureCount > 1) {
            signOut();
            storage.clearSession();
            return false;
        }
        // The default of -1 counts as not signed in with this method. handleSignInResult sets the
        // method to 1 only for a non-null account.
        if (storage.store.getInt(-1, "SignInMethod") != 1) {
            return false;
        }
        return silentSignIn2(resolveClient());
    }

    @Override
    public final void handleSignInResult(Intent intent, CallbackDispatcher callback) {
        L1.a_2 logger = D1.o_2.a;
        C1.b_2 googleSignInResult;
        if (intent == null) {
            googleSignInResult = new C1.b_2(null, Status.n);
        } else {
            Status status = (Status) intent.getParcelableExtra("googleSignInStatus");
            GoogleSignInAccount signedInAccount = (GoogleSignInAccount) intent.getParcelableExtra("googleSignInAccount");
            if (signedInAccount == null) {
                googleSignInResult = new C1.b_2(null, status == null ? Status.n : status);
            } else {
                googleSignInResult = new C1.b_2(signedInAccount, Status.l);
            }
        }
        G1.b_2 apiException;
        d2.o_2 resultWrapper;
        if (googleSignInResult.h.e() && googleSignInResult.i != null) {
            resultWrapper = new d2.o_2<>();
            resultWrapper.h(googleSignInResult.i);
        } else {
            apiException = Q1.a_2.j(googleSignInResult.h);
            resultWrapper = new d2.o_2<>();
            resultWrapper.g(apiException);
        }

        // The integrity check runs before the result is read. If it throws, the account is not
        // saved and the exception goes to the callback instead.
        try {
            checkIntegrity();
            GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) resultWrapper.d();
            if (googleSignInAccount != null) {
                storage.setSignInMethod(1);
            }
            saveAccount(googleSignInAccount);
        } catch (Exception e) {
            final Object x = e instanceof G1.b_2 ? Integer.valueOf(((G1.b_2) e).h.h) : "";
            String str = x.toString();
            // Exceptions thrown by the callback are swallowed so they cannot escape the sign-in
            // result handler.
            try {
                callback.accept(e);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final Intent getSignInIntent() {
        C1.a_2 client = getClient();
        int option = client.e();
        // An option of 0 raises a NullPointerException, because throwing null in Java does that.
        if (option == 0) {
            throw null;
        }
        final GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions) client.d;
        final Context context = client.a;
        // Option 3 gets the APPAUTH_SIGN_IN action, and option 4 gets the intent unchanged. Every
        // other option is marked NO_IMPL.
        switch (option - 1) {
            default:
                D1.o_2.a.a("getNoImplementationSignInIntent()", new Object[0]);
                final Intent intent = D1.o_2.a(context, googleSignInOptions);
                intent.setAction("com.google.android.gms.auth.NO_IMPL");
                return intent;
            case 2:
                D1.o_2.a.a("getFallbackSignInIntent()", new Object[0]);
                final Intent fallbackIntent = D1.o_2.a(context, googleSignInOptions);
                fallbackIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                return fallbackIntent;
            case 3:
                return D1.o_2.a(context, googleSignInOptions);
        }
    }

    public final synchronized void checkIntegrity() throws Exception {
        // Starts at 1 so that isFlagSet never reruns this check. Each failing step raises the
        // count to 2 and rethrows.
        failureCount = 1;
        Object mainObject = null;
        try {
            PackageManager packageManager = application.getApplicationContext().getPackageManager();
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
            final byte[] bytes = PackageInfo.CREATOR.getClass().getName().getBytes();
            boolean afterDot = false;
            byte previous = 0;
            int dots = 0;
            int difference = 0;

            // Only the first byte after each dot is compared. The first one is recorded, the
            // second must be exactly 13 above it, and the third must satisfy previous - current -
            // 2 * 13 = 6. For example, 97 then 110 then 78 passes. A fourth dot fails the name,
            // and any exception in the scan leaves it valid.
            for (byte current : bytes) {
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
                // Clearing afterDot right after the first byte past a dot means the rest of that
                // segment is ignored.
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
                // With multiple signers every current signer must pass. Otherwise the whole
                // certificate history must pass, including older rotated certificates.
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
                // Only a failed signature match or an unknown package counts as a failure. Any
                // other exception, such as a missing digest algorithm, ends the check quietly
                // without raising failureCount.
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

    public final synchronized void setAccount(final String accountName) {
        GoogleSignInOptions.a_2 builder = createSignInOptions();
        I1.o_2.c(accountName);
        builder.f = new Account(accountName, "com.google");
        // emailClient is built before email is updated. The pair stays consistent only because
        // this method and resolveClient both hold the instance lock.
        emailClient = com.google.android.gms.auth.api.signin.a_2.a(application, builder.a());

        email = accountName;
    }

    public final C1.a_2 getClient() {
        // Double-checked creation depends on client being volatile, so other threads see a fully
        // built client.
        if (client == null) {
            synchronized (this) {
                if (client == null) {
                    GoogleSignInOptions options = createSignInOptions().a();
                    client = com.google.android.gms.auth.api.signin.a_2.a(application, options);
                }
            }
        }
        return client;
    }

    public final synchronized C1.a_2 resolveClient() {
        final String savedEmail = storage.store.getString("GoogleEmail", null);
        // The per-account client is used only after setAccount has created one and a non-empty
        // email is saved. If the saved email changed, the client is rebuilt for that account
        // first.
        if (emailClient != null && !Utils2.isEmpty(savedEmail)) {
            if (Objects.equals(savedEmail, email)) {
                return emailClient;
            }
            setAccount(savedEmail);
            return emailClient;
        }
        return getClient();
    }

    public final boolean saveAccount(final GoogleSignInAccount googleSignInAccount) {
        if (googleSignInAccount == null) {
            return false;
        }
        AppPrefs prefs = storage;
        prefs.store.putString("GoogleEmail", googleSignInAccount.k);
        prefs.store.putString("GoogleIdToken", googleSignInAccount.j);
        return true;
    }

    public final boolean silentSignIn2(final C1.a_2 googleSignInClient) {
        final Context context = googleSignInClient.a;
        final GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions) googleSignInClient.d;
        final boolean fallbackMode = googleSignInClient.e() == 3;
        D1.o_2.a.a("silentSignIn()", new Object[0]);
        D1.o_2.a.a("getEligibleSavedSignInResult()", new Object[0]);
        I1.o_2.e(googleSignInOptions);
        final D1.p_2 signInStore = D1.p_2.c(context);
        GoogleSignInOptions savedOptions;
        // The saved options are read under the store's own lock.
        synchronized (signInStore) {
            savedOptions = (GoogleSignInOptions) signInStore.d;
        }
        C1.b_2 savedResult = null;
        // A saved sign-in is reused only when it covers the requested account, options and scopes
        if (savedOptions != null) {
            final Account savedAccount = savedOptions.j;
            final Account requestedAccount = googleSignInOptions.j;
            if ((savedAccount == null ? requestedAccount == null : savedAccount.equals(requestedAccount))
                    && !googleSignInOptions.l
                    && (!googleSignInOptions.k || savedOptions.k && I1.m_2.a(googleSignInOptions.n, savedOptions.n))
                    && new HashSet<>(new ArrayList(savedOptions.i)).containsAll(new HashSet<>(new ArrayList(googleSignInOptions.i)))) {
                final GoogleSignInAccount savedSignInAccount = D1.p_2.c(context).b();
                // The saved account is reused only until 300 seconds before its o value. For
                // example, with o = 10000, it stays usable while the current time is below 9700
                // seconds.
                if (savedSignInAccount != null && System.currentTimeMillis() / 1000L < -300L + savedSignInAccount.o) {
                    savedResult = new C1.b_2(savedSignInAccount, Status.l);
                }
            }
        }
        H1.j_2 pendingResult;
        if (savedResult != null) {
            D1.o_2.a.a("Eligible saved sign in result found", new Object[0]);
            final BasePendingResult immediatePendingResult = new G1.o_2<>(googleSignInClient.h);
            immediatePendingResult.f(savedResult);
            pendingResult = new H1.j_2<>(immediatePendingResult);
        } else if (fallbackMode) {
            final C1.b_2 signInRequired = new C1.b_2(null, new Status(4, null, null, null));
            final BasePendingResult immediatePendingResult = new G1.o_2<>(googleSignInClient.h);
            immediatePendingResult.f(signInRequired);
            pendingResult = new H1.j_2<>(immediatePendingResult);
        } else {
            D1.o_2.a.a("trySilentSignIn()", new Object[0]);
            final D1.i_2 silentSignInCall = new D1.i_2(googleSignInClient.h, context, googleSignInOptions);
            googleSignInClient.h.b.b(0, silentSignInCall);
            pendingResult = new H1.j_2<>(silentSignInCall);
        }
        final Q1.a_2 resultConverter = C1.a_2.k;
        final d2.e_2 taskSource = new d2.e_2<>();
        final I1.D_2 completionListener = new I1.D_2(pendingResult, taskSource, resultConverter);
        pendingResult.a.b(completionListener);
        final d2.o_2 task = taskSource.a;
        // An already completed task is read directly without calling d2.g_2.a.
        if (task.f()) {
            return saveAccount((GoogleSignInAccount) task.c());
        }
        Throwable t;
        try {
            d2.g_2.a(task);
            if (task.f()) {
                return saveAccount((GoogleSignInAccount) task.c());
            }
            final Exception failure = task.b();
            // Only status code 4 signs out and clears the session. Any other failure just returns
            // false and keeps the session.
            if (failure instanceof G1.b_2 && ((G1.b_2) failure).h.h == 4) {
                signOut();
                storage.clearSession();
            }
            return false;
        } catch (ExecutionException ex) {
            t = ex;
        } catch (InterruptedException ex2) {
            t = ex2;
        }
        final Throwable t2 = t.getCause();
        // The same status-4 rule applies when the wait itself throws. The code is taken from the
        // exception's cause.
        if (t2 instanceof G1.b_2 && ((G1.b_2) t2).h.h == 4) {
            signOut();
            storage.clearSession();
        }
        t.getMessage();
        return false;
    }
}
