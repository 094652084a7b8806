/*
 * A dialog form that edits an android.graphics.Point as two text fields. bindView writes the x and
 * y of the Point stored under key 118 into the edit texts of the username and password layouts.
 * buildUpdate reads them back as a two-element String array under key 223, with x first and y
 * second.
 */
package app.settings.ui;

import app.ui.binding.AbstractLoginBinding;

import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.Objects;

import app.attributes.AttributeBundle;
import app.attributes.BundleHolder;
import app.formitems.DialogFormItem;
import app.model3.ScreenBase;

public final class PointEditItem extends DialogFormItem {
    @Override
    public final ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return DataBindingUtil.inflate(inflater, 2131492936, null, false);
    }

    @Override
    public final String getTitle() {
        return getStringSafe(2131951762);
    }

    @Override
    public final void bindView(LayoutInflater inflater, ViewDataBinding dataBinding, View root, ScreenBase viewModel, AttributeBundle bundle) {
        AbstractLoginBinding binding = (AbstractLoginBinding)dataBinding;
        Point point = null;
        if(bundle != null) {
            point = bundle.getObject(118, Point.class, null);
        }

        // With no bundle or no stored point, the fields are left as they are rather than cleared.
        if(point == null) {
            return;
        }

        TextView xField = binding.usernameLayout.getEditText();
        Objects.requireNonNull(xField);
        // Coordinates are shown as decimal integers: a point (12, -3) fills the fields with "12"
        // and "-3".
        xField.setText(String.valueOf(point.x));
        TextView yField = binding.passwordLayout.getEditText();
        Objects.requireNonNull(yField);
        yField.setText(String.valueOf(point.y));
    }

    @Override
    public final BundleHolder buildUpdate(ViewDataBinding dataBinding) {
        // The values stay as raw strings. Nothing is parsed or range-checked here, so empty or
        // non-numeric input is passed on unchanged.
        String[] value = new String[2];
        AbstractLoginBinding binding = (AbstractLoginBinding)dataBinding;
        BundleHolder holder = new BundleHolder();
        EditText xField = binding.usernameLayout.getEditText();
        Objects.requireNonNull(xField);
        value[0] = String.valueOf(xField.getText());
        EditText yField = binding.passwordLayout.getEditText();
        Objects.requireNonNull(yField);
        value[1] = String.valueOf(yField.getText());
        holder.attributes.put(223, value);
        return holder;
    }

    @Override
    public final int getLayoutId() {
        return 220;
    }

    public PointEditItem(int i) {
        super(i);
    }
}
