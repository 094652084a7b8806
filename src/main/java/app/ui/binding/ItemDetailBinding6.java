/*
 * Binds an ItemDetailScreen model to a layout made of a label, a ControlView and two included
 * child bindings, and writes the ControlView's selection changes back to the model. Observed
 * objects and model property ids set bits in mDirtyFlags under a lock. executeBindings takes and
 * clears those bits, reads only the model values whose bits are set, pushes them into the views
 * and then flushes the children. Selection changes made in the ControlView travel the other way
 * through three inverse listeners, which are installed on a full rebind. The click and row-tap
 * handlers are cached in fields and pointed at the current model on each bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.detail.ItemDetailScreen;
import app.model3.ListPresenter;
import app.model3.RowItem;
import app.photo.SelectableRecyclerView2;
import app.ui3.BindingUtils;
import com.obrimex.mobile.customview.ControlView;

import java.util.ArrayList;

public final class ItemDetailBinding6
  extends ProgressItemBinding
{
  /**
   * Describes the single include site: the view in binding slot 0 hosts two included layouts,
   * whose bindings are placed in slots 3 and 4.
   */
  public static final ViewDataBinding.IncludedLayouts INCLUDES;
  public final ActionLabelBinding mInnerBinding;
  public ClickHandler mClickListener;
  public ItemActionListener mSelectionListener;
  // 1: content binding, 2: selected row, 4: model replaced, 8/0x10/0x20/0x40: model properties, 0x80: full rebind
  public long mDirtyFlags = -1L;
  /**
   * Pushes the ControlView's current selected item to the model as its focused row. With no model
   * set, the change is dropped.
   */
  public final InverseBindingListener mNameCallback = new InverseBindingListener()
  {
    @Override
    public final void onChange()
    {
      RowItem selectedItem = ItemDetailBinding6.this.mProgress.selectedItem;
      ListPresenter presenter = ItemDetailBinding6.this.mModel;
      if (presenter != null) {
        presenter.setFocusedRow(selectedItem);
      }
    }
  };
  /**
   * Passes the ControlView's selected index back to the model through setSelectedIndex, if a model
   * is set.
   */
  public final InverseBindingListener mCountCallback = new InverseBindingListener()
  {
    @Override
    public final void onChange()
    {
      int index = ItemDetailBinding6.this.mProgress.selectedIndex;
      ListPresenter presenter = ItemDetailBinding6.this.mModel;
      if (presenter != null) {
        presenter.setSelectedIndex(index);
      }
    }
  };
  /**
   * Copies the ControlView's item list back into the model via setRows, if a model is set.
   */
  public final InverseBindingListener mListCallback = new InverseBindingListener()
  {
    @Override
    public final void onChange()
    {
      java.util.List items = ItemDetailBinding6.this.mProgress.items;
      ListPresenter presenter = ItemDetailBinding6.this.mModel;
      if (presenter != null) {
        presenter.setRows(items);
      }
    }
  };
  
  static
  {
    INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    INCLUDES.setIncludes(0, new String[] { "tsmkewbhsybcefeskcdyufxvcdpovixvmy", "xbdjtqsomwybfffyggsxjngbvcu" }, new int[] { 3, 4 }, new int[] { 2131493048, 2131492981 });
  }
  
  public ItemDetailBinding6(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, null));
  }
  
  private ItemDetailBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Slots come from mapBindings: slot 2 is the label, slot 4 is the included list-item binding
    // and slot 1 is the ControlView.
    super(bindingComponent, root, (AppCompatTextView)bindings[2], (BaseListItemBinding)bindings[4], (ControlView)bindings[1]);
    mLabel.setTag(null);
    mInnerBinding = ((ActionLabelBinding)bindings[3]);
    if (mInnerBinding != null) {
      // Linking each child to this binding lets the child's rebind requests be routed through this
      // parent.
      mInnerBinding.mContainingBinding = this;
    }
    ((ConstraintLayout)bindings[0]).setTag(null);
    ViewDataBinding content = mContent;
    if (content != null) {
      content.mContainingBinding = this;
    }
    mProgress.setTag(null);
    setRootTag(root);
    // Schedules the first complete bind, so every view receives its initial values.
    invalidateAll();
  }
  
  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    // The children are checked as well, because their pending work is flushed at the end of
    // executeBindings.
    if (mInnerBinding.hasPendingBindings()) {
      return true;
    }
    if (mContent.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  @Override
  public final void invalidateAll()
  {
    synchronized (this)
    {
      // Assigns the value instead of OR-ing it in. The full-rebind bit 0x80 is part of every mask
      // tested in executeBindings, so it covers any other pending bits.
      mDirtyFlags = 128L;
    }
    mInnerBinding.invalidateAll();
    mContent.invalidateAll();
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object)
  {
    // localFieldId tells which observed object fired: 0 is the content binding, 1 is the selected
    // row and 2 is the model. A false return means the change needs no rebind.
    if (localFieldId != 0)
    {
      boolean changed = true;
      if (localFieldId != 1)
      {
        if (localFieldId != 2) {
          return false;
        }
        ItemDetailScreen model = (ItemDetailScreen)object;
        // Property id 0 is treated like replacing the model. The other ids each set one bit; for
        // example, 268 sets 0x10, which refreshes only the selected index.
        if (fieldId == 0)
        {
          synchronized (this)
          {
            mDirtyFlags |= 4L;
          }
        }
        else if (fieldId == 145)
        {
          synchronized (this)
          {
            mDirtyFlags |= 8L;
          }
        }
        else if (fieldId == 269)
        {
          synchronized (this)
          {
            mDirtyFlags |= 2L;
          }
        }
        else if (fieldId == 268)
        {
          synchronized (this)
          {
            mDirtyFlags |= 16L;
          }
        }
        else if (fieldId == 270)
        {
          synchronized (this)
          {
            mDirtyFlags |= 32L;
          }
        }
        else if (fieldId == 60)
        {
          synchronized (this)
          {
            mDirtyFlags |= 0x40L;
          }
        }
        else
        {
          changed = false;
        }
        return changed;
      }
      RowItem row = (RowItem)object;
      return onChangeSelectedValue(fieldId);
    }
    BaseListItemBinding content = (BaseListItemBinding)object;
    return onChangeDisplayValue(fieldId);
  }
  
  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner)
  {
    super.setLifecycleOwner(lifecycleOwner);
    mInnerBinding.setLifecycleOwner(lifecycleOwner);
    mContent.setLifecycleOwner(lifecycleOwner);
  }
  
  @Override
  public final boolean setVariable(int variableId, Object value)
  {
    boolean bool;
    // Only variable id 342 is accepted. For any other id nothing is set and false is returned.
    if (342 == variableId)
    {
      setModel((ItemDetailScreen)value);
      bool = true;
    }
    else
    {
      bool = false;
    }
    return bool;
  }
  
  @Override
  public final void setModel(ItemDetailScreen model)
  {
    // Registering the model under local id 2 makes its property changes arrive in onFieldChange
    // with localFieldId 2.
    updateRegistration(2, model);
    mModel = model;
    synchronized (this)
    {
      mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(342);
    requestRebind();
  }
  
  public final boolean onChangeDisplayValue(int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        mDirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }
  
  public final boolean onChangeSelectedValue(int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        mDirtyFlags |= 2L;
        return true;
      }
    }
    return false;
  }
  
  @Override
  public final void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // Taking and clearing the flags under the lock means that changes arriving during the bind
      // set fresh bits and cause another pass, so they are not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    ItemDetailScreen model = mModel;
    ClickHandler clickHandler;
    ItemActionListener itemActionListener;
    int labelVisibility;
    int contentVisibility;
    RowItem selectedRow;
    ArrayList pickerItems;
    int selectedIndex;
    // 0xFE is every bit except the content binding's bit. When only that binding changed, no model
    // value is read and all locals keep their defaults.
    if ((0xFE & dirtyFlags) != 0L)
    {
      // With no model, both handlers stay null, so the setters below clear the click and row
      // listeners instead of keeping a stale model.
      if (((dirtyFlags & 0x84) != 0L) && (model != null))
      {
        clickHandler = mClickListener;
        if (clickHandler == null)
        {
          clickHandler = new ClickHandler();
          mClickListener = clickHandler;
        }
        clickHandler.mItem = model;
        itemActionListener = mSelectionListener;
        if (itemActionListener == null)
        {
          itemActionListener = new ItemActionListener();
          mSelectionListener = itemActionListener;
        }
        itemActionListener.mItem = model;
      }
      else
      {
        clickHandler = null;
        itemActionListener = null;
      }
      if (((dirtyFlags & 0x94) != 0L) && (model != null)) {
        selectedIndex = model.selectedIndex;
      } else {
        selectedIndex = 0;
      }
      if ((dirtyFlags & 0xC4) != 0L)
      {
        boolean empty;
        if (model != null) {
          // Example: a model whose getItems() is empty gives labelVisibility 0 (VISIBLE) and
          // contentVisibility 8 (GONE). A null model counts as non-empty, so the list is shown and
          // the label is hidden.
          empty = model.getItems().isEmpty();
        } else {
          empty = false;
        }
        if ((dirtyFlags & 0xC4) != 0L) {
          dirtyFlags |= empty ? 2560L : 1280L;
        }
        // The label is shown in place of the content and the list.
        labelVisibility = empty ? 0 : 8;
        contentVisibility = empty ? 8 : 0;
      }
      else
      {
        labelVisibility = 0;
        contentVisibility = 0;
      }
      if ((dirtyFlags & 0x86) != 0L)
      {
        if (model != null) {
          selectedRow = model.selectedRow;
        } else {
          selectedRow = null;
        }
        // Re-registering under local id 1 follows the newly selected row, so that row's own
        // property changes set bit 2. A null row ends the watch.
        updateRegistration(1, selectedRow);
      }
      else
      {
        selectedRow = null;
      }
      if (((dirtyFlags & 0x8C) != 0L) && (model != null)) {
        pickerItems = model.pickerItems;
      } else {
        pickerItems = null;
      }
    }
    else
    {
      clickHandler = null;
      itemActionListener = null;
      selectedRow = null;
      pickerItems = null;
      labelVisibility = 0;
      contentVisibility = 0;
      selectedIndex = 0;
    }
    // The content and the ControlView share one visibility value, so they always show or hide
    // together, opposite to the label.
    if ((dirtyFlags & 0xC4) != 0L)
    {
      mLabel.setVisibility(labelVisibility);
      mContent.getRoot().setVisibility(contentVisibility);
      mProgress.setVisibility(contentVisibility);
    }
    // Runs only on a full rebind, because the label text resource and the three inverse listeners
    // do not depend on the model.
    if ((dirtyFlags & 0x80) != 0L)
    {
      mInnerBinding.setLabel(mRoot.getResources().getString(2131953207));
      mProgress.selectionListener = callbacks.ChangeCallback.of(mNameCallback);
      mProgress.indexListener = callbacks.ChangeCallback.of(mCountCallback);
      mProgress.selectionCountListener = callbacks.ChangeCallback.of(mListCallback);
    }
    if ((dirtyFlags & 0x84) != 0L)
    {
      mInnerBinding.setOnClickListener(clickHandler);
      mContent.setItem(model);
      mProgress.itemClickListener = itemActionListener;
    }
    if ((dirtyFlags & 0x8C) != 0L) {
      BindingUtils.setPickerItems(mProgress, pickerItems);
    }
    if ((dirtyFlags & 0x86) != 0L) {
      mProgress.setSelectedItem(selectedRow);
    }
    if ((dirtyFlags & 0x94) != 0L) {
      mProgress.setSelectedIndex(selectedIndex);
    }
    // The children bind last, so they see the model that was handed to mContent above.
    mInnerBinding.executePendingBindings();
    mContent.executePendingBindings();
  }
  
  public static final class ClickHandler
    implements View.OnClickListener
  {
    public ItemDetailScreen mItem;
    
    @Override
    public final void onClick(View view)
    {
      // mItem is assigned before the handler is installed, so it points at the model that was
      // current at the last bind.
      mItem.onActionButton();
    }
  }
  
  public static final class ItemActionListener
    implements SelectableRecyclerView2.OnEntryActionListener
  {
    public ItemDetailScreen mItem;
    
    @Override
    public final void onEntryClick(View view, RowItem row, int position)
    {
      // Only the tapped row is forwarded to the model; the view and the position are ignored.
      mItem.onRowSelected(row);
    }
  }
}
