/*
 * Titled form screen over the calendar_toolbar layout that uses an OverlayPresenter view model. On
 * each bind, it switches an already enabled presenter into page mode 2.
 */
package app.settings.ui;

import app.core.OverlayPresenter;
import app.databinding.BindingFactory;
import androidx.databinding.ViewDataBinding;
import app.factory2.ViewModelFactory;
import app.factory2.ViewModelLookup;
import app.formitems.TitledFormItem;
import app.model3.ScreenBase;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.obrimex.mobile.R;

public final class ItemSelectScreen extends TitledFormItem {

    public ItemSelectScreen(int i) {
        super(i);
    }

    @Override
    public final ViewDataBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return BindingFactory.inflate(layoutInflater, R.layout.calendar_toolbar, viewGroup, false);
    }

    @Override
    public final String getTitle() {
        return getStringSafe(R.string.label_next_value);
    }

    @Override
    public final int getLayoutId() {
        return 222;
    }

    @Override
    public final ScreenBase getViewModel() {
        return (ScreenBase) new ViewModelFactory(0).create(this, OverlayPresenter.class);
    }

    @Override
    public final void bind() {
        super.bind();
        new ViewModelFactory(0);
        // Looks up the presenter already attached to this screen rather than creating one. Nothing
        // happens if none exists, if its pageState is null, or if it is not enabled.
        OverlayPresenter overlayPresenter = (OverlayPresenter) ViewModelLookup.find(this, OverlayPresenter.class);
        if (overlayPresenter != null) {
            if (overlayPresenter.pageState != null) {
                if (overlayPresenter.enabled) {
                    // The mode change, refresh, scheduler start and tab hint are applied together,
                    // in this order, on every bind that passes the checks.
                    overlayPresenter.setPageMode(2);
                    overlayPresenter.secondaryView.refresh();
                    overlayPresenter.scheduler.setRunning(true);
                    overlayPresenter.showMessage(R.string.click_active_tab);
                }
            }
        }
    }
}
