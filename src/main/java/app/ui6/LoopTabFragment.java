package app.ui6;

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

/**
 * Tab screen that drops its loop tab when the step being edited sits inside a logical group.
 */
public final class LoopTabFragment extends BindingFragment2 {
    public EditorPresenter viewModel;
    public TabBarBinding3 binding;

    @Override
    public final Z.k_2 createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The binding is created once and reused until setHeaderView clears it.
        if (this.binding == null) {
            this.binding = (TabBarBinding3) Z.f_2.c(layoutInflater, 2131493004, viewGroup, false);
        }
        return this.binding;
    }

    @Override
    public final void setHeaderView(View view) {
        super.setHeaderView(view);
        // Clearing both fields makes the next creation build a fresh binding and look up the view
        // model again.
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
        // viewModel and binding are used here without null checks, so both must already be set at
        // this point.
        observeViewModel(this.viewModel.paintTool);
        observeViewModel(this.viewModel.maskTool);
        observeViewModel(this.viewModel.successPanel);
        observeViewModel(this.viewModel.failPanel);
        addOnInflate(this.binding.fifthView);
        addOnInflate(this.binding.secondView);
        // A single FieldBinder is shared by the binders of both the third and first views.
        FieldBinder create = FieldBinder.create(this.context);
        this.binding.thirdView.b(new InflateBinder(this, create, 0));
        this.binding.firstView.b(new StubInflateListener(this, create));
        Action action = this.viewModel.image;
        // A step inside a logical group has no loop tab: remove it
        if (action == null ? false : action.getParent() instanceof LogicalGroup) {
            TabLayout.f_2 loopTab = this.binding.tabLayout.f(StepType.LOOP.getVal());
            if (loopTab != null) {
                TabLayout tabLayout = this.binding.tabLayout;
                // This check stops the removal from changing the tab list of a different
                // TabLayout.
                if (loopTab.f != tabLayout) {
                    throw new IllegalArgumentException("Tab does not belong to this TabLayout.");
                }
                int position = loopTab.d;
                TabLayout.f_2 selectedTab = tabLayout.j;
                // The selected position is read before the removal; it is used afterwards to
                // decide whether the selection has to move.
                int selectedPosition = selectedTab != null ? selectedTab.d : 0;
                tabLayout.i(position);
                ArrayList<TabLayout.f_2> tabs = tabLayout.i;
                TabLayout.f_2 removedTab = tabs.remove(position);
                int newIndicatorPosition = -1;
                TabLayout.f_2 noTab = null;
                if (removedTab != null) {
                    removedTab.f = null;
                    removedTab.g = null;
                    removedTab.a = null;
                    removedTab.b = null;
                    removedTab.c = null;
                    removedTab.d = -1;
                    removedTab.e = null;
                    TabLayout.e0.b(removedTab);
                }
                int size = tabs.size();
                // Only the tabs after the removed one are renumbered; with 5 tabs and index 2
                // removed, the tabs that were 3 and 4 become 2 and 3.
                for (int index = position; index < size; index++) {
                    if (tabs.get(index).d == tabLayout.h_4) {
                        newIndicatorPosition = index;
                    }
                    tabs.get(index).d = index;
                }
                tabLayout.h_4 = newIndicatorPosition;
                if (selectedPosition == position) {
                    // The selection moves to the previous tab, or to the new first tab when index
                    // 0 was removed; an empty list selects null.
                    tabLayout.j(!tabs.isEmpty() ? tabs.get(Math.max(0, position - 1)) : noTab, true);
                }
            }
        }
        return createView;
    }
}
