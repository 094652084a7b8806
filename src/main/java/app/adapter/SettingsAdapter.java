package app.adapter;

import androidx.databinding.BaseObservable;

import app.badge.SettingsHolder;

/**
 * The list of a picked macro's settings on the upload form: it shows the holder it is given and
 * tells its bound views to read it again on refresh.
 */
public final class SettingsAdapter extends BaseObservable {
    public SettingsHolder settings;

    public void refresh() {
        notifyChange();
    }
}
