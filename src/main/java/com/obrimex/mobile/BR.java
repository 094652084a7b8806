package com.obrimex.mobile;

/** Property ids of the observable view models, as the bindings and view models pass them. */
public class BR {
    public static final int _all = 0;
    public static final int lastTitle = 319;
}
