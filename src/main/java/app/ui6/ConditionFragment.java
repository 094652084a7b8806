package app.ui6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import app.action.ConditionAction;
import app.attributes.AttributeBundle;
import app.detail.FunctionController;
import app.factory2.ViewModelFactory;
import app.match.GroupExpression;
import app.model3.ScreenBase;
import app.ui.binding.CheckableItemBinding;
import app.ui.binding.ConditionTabsBinding;
import app.ui.condition.ConditionViewBuilder;

/**
 * The screen of a condition step (action type 23, screen 70): its condition, as rows of its
 * expression tree (ConditionViewBuilder over the view model's render context, whose rows open the
 * condition form, 72) or as script text, and the step lists of what it runs on success and on
 * failure, each on a tab of a FunctionController. The rows are built again when the condition
 * controller reports a removal and when the view is built again with the form's reply.
 */
public final class ConditionFragment extends BindingFragment2 {
    public FunctionController viewModel;
    public ConditionTabsBinding binding;
    /** The condition page, once its tab was first shown. */
    public CheckableItemBinding page;
    public final ConditionViewBuilder rows = new ConditionViewBuilder();

    @Override
    public final ViewDataBinding createBinding(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        if (this.binding == null) {
            this.binding = (ConditionTabsBinding) DataBindingUtil.inflate(layoutInflater, com.obrimex.mobile.R.layout.condition_tabs, viewGroup, false);
        }
        return this.binding;
    }

    @Override
    public final void setHeaderView(final View view) {
        super.setHeaderView(view);
        this.viewModel = null;
        this.binding = null;
        this.page = null;
    }

    @Override
    public final int getLayoutId() {
        return 70;
    }

    @Override
    public final ScreenBase getViewModel() {
        if (this.viewModel == null) {
            this.viewModel = new ViewModelFactory(0).create(this, FunctionController.class);
        }
        return this.viewModel;
    }

    @Override
    public final View createView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final AttributeBundle attributeBundle) {
        final View view = super.createView(layoutInflater, viewGroup, attributeBundle);
        observeViewModel(this.viewModel.settings);
        observeViewModel(this.viewModel.addHandler);
        observeViewModel(this.viewModel.removeHandler);
        this.binding.firstView.setOnInflateListener((stub, inflated) -> {
            this.page = DataBindingUtil.bind(inflated);
            showConditionRows();
        });
        addOnInflate(this.binding.secondView);
        addOnInflate(this.binding.thirdView);
        this.viewModel.settings.enabledState.observe(this.viewLifecycle, event -> showConditionRows());
        // The view is built again with the condition form's reply, which the view model has applied by now.
        showConditionRows();
        return view;
    }

    public final void showConditionRows() {
        if (this.page == null || this.viewModel == null) {
            return;
        }
        this.page.container.removeAllViews();
        ConditionAction item = this.viewModel.settings.item;
        GroupExpression group = item == null ? null : item.getExpressionGroup();
        if (group != null) {
            this.page.container.addView((View) group.accept(this.rows, this.viewModel.tracker));
        }
    }
}
