package binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import app.action.BranchAction;
import app.capture2.CaptureModeHolder;
import app.model7.RunCondition;

/**
 * The binding of layout/yuvjahpldsgxiannicwhdicckjgkvefq, the loop page of a step editor (the page
 * stub a CaptureModeHolder is bound to): one choice per loop type, in RunCondition order. Variable
 * 342 is the holder, 280 whether the page is the one shown (none counts as shown); a choice sets
 * the step's loop type through the holder.
 */
public class Layout108Binding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /** Views found by id rather than tag: none, every bound view carries a binding_N tag. */
    public static final SparseIntArray sViewsWithIds = null;

    public final RadioGroup loopTypes;
    public CaptureModeHolder holder;
    public Boolean shown;
    /** 1: the holder replaced or its loop type changed, 2: shown, 4: the first pass. */
    private long mDirtyFlags = -1L;

    public Layout108Binding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    private Layout108Binding(DataBindingComponent component, View root, Object[] bindings) {
        super(1, root, component);
        ((View) bindings[0]).setTag(null);
        this.loopTypes = (RadioGroup) bindings[1];
        this.loopTypes.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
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
            updateRegistration(0, (CaptureModeHolder) variable);
            this.holder = (CaptureModeHolder) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
        } else if (variableId == 280) {
            this.shown = (Boolean) variable;
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
        } else {
            return false;
        }
        notifyPropertyChanged(variableId);
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0 || (fieldId != 0 && fieldId != 160)) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 6L) != 0L) {
            getRoot().setVisibility(shown == null || shown ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 5L) != 0L) {
            BranchAction step = holder == null ? null : holder.captureView;
            View choice = step == null ? null : loopTypes.getChildAt(step.getLoopType().getVal());
            if (choice == null) {
                loopTypes.clearCheck();
            } else if (loopTypes.getCheckedRadioButtonId() != choice.getId()) {
                loopTypes.check(choice.getId());
            }
        }
        if ((dirtyFlags & 4L) != 0L) {
            loopTypes.setOnCheckedChangeListener((group, checkedId) -> {
                CaptureModeHolder current = holder;
                int index = group.indexOfChild(group.findViewById(checkedId));
                if (current != null && index >= 0) {
                    current.setCaptureMode(RunCondition.from(index));
                }
            });
        }
    }
}
