package databinding;

import android.view.View;

/** The content view of an overlay window, as the window's holder keeps it (the recorder's toolbar). */
public class LayoutBinding {
    public final View root;

    public LayoutBinding(View root) {
        this.root = root;
    }
}
