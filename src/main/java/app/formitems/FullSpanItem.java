/*
 * Abstract dialog item base whose only own behaviour is being cancelable.
 */
package app.formitems;

import app.ui6.BindingBase;

public abstract class FullSpanItem extends BindingBase {

    public FullSpanItem(int layoutRes) {
        super(layoutRes);
    }

    @Override
    public final boolean isCancelable() {
        return true;
    }

}
