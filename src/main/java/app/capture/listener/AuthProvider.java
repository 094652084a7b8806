package app.capture.listener;

import android.content.Intent;

import app.core.CallbackDispatcher;

/**
 * Interface for authentication providers.
 */
public interface AuthProvider {
    /**
     * Three abstract methods, so a lambda cannot implement this interface.
     */
    Intent createIntent(); // Creates an intent to start the authentication flow
    void start(Intent intent, CallbackDispatcher dispatcher);  // Starts the authentication process
    void signOut();  // Signs out the current user

}
