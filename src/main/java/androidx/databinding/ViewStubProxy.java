package androidx.databinding;

import android.view.View;
import android.view.ViewStub;

/**
 * Stands for a {@link ViewStub} in a binding: once the stub inflates, it binds the inflated view
 * (through the mapper, when the layout is a binding layout) and forwards the event to the listener
 * the binding set.
 */
public class ViewStubProxy {
    /** The stub until it inflates (shrunk callers read it as {@code a}). */
    public ViewStub a;
    /** The inflated layout's binding (shrunk callers read it as {@code b}). */
    public ViewDataBinding b;
    private View mRoot;
    private ViewStub.OnInflateListener mOnInflateListener;
    /** The binding whose layout holds the stub (set as {@code containingBinding} or, shrunk, {@code e}). */
    public ViewDataBinding containingBinding;
    public ViewDataBinding e;

    private final ViewStub.OnInflateListener mProxyListener = new ViewStub.OnInflateListener() {
        @Override
        public void onInflate(ViewStub stub, View inflated) {
            mRoot = inflated;
            ViewDataBinding container = containingBinding != null ? containingBinding : e;
            b = DataBindingUtil.bind(container == null ? null : container.mBindingComponent,
                    inflated, stub.getLayoutResource());
            a = null;
            if (mOnInflateListener != null) {
                mOnInflateListener.onInflate(stub, inflated);
                mOnInflateListener = null;
            }
            if (container != null) {
                container.invalidateAll();
                container.forceExecuteBindings();
            }
        }
    };

    public ViewStubProxy(ViewStub viewStub) {
        a = viewStub;
        a.setOnInflateListener(mProxyListener);
    }

    public void setContainingBinding(ViewDataBinding containingBinding) {
        this.containingBinding = containingBinding;
    }

    /** Whether the stub has inflated its layout. */
    public boolean isInflated() {
        return mRoot != null;
    }

    public View getRoot() {
        return mRoot;
    }

    public ViewDataBinding getBinding() {
        return b;
    }

    /** The stub, or null once it has inflated. */
    public ViewStub getViewStub() {
        return a;
    }

    /** Sets the listener told after the stub inflates (and before the containing binding rebinds). */
    public void setOnInflateListener(ViewStub.OnInflateListener listener) {
        if (a != null) {
            mOnInflateListener = listener;
        }
    }
}
