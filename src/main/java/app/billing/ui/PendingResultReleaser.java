/*
 * Holds a BasePendingResult, and when this holder is finalized it passes the result's e field to
 * BasePendingResult.h before normal finalization.
 */
package app.billing.ui;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultReleaser {
    public final BasePendingResult result;

    public PendingResultReleaser(BasePendingResult kind) {
        this.result = kind;
    }

    @Override
    public final void finalize() throws Throwable {
        BasePendingResult.h(result.e);
        super.finalize();
    }
}
