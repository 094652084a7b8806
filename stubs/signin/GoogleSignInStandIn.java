// Stand-in for Google's sign-in service (the account picker that answers GoogleSignInClient's sign-in intent), which can't run here: it answers as a signed-out user would, unless the run names the stand-in's own account.
package signin;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.util.Collections;

/**
 * A run signs in with {@code -Dobrimex.signin.account=<email>}; the answer then carries an account
 * of that address whose id token the replacement server in stubs/ accepts.
 */
public final class GoogleSignInStandIn {
    public static final String ACCOUNT_PROPERTY = "obrimex.signin.account";

    private GoogleSignInStandIn() {
    }

    /** The result intent the sign-in activity would send back for the given sign-in intent. */
    public static Intent answer(Intent signInIntent) {
        Intent result = new Intent();
        String email = System.getProperty(ACCOUNT_PROPERTY, "");
        if (email.isEmpty()) {
            result.putExtra("googleSignInStatus", new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED));
            return result;
        }
        long expires = System.currentTimeMillis() / 1000 + 3600;
        GoogleSignInAccount account = GoogleSignInAccount.zaa(String.valueOf(email.hashCode() & 0x7fffffff),
                "standin:" + email, email, email.split("@")[0], null, null, null, expires,
                email, Collections.<Scope>emptySet());
        result.putExtra("googleSignInAccount", account);
        result.putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        return result;
    }
}
