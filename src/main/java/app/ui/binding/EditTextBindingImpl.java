/*
 * Binds a ChatMessage to a text field with an action button and a clear button. Text flows both
 * ways: t writes the message text into editText, and rebindCallback, installed on a full refresh,
 * copies typed text back into the message. Bit 1 marks a new model or a field-0 change, bit 2
 * marks field 170, and bit 4 is the full refresh from D; t redoes listeners and clear-button
 * visibility only for bits 1 or 4. Both button listeners forward to the message's presenter cast
 * to ChatMessage.InputListener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.base2.BaseViewModel;
import session2.ChatMessage;

import java.util.Objects;

public final class EditTextBindingImpl extends SingleItemBinding {
    public final AppCompatEditText editText;
    public ClearClickListener clearHandler;
    public ItemClickListener itemHandler;
    public final AppCompatImageView actionButton;
    public final AppCompatImageView clearButton;
    /**
     * Writes the field's text back only when it differs from the model's, so an unchanged value
     * causes no write; with no model bound the text is dropped.
     */
    public final InverseBindingListener rebindCallback = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String newValue = TextViewBindingAdapter.getTextString(EditTextBindingImpl.this.editText);
            final ChatMessage item = EditTextBindingImpl.this.model;
            if (item != null && !Objects.equals(item.text, newValue)) {
                item.text = newValue;
            }
        }
    };

    public long dirtyFlags = -1L;

    public EditTextBindingImpl(DataBindingComponent component, View view) {
        super(1, view, component);
        // Four slots: the LinearLayout root, the edit field, the action button and the clear
        // button.
        final Object[] bindings = mapBindings(component, view, 4, null, null);
        LinearLayout container = (LinearLayout) bindings[0];
        container.setTag(null);
        editText = (AppCompatEditText) bindings[1];
        editText.setTag(null);
        this.actionButton = (AppCompatImageView) bindings[2];
        this.actionButton.setTag(null);
        this.clearButton = (AppCompatImageView) bindings[3];
        this.clearButton.setTag(null);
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
        // Only the bound message (local field 0) is watched; field 170 sets bit 2, which t uses to
        // refresh just the text.
        if (localFieldId != 0) return false;
        final ChatMessage context = (ChatMessage) object;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            case 170:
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
        boolean boolean14;
        // Variable 342 is routed through setModel; any other id is refused.
        if (342 == fieldId) {
            setModel((ChatMessage) value);
            boolean14 = true;
        } else {
            boolean14 = false;
        }
        return boolean14;
    }

    @Override
    public final void setModel(ChatMessage model) {
        W(0, model);
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        s(342);
        M();
    }

    @Override
    public final void t() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String string = null;
        int buttonVisible = 0;
        final ItemClickListener itemClickHandler;
        final ClearClickListener listener2;
        final ChatMessage item = this.model;
        if ((7 & dirtyFlags) != 0) {
            if (item != null) {
                string = item.text;
            }
            // Example: a field-170 change leaves the mask at 2; 7&2 rewrites the text while 5&2 is
            // zero, so listeners and visibility stay as they were.
            if ((dirtyFlags & 5) != 0) {
                boolean val = false;
                if (item != null) {
                    ClearClickListener listener = this.clearHandler;
                    if (listener == null) {
                        listener = new ClearClickListener();
                        this.clearHandler = listener;
                    }
                    listener.item = item;
                    val = item.unread;
                    listener2 = listener;
                    ItemClickListener listener1 = this.itemHandler;
                    if (listener1 == null) {
                        listener1 = new ItemClickListener();
                        this.itemHandler = listener1;
                    }
                    listener1.item = item;
                    itemClickHandler = listener1;
                } else {
                    itemClickHandler = null;
                    listener2 = null;
                }
                if ((dirtyFlags & 5) != 0) {
                    if (val) {
                        dirtyFlags |= 16;
                    } else {
                        dirtyFlags |= 8;
                    }
                }
                // The clear button is GONE (8) unless the message is unread, and VISIBLE (0) only
                // when unread is true; a null model counts as not unread.
                if (!val) {
                    buttonVisible = 8;
                }
            } else {
                itemClickHandler = null;
                listener2 = null;
            }
        } else {
            itemClickHandler = null;
            listener2 = null;
        }
        if ((7 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.editText, string);
        }
        if ((4 & dirtyFlags) != 0) {
            // Only the full-refresh bit installs the watcher, so it is attached once per D rather
            // than on every model change.
            TextViewBindingAdapter.setTextWatcher(this.editText, this.rebindCallback);
        }
        if ((dirtyFlags & 5) != 0) {
            this.actionButton.setOnClickListener(itemClickHandler);
            this.clearButton.setOnClickListener(listener2);
            this.clearButton.setVisibility(buttonVisible);
        }
    }

    /**
     * Sends the message's current text to the presenter's onConfirm; nothing happens when the
     * message has no presenter.
     */
    public static final class ItemClickListener implements View.OnClickListener {
        public ChatMessage item;

        @Override
        public final void onClick(View view) {
            final ChatMessage item = this.item;
            final BaseViewModel presenter = item.presenter;
            if (presenter != null) {
                ((ChatMessage.InputListener) presenter).onConfirm(item.text);
            }
        }
    }

    /**
     * Calls onDismiss only if the message is still unread at click time, the same condition under
     * which t shows the button.
     */
    public static final class ClearClickListener implements View.OnClickListener {
        public ChatMessage item;

        @Override
        public final void onClick(View view) {
            final ChatMessage item = this.item;
            final BaseViewModel presenter = item.presenter;
            if (presenter != null && item.unread) {
                ((ChatMessage.InputListener) presenter).onDismiss();
            }
        }
    }
}
