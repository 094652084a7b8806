package app.ui6;

import androidx.databinding.ViewDataBinding;
import app.action.Action;
import app.action.LogicalGroup;
import app.attributes.AttributeBundle;
import app.capture.FieldBinder;
import app.capture.StubInflateListener;
import app.detail.EditorPresenter;
import app.factory2.ViewModelFactory;
import app.model3.ScreenBase;
import app.model7.StepType;
import app.ui.binding.TabBarBinding3;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

/**
 * Step editor screen with a tab bar, backed by an EditorPresenter and binding that are created
 * lazily and dropped by setHeaderView. After the base builds the view, createView registers four
 * presenter members with observeViewModel and sets up the ViewStubs. One FieldBinder is shared by
 * the InflateBinder on the third stub and the StubInflateListener on the first stub, and nested
 * stubs reuse it. The loop tab is removed when the presenter's image action sits in a
 * LogicalGroup.
 */
public final class LoopTabFragment extends BindingFragment2 {
    public EditorPresenter viewModel;
    public TabBarBinding3 binding;

    @Override
    public final ViewDataBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (this.binding == null) {
            this.binding = (TabBarBinding3) DataBindingUtil.inflate(layoutInflater, 2131493000, viewGroup, false);
        }
        return this.binding;
    }

    @Override
    public final void setHeaderView(View view) {
        super.setHeaderView(view);
        this.binding = null;
        this.viewModel = null;
    }

    @Override
    public final int getLayoutId() {
        return 59;
    }

    @Override
    public final ScreenBase getViewModel() {
        if (this.viewModel == null) {
            this.viewModel = (EditorPresenter) new ViewModelFactory(0).genericFun(this, EditorPresenter.class);
        }
        return this.viewModel;
    }

    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, AttributeBundle attributeBundle) {
        View createView = super.createView(layoutInflater, viewGroup, attributeBundle);
        // viewModel must be set when the base createView returns, because its fields are
        // dereferenced directly.
        observeViewModel(this.viewModel.paintTool);
        observeViewModel(this.viewModel.maskTool);
        observeViewModel(this.viewModel.successPanel);
        observeViewModel(this.viewModel.failPanel);
        addOnInflate(this.binding.fifthView);
        addOnInflate(this.binding.secondView);
        FieldBinder create = FieldBinder.create(this.context);
        // InflateBinder with id 0 treats the inflated view as a form row, and that branch chains
        // an id 1 binder onto the row's nested stub.
        this.binding.thirdView.setOnInflateListener(new InflateBinder(this, create, 0));
        this.binding.firstView.setOnInflateListener(new StubInflateListener(this, create));
        Action action = this.viewModel.image;
        // A step inside a logical group has no loop tab: remove it
        if (action == null ? false : action.getParent() instanceof LogicalGroup) {
            // getTabAt returns null for an index past the last tab; the null check below covers
            // that case.
            TabLayout.Tab loopTab = this.binding.tabLayout.getTabAt(StepType.LOOP.getVal());
            if (loopTab != null) {
                // The layout renumbers the tabs after it and, when the loop tab was selected,
                // selects the previous one.
                this.binding.tabLayout.removeTab(loopTab);
            }
        }
        return createView;
    }
}
