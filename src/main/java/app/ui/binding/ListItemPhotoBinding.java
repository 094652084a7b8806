/*
 * Binds a TypedListItem, which wraps either an Action entry or a Condition link, to a list row.
 * The row has an icon image, a bitmap image, four text views, a separate icon view and a clickable
 * container. The item is observed in slot 1 and the bitmap LiveData from its image loader in slot
 * 0, and K and T turn their events into bits of dirtyFlags. t takes and clears that mask under the
 * lock. It derives texts, visibility, alpha, background and listeners only for the bits that
 * apply, then writes each view whose mask matches.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.capture.listener.ImageLoader;
import app.capture.listener.LogFormatter;
import app.listitem.TypedListItem;
import app.model5.Action;
import app.model5.Condition;
import app.util.ClickHandler;
import app.util2.Utils2;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ListItemPhotoBinding extends FormFieldsBinding3 {

    public PhotoClickListener clickListener;

    /**
     * Bits: 0x1 is the bitmap LiveData, 0x2 the whole item, 0x4 to 0x40 item fields 137, 89, 83,
     * 307 and 296, and 0x80 a full rebind from D. Every mask in t except the 0x80-only one
     * includes both 0x80 and 0x2, so a new item or a full rebind refreshes all derived values.
     */
    public long dirtyFlags = -1L;

    public final ConstraintLayout container;

    public final AppCompatImageView icon;

    public ListItemPhotoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    /**
     * Mapped indices: 1 is the icon image (held as checkbox), 3, 5, 6 and 7 are the four text
     * views, and 4 is the bitmap image, all passed to the base class. 0 is the container and 2 the
     * icon view kept here.
     */
    private ListItemPhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7],
                (AppCompatImageView) bindings[4]);
        ((AppCompatImageView) this.checkbox).setTag(null);
        ((AppCompatTextView) this.inputField2).setTag(null);
        ((AppCompatTextView) this.inputField3).setTag(null);
        ((AppCompatTextView) this.inputField4).setTag(null);
        ((AppCompatTextView) this.inputField5).setTag(null);
        ((AppCompatImageView) this.inputField6).setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.icon = (AppCompatImageView) bindings[2];
        this.icon.setTag(null);
        R(root);
        D();
    }

    @Override
    public final boolean C() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void D() {
        synchronized (this) {
            dirtyFlags = 128L;
        }
        M();
    }

    /**
     * Slot 1 events come from the item and map field ids 0, 137, 89, 83, 307 and 296 onto bits 0x2
     * through 0x40 in that order; any other id returns false. Slot 0 events go to onStateChanged
     * as bitmap changes.
     */
    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            TypedListItem item = (TypedListItem) object;
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
            } else if (fieldId == 137) {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
            } else if (fieldId == 89) {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
            } else if (fieldId == 83) {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
            } else if (fieldId == 307) {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
            } else {
                if (fieldId != 296) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
            }
            return true;
        }
        androidx.lifecycle.LiveData bitmapData = (androidx.lifecycle.LiveData) object;
        return onStateChanged(fieldId);
    }

    /**
     * Accepts only variable id 342. The item is handed to W for slot 1, stored in pendingHolder
     * (which t reads back) and marks 0x2.
     */
    @Override
    public final boolean T(int variableId, Object variable) {
        boolean variableSet;
        if (342 == variableId) {
            TypedListItem item = (TypedListItem) variable;
            variableSet = true;
            W(1, item);
            this.pendingHolder = item;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            s(342);
            M();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onStateChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Copies and zeroes the field in one locked step. Bits added later go only into this local
     * copy, which is dropped when t returns, so they never reach the field.
     */
    @Override
    public final void t() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TypedListItem item = (TypedListItem) this.pendingHolder;
        float alpha = 0.0F;
        PhotoClickListener listener;
        String indexText;
        int rtlIconVisibility;
        String description;
        int iconResource;
        boolean disabled;
        CharSequence primaryText;
        Bitmap bitmap;
        int secondaryVisibility;
        int indexVisibility;
        CharSequence secondaryText;
        if ((0xffL & dirtyFlags) != 0L) {
            // In the visibility values below, 8 is View.GONE and 0 is View.VISIBLE.
            int gone = 8;
            long itemFlags = dirtyFlags & 0x82L;
            // Mask 0x82 covers the click listener, index text, index visibility and separate icon
            // visibility, which are derived together and applied together near the end. Example:
            // an entry whose id maps to 3 in tertiaryMap shows "3" with the index view visible. A
            // link or a null item gives null text and hides the index view.
            if (itemFlags != 0L) {
                boolean rtl;
                if (item != null) {
                    listener = clickListener;
                    if (listener == null) {
                        listener = new PhotoClickListener();
                        clickListener = listener;
                    }
                    listener.item = item;
                    if (item.isEntry) {
                        String id = item.data.getId();
                        Integer index = (Integer) item.source.tertiaryMap.get(id);
                        int position;
                        // An id missing from tertiaryMap gives -1 and no index text, but position 0
                        // is shown as "0".
                        if (index == null) {
                            position = -1;
                        } else {
                            position = index;
                        }
                        if (position >= 0) {
                            indexText = String.valueOf(position);
                        } else {
                            indexText = null;
                        }
                    } else {
                        indexText = null;
                    }
                    rtl = item.isRtl;
                } else {
                    listener = null;
                    indexText = null;
                    rtl = false;
                }
                if (itemFlags != 0L) {
                    // Records which rtl branch was taken in the local mask only.
                    dirtyFlags |= rtl ? 131072L : 65536L;
                }
                boolean hasIndex = indexText != null;
                rtlIconVisibility = rtl ? 0 : 8;
                if ((dirtyFlags & 0x82L) != 0L) {
                    dirtyFlags |= hasIndex ? 8192L : 4096L;
                }
                if (!hasIndex) {
                    indexVisibility = 8;
                } else {
                    indexVisibility = 0;
                }
            } else {
                listener = null;
                indexText = null;
                rtlIconVisibility = 0;
                indexVisibility = 0;
            }
            // Mask 0xa2: entries format the Action and links the Condition. An item that is
            // neither gets no description.
            if ((dirtyFlags & 0xa2L) != 0L && item != null) {
                boolean entry = item.isEntry;
                LogFormatter formatter = item.formatter;
                if (entry) {
                    description = formatter.formatAction((Action) item.data);
                } else if (item.isLink) {
                    description = formatter.formatCondition((Condition) item.data);
                } else {
                    description = null;
                }
            } else {
                description = null;
            }
            // Mask 0x86: the icon resource comes from the loader in the same way, with 0 for an
            // item of neither kind.
            if ((dirtyFlags & 0x86L) != 0L && item != null) {
                boolean entry = item.isEntry;
                ImageLoader loader = item.primaryIcon;
                if (entry) {
                    iconResource = loader.getActionIconRes((Action) item.data);
                } else if (item.isLink) {
                    iconResource = loader.getConditionIconRes((Condition) item.data);
                } else {
                    iconResource = 0;
                }
            } else {
                iconResource = 0;
            }
            // Mask 0x8a: a disabled item gets alpha 0.6 and an enabled one 1.0. The 0.0 default is
            // never applied, because alpha is written only when this mask matches.
            long disabledCheckFlags = dirtyFlags & 0x8aL;
            if (disabledCheckFlags != 0L) {
                if (item != null) {
                    disabled = item.data.isDisabled();
                } else {
                    disabled = false;
                }
                if (disabledCheckFlags != 0L) {
                    // Of these branch bits, only the 0x400 part of 1280 (enabled) is read below.
                    dirtyFlags |= disabled ? 2560L : 1280L;
                }
                if (disabled) {
                    alpha = 0.6F;
                } else {
                    alpha = 1.0F;
                }
            } else {
                disabled = false;
            }
            // Mask 0x92: the primary text, or null when there is no item.
            primaryText = (dirtyFlags & 0x92L) != 0L && item != null ? item.getPrimaryText() : null;
            // Mask 0x83: the bitmap LiveData is fetched again from the loader on each pass,
            // registered with V in slot 0, and its current value is shown. A bitmap-only change
            // (0x1) matches just this mask, so nothing else is recomputed.
            if ((dirtyFlags & 0x83L) != 0L) {
                androidx.lifecycle.LiveData<Bitmap> iconData;
                if (item != null) {
                    boolean entry = item.isEntry;
                    ImageLoader loader = item.primaryIcon;
                    if (entry) {
                        iconData = loader.loadAction((Action) item.data);
                    } else if (item.isLink) {
                        iconData = loader.loadCondition((Condition) item.data);
                    } else {
                        iconData = null;
                    }
                } else {
                    iconData = null;
                }
                V(0, iconData);
                if (iconData != null) {
                    bitmap = iconData.getValue();
                } else {
                    bitmap = null;
                }
            } else {
                bitmap = null;
            }
            long secondaryFlags = dirtyFlags & 0xc2L;
            // Mask 0xc2: secondary text that Utils2.isBlank judges blank hides the secondary view,
            // though the text is still set.
            if (secondaryFlags != 0L) {
                if (item != null) {
                    secondaryText = item.getSecondaryText();
                } else {
                    secondaryText = null;
                }
                boolean blank = Utils2.isBlank(secondaryText);
                if (secondaryFlags != 0L) {
                    dirtyFlags |= blank ? 524288L : 262144L;
                }
                secondaryVisibility = !blank ? 0 : gone;
            } else {
                secondaryVisibility = 0;
                secondaryText = null;
            }
        } else {
            // With no relevant bit, every derived value keeps a neutral default. None of them is
            // written, because each write below is guarded by a mask inside 0xff.
            listener = null;
            indexText = null;
            description = null;
            disabled = false;
            rtlIconVisibility = 0;
            iconResource = 0;
            primaryText = null;
            bitmap = null;
            alpha = 0.0F;
            secondaryVisibility = 0;
            indexVisibility = 0;
            secondaryText = null;
        }
        // 0x400 is set above when the item is not disabled
        long entryIconFlags = dirtyFlags & 0x400L;
        Drawable background;
        // For an enabled item, the icon's context loads one drawable for entries and another for
        // everything else.
        if (entryIconFlags != 0L) {
            boolean entry;
            if (item != null) {
                entry = item.isEntry;
            } else {
                entry = false;
            }
            if (entryIconFlags != 0L) {
                dirtyFlags |= entry ? 32768L : 16384L;
            }
            Context context;
            int drawableId;
            if (entry) {
                context = ((AppCompatImageView) this.checkbox).getContext();
                drawableId = 2131230856;
            } else {
                context = ((AppCompatImageView) this.checkbox).getContext();
                drawableId = 2131230858;
            }
            background = AppCompatResources.getDrawable(context, drawableId);
        } else {
            background = null;
        }
        // A disabled item swaps in a third drawable and overrides the choice above. When 0x8a is
        // clear, the background is reset to null and not applied.
        long disabledFlags = dirtyFlags & 0x8aL;
        if (disabledFlags != 0L) {
            if (disabled) {
                background = AppCompatResources.getDrawable(((AppCompatImageView) this.checkbox).getContext(), 2131230851);
            }
        } else {
            background = null;
        }
        if ((dirtyFlags & 0x86L) != 0L) {
            ((AppCompatImageView) this.checkbox).setImageResource(iconResource);
        }
        if (disabledFlags != 0L) {
            ((AppCompatImageView) this.checkbox).setBackground(background);
            // Alpha on three of the text views and on the bitmap image is set only when
            // getBuildSdkInt() returns 11 or more. The background is set regardless.
            if (getBuildSdkInt() >= 11) {
                ((AppCompatTextView) this.inputField2).setAlpha(alpha);
                ((AppCompatTextView) this.inputField3).setAlpha(alpha);
                ((AppCompatTextView) this.inputField4).setAlpha(alpha);
                ((AppCompatImageView) this.inputField6).setAlpha(alpha);
            }
        }
        if ((0x92L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText((AppCompatTextView) this.inputField2, primaryText);
        }
        if ((dirtyFlags & 0xa2L) != 0L) {
            TextViewBindingAdapter.setText((AppCompatTextView) this.inputField3, description);
        }
        if ((0xc2L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText((AppCompatTextView) this.inputField4, secondaryText);
            ((AppCompatTextView) this.inputField4).setVisibility(secondaryVisibility);
        }
        if ((dirtyFlags & 0x82L) != 0L) {
            TextViewBindingAdapter.setText((AppCompatTextView) this.inputField5, indexText);
            ((AppCompatTextView) this.inputField5).setVisibility(indexVisibility);
            // Container clicks go to the item through the shared PhotoClickListener, and a null
            // item clears the listener.
            this.container.setOnClickListener(listener);
            this.icon.setVisibility(rtlIconVisibility);
        }
        if ((0x83L & dirtyFlags) != 0L) {
            ((AppCompatImageView) this.inputField6).setImageBitmap(bitmap);
        }
        // Only on a full rebind does the icon view get a fresh ClickHandler. Item changes never
        // replace it.
        if ((dirtyFlags & 0x80L) != 0L) {
            View view = this.icon;
            Context context = this.l.getContext();
            view.setOnClickListener(new ClickHandler(context, 2131493132, true));
        }
    }

    /**
     * One instance is kept across binds. t points item at the current TypedListItem, and clicks go
     * to its onRowClick.
     */
    public static final class PhotoClickListener implements View.OnClickListener {
        public TypedListItem item;

        @Override
        public final void onClick(View view) {
            item.onRowClick(view);
        }
    }
}
