package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.ui.MainViewModel;

/**
 * The binding of layout/ewrnvscobtixkuuwwmkhcnbjk, the play panel PositionedOverlay inflates and
 * hands its MainViewModel: the handle (binding_1) folds the controls (binding_2) in and out, as the
 * item's shown says, and the controls hand the session the panel's commands: resume 1
 * (binding_3), pause 2 (binding_4) and stop 3 (binding_5). Bit 1 is a change of shown, bit 2 a
 * new item, bit 4 a full rebind.
 */
public class ItemPanelBinding extends AbstractItemBinding implements View.OnClickListener {
    public long mDirtyFlags = -1L;
    public final ImageView handle;
    public final LinearLayout controls;
    public final ImageButton resumeButton;
    public final ImageButton pauseButton;
    public final ImageButton stopButton;

    public ItemPanelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private ItemPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(1, root, bindingComponent);
        ((View) bindings[0]).setTag(null);
        handle = (ImageView) bindings[1];
        handle.setTag(null);
        controls = (LinearLayout) bindings[2];
        controls.setTag(null);
        resumeButton = (ImageButton) bindings[3];
        resumeButton.setTag(null);
        pauseButton = (ImageButton) bindings[4];
        pauseButton.setTag(null);
        stopButton = (ImageButton) bindings[5];
        stopButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable MainViewModel item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        if (variableId == 342) {
            setItem((MainViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MainViewModel item = this.item;
        if ((dirtyFlags & 0x7L) != 0) {
            MutableLiveData<Boolean> shown = item != null ? item.shown : null;
            updateLiveDataRegistration(0, shown);
            // The controls are folded in while shown is false, and with no item.
            controls.setVisibility(shown != null && Boolean.TRUE.equals(shown.getValue()) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            View.OnClickListener listener = item != null ? this : null;
            handle.setOnClickListener(listener);
            resumeButton.setOnClickListener(listener);
            pauseButton.setOnClickListener(listener);
            stopButton.setOnClickListener(listener);
        }
    }

    @Override
    public void onClick(View view) {
        MainViewModel item = this.item;
        if (item == null) {
            return;
        }
        if (view == handle) {
            item.session.toggleState();
        } else {
            item.session.setBitrate(view == resumeButton ? 1 : view == pauseButton ? 2 : 3);
        }
    }
}
