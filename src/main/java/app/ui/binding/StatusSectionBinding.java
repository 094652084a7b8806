/*
 * Binds a ListPresenter to a horizontally scrolling row made of three included section bindings.
 * setModel and K raise dirty bits, and t() clears them, pushes the model into every section when
 * bit 0x1 (model) or 0x2 (full rebind) is set, then calls u() on each section. C(), D() and O()
 * pass through to the three sections as well, so pending work or a lifecycle owner on this binding
 * covers the whole row.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model3.ListPresenter;

public final class StatusSectionBinding extends LinearRowBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
  // dirty flag
  public long mDirtyFlags = -1L;
  // views
  public final ItemBinding2 firstSection;
  public final EntryBinding secondSection;
  public final ExposureRowBinding thirdSection;

  static {
    // Slot 1, the row layout, holds three includes that fill slots 2, 3 and 4 of the five-slot
    // array, each paired with its own layout name and layout resource id.
    sIncludes.setIncludes(1,
            new String[] {"weiqeobsbmchfiwrvbvvjcecawengacqyedakw", "owoqcilqnarixpxjyldetxeckxrbljluyllccmn", "pbonhqqmudfvcaielsxguggxahtojarhirjfnlnbikey"},
            new int[] {2, 3, 4},
            new int[] {2131492974, 2131492976, 2131492977});
  }

  public StatusSectionBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, null));
  }

  private StatusSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the HorizontalScrollView root, and slot 1 is the row layout passed to
    // LinearRowBinding.
    super(bindingComponent, root, (LinearLayoutCompat) bindings[1]);
    this.rowLayout.setTag(null);
    ((HorizontalScrollView) bindings[0]).setTag(null);
    this.firstSection = (ItemBinding2) bindings[2];
    if (this.firstSection != null) {
      this.firstSection.r = this;
    }
    this.secondSection = (EntryBinding) bindings[3];
    if (this.secondSection != null) {
      this.secondSection.r = this;
    }
    this.thirdSection = (ExposureRowBinding) bindings[4];
    if (this.thirdSection != null) {
      this.thirdSection.r = this;
    }
    R(root);
    D();
  }

  @Override
  public final boolean C() {
    // Pending work is reported if this binding has dirty bits or any of the three sections does,
    // checked in the order first, second, third.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (firstSection.C()) {
        return true;
    }
    if (secondSection.C()) {
        return true;
    }
    if (thirdSection.C()) {
        return true;
    }
    return false;
  }

  @Override
  public final void D() {
    synchronized(this) {
        // 0x2 replaces pending bits but lies in the 0x3 mask t() checks, so each section gets the
        // model again; each section's own D() runs before this binding's M().
        mDirtyFlags = 0x2L;
    }
    firstSection.D();
    secondSection.D();
    thirdSection.D();
    M();
  }

  @Override
  public final boolean K(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((ListPresenter) object, fieldId);
    }
    return false;
  }

  private boolean onChangeItem(ListPresenter item, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void O(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.O(lifecycleOwner);
    firstSection.O(lifecycleOwner);
    secondSection.O(lifecycleOwner);
    thirdSection.O(lifecycleOwner);
  }

  @Override
  public final boolean T(int variableId, Object variable)  {
    boolean variableSet = true;
    if (342 == variableId) {
      setModel((ListPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setModel(ListPresenter Item) {
    W(0, Item);
    this.model = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    s(342);
    M();
  }

  @Override
  public final void t() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    ListPresenter item = model;

    // Example: after setModel the bits are 0x1, and after D() they are 0x2; either one passes the
    // current model, possibly null, to all three sections.
    if ((dirtyFlags & 0x3L) != 0) {
        this.firstSection.setModel(item);
        this.secondSection.setModel(item);
        this.thirdSection.setModel(item);
    }
    // u() is called on each section on every pass, even when no bit of 0x3 was set.
    firstSection.u();
    secondSection.u();
    thirdSection.u();
  }
}
