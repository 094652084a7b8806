/*
 * Runs the stored DestroyCallback once the observed LifecycleOwner reports ON_DESTROY, after being
 * registered through Lifecycle.addObserver.
 */
package com.obrimex.mobile.core.listeners;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import callbacks.DestroyCallback;

public class OnLifeCycleDestroyObserver implements LifecycleEventObserver {

    public final DestroyCallback destroyCallback;

    public OnLifeCycleDestroyObserver(DestroyCallback runnable) {
        // The callback is stored without a null check, so a null value only fails when ON_DESTROY
        // arrives.
        this.destroyCallback = runnable;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Every other event, such as ON_STOP, is ignored.
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroyCallback.onDestroy();
        }
    }
}
