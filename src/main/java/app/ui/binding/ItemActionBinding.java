/*
 * Binds an ItemHolderB to a row with a button and a text view: the text shows the item's source
 * macro name, and a button click posts the item's id to the list model's click event. T() stores
 * the item and sets bit 0x1, D() sets 0x2 for a full rebind, and t() takes and clears the bits and
 * refills both views when either is set.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

import app.data.model.MacroRef;
import app.event.CaptureEvent;
import pagination.ItemHolderB;
import pagination.ItemListModel;

public final class ItemActionBinding extends ControlBinding {
  /**
   * Bit 0x1 means the item was replaced or changed as a whole, and 0x2 means full rebind; it
   * starts at 0 and the constructor doesn't call D(), so nothing binds until D() or T() sets a
   * bit.
   */
  public long dirtyFlags;

  /**
   * Created on the first bind and reused afterwards; each pass only swaps its item.
   */
  public ActionClickListener clickHandler;

  public ItemActionBinding(DataBindingComponent bindingComponent, View root, View button, View text) {
    super(bindingComponent, root, button, text);
  }

  // Reports whether any binding is still pending.
  @Override
  public final boolean C() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  // Marks every binding dirty and requests a rebind.
  @Override
  public final void D() {
    synchronized(this) {
      dirtyFlags = 2L;
    }
    M();
  }

  // Marks bindings dirty when an observed field changes.
  @Override
  public final boolean K(int index, int objectField, Object object) {
    switch (index) {
      case 0 : {
        return onChangeItem((ItemHolderB) object, objectField);
      }
    }
    return false;
  }

  private boolean onChangeItem(ItemHolderB item, int propertyId) {
    if (propertyId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1;
        }
        return true;
    }
    return false;
  }

  // Sets the bound item (variable id 342).
  @Override
  public final boolean T(int propertyId, Object value) {
    if (342 == propertyId) {
      ItemHolderB item = (ItemHolderB) value;
      W(0, item);
      this.listener = item;
      synchronized(this) {
          dirtyFlags |= 0x1;
        }
        s(342);
        M();
        return true;
    }
    return false;
  }

  // Applies the dirty bindings to the views.
  @Override
  public final void t() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ItemHolderB item = (ItemHolderB) listener;
    String itemRefmacroName = null;
    ActionClickListener itemOnClickAndroidViewViewOnClickListener = null;


    // With a null item, both the text and the button's click listener are set to null below.
    if ((dirtyFlags & 0x3L) != 0 && item != null) {
          // read item.source.macroName
          MacroRef itemSource = item.source;
          if (itemSource != null) {
            itemRefmacroName = itemSource.getMacroName();
          }


          // read item::onClick
          itemOnClickAndroidViewViewOnClickListener = clickHandler;
          if (itemOnClickAndroidViewViewOnClickListener == null) {
            itemOnClickAndroidViewViewOnClickListener = new ActionClickListener();
            clickHandler = itemOnClickAndroidViewViewOnClickListener;
          }
          itemOnClickAndroidViewViewOnClickListener.value = item;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ((MaterialButton) this.data).setOnClickListener(itemOnClickAndroidViewViewOnClickListener);
      TextViewBindingAdapter.setText((AppCompatTextView) this.rootView, itemRefmacroName);
    }
  }
  // Listener Stub Implementations

  public static final class ActionClickListener implements View.OnClickListener {
    public ItemHolderB value;

    @Override
    public final void onClick(View view) {
      ItemHolderB item = this.value;
      ItemListModel listModel = item.listModel;
      if (listModel != null) {
        // The item id is narrowed from long to int, so ids outside the int range wrap.
        Integer position = (int) item.getItemId();
        androidx.lifecycle.MutableLiveData clickEvent = listModel.clickEvent;
        // The position goes out wrapped in a CaptureEvent through LiveData.setValue, which must
        // run on the main thread; a null listModel drops the click.
        CaptureEvent<Integer> event = new CaptureEvent<>();
        event.content = position;
        clickEvent.setValue(event);
      }
    }
  }
}
