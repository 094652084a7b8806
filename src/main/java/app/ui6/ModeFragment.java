package app.ui6;

import app.action2.BaseAction;
import app.action2.SwipeAction;
import app.attributes.AttributeBundle;
import app.factory2.ViewModelFactory;
import app.model3.ScreenBase;
import app.ui.ScreenOffPresenter;
import app.ui.binding.BaseCheckBinding2;
import app.ui.binding.ModelBinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

/**
 * One fragment class that serves two screens, chosen by the final mode: mode 0 binds a
 * ScreenOffPresenter to a check layout, and any other value binds a SwipeAction to a model layout.
 * Each createView lets the base run and inflates the binding for its mode. It then obtains the
 * model from ViewModelFactory, applies the bundle attributes, binds the model and returns the new
 * view; the base createView result is discarded. Because mode never changes, viewModel only ever
 * holds the type that its getter casts to.
 */
public final class ModeFragment extends MarkerView {
    public ScreenBase viewModel;
    // 0: screen-off check screen, otherwise swipe action screen
    public final int mode;

    public ModeFragment(int mode) {
        this.mode = mode;
    }

    @Override
    public void setHeaderView(View view) {
        // Only mode 0 drops the model here; other modes keep it.
        switch (this.mode) {
            case 0:
                super.setHeaderView(view);
                this.viewModel = null;
                return;
            default:
                super.setHeaderView(view);
                return;
        }
    }

    @Override
    public final int getLayoutId() {
        switch (this.mode) {
            case 0:
                return 1;
            default:
                return 401;
        }
    }

    @Override
    public void onBackPressed() {
        // Only mode 1 drops the model on back; mode 0 and every other value keep it.
        switch (this.mode) {
            case 1:
                this.viewModel = null;
                return;
            default:
                return;
        }
    }

    @Override
    public final ScreenBase getViewModel() {
        // Returns null before createView has run, or after the model is dropped; a cast of null
        // succeeds.
        switch (this.mode) {
            case 0:
                return (ScreenOffPresenter) this.viewModel;
            default:
                return (SwipeAction) this.viewModel;
        }
    }

    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, AttributeBundle attributeBundle) {
        switch (this.mode) {
            case 0:
                super.createView(layoutInflater, viewGroup, attributeBundle);
                BaseCheckBinding2 baseCheckBinding2 = (BaseCheckBinding2) DataBindingUtil.inflate(layoutInflater, 2131493078, viewGroup, false);
                baseCheckBinding2.O(this.lifecycleOwner);
                ScreenOffPresenter screenOffPresenter2 = (ScreenOffPresenter) new ViewModelFactory(0).genericFun(this, ScreenOffPresenter.class);
                this.viewModel = screenOffPresenter2;
                // The model gets its attributes before it is handed to the binding.
                screenOffPresenter2.setAttributes(attributeBundle);
                baseCheckBinding2.bindModel((ScreenOffPresenter) this.viewModel);
                return baseCheckBinding2.l;
            default:
                // Any non-zero mode lands here, including negative values.
                super.createView(layoutInflater, viewGroup, attributeBundle);
                ModelBinding2 modelBinding2 = (ModelBinding2) DataBindingUtil.inflate(layoutInflater, 2131493183, viewGroup, false);
                modelBinding2.O(this.lifecycleOwner);
                BaseAction swipeAction2 = (SwipeAction) new ViewModelFactory(0).genericFun(this, SwipeAction.class);
                this.viewModel = swipeAction2;
                swipeAction2.setAttributes(attributeBundle);
                modelBinding2.setItem((SwipeAction) this.viewModel);
                return modelBinding2.l;
        }
    }
}
