/*
 * Launches through a ResultRegistry by key. It looks up the request code stored for its key,
 * records the key in pendingKeys and passes the code, contract and input to dispatchLaunch. If
 * dispatch throws, the key comes out of pendingKeys before the exception is rethrown, so a failed
 * launch leaves no pending entry behind.
 */
package activityresult;

import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import contracts.ResultContract;

public final class ActivityResultLauncherImpl extends ActivityResultLauncher<Object> {
    public final ResultRegistry registry;
    public final String key;
    public final ResultContract<Object, Object> contract;

    public ActivityResultLauncherImpl(ResultRegistry registry, String key, ResultContract<Object, Object> contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public final void launch(Parcelable input) {
        ResultRegistry registry0 = this.registry;
        LinkedHashMap keyToCode = registry0.keyToCode;
        String key = this.key;
        // A null here means the key has no code in keyToCode, and the launch fails with an
        // IllegalStateException that names the contract and input.
        Object orDefault = keyToCode.get(key);
        ResultContract<Object, Object> contract = this.contract;
        if (orDefault != null) {
            int num = ((Number) orDefault).intValue();
            ArrayList pendingKeys = registry0.pendingKeys;
            pendingKeys.add(key);
            try {
                registry0.dispatchLaunch(num, contract, input);
                return;
            } catch (Exception e) {
                // Undoes the add above so the key is not left marked pending for a launch that
                // never went out.
                pendingKeys.remove(key);
                throw e;
            }
        }
        StringBuilder sb = new StringBuilder("Attempting to launch an unregistered ActivityResultLauncher with contract ");
        sb.append(contract);
        sb.append(" and input ");
        sb.append(input);
        sb.append(". You must ensure the ActivityResultLauncher is registered before calling launch().");
        throw new IllegalStateException(sb.toString().toString());
    }
}
