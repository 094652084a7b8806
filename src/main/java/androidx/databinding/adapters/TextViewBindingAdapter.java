package androidx.databinding.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import app.binding.TextViewBindings;

/** Text binding for {@link TextView}s (the work is done by {@link TextViewBindings}). */
public class TextViewBindingAdapter {

    public static String getTextString(TextView view) {
        return TextViewBindings.getTextString(view);
    }

    public static void setText(TextView view, CharSequence text) {
        TextViewBindings.setTextIfChanged(view, text);
    }

    /** Tells {@code textAttrChanged} of every edit, so the binding writes the text back. */
    public static void setTextWatcher(TextView view, InverseBindingListener textAttrChanged) {
        TextViewBindings.setOnTextChanged(view, textAttrChanged);
    }

    /** As above, with the optional before, on and after text-changed handlers of the layout. */
    public static void setTextWatcher(TextView view, final BeforeTextChanged before, final OnTextChanged on,
            final AfterTextChanged after, final InverseBindingListener textAttrChanged) {
        if (before == null && on == null && after == null) {
            setTextWatcher(view, textAttrChanged);
            return;
        }
        TextWatcher old = (TextWatcher) view.getTag(2131297984);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int afterCount) {
                if (before != null) {
                    before.beforeTextChanged(s, start, count, afterCount);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int beforeCount, int count) {
                if (on != null) {
                    on.onTextChanged(s, start, beforeCount, count);
                }
                if (textAttrChanged != null) {
                    textAttrChanged.onChange();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (after != null) {
                    after.afterTextChanged(s);
                }
            }
        };
        view.setTag(2131297984, watcher);
        if (old != null) {
            view.removeTextChangedListener(old);
        }
        view.addTextChangedListener(watcher);
    }

    public interface BeforeTextChanged {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    public interface OnTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }
}
