/*
 * Abstract dialog item with buttons whose title comes from the title field, restored from
 * saved-state key 35 before the base builds the view.
 */
package app.formitems;

import app.ui6.BindingBase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.attributes.AttributeBundle;

import com.obrimex.mobile.R;

public abstract class TitledFormItem extends BindingBase {

    public String title;

    public TitledFormItem(int layoutRes) {
        super(layoutRes);
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public final boolean hasButtons() {
        return true;
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container, AttributeBundle savedState) {
        if (savedState != null) {
            // With no entry under key 35, getString keeps the current title as the fallback.
            title = savedState.getString(35, title);
        }
        return super.createView(inflater, container, savedState);
    }

    @Override
    public final int getThemeRes() {
        // The base's text: a style (the name this line gave) can't label the positive button.
        return super.getThemeRes();
    }

}
