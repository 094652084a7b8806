/*
 * Abstract binding for a layout that pairs a TabLayout and one MaterialButton with five ViewStub
 * slots; each stub is wrapped in a ViewStubProxy so its content can be inflated later, after the
 * binding exists.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import app.detail.EditorPresenter;
import androidx.databinding.ViewStubProxy;

/**
 * Holds the five ViewStubProxy slots, the tab strip and the action button. super receives 4 as the number
 * of observed local fields. viewModel is filled by a subclass.
 */
public abstract class TabBarBinding3 extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final ViewStubProxy fifthView;
    public final ViewStubProxy firstView;
    public final ViewStubProxy fourthView;
    public final TabLayout tabLayout;
    public final ViewStubProxy thirdView;
    public final ViewStubProxy secondView;
    public EditorPresenter viewModel;
    
    /**
     * Arguments arrive in slot order first to fifth, then the tab strip and the button, while the
     * fields are declared in another order, so match by name rather than position when editing.
     */
    public TabBarBinding3(final DataBindingComponent dataBindingComponent, final View view, final ViewStubProxy firstView, final ViewStubProxy secondView, final ViewStubProxy thirdView, final ViewStubProxy fourthView, final ViewStubProxy fifthView, final TabLayout tabLayout, final MaterialButton actionButton) {
        super(4, view, dataBindingComponent);
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.tabLayout = tabLayout;
        this.actionButton = actionButton;
    }
}
