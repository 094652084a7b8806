/*
 * Abstract data-binding holder for a tab bar: a TabLayout, two MaterialButtons and three
 * ViewStubProxy slots for layouts inflated later, with a FunctionController slot for subclasses,
 * passing 4 as the first superclass argument.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import app.detail.FunctionController;
import androidx.databinding.ViewStubProxy;

public abstract class TabBarBinding extends ViewDataBinding {
    public final ViewStubProxy firstView;
    public final MaterialButton firstButton;
    public final ViewStubProxy secondView;
    public final MaterialButton secondButton;
    public final TabLayout tabLayout;
    public final ViewStubProxy thirdView;
    public FunctionController tabState;

    /**
     * Parameter names do not match the fields: imageView, icon and label fill firstView,
     * secondView and thirdView, and primaryButton and secondaryButton fill firstButton and
     * secondButton.
     */
    public TabBarBinding(DataBindingComponent bindingComponent, View root, ViewStubProxy imageView, ViewStubProxy icon, ViewStubProxy label, TabLayout bar, MaterialButton primaryButton, MaterialButton secondaryButton) {
        super(4, root, bindingComponent);
        this.firstView = imageView;
        this.secondView = icon;
        this.thirdView = label;
        this.tabLayout = bar;
        this.firstButton = primaryButton;
        this.secondButton = secondaryButton;
    }
}
