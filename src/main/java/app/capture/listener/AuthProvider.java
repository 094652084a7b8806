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
    Intent createLoginIntent(); // Creates an intent to start the authentication flow
    void handleSignInResult(Intent intent, CallbackDispatcher dispatcher);  // Hands the sign-in result on
    void signOut();  // Signs out the current user

}
