package app.capture.listener;

/**
 * The store's purchase outcome for an in-app purchase screen (app.domain.PurchaseViewModel): its
 * listeners hear that billing is unavailable, that a purchase failed (with the store's message) or
 * that it went through; close ends the connection when the screen goes.
 */
public interface BillingService {

    void addListener(Listener listener);

    void close();

    abstract class Listener {

        public abstract void onUnavailable();

        public abstract void onFailure(String message);

        public abstract void onSuccess();
    }
}
