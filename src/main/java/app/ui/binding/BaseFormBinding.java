package app.ui.binding;

import android.view.View;

/**
 * The condition form of MultiPageFragment's screen 72: one stub a page, each bound by its inflate
 * listener when it inflates (a custom condition's text, a function's, a parameter's, a form
 * element comparison's, and the action page).
 */
public abstract class BaseFormBinding extends PlainBinding {
    public final Z.m_2 titleField;
    public final Z.m_2 valueField;
    public final Z.m_2 footerField;
    public final Z.m_2 iconField;
    public final Z.m_2 actionField;

    protected BaseFormBinding(Object component, View root, Z.m_2 titleField, Z.m_2 valueField, Z.m_2 footerField,
            Z.m_2 iconField, Z.m_2 actionField) {
        super(0, root, component);
        this.titleField = titleField;
        this.valueField = valueField;
        this.footerField = footerField;
        this.iconField = iconField;
        this.actionField = actionField;
    }
}
