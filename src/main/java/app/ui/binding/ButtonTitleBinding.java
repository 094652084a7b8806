/*
 * Binds a list row that shows a user's name, that name's upper-cased first letter and an action
 * button whose click posts the row's item id as an event. T() stores the ItemHolder given under
 * variable id 342 and sets bit 0x1. D() sets 0x2 to request a full bind, and K() turns change
 * callbacks for slot 0 into bit 0x1. C() reports whether bits are pending, and t() takes and
 * clears them, then writes all three views when either bit is set.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

import app.data.model.UserSummary;
import app.util2.Utils2;
import app.event.CaptureEvent;
import pagination.ItemHolder;
import pagination.ItemListModel;

public final class ButtonTitleBinding
        extends ItemBinding {
    public ButtonTitleBinding.TitleClickHandler clickHandler;
    /**
     * Bit 0x1 means the holder was set or changed, and 0x2 means D() requested a full bind; t()
     * acts when either is set (mask 0x3).
     */
    public long dirtyFlags;

    public ButtonTitleBinding(DataBindingComponent bindingComponent, View root,
                              AppCompatTextView IconView, AppCompatTextView TextView, MaterialButton ActionView
    ) {
        super(bindingComponent, root, IconView, TextView, ActionView);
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
            dirtyFlags = 0x2;
        }
        M();
    }

    @Override
    public final boolean T(int variableId, Object variable) {
        boolean variableSet = false;
        if (342 == variableId) {
            ItemHolder Listener = (ItemHolder) variable;
            W(0, Listener);
            this.listener = Listener;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            s(342);
            M();
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeListener((ItemHolder) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0, the holder as a whole, marks the row dirty; any other field id returns
     * false and leaves the views unchanged.
     */
    private boolean onChangeListener(ItemHolder Listener, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void t() {
        // Copies and zeroes the flags inside the lock, then works from the copy, so a change that
        // arrives during the bind sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemHolder listener = (ItemHolder) this.listener;
        String FirstLetterUsernameVal = null;
        ButtonTitleBinding.TitleClickHandler ListenerModel1 = null;
        String ListenerModelSourceUsernameVal = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With no holder the handler stays null, so the button loses its click listener and
            // both texts are set to null.
            if (listener != null) {
                // One handler instance is reused across binds; only its model is pointed at the
                // current holder.
                ListenerModel1 = clickHandler;
                if (clickHandler == null) {
                    ListenerModel1 = new ButtonTitleBinding.TitleClickHandler();
                    clickHandler = ListenerModel1;
                }
                ListenerModel1.model = listener;
                // read listener.source
                UserSummary ListenerModelSource = listener.source;

                if (ListenerModelSource != null) {
                    // read listener.source.username
                    ListenerModelSourceUsernameVal = ListenerModelSource.getUsername();
                }
            }

            // The first letter is taken only when Utils2.isBlank reports false, which guards the
            // charAt(0) call; for the username "zed" the icon view shows "Z".
            boolean ListenerModelSourceUsernameValBoolean = Utils2.isBlank(ListenerModelSourceUsernameVal);

            if (!ListenerModelSourceUsernameValBoolean) {

                // read listener.source.username.charAt(0)
                FirstLetterUsernameVal = String.valueOf(Character.toUpperCase(ListenerModelSourceUsernameVal.charAt(0)));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText((AppCompatTextView) this.iconView, FirstLetterUsernameVal);
            ((MaterialButton) this.actionView).setOnClickListener(ListenerModel1);
            TextViewBindingAdapter.setText((AppCompatTextView) this.textView, ListenerModelSourceUsernameVal);
        }
    }

    /**
     * Click handler that turns a tap on the action button into an event on the holder's list
     * model.
     */
    public static final class TitleClickHandler implements View.OnClickListener {
        public ItemHolder model;

        @Override
        public final void onClick(View arg0) {
            ItemHolder holder = this.model;
            // Nothing is posted when the holder has no list model.
            ItemListModel listModel = holder.listModel;
            if (listModel != null) {
                // getItemId() is cast to int before boxing, so only its low 32 bits reach the
                // event.
                Integer itemId = (int) holder.getItemId();
                androidx.lifecycle.MutableLiveData clickEvent = listModel.clickEvent;
                CaptureEvent event = new CaptureEvent<>();
                event.content = itemId;
                // setValue hands the event to the LiveData's active observers; LiveData requires
                // this call on the main thread, which is where click callbacks run.
                clickEvent.setValue(event);
            }
        }
    }
}
