/*
 * Flexbox of radio buttons built from a list of labels, with single selection enforced in code.
 * Checking any button unchecks the others and reports its index to the IndexListener.
 * setSelectedIndex and getSelectedIndex work on the same buttons list.
 */
package app.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.google.android.flexbox.FlexboxLayout;

import app.drag.IndexListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RadioGroupLayout extends FlexboxLayout implements CompoundButton.OnCheckedChangeListener {
    public IndexListener listener;
    public final ArrayList<RadioButton> buttons = new ArrayList<>();

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Unchecking the other buttons calls this method again with isChecked false, which is
        // ignored, so each selection is reported once.
        if (isChecked) {
            Iterator<RadioButton> it = this.buttons.iterator();
            while (it.hasNext()) {
                RadioButton next = it.next();
                if (next != compoundButton && next.isChecked()) {
                    next.setChecked(false);
                }
            }
            IndexListener indexListener = this.listener;
            if (indexListener != null) {
                // indexOfChild matches the buttons index only because setItems adds nothing but
                // these buttons, in list order, after removeAllViews.
                indexListener.onIndexSelected(indexOfChild(compoundButton));
            }
        }
    }

    /**
     * A null list leaves the group empty. Every call rebuilds the buttons, so any previous
     * selection is lost.
     */
    public void setItems(List<String> list) {
        removeAllViews();
        this.buttons.clear();
        if (list == null) {
            return;
        }
        for (String str : list) {
            AppCompatRadioButton appCompatRadioButton = new AppCompatRadioButton(getContext(), null);
            appCompatRadioButton.setOnCheckedChangeListener(this);
            appCompatRadioButton.setText(str);
            this.buttons.add(appCompatRadioButton);
            addView(appCompatRadioButton);
        }
    }

    /**
     * Out-of-range indices, including -1, are ignored. A valid index checks its button and so
     * fires the listener.
     */
    public void setSelectedIndex(int i) {
        if (i < 0 || i >= this.buttons.size()) {
            return;
        }
        this.buttons.get(i).setChecked(true);
    }

    public final int getSelectedIndex() {
        for (int i = 0; i < this.buttons.size(); i++) {
            if (this.buttons.get(i).isChecked()) {
                return i;
            }
        }
        return -1;
    }

    public RadioGroupLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public RadioGroupLayout(Context context) {
        super(context, null);
    }
}
