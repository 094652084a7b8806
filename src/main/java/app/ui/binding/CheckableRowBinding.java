/*
 * Holds the child views of a checkable row layout for data binding. The four view fields are typed
 * as plain View so either constructor can fill the same slots: one with a container, two text
 * views and an image, the other with a checkbox, two progress indicators and a chip selector. The
 * dataHolder field is not assigned here.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.obrimex.mobile.customview.ChipSelectorView;
import com.obrimex.mobile.customview.ProgressIndicator;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

public abstract class CheckableRowBinding extends ViewDataBinding {
    public Observable dataHolder;
    public final View iconImage;
    public final View contentRoot;
    public final View titleText;
    public final View subtitleText;

    public CheckableRowBinding(DataBindingComponent bindingComponent, View view, View view2, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView2) {
        super(1, view, bindingComponent);
        this.contentRoot = view2;
        this.titleText = appCompatTextView;
        this.iconImage = appCompatImageView;
        this.subtitleText = appCompatTextView2;
    }

    /**
     * Here contentRoot gets the checkbox and both titleText and iconImage get progress indicators,
     * so code that casts these fields must know which constructor built the binding.
     */
    public CheckableRowBinding(DataBindingComponent bindingComponent, View view, AppCompatCheckBox appCompatCheckBox, ProgressIndicator progressIndicator, ChipSelectorView chipSelectorView, ProgressIndicator progressIndicator2) {
        super(1, view, bindingComponent);
        this.contentRoot = appCompatCheckBox;
        this.titleText = progressIndicator;
        this.subtitleText = chipSelectorView;
        this.iconImage = progressIndicator2;
    }
}
