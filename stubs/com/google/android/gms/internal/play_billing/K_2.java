// Stand-in for the Google Play Billing library (a billing service, not served by the registry): its read-only list base.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

public abstract class K_2<E> extends AbstractList<E> {
}
