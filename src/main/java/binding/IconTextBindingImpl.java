package binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import app.ui.binding.IconTextBinding;

/**
 * The binding of layout/lkpgitvfytmsekxgewrbrnmsknqunsu, the one-pair form of the icon-and-label
 * row: the icon id and the title are shown on its single icon and label, and the first click
 * listener is set on the icon. It has no second pair, so the base's secondary views are null and
 * the subtitle, label id and second listener are kept but shown nowhere.
 */
public class IconTextBindingImpl extends IconTextBinding {
    public long mDirtyFlags = -1L;
    public final AppCompatImageView icon;
    public final AppCompatTextView label;

    public IconTextBindingImpl(DataBindingComponent component, View root, AppCompatImageView icon, AppCompatTextView label) {
        super(component, root, icon, label, null, null);
        this.icon = icon;
        this.label = label;
    }

    @Override
    public void setIconId(@Nullable Integer iconId) {
        this.iconId = iconId;
        markDirty(0x1L);
    }

    @Override
    public void setLabelId(@Nullable Integer labelId) {
        this.labelId = labelId;
    }

    @Override
    public void setFirstClickListener(@Nullable View.OnClickListener firstClickListener) {
        this.firstClickListener = firstClickListener;
        markDirty(0x2L);
    }

    @Override
    public void setSecondClickListener(@Nullable View.OnClickListener secondClickListener) {
        this.secondClickListener = secondClickListener;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        markDirty(0x4L);
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
    }

    private void markDirty(long bit) {
        synchronized (this) {
            mDirtyFlags |= bit;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x9L) != 0L) {
            icon.setImageResource(iconId != null ? iconId : 0);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            icon.setOnClickListener(firstClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(label, title);
        }
    }
}
