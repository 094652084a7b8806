package app.ui.binding;

import android.view.View;

/**
 * The flavor screen's content (EditFragment): the screen reads no view of it and binds no
 * variable; its rows come from the view model's list.
 */
public abstract class ChipSectionBinding extends Z.k_2 {
    public ChipSectionBinding(Z.e_2 component, View root) {
        super(0, root, component);
    }
}
