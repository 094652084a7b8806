/*
 * Acts as a checkable layout for two-way data binding. setChecked swaps the background, adds the
 * checked drawable state and notifies checkedListener. setOnClickListener joins a
 * ClickListenerSetter wrapper with the plain listener that the wrapper should call.
 */
package app.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;

import app.drag.ClickListenerSetter;

public class CheckableConstraintLayout extends ConstraintLayout implements Checkable {
    public static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    public InverseBindingListener checkedListener;
    public boolean checked;
    public ClickListenerSetter clickWrapper;
    public OnClickListener pendingClickListener;
    public boolean clickListenerLocked;

    public CheckableConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final boolean isChecked() {
        return checked;
    }

    public final int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so that merging state_checked into the array has room.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    public void setChecked(boolean checked) {
        // An unchanged value returns early, so checkedListener fires only on a real change.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        if (checked) {
            setBackgroundResource(2131230848);
        } else {
            setBackground(null);
        }
        InverseBindingListener listener = checkedListener;
        if (listener != null) {
            listener.onChange();
        }
    }

    // The wrapping listener and the real listener may arrive in either order; once both are known they are joined and further calls are ignored.
    public void setOnClickListener(OnClickListener onClickListener) {
        // After the lock, every later call, null included, leaves the current listeners as they
        // are.
        if (clickListenerLocked) {
            return;
        }
        // A wrapper is installed on the view itself, and any other listener is never installed
        // directly but handed to the wrapper through setClickListener. For example, a plain
        // listener L that arrives first is kept in pendingClickListener. When wrapper W arrives, W
        // goes to super, receives L, and the lock is set.
        if (onClickListener instanceof ClickListenerSetter) {
            super.setOnClickListener(onClickListener);
            ClickListenerSetter listenerWrapper = (ClickListenerSetter) onClickListener;
            clickWrapper = listenerWrapper;
            OnClickListener pending = pendingClickListener;
            if (pending != null) {
                listenerWrapper.setClickListener(pending);
                pendingClickListener = null;
                clickWrapper = null;
                clickListenerLocked = true;
                return;
            }
            return;
        }
        ClickListenerSetter listenerWrapper = clickWrapper;
        if (listenerWrapper != null) {
            listenerWrapper.setClickListener(onClickListener);
            clickWrapper = null;
            clickListenerLocked = true;
        } else {
            this.pendingClickListener = onClickListener;
        }
    }

    public final void toggle() {
        setChecked(!checked);
    }
}
