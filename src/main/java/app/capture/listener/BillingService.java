package app.capture.listener;

/**
 * The store's purchase outcome for an in-app purchase screen (app.domain.PurchaseViewModel): its
 * listeners hear that billing is unavailable, that a purchase failed (with the store's message) or
 * that it went through; close ends the connection when the screen goes. request asks the store for the
 * macro with this id (the screen's install button sends kind 0), and the listeners hear the outcome.
 */
public interface BillingService {

    void addListener(Listener listener);

    void close();

    void request(int id, int kind);

    abstract class Listener {

        public abstract void onUnavailable();

        public abstract void onFailure(String message);

        public abstract void onSuccess();
    }
}
