/*
 * A titled form item backed by a ScanPresenter. On bind it looks the presenter up again. If it
 * finds one that is not yet running, it marks it running and starts capture when the presenter's
 * showErrors flag is set.
 */
package app.settings.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.core.ScanPresenter;
import app.factory2.ViewModelFactory;
import app.factory2.ViewModelLookup;
import app.formitems.TitledFormItem;
import app.model3.ScreenBase;

public final class ReadyItem extends TitledFormItem {
    @Override
    public final ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return DataBindingUtil.inflate(inflater, 2131492938, viewGroup, false);
    }

    @Override
    public final String getTitle() {
        return getStringSafe(2131951798);
    }

    @Override
    public final int getLayoutId() {
        return 224;
    }

    @Override
    public final ScreenBase getViewModel() {
        return (ScreenBase) new ViewModelFactory(0).create(this, ScanPresenter.class);
    }

    @Override
    public final void bind() {
        super.bind();
        new ViewModelFactory(0);
        ScanPresenter scanPresenter = (ScanPresenter) ViewModelLookup.find(this, ScanPresenter.class);
        // isRunning is set before the showErrors check. A presenter with showErrors false is
        // therefore still marked running, and later binds will not start capture on it either.
        if(scanPresenter != null && !scanPresenter.isRunning) {
            scanPresenter.isRunning = true;
            if(scanPresenter.showErrors) {
                scanPresenter.startCapture();
            }
        }
    }

    public ReadyItem(int i) {
        super(i);
    }
}
