package holders;

import app.util3.ObjectHelper;

/**
 * Holds the request client whose field writer the capture dispatcher's request programs use
 * (LoaderHolder.inner.helper); nothing in the program builds one yet.
 */
public final class LoaderHolder {
    public final Inner inner;

    public LoaderHolder(Inner inner) {
        this.inner = inner;
    }

    /** The client side of the request: its field writer. */
    public static final class Inner {
        public final ObjectHelper helper;

        public Inner(ObjectHelper helper) {
            this.helper = helper;
        }
    }
}
