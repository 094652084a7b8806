package Z;

import android.view.ViewStub;

import androidx.databinding.ViewStubProxy;

/** The shrinker's name for {@link ViewStubProxy}: {@code a} isInflated, {@code b} setOnInflateListener. */
public class m_2 extends ViewStubProxy {
    public m_2(ViewStub viewStub) {
        super(viewStub);
    }

    public boolean a() {
        return isInflated();
    }

    public void b(ViewStub.OnInflateListener listener) {
        setOnInflateListener(listener);
    }
}
