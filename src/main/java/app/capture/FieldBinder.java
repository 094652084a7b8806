package app.capture;

import app.binding.BindingItem;
import app.binding.FieldSpec;
import app.input.ListenerBinding;
import app.util.DispatchClickListener;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the fields of an editor screen to the model they edit, by field id, property id, value and
 * accessor. A bound view shows its field's value, read through the accessor; what the user types
 * is written back through it, and a click on the view commits the view's text (or checked state).
 * Each write refreshes the other fields that show the same property or depend on it. Groups of
 * ids bound to one holder (bindStates, bindOptions, bindGroup) are kept as they are given.
 */
public final class FieldBinder {
    private static FieldBinder shared;

    public final Context context;
    public final Bindings bindings = new Bindings();

    private FieldBinder(Context context) {
        this.context = context;
    }

    /** The binder that the screens of this application share. */
    public static synchronized FieldBinder getInstance(Context context) {
        if (shared == null) {
            Context app = context == null ? null : context.getApplicationContext();
            shared = new FieldBinder(app != null ? app : context);
        }
        return shared;
    }

    /** A binder of its own, for one screen's fields. */
    public static FieldBinder create(Context context) {
        return new FieldBinder(context);
    }

    public BindingItem bindField(View view, FieldSpec spec) {
        BindingItem item = new BindingItem(view, spec.id, spec.propertyId, spec.value, spec.binding, spec.flags);
        bindings.add(item);
        if (view == null) {
            return item;
        }
        bindings.show(item);
        final EditText editText = editTextOf(view);
        if (editText != null) {
            editText.addTextChangedListener(new FieldWatcher(item));
        }
        view.setOnClickListener(new DispatchClickListener(this, 1, item));
        return item;
    }

    public BindingItem setClickListener(View view, FieldSpec spec) {
        return bindField(view, spec);
    }

    /** A field bound to a property of its owner, which reads and writes it. */
    public BindingItem bind(View view, ListenerBinding binding) {
        FieldSpec spec = new FieldSpec(binding.id, binding.propertyId, binding.owner, binding.owner);
        spec.addFlag(binding.flags);
        return bindField(view, spec);
    }

    /** A click action bound to a view: the action runs on a click. */
    public void bindAction(View view, View.OnClickListener action) {
        bindings.actions.add(action);
        if (view != null) {
            view.setOnClickListener(action);
        }
    }

    public Group bindStates(Object target, int[] ids, int ownerId, Object holder, boolean enabled) {
        return bindings.addGroup(new Group(target, ids, ownerId, holder, enabled));
    }

    public Group bindOptions(Object target, int[] ids, int ownerId, Object holder) {
        return bindings.addGroup(new Group(target, ids, ownerId, holder, true));
    }

    public Group bindGroup(Object target, int[] ids, int ownerId, Object holder, boolean enabled) {
        return bindings.addGroup(new Group(target, ids, ownerId, holder, enabled));
    }

    static EditText editTextOf(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof TextInputLayout) {
            return ((TextInputLayout) view).getEditText();
        }
        return null;
    }

    /** The text a bound view holds now, or null for a view that holds none. */
    static String textOf(View view) {
        EditText editText = editTextOf(view);
        if (editText != null) {
            return String.valueOf(editText.getText());
        }
        if (view instanceof CompoundButton) {
            return String.valueOf(((CompoundButton) view).isChecked());
        }
        if (view instanceof TextView) {
            return String.valueOf(((TextView) view).getText());
        }
        return null;
    }

    /** Ids bound together to one holder: field ownerId's states or options, in the given order. */
    public static final class Group {
        public final Object target;
        public final int[] ids;
        public final int ownerId;
        public final Object holder;
        public final boolean enabled;

        public Group(Object target, int[] ids, int ownerId, Object holder, boolean enabled) {
            this.target = target;
            this.ids = ids;
            this.ownerId = ownerId;
            this.holder = holder;
            this.enabled = enabled;
        }

        public View root() {
            if (target instanceof View) {
                return (View) target;
            }
            return target instanceof ViewDataBinding ? ((ViewDataBinding) target).getRoot() : null;
        }

        public boolean contains(int id) {
            for (int each : ids) {
                if (each == id) {
                    return true;
                }
            }
            return false;
        }
    }

    /** What a binder has bound, and what a write or a click on a bound field does. */
    public static final class Bindings {
        public final List<BindingItem> items = new ArrayList<>();
        public final List<Group> groups = new ArrayList<>();
        public final List<View.OnClickListener> actions = new ArrayList<>();
        private boolean showing;

        void add(BindingItem item) {
            items.add(item);
        }

        Group addGroup(Group group) {
            groups.add(group);
            return group;
        }

        public BindingItem find(int id) {
            for (BindingItem item : items) {
                if (item.id == id) {
                    return item;
                }
            }
            return null;
        }

        public Group findGroup(int id) {
            for (Group group : groups) {
                if (group.ownerId == id || group.contains(id)) {
                    return group;
                }
            }
            return null;
        }

        /** A click on a bound field commits what its view holds. */
        public void onItemClick(BindingItem item) {
            String text = item.view == null ? null : textOf(item.view);
            if (text != null) {
                commit(item, text);
            } else {
                show(item);
            }
        }

        /** Writes text through the field's accessor and refreshes the fields that depend on it. */
        public void commit(BindingItem item, String text) {
            if (showing || !item.write(text)) {
                return;
            }
            int property = item.propertyId >= 0 ? item.propertyId : BindingItem.VALUE_PROPERTY;
            for (BindingItem other : new ArrayList<>(items)) {
                if (other != item && other.dependsOn(property)) {
                    show(other);
                }
            }
        }

        /** Shows the field's current value in its view. */
        public void show(BindingItem item) {
            View view = item.view;
            if (view == null) {
                return;
            }
            Object value = item.read();
            showing = true;
            try {
                EditText editText = editTextOf(view);
                String text = value == null ? "" : String.valueOf(value);
                if (editText != null) {
                    if (!text.contentEquals(editText.getText())) {
                        editText.setText(text);
                    }
                } else if (view instanceof CompoundButton && value instanceof Boolean) {
                    ((CompoundButton) view).setChecked((Boolean) value);
                } else if (view instanceof TextView) {
                    ((TextView) view).setText(text);
                }
            } finally {
                showing = false;
            }
        }
    }

    /** Writes what the user types into a bound edit box through the field's accessor. */
    final class FieldWatcher implements TextWatcher {
        final BindingItem item;

        FieldWatcher(BindingItem item) {
            this.item = item;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            bindings.commit(item, String.valueOf(s));
        }
    }
}
