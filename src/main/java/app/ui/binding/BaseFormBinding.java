package app.ui.binding;

import android.view.View;
import androidx.databinding.ViewStubProxy;

/**
 * The condition form of MultiPageFragment's screen 72: one stub a page, each bound by its inflate
 * listener when it inflates (a custom condition's text, a function's, a parameter's, a form
 * element comparison's, and the action page).
 */
public abstract class BaseFormBinding extends PlainBinding {
    public final ViewStubProxy titleField;
    public final ViewStubProxy valueField;
    public final ViewStubProxy footerField;
    public final ViewStubProxy iconField;
    public final ViewStubProxy actionField;

    protected BaseFormBinding(Object component, View root, ViewStubProxy titleField, ViewStubProxy valueField, ViewStubProxy footerField,
            ViewStubProxy iconField, ViewStubProxy actionField) {
        super(0, root, component);
        this.titleField = titleField;
        this.valueField = valueField;
        this.footerField = footerField;
        this.iconField = iconField;
        this.actionField = actionField;
    }
}
