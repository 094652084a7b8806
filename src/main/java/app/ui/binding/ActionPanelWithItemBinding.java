/*
 * Binds a PreviewViewModel to a panel with a title, a subtitle, a progress bar and two buttons.
 * setItem stores the model and raises a dirty bit, and K and onChangeItem raise bits when the item
 * or one of its watched fields changes. t() takes and clears all pending bits under the lock, then
 * rewrites only the views whose bits are set. Bit 0x1 is the item, 0x2 is field 221, 0x4 is field
 * 100, and 0x8 is a full rebind from D(). The two nested listener classes are created once, kept
 * in fields, and handed the current item on each rebind.
 */
package app.ui.binding;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

import app.billing.StringTable;
import app.util2.Utils2;
import app.viewmodel4.PreviewViewModel;
import app.event.CaptureEvent;

public final class ActionPanelWithItemBinding extends ProgressButtonBinding {

  // listeners
  public RetryClickListener providerResultPostAndroidViewViewOnClickListener;
  public SubmitClickListener mProviderLoadViewModelAndroidViewViewOnClickListener;
  // dirty flag
  public long mDirtyFlags = -1L;

  public ActionPanelWithItemBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects six views into an array, and the private constructor reads them by
    // fixed slot: 0 is the ScrollView root, 1 the subtitle, 2 the progress bar, 3 the secondary
    // button, 4 the title and 5 the primary button.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
  }

  private ActionPanelWithItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (MaterialButton) bindings[5], (ProgressBar) bindings[2],
        (MaterialButton) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[1]);
    // Tags are cleared on every mapped view, including the root ScrollView, before R and D run.
    this.primaryButton.setTag(null);
    this.progressBar.setTag(null);
    this.secondaryButton.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    ((ScrollView) bindings[0]).setTag(null);
    R(root);
    // D() comes last, after every view field is assigned, because the full rebind it requests
    // writes to all of them.
    D();
  }

  @Override
  public final boolean C() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void D() {
    synchronized(this) {
        // Assigning 0x8 instead of OR-ing drops pending bits. Nothing is lost, because every mask
        // in t() (0x9, 0xb, 0xd) includes 0x8, so all views are rewritten.
        mDirtyFlags = 0x8L;
    }
    M();
  }

  @Override
  public final boolean K(int localFieldId, int fieldId, Object object) {
    // Only local field 0, the item, is handled; a change reported for any other local field
    // returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeItem((PreviewViewModel) object, fieldId);
    }
    return false;
  }

  // field ids: 0 = the whole item, 221 = state, 100 = loading
  private boolean onChangeItem(PreviewViewModel item, int fieldId) {
    // Each id sets its own bit so t() can refresh only the views that depend on it: 0x2 reaches
    // the title and state visibility mask 0xb, and 0x4 reaches only the primary button's
    // visibility mask 0xd.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 221) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 100) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean T(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 342 is accepted, and the value must be a PreviewViewModel or null to pass
    // the cast; any other id returns false and leaves the binding unchanged.
    if (342 == variableId) {
      setItem((PreviewViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setItem(PreviewViewModel Item) {
    // The model is stored before bit 0x1 is raised, so the next t() reads the new item; 0x1 falls
    // in every mask, so all views are rewritten.
    W(0, Item);
    this.model = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    s(342);
    M();
  }

  @Override
  public final void t() {
    long dirtyFlags;
    synchronized(this) {
      // Bits are copied and zeroed in one locked step, so a change flagged while the views are
      // being written stays in mDirtyFlags for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    PreviewViewModel item = model;
    CharSequence itemStateText;
    int stateInt1Int0Viewint;
    SubmitClickListener ProviderLoadViewModelAndroidViewViewOnClickListener;
    RetryClickListener ProviderResultPostAndroidViewViewOnClickListener;
    int stateInt1Int0Viewint1;
    int providerLoadViewModelViewVISIBLEViewGONE;

    // 0xf covers all four source bits. When none is set, every local keeps its placeholder, and
    // none is applied because each setter below checks a mask that is then also clear.
    if ((dirtyFlags & 0xfL) != 0) {
        if ((dirtyFlags & 0xdL) != 0) {
            // A null item counts as not paused. Example: paused true makes the primary button
            // VISIBLE, while false or no item makes it GONE.
            boolean itemLoading = (item != null) ? item.paused : false;
            if ((dirtyFlags & 0xdL) != 0) {
                if (itemLoading) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            providerLoadViewModelViewVISIBLEViewGONE = ((itemLoading) ? (View.VISIBLE) : (View.GONE));
        }
        else {
            providerLoadViewModelViewVISIBLEViewGONE = 0;
        }

        // Listeners are reused across rebinds and only their value is replaced; with no item, both
        // buttons get a null listener.
        if ((dirtyFlags & 0x9L) != 0 && item != null) {
            ProviderResultPostAndroidViewViewOnClickListener = providerResultPostAndroidViewViewOnClickListener;
            if (ProviderResultPostAndroidViewViewOnClickListener == null) {
                ProviderResultPostAndroidViewViewOnClickListener = new RetryClickListener();
                providerResultPostAndroidViewViewOnClickListener = ProviderResultPostAndroidViewViewOnClickListener;
            }
            ProviderResultPostAndroidViewViewOnClickListener.value = item;
            ProviderLoadViewModelAndroidViewViewOnClickListener = mProviderLoadViewModelAndroidViewViewOnClickListener;
            if (ProviderLoadViewModelAndroidViewViewOnClickListener == null) {
                ProviderLoadViewModelAndroidViewViewOnClickListener = new SubmitClickListener();
                mProviderLoadViewModelAndroidViewViewOnClickListener = ProviderLoadViewModelAndroidViewViewOnClickListener;
            }
            ProviderLoadViewModelAndroidViewViewOnClickListener.value = item;
        }
        else {
            ProviderResultPostAndroidViewViewOnClickListener = null;
            ProviderLoadViewModelAndroidViewViewOnClickListener = null;
        }

        if ((dirtyFlags & 0xbL) != 0) {
            // A null item is read as state 0. Tracing: state 1 shows the first label and the
            // secondary button and hides the progress bar and subtitle. State 2 or 3 shows its own
            // label with the progress bar and subtitle visible and the secondary button gone.
            // State 0 or any other value shows an empty title with the same visibilities as 2 and
            // 3.
            int itemState = (item != null) ? item.displayStartIndex : 0;
            boolean stateInt1 = itemState == 1;
            // The label texts are loaded from resources through this Context on each pass that
            // touches the 0xb mask.
            Context context = this.l.getContext();
            // state 1, 2 and 3 each have their own label, anything else shows nothing
            itemStateText = itemState != 1
                ? (itemState != 2 ? (itemState != 3 ? "" : context.getText(2131952610)) : context.getText(2131952609))
                : context.getText(2131952607);
            if ((dirtyFlags & 0xbL) != 0) {
                if (!stateInt1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (stateInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            stateInt1Int0Viewint = ((stateInt1) ? (View.GONE) : (View.VISIBLE));
            stateInt1Int0Viewint1 = ((stateInt1) ? (View.VISIBLE) : (View.GONE));
        }
        else {
            stateInt1Int0Viewint = 0;
            itemStateText = null;
            stateInt1Int0Viewint1 = 0;
        }
    }
    else {
        ProviderLoadViewModelAndroidViewViewOnClickListener = null;
        stateInt1Int0Viewint = 0;
        stateInt1Int0Viewint1 = 0;
        itemStateText = null;
        ProviderResultPostAndroidViewViewOnClickListener = null;
        providerLoadViewModelViewVISIBLEViewGONE = 0;
    }
    // Mask 0x9 (item or full rebind) gives the primary button RetryClickListener and the secondary
    // button SubmitClickListener.
    if ((dirtyFlags & 0x9L) != 0) {
        this.primaryButton.setOnClickListener(ProviderResultPostAndroidViewViewOnClickListener);
        this.secondaryButton.setOnClickListener(ProviderLoadViewModelAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        this.primaryButton.setVisibility(providerLoadViewModelViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xbL) != 0) {
        // The progress bar and subtitle share one visibility value and the secondary button takes
        // the opposite, so exactly one of the two groups is visible.
        this.progressBar.setVisibility(stateInt1Int0Viewint);
        this.secondaryButton.setVisibility(stateInt1Int0Viewint1);
        TextViewBindingAdapter.setText(this.titleText, itemStateText);
        this.subtitleText.setVisibility(stateInt1Int0Viewint);
    }
  }

  /**
   * Posts a fresh CaptureEvent to the item's loadedEvent when the primary button is tapped; value
   * is the item last assigned in t().
   */
  public static final class RetryClickListener implements View.OnClickListener {
        public PreviewViewModel value;

        @Override
        public final void onClick(View arg0) {
            value.loadedEvent.postValue(CaptureEvent.create());
        }
  }

  /**
   * Tap handler for the secondary button, which t() shows only in state 1; it reads
   * currentDisplayImage from the item assigned in t() and passes it to load.
   */
  public static final class SubmitClickListener implements View.OnClickListener {
        public PreviewViewModel value;

        @Override
        public final void onClick(View arg0) {
            PreviewViewModel value = this.value;
            // strings and buffer are cast to String before Utils2.isEmpty, so both must hold a
            // String or null at tap time.
            StringTable entry = value.currentDisplayImage;
            // only submits when both values are filled in
            if (entry != null && !Utils2.isEmpty((String) entry.strings) && !Utils2.isEmpty((String) entry.buffer)) {
                value.load(value.currentDisplayImage);
            }
        }
  }
}
