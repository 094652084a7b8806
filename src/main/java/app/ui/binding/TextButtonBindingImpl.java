/*
 * Implements the text button binding: the label shows the explicit text when one is set and
 * otherwise the ItemScreen's title text, and a click on the button calls toggleFlag() on that
 * screen. setText and setInfo, called directly or through T() with ids 319 and 342, store their
 * values and set dirty bits. K() also turns screen change callbacks into bits. t() takes the bits
 * and updates the listener or the label only as those bits require.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.model3.ItemScreen;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextButtonBindingImpl
        extends TextButtonBinding {
    public ButtonClickHandler clickHandler;
    /**
     * Bits: 0x1 info set or changed, 0x2 text set, 0x4 info field 319, 0x8 full bind. t() adds
     * 0x10 or 0x20 to its local copy to record which label source it chose.
     */
    public long dirtyFlags = -1L;

    public TextButtonBindingImpl(DataBindingComponent component, View[] root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, null));
    }

    // Receives the bound views resolved before the superclass constructor runs.
    private TextButtonBindingImpl(DataBindingComponent component, View[] root, Object[] views) {
        super(component, root[0], (MaterialButton) views[0], (MaterialTextView) views[1]);
        this.button.setTag(null);
        this.label.setTag(null);
        S(root);
        D();
    }

    @Override
    public final boolean C() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void D() {
        synchronized (this) {
            dirtyFlags = 0x8;
        }
        M();
    }

    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeInfo((ItemScreen) object, fieldId);
        }
        return false;
    }

    @Override
    public final boolean T(int variableId, Object variable) {
        boolean variableSet = true;
        if (319 == variableId) {
            setText((String) variable);
        } else if (342 == variableId) {
            setInfo((ItemScreen) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setText(String Text) {
        this.text = Text;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        s(319);
        M();
    }

    @Override
    public final void setInfo(ItemScreen Info) {
        W(0, Info);
        this.info = Info;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        s(342);
        M();
    }

    private boolean onChangeInfo(ItemScreen Info, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 319) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void t() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CharSequence TextValue = this.text;
        ItemScreen Info = this.info;
        CharSequence InfoItemTitleText = null;
        boolean TextValueBoolean = false;
        ButtonClickHandler InfoModel1 = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // the title text of info stands in when no text is set
            TextValueBoolean = TextValue == null;
            if ((dirtyFlags & 0xfL) != 0) {
                if (TextValueBoolean) {
                    // 0x20 marks the fallback to info's title text and 0x10 the explicit text;
                    // these bits live only in the local copy and never reach the field.
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }

        // The click listener depends only on info and the full bind, so a text change leaves it
        // untouched.
        long InfoFlag = dirtyFlags & 0x9;
        if (InfoFlag != 0) {

            if (Info != null) {
                InfoModel1 = clickHandler;
                if (clickHandler == null) {
                    InfoModel1 = new ButtonClickHandler();
                    clickHandler = InfoModel1;
                }
                InfoModel1.model = Info;
            }
        }
        CharSequence TextValueVal = null;
        // getItemTitleText() is called only when text is null. With text "Go" the label shows "Go"
        // and the screen is not asked; with no text and a screen title "Save", it shows "Save".
        if ((dirtyFlags & 0x20L) != 0) {

            if (Info != null) {
                // read info.itemTitleText
                InfoItemTitleText = Info.getItemTitleText();
            }
        }
        CharSequence InterfaceInterfaceNull = null;

        if ((dirtyFlags & 0xfL) != 0) {

            if (TextValueBoolean) {
                InterfaceInterfaceNull = InfoItemTitleText;
            } else {
                InterfaceInterfaceNull = TextValue;
            }
            TextValueVal = InterfaceInterfaceNull;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // With no info the listener is set to null, so the handler is only installed while it
            // holds a non-null screen.
            this.button.setOnClickListener(InfoModel1);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            TextViewBindingAdapter.setText(this.label, TextValueVal);
        }
    }

    public static final class ButtonClickHandler implements View.OnClickListener {
        public ItemScreen model;

        @Override
        public final void onClick(View arg0) {
            this.model.toggleFlag();
        }
    }
}
