/*
 * Keeps a text field and a SelectionScreen's selection-source description in step in both
 * directions: t writes the description into the field, and textListener writes edited text back
 * and reports property 319. The screen is set through setItem, or through T with id 342. K turns
 * the screen's property 0 and 146 changes into dirty bits that make the next t refresh the text. A
 * full rebind from D also attaches the text watcher and sets the label once.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import app.model3.SelectionScreen;
import com.obrimex.mobile.customview.AmountInputView;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SearchInputBinding extends AbstractListBinding {
    public final InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            final String text = TextViewBindingAdapter.getTextString(SearchInputBinding.this.inputField);
            final SelectionScreen list = SearchInputBinding.this.list;
            // Edits are dropped while no screen or no selection source is set. 319 is not an id
            // that K reacts to, so this write-back does not mark this binding dirty.
            if (list != null && list.getSelectionSource() != null) {
                list.getSelectionSource().setDescription(text);
                list.notifyChange(319);
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's call to D replaces it with 4.
     */
    public long dirtyFlags = -1L;
    public final TextInputEditText inputField;

    public SearchInputBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null));
    }

    private SearchInputBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        super(dataBindingComponent, view, (AmountInputView) mapBindings[0]);
        this.inputField = (TextInputEditText) mapBindings[1];
        this.inputField.setTag(null);
        this.listener.setTag(null);
        this.R(view);
        this.D();
    }

    @Override
    public final boolean C() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void D() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.M();
    }

    @Override
    public final boolean K(final int n, final int n2, final Object o) {
        final boolean b = false;
        final boolean b2 = true;
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                final SelectionScreen selectionScreen = (SelectionScreen) o;
                // Index 0 holds the screen that setItem passes to W; other property ids fall out
                // of the switch and return false.
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                        return b2;
                    }
                }
                if (n2 == 146) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                        return b2;
                    }
                }
            }
        }
        return b;
    }

    @Override
    public final boolean T(final int n, final Object o) {
        boolean b = true;
        if (342 == n) {
            this.setItem((SelectionScreen) o);
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public final void setItem(final SelectionScreen list) {
        this.W(0, list);
        this.list = list;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.s(342);
        this.M();
    }

    @Override
    public final void t() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final SelectionScreen list = this.list;
        String s = null;
        // 0x7 covers bits 1 and 2 from K and bit 4 from D, so any of them refreshes the text; with
        // no screen or no source, the adapter receives null.
        final long n = dirtyFlags & 0x7L;
        if (n != 0L && list != null && list.getSelectionSource() != null) {
            s = list.getSelectionSource().getDescription();
        }
        if (n != 0L) {
            TextViewBindingAdapter.setText(this.inputField, s);
        }
        // Only on a full rebind: attaches textListener as the field's watcher and sets the label
        // to two string resources joined by a bar, such as A|B for the strings A and B.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            TextViewBindingAdapter.setTextWatcher(this.inputField, this.textListener);
            final AmountInputView labelView = this.listener;
            final String format = String.format("%1$s|%2$s", labelView.getResources().getString(2131952235), this.listener.getResources().getString(2131952238));
            labelView.setLabel(format);
        }
    }
}
