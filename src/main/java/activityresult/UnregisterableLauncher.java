/*
 * Launches through a ResultRegistry by key, on the same path as ActivityResultLauncherImpl. It
 * looks up the key's request code, marks the key pending, dispatches, and rolls the pending mark
 * back if dispatch throws. A key with no code raises an IllegalStateException. It also offers
 * unregister(), which passes its key to the registry's unregister.
 */
package activityresult;

import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import contracts.ResultContract;

public final class UnregisterableLauncher extends ActivityResultLauncher<Object> {
    public final ResultRegistry registry;
    public final String key;
    public final ResultContract<Object, Object> contract;

    public UnregisterableLauncher(ResultRegistry registry, String key, ResultContract<Object, Object> contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public final void launch(Parcelable input) {
        ResultRegistry registry0 = registry;
        LinkedHashMap keyToCode = registry0.keyToCode;
        String key = this.key;
        // A null code means the key is not in keyToCode, and control falls through to the
        // IllegalStateException below.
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
                // The pending mark is removed before rethrowing, so a failed dispatch leaves
                // pendingKeys as it was before the call.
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

    /**
     * Removes this launcher's key through the registry, the same call the lifecycle observer makes
     * on ON_DESTROY.
     */
    public final void unregister() {
        registry.unregister(key);
    }
}
