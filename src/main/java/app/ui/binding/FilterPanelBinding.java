/*
 * Declares the abstract data binding for a filter panel layout of fifteen views: two check boxes,
 * four text input layouts, three material buttons, two flexbox tag areas, an AmountInputView, an
 * image, a text view and a ConstraintLayout barrier. It also holds five variable slots. The
 * constructor passes the root view and binding component to ViewDataBinding and stores each view
 * once in a final field. Four abstract setters let a concrete subclass take new values for the
 * name, the value, the expanded state and the MapPresenter.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;

import app.capture2.MapPresenter;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import com.obrimex.mobile.customview.AmountInputView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FilterPanelBinding extends ViewDataBinding {

    public final AppCompatImageView icon;

    public final AppCompatTextView title;

    public final MaterialButton actionButton;

    public final FlexboxLayout tagContainer;

    public final AmountInputView filterView;

    public final AppCompatCheckBox primaryCheckBox;

    public final TextInputLayout nameLayout;

    public final TextInputLayout valueLayout;

    public final MaterialButton secondaryButton;

    public final AppCompatCheckBox secondaryCheckBox;

    public final TextInputLayout firstRowLayout;

    public final TextInputLayout secondRowLayout;

    public final FlexboxLayout tagLayout;

    public final MaterialButton clearButton;

    /**
     * A ConstraintLayout helper rather than a visible widget; it is still kept here like the other
     * views.
     */
    public final Barrier rowBarrier;


    /**
     * A boxed Boolean, so besides true and false it may hold null; no setter for this slot is
     * declared here.
     */
    public Boolean filterEnabled;


    /**
     * Also a boxed Boolean that may be null; setExpanded below takes the same type.
     */
    public Boolean expanded;


    public String filterName;


    public String filterValue;


    /**
     * Holds a MapPresenter; the abstract setter for that type is named setItem rather than after
     * this field.
     */
    public MapPresenter item2;

    public FilterPanelBinding(
            final DataBindingComponent _bindingComponent,
            final View root,
            final AppCompatImageView icon,
            final AppCompatTextView title,
            final MaterialButton actionButton,
            final FlexboxLayout tagContainer,
            final AmountInputView filterView,
            final AppCompatCheckBox primaryCheckBox,
            final TextInputLayout nameLayout,
            final TextInputLayout valueLayout,
            final MaterialButton secondaryButton,
            final AppCompatCheckBox secondaryCheckBox,
            final TextInputLayout firstRowLayout,
            final TextInputLayout secondRowLayout,
            final FlexboxLayout tagLayout,
            final MaterialButton clearButton,
            final Barrier rowBarrier) {
        super(1, root, _bindingComponent);
        this.icon = icon;
        this.title = title;
        this.actionButton = actionButton;
        this.tagContainer = tagContainer;
        this.filterView = filterView;
        this.primaryCheckBox = primaryCheckBox;
        this.nameLayout = nameLayout;
        this.valueLayout = valueLayout;
        this.secondaryButton = secondaryButton;
        this.secondaryCheckBox = secondaryCheckBox;
        this.firstRowLayout = firstRowLayout;
        this.secondRowLayout = secondRowLayout;
        this.tagLayout = tagLayout;
        this.clearButton = clearButton;
        this.rowBarrier = rowBarrier;
    }

    public abstract void setFilterName(String filterName);


    public abstract void setFilterValue(String filterValue);


    public abstract void setExpanded(Boolean expanded);


    public abstract void setItem(MapPresenter item);


}
