package databinding;

import android.view.ViewStub;

import androidx.databinding.ViewStubProxy;

/** Another name for {@link ViewStubProxy}. */
public class ChildBinding extends ViewStubProxy {
    public ChildBinding(ViewStub viewStub) {
        super(viewStub);
    }
}
