// Stand-in for the Google Play Billing library (a billing service, not served by the registry): the empty read-only list.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;

public final class h0_2<E> extends N_2<E> {
    public static final h0_2 l = new h0_2<>();

    private h0_2() {
        super(new ArrayList<>());
    }
}
