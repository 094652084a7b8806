package app.ui6;

import app.action.Action;
import app.attributes.AttributeBundle;
import app.model3.ScreenBase;
import app.ui.binding.SingleTextBinding;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Dialog with no view model that shows a single label. The label's text is chosen from the Action
 * stored under key 1 of the attribute bundle. createView lets the base build the view, reads the
 * SingleTextBinding already attached to it and sets the label once.
 */
public final class EmptyStateFragment extends ModeDialogFragment {
    @Override
    public final ViewDataBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // A new binding is inflated on every call; nothing is cached here.
        return DataBindingUtil.inflate(layoutInflater, 2131493014, viewGroup, false);
    }

    @Override
    public final String getTitle() {
        return null;
    }

    @Override
    public final int getLayoutId() {
        return 160;
    }

    @Override
    public final ScreenBase getViewModel() {
        return null;
    }

    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, AttributeBundle attributeBundle) {
        View createView = super.createView(layoutInflater, viewGroup, attributeBundle);
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // getBinding yields null for a view that has no data binding; in that case the label is
        // left untouched.
        SingleTextBinding singleTextBinding = (SingleTextBinding) ViewDataBinding.getBinding(createView);
        if (singleTextBinding != null) {
            CharSequence charSequence = null;
            if (attributeBundle != null) {
                Action action;
                Object value;
                // The value must be present and also be an Action; any other object under key 1 is
                // treated as absent.
                if (attributeBundle.hasKey(1) && (value = attributeBundle.get(1)) instanceof Action) {
                    action = (Action) value;
                } else {
                    action = null;
                }
                // The text depends on the type of the action
                if (action != null) {
                    // For example, an Action of type 20 picks text 2131952435. A type other than
                    // 19, 20 or 24 leaves charSequence null.
                    int type = action.getType();
                    if (type == 19) {
                        charSequence = this.context.getText(2131952434);
                    } else if (type == 20) {
                        charSequence = this.context.getText(2131952435);
                    } else if (type == 24) {
                        charSequence = this.context.getText(2131952433);
                    }
                }
            }
            // The label is set even when the text is null. A missing bundle, a missing or
            // non-Action value, or an unlisted type therefore clears the label.
            singleTextBinding.label.setText(charSequence);
        }
        return createView;
    }

    public EmptyStateFragment(int mode) {
        super(mode);
    }
}
