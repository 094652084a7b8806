package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.obrimex.mobile.customview.CustomSpinner;

import java.util.ArrayList;

import app.attributes.ClassDescriptor;
import app.attributes.FlowUtils;
import app.detail.DetectionCondition;
import app.ui3.BindingUtils;
import app.util2.Utils2;
import app.photo.DialogSpinner;

/**
 * Row binding for one DetectionCondition. The bits in dirtyFlags are: 0x1 for a replaced item or
 * its id 0, 0x2 for the checked flag, 0x4 for id 135, 0x8 for id 184, 0x10 for id 193, and 0x20
 * for the first full pass. Every read and write of dirtyFlags is done inside synchronized (this).
 */
public final class ItemRowBinding extends ContentBinding {

    // Dirty flags
    public long dirtyFlags = -1L;

    // UI references
    @NonNull
    public final ConstraintLayout rootLayout;

    // Listeners
    public ItemClickListener clickListener;
    public ItemActionListener itemListener;

    // Constructor
    public ItemRowBinding(@NonNull DataBindingComponent comp,
                          @NonNull View view) {
        this(comp, view, ViewDataBinding.mapBindings(comp, view, 5, null, null));
    }

    /**
     * Slot map: 0 is the root layout, 1 is leftContainer, 2 is label, 3 is the action button and 4
     * is the spinner. The length of 5 passed above must cover these slots.
     */
    private ItemRowBinding(DataBindingComponent comp, View view, Object[] bindings) {
        super(comp, view,
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[1],
                (CustomSpinner) bindings[4],
                (MaterialButton) bindings[3]);
        ((AppCompatTextView) label).setTag(null);
        ((AppCompatTextView) leftContainer).setTag(null);
        ((CustomSpinner) rightContainer).setTag(null);
        ((MaterialButton) actionButton).setTag(null);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        R(view);
        D();
    }

    // UI flags
    @Override
    public final boolean C() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void D() {
        synchronized (this) {
            // This replaces the bits rather than ORing them in. 0x20 is part of every mask in t(),
            // so it asks for a full bind, including the two texts that only the 0x20 block sets.
            dirtyFlags = 0x20L;
        }
        M();
    }

    @Override
    public final boolean K(int st, int id, Object resolvedObj) {
        switch (st) {
            case 0:
                // Field index 0 is the observed DetectionCondition. Any other index returns false.
                return onChangeItem((DetectionCondition) resolvedObj, id);
        }
        return false;
    }

    @Override
    public final boolean T(int vId, Object data) {
        // Only id 342 (the row item) and id 280 (the checked flag) are handled. Any other id
        // returns false.
        if (342 == vId) {
            DetectionCondition item = (DetectionCondition) data;
            W(0, item);
            this.selectedItem = item;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            s(342);
            M();
        } else if (280 == vId) {
            setChecked((Boolean) data);
        } else {
            return false;
        }
        return true;
    }

    // Change handlers
    private boolean onChangeItem(DetectionCondition item, int id) {
        // An unlisted property id returns false and sets no bit.
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (id == 135) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (id == 184) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (id == 193) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    // Update checked state
    public final void setChecked(@Nullable Boolean checked) {
        // extraView holds the checked flag that t() casts back to Boolean. Null is accepted.
        this.extraView = checked;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        s(280);
        M();
    }

    // Apply data changes
    @Override
    public final void t() {
        long localFlags;
        Boolean isChecked;
        DetectionCondition item;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change marked while the views are
            // being updated sets a fresh bit, which the next pass picks up instead of losing.
            localFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // 提取参数
        int optIndex = 0;
        String valueStr = null;
        int labelColor = 0;
        ItemClickListener btnHandler = null;
        ItemActionListener optListener = null;
        ArrayList options = null;

        item = (DetectionCondition) this.selectedItem;
        isChecked = (Boolean) this.extraView;

        // 0x3d is every item-driven bit (0x1, 0x4, 0x8, 0x10) plus 0x20. Bit 0x2 is handled on its
        // own because it only affects visibility.
        if ((localFlags & 0x3dL) != 0) {

            // Label text runs on 0x25, which is the item, id 135 or the first pass. With a null
            // item, valueStr stays null and the label is given null text.
            if ((localFlags & 0x25L) != 0 && item != null) {
                // 设置标签文字
                if (Utils2.isBlank(item.value)) {
                    valueStr = "None";
                } else {
                    // The collected tree is stored on the item itself, so it is built at most once
                    // for as long as item.cache stays set.
                    if (item.cache == null) {
                        item.cache =
                                FlowUtils.collectTree(item.valueHolder);
                    }
                    ClassDescriptor cd =
                            item.cache;
                    String path = item.value;
                    ClassDescriptor.MemberDescriptor md = cd.fields.get(path);
                    // If the path matches no field, or the field's qualifier is blank, the label
                    // shows the fallback string resource instead of a description.
                    if (md == null || Utils2.isBlank(md.qualifier)) {
                        valueStr = item.context.resources.getString(2131952162);
                    } else {
                        valueStr = md.element.getDescription();
                    }
                }
            }

            // Runs on 0x21, which is the item or the first pass. With a null item both listeners
            // stay null here and are later set as null on the spinner and button. optIndex then
            // stays 0.
            if ((localFlags & 0x21L) != 0 && item != null) {
                // Listener instances are created once and then reused. Each pass only swaps their
                // item field.
                optListener = this.itemListener;
                if (optListener == null) {
                    optListener = new ItemActionListener();
                    this.itemListener = optListener;
                }
                optListener.item = item;
                optIndex = item.result.getVal();

                btnHandler = this.clickListener;
                if (btnHandler == null) {
                    btnHandler = new ItemClickListener();
                    this.clickListener = btnHandler;
                }
                btnHandler.item = item;
            }

            // This runs even for a null item. canDefault is then false, so the second colour id is
            // used.
            if ((localFlags & 0x29L) != 0) {
                boolean canDefault = false;
                if (item != null) {
                    canDefault = item.canSelectDefault();
                }

                if ((localFlags & 0x29L) != 0) {
                    if (canDefault) {
                        localFlags |= 0x200L;
                    } else {
                        localFlags |= 0x100L;
                    }
                }

                int colorId =
                        canDefault ? 2131099712 :
                                2131099710;
                labelColor = getColorFromResource((AppCompatTextView) label, colorId);
            }
            // Runs on 0x31, which is the item, id 193 or the first pass. A null item passes null
            // options to setSpinnerItems.
            if ((localFlags & 0x31L) != 0 && item != null) {
                options = item.buildOptions();
            }
        }

        int containerVisibility = 0;
        // Row visibility follows the checked flag. The mask 0x22 is a flag change or the first
        // pass.
        if ((localFlags & 0x22L) != 0) {
            boolean flag = safeUnbox(isChecked);
            if ((localFlags & 0x22L) != 0) {
                if (flag) {
                    localFlags |= 0x80L;
                } else {
                    localFlags |= 0x40L;
                }
            }
            containerVisibility = flag ? View.VISIBLE : View.GONE;
        }

        // 应用到 UI
        if ((localFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText((AppCompatTextView) label, valueStr);
        }
        if ((localFlags & 0x29L) != 0) {
            ((AppCompatTextView) label).setTextColor(labelColor);
        }
        if ((localFlags & 0x20L) != 0) {
            AppCompatTextView positionView = (AppCompatTextView) leftContainer;
            TextViewBindingAdapter.setText(
                    positionView, positionView.getResources().getString(2131952265, ((AppCompatTextView) leftContainer).getResources().getString(2131953000)));
            MaterialButton button = (MaterialButton) actionButton;
            TextViewBindingAdapter.setText(
                    button, button.getResources().getString(2131952270, ((MaterialButton) actionButton).getResources().getString(2131953000)));
        }

        if ((localFlags & 0x31L) != 0) {
            BindingUtils.setSpinnerItems((CustomSpinner) rightContainer, options);
        }

        if ((localFlags & 0x21L) != 0) {
            AdapterViewBindingAdapter.setSelectedItemPosition((CustomSpinner) rightContainer, optIndex);
            ((CustomSpinner) rightContainer).onItemPickedListener = optListener;
            ((MaterialButton) actionButton).setOnClickListener(btnHandler);
        }

        if ((localFlags & 0x22L) != 0) {
            this.rootLayout.setVisibility(containerVisibility);
        }
    }

    // Item selection handler
    public static final class ItemActionListener
            implements DialogSpinner.OnItemPickedListener {

        // Field
        public DetectionCondition item;

        // Constructor
        public ItemActionListener() {
        }

        @Override
        public final void onItemPicked(int index, View view, Object obj) {
            // t() attaches this listener only after assigning item, so item is set whenever the
            // spinner reports a pick here.
            this.item.setOperator(obj);
        }
    }

    // Click handler
    public static final class ItemClickListener
            implements android.view.View.OnClickListener {

        // Field
        public DetectionCondition item;

        // Constructor
        public ItemClickListener() {
        }

        @Override
        public final void onClick(View view) {
            // Like the spinner listener, this one is attached only after item has been assigned.
            this.item.loadOptions();
        }
    }
}
