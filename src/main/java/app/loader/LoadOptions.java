package app.loader;

import com.google.firebase.inject.Provider;

import java.util.concurrent.Executor;

/** Where a recognizer's work runs: a is the provider of the shared default executor. */
public final class LoadOptions {
    public final Provider<Executor> a;

    public LoadOptions(Provider<Executor> a) {
        this.a = a;
    }
}
