/*
 * Binds one registered key's callback to a lifecycle owner's events. On ON_START it puts a
 * callback entry for the key into the registry's callbacks map. It then delivers any already
 * parsed result from pendingResults and any raw ActivityResult kept in savedState, which it parses
 * here through the contract. Each stored result is removed before its callback runs, so it is
 * delivered at most once. ON_STOP drops the callback until the next ON_START, ON_DESTROY
 * unregisters the key, and other events do nothing.
 */
package activityresult;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import runtime.CheckUtil;

import contracts.ResultContract;

import java.util.LinkedHashMap;
import java.util.Map;

import bundles.BundleHelper;

public final class RegistryLifecycleObserver implements LifecycleEventObserver {
    public final ResultRegistry registry;
    public final String key;
    public final ResultCallback callback;
    public final ResultContract contract;

    public RegistryLifecycleObserver(ResultRegistry registry, String id, ResultCallback function, ResultContract contract) {
        this.registry = registry;
        this.key = id;
        this.callback = function;
        this.contract = contract;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        ResultRegistry registry0 = this.registry;
        CheckUtil.checkNotNullParameter("this$0", registry0);
        String key = this.key;
        CheckUtil.checkNotNullParameter("$key", key);
        ResultCallback function = this.callback;
        ResultContract contract = this.contract;
        Lifecycle.Event startEvent = Lifecycle.Event.ON_START;
        Map callbacks = registry0.callbacks;
        if (startEvent == event) {
            callbacks.put(key, new ResultRegistry.CallbackEntry<>(function, contract));
            LinkedHashMap pendingResults = registry0.pendingResults;
            // The check uses containsKey rather than a null test on get, so a stored null result
            // is still delivered.
            if (pendingResults.containsKey(key)) {
                Object pendingResult = pendingResults.get(key);
                // The result is removed before the callback runs, so a callback that throws does
                // not get the same result a second time.
                pendingResults.remove(key);
                function.onActivityResult(pendingResult);
            }
            Bundle savedState = registry0.savedState;
            // savedState holds the raw ActivityResult under the key, which is turned into the
            // callback's type here from its data and resultCode.
            ActivityResult result = (ActivityResult) BundleHelper.getParcelable(key, savedState);
            if (result != null) {
                savedState.remove(key);
                function.onActivityResult(contract.parseResult(result.data, result.resultCode));
            }
        } else if (Lifecycle.Event.ON_STOP == event) {
            callbacks.remove(key);
        } else if (Lifecycle.Event.ON_DESTROY == event) {
            registry0.unregister(key);
        }
    }
}
