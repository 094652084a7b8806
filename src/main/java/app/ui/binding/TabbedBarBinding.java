package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import app.detail.SubEditorPresenter;
import androidx.databinding.ViewStubProxy;

/**
 * The sub-editor's tabbed bar: five page stubs of which the presenter's state inflates one, the
 * tabs, the action button, and the SubEditorPresenter the subclass stores when it is bound.
 */
public abstract class TabbedBarBinding extends ViewDataBinding {
    public final ViewStubProxy pageOne;
    public final ViewStubProxy pageTwo;
    public final ViewStubProxy pageThree;
    public final ViewStubProxy pageFour;
    public final ViewStubProxy pageFive;
    public final TabLayout tabLayout;
    public final MaterialButton actionButton;
    public SubEditorPresenter viewModel;

    public TabbedBarBinding(Object bindingComponent, View root, ViewStubProxy pageOne, ViewStubProxy pageTwo,
            ViewStubProxy pageThree, ViewStubProxy pageFour, ViewStubProxy pageFive, TabLayout tabLayout,
            MaterialButton actionButton) {
        super(5, root, bindingComponent);
        this.pageOne = pageOne;
        this.pageTwo = pageTwo;
        this.pageThree = pageThree;
        this.pageFour = pageFour;
        this.pageFive = pageFive;
        this.tabLayout = tabLayout;
        this.actionButton = actionButton;
    }
}
