// Stand-in for the Play Store's billing service behind the install status screen (a billing service, not
// rebuilt): no store stands behind it, so it holds no purchase and answers unpaid; only a test may put a
// macro's id into owned.
package billingapi;

import app.capture.listener.BillingService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class StoreBillingService implements BillingService {
    /** The macros the store holds as bought, by id: none. */
    public static final Set<Integer> owned = new HashSet<>();

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void close() {
        listeners.clear();
    }

    /** A macro the store holds as bought goes through; any other is refused, as unpaid. */
    @Override
    public void request(int id, int kind) {
        for (Listener listener : new ArrayList<>(listeners)) {
            if (owned.contains(id)) {
                listener.onSuccess();
            } else {
                listener.onFailure("The store holds no purchase of macro " + id);
            }
        }
    }
}
