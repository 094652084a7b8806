package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.obrimex.mobile.R;

import app.detail.FunctionController;
import app.drag.TabChangeListener;
import app.ui3.BindingUtils;
import dialog.IndexCallback;
import androidx.databinding.ViewStubProxy;

/**
 * Binds a condition step's FunctionController (screen 70) to its tabs and their pages: the
 * condition (its SettingsController), what runs on success and on failure (its two step-menu
 * lists). The selected tab is the controller's pendingAction, which its back (the OK button)
 * hands to the page shown. Bit 1 is a new or changed controller, bit 2 a full rebind.
 */
public final class ConditionTabsBinding extends TabBarBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;
    public TabHandler tabHandler;
    public BackClickListener backHandler;

    static {
        VIEWS_WITH_IDS.put(R.id.condition_tabs_page, 4);
        VIEWS_WITH_IDS.put(R.id.condition_tabs_success, 5);
        VIEWS_WITH_IDS.put(R.id.condition_tabs_fail, 6);
    }

    public ConditionTabsBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 7, null, VIEWS_WITH_IDS));
    }

    private ConditionTabsBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, new ViewStubProxy((ViewStub) bindings[4]), new ViewStubProxy((ViewStub) bindings[5]),
                new ViewStubProxy((ViewStub) bindings[6]), (TabLayout) bindings[1], (MaterialButton) bindings[2],
                (MaterialButton) bindings[3]);
        this.firstView.containingBinding = this;
        this.secondView.containingBinding = this;
        this.thirdView.containingBinding = this;
        ((View) bindings[0]).setTag(null);
        this.tabLayout.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        R(view);
        D();
    }

    @Override
    public final boolean C() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void D() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        M();
    }

    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean T(int fieldId, Object value) {
        if (342 != fieldId) {
            return false;
        }
        FunctionController model = (FunctionController) value;
        W(0, model);
        this.tabState = model;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        s(342);
        M();
        return true;
    }

    @Override
    public final void t() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FunctionController model = this.tabState;
        int page = model == null ? 0 : model.pendingAction;
        if (model != null) {
            if (tabHandler == null) {
                tabHandler = new TabHandler(this);
                backHandler = new BackClickListener();
                this.tabLayout.addOnTabSelectedListener(new TabChangeListener(tabHandler));
            }
            backHandler.model = model;
        }
        this.firstButton.setOnClickListener(model == null ? null : backHandler);
        BindingUtils.selectTab(this.tabLayout, page);
        // A stub is inflated when it is first shown; then its root follows the tab and its binding gets the page's model.
        if (this.firstView.isInflated()) {
            this.firstView.getRoot().setVisibility(page == 0 ? View.VISIBLE : View.GONE);
            this.firstView.b.setVariable(342, model == null ? null : model.settings);
        } else {
            this.firstView.a.setVisibility(page == 0 ? View.VISIBLE : View.GONE);
        }
        if (this.secondView.isInflated()) {
            this.secondView.b.setVariable(280, page == 1);
            this.secondView.b.setVariable(342, model == null ? null : model.addHandler);
        } else {
            this.secondView.a.setVisibility(page == 1 ? View.VISIBLE : View.GONE);
        }
        if (this.thirdView.isInflated()) {
            this.thirdView.b.setVariable(280, page == 2);
            this.thirdView.b.setVariable(342, model == null ? null : model.removeHandler);
        } else {
            this.thirdView.a.setVisibility(page == 2 ? View.VISIBLE : View.GONE);
        }
        for (ViewStubProxy stub : new ViewStubProxy[] {this.firstView, this.secondView, this.thirdView}) {
            if (stub.b != null) {
                stub.b.executePendingBindings();
            }
        }
    }

    /** The chosen tab becomes the controller's page. */
    public static final class TabHandler implements IndexCallback {
        public final ConditionTabsBinding binding;

        public TabHandler(ConditionTabsBinding binding) {
            this.binding = binding;
        }

        @Override
        public final void onIndexChanged(int index) {
            FunctionController model = binding.tabState;
            if (model != null && model.pendingAction != index) {
                model.pendingAction = index;
                binding.D();
            }
        }
    }

    /** The controller's back: the shown list goes up a level, or the screen closes. */
    public static final class BackClickListener implements View.OnClickListener {
        public FunctionController model;

        @Override
        public final void onClick(View view) {
            this.model.setSuccessHandler(null);
        }
    }
}
