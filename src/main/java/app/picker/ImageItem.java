/*
 * Picker entry view-model wrapping a DeviceInfo and its LoadListener, with display text, icon and
 * rank, and a landscape flag computed once at construction.
 */
package app.picker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.LoadListener;
import app.base2.BaseViewModel;
import app.data.DeviceInfo;
import app.config.AppConfig;

import android.graphics.Point;
import android.graphics.drawable.Drawable;

public final class ImageItem extends BaseViewModel {



    @NonNull
    public final DeviceInfo item;
    @NonNull
    public final LoadListener host;

    public String subtitle;
    public boolean landscape; public Drawable icon;
    public  int rank;
    @Nullable
    public String title;

    @NonNull
    public String description = "";

    public ImageItem(AppConfig cfg, DeviceInfo info, LoadListener hostSelectable) {
        super(cfg);
        item = info;
        host = hostSelectable;
Point size = info.getScreenSize();
// True when size.x is below size.y, so 1080 by 1920 gives true; the flag is not updated
// afterwards.
landscape =   size.x < size.y;
    }
}
