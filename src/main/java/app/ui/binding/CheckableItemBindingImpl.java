/*
 * Binds one SourceListItem to a row made of a CheckableView switch, a title and a subtitle. T
 * stores the item and marks it dirty, K turns change notices from the item into dirty bits, and t
 * reads and clears the bit mask under the lock and then pushes only the changed parts into the
 * views. The switch works both ways: t copies the item's autoOff flag into it, and checkedCallback
 * copies the switch's checked field back through setAutoOff. Bit 1 means the item was replaced or
 * reported field 0, bit 2 means field 266 changed, and bit 4 is the full-refresh bit set by D.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.obrimex.mobile.R;
import com.obrimex.mobile.customview.CheckableView;

import app.listitem.SourceListItem;
import app.match.GestureStep;
import app.model7.RunMode;
import app.player.AutoOffPresenter;

public final class CheckableItemBindingImpl extends TwoLineItemBinding {
    /**
     * Maps the endAdornment id to slot 3 of the four-slot bindings array, so mapBindings can place
     * that view by id alongside slots 0 to 2.
     */
    public static final SparseIntArray sViewsWithIds;
    public final CheckableView switchView;
    public ToggleClickHandler clickHandler;

    /**
     * Starts with every bit set; the constructor's call to D then replaces it with 4 before the
     * first t.
     */
    public long dirtyFlags = -1L;
    /**
     * Installed as the switch's checkedListener on a full refresh; it reads the switch's current
     * checked field and writes it into the bound item, and with no item bound the value is
     * dropped.
     */
    public final InverseBindingListener checkedCallback = new InverseBindingListener() {
        @Override
        public final void onChange() {
            final boolean newValue = CheckableItemBindingImpl.this.switchView.checked;
            AutoOffPresenter item = (SourceListItem) CheckableItemBindingImpl.this.boundData;
            if (item != null) {
                item.setAutoOff(newValue);
            }
        }
    };

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.endAdornment, 3);
    }

    public CheckableItemBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 4, null, sViewsWithIds));
    }

    private CheckableItemBindingImpl(DataBindingComponent component, View view,
                                     Object[] bindings) {
        // Slots 1 and 2 hold the title and subtitle views handed to the superclass; slot 0, the
        // root, is the switch.
        super(component, view, (AppCompatTextView) bindings[1], (MaterialTextView) bindings[2]);
        final AppCompatImageView imageView1 = (AppCompatImageView) bindings[3];
        ((AppCompatTextView) this.titleView).setTag(null);
        ((MaterialTextView) this.subtitleView).setTag(null);
        this.switchView = (CheckableView) bindings[0];
        this.switchView.setTag(null);
        R(view);
        D();
    }

    @Override
    public final boolean C() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void D() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        M();
    }

    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        // Only local field 0, the bound item, is observed; field 0 sets bit 1 and field 266 sets
        // bit 2, which t maps to the switch state alone. Any other field returns false and sets no
        // bit.
        if (localFieldId != 0) return false;
        final SourceListItem context = (SourceListItem) object;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            case 266:
                synchronized (this) {
                    dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final boolean T(int fieldId, Object value) {
        boolean boolean14 = false;
        // Only variable id 342 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (342 == fieldId) {
            final SourceListItem item = (SourceListItem) value;
            W(0, item);
            this.boundData = item;
            synchronized (this) {
                dirtyFlags |= 1;
            }
            s(342);
            M();
            boolean14 = true;
        }
        return boolean14;
    }

    @Override
    public final void t() {
        long dirtyFlags;
        boolean itemChecked = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = null;
        String subtitle = null;
        ToggleClickHandler clickHandler = null;
        final SourceListItem item = (SourceListItem) this.boundData;
        // Example: a field-266 change leaves the mask at 2, so 7&2 is nonzero and the checked
        // state is refreshed, while 5&2 is zero and title, subtitle and click handler are skipped.
        final long dirtyItem = 7 & dirtyFlags;
        if (dirtyItem != 0) {
            if ((dirtyFlags & 5) != 0 && item != null) {
                clickHandler = this.clickHandler;
                // One handler is created lazily and reused; rebinding only repoints its item
                // field.
                if (clickHandler == null) {
                    clickHandler = new ToggleClickHandler();
                    this.clickHandler = clickHandler;
                }
                clickHandler.item = item;
                final GestureStep step = item.source;
                subtitle = step == null ? null : step.getHoldTime();
                final GestureStep source = item.source;
                if (source != null) {
                    // Title prefix: NORMAL uses the point's value, DETECTION uses "Detection", any
                    // other run mode gives an empty prefix. For example a NORMAL step with point
                    // value "P1" and swipe speed "20" yields "P1 Normal", and an unlisted speed
                    // such as "15" gives "Custom".
                    final String pointLabel = source.getRunMode() == RunMode.NORMAL ? item.source.getPoint().getValue() : "";
                    final StringBuilder builder = new StringBuilder(item.source.getRunMode() == RunMode.DETECTION ? "Detection" : pointLabel).append(" ");
                    final String stepValue = item.source.getSwipeSpeed();
                    final String speedName;
                    switch (stepValue) {
                        case "5":
                            speedName = "Very Slow";
                            break;
                        case "10":
                            speedName = "Slow";
                            break;
                        case "20":
                            speedName = "Normal";
                            break;
                        case "30":
                            speedName = "Fast";
                            break;
                        case "40":
                            speedName = "Very Fast";
                            break;
                        case "50":
                            speedName = "Flick";
                            break;
                        default:
                            speedName = "Custom";
                            break;
                    }
                    title = builder.append(speedName).toString();
                }
            }
            // With no item the switch is set unchecked, since itemChecked keeps its false default.
            if (item != null) {
                itemChecked = item.autoOff;
            }
        }
        if ((5 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText((AppCompatTextView) this.titleView, title);
            TextViewBindingAdapter.setText((MaterialTextView) this.subtitleView, subtitle);
            // When no item is bound, clickHandler is still null here, so this also clears the
            // switch's click listener.
            this.switchView.setOnClickListener(clickHandler);
        }
        if (dirtyItem != 0) {
            this.switchView.setChecked(itemChecked);
        }
        if ((4 & dirtyFlags) != 0) {
            // Installed only on a full refresh; the listener reads boundData each time it runs, so
            // it need not be set again when the item changes.
            this.switchView.checkedListener = this.checkedCallback;
        }
    }

    /**
     * Forwards switch taps to the item's onRowClick; t sets its item before installing it, so a
     * click always finds the item current at the last refresh.
     */
    public static final class ToggleClickHandler implements View.OnClickListener {
        public SourceListItem item;

        @Override
        public final void onClick(View view) {
            this.item.onRowClick(view);
        }
    }
}
