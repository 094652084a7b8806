package app.cache;

import app.core.ToneAdjustOperation;
import app.drag.IndexListener;
import app.ui.binding.TimerProgressBinding;
import inject.ValueProvider;

/**
 * One shrunk name over the small holders built as new CacheClock(kind, ...):
 * kind 8 keeps a graph provider for later (the snippets and launchers read provider and ask it when
 * they need the value; get() asks it once and keeps the value); kind 15 keeps the loader's running
 * subscriptions in value, created on first use; kind 2 is the tone row's chip selector listener,
 * writing the selected chip into its operation's shadows mode.
 */
public class CacheClock implements ValueProvider<Object>, IndexListener {
    public final int kind;
    public final Object provider;
    public Object value;
    private boolean resolved;

    public CacheClock(int kind, boolean unused) {
        this(kind, (Object) null);
    }

    public CacheClock(int kind, Object provider) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public synchronized Object get() {
        if (!resolved) {
            value = ((ValueProvider<?>) provider).get();
            resolved = true;
        }
        return value;
    }

    @Override
    public void onIndexSelected(int index) {
        ToneAdjustOperation operation = (ToneAdjustOperation) ((TimerProgressBinding) provider).dataHolder;
        if (operation != null && operation.shadows != index) {
            operation.shadows = index;
            // The mode changes the range and unit the row shows as well.
            operation.notifyChange(268);
            operation.notifyChange(169);
            operation.notifyChange(230);
        }
    }
}
