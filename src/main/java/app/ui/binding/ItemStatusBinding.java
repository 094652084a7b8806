/*
 * Binds a TextListItem to a status row: primary text, detail text, order number, icon, badge,
 * disabled styling and click handlers. Observed property changes set bits in dirtyFlags. t()
 * snapshots and clears those bits, recomputes only the groups whose masks are dirty, and then
 * writes the values to the views. A StatusClickListener that is created once and reused forwards
 * row clicks to the current item, and the badge handler is attached only on a full rebind.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.capture.listener.ImageLoader;
import app.util.ClickHandler;
import app.listitem.TextListItem;
import app.model5.Action;
import app.model5.Condition;
import app.util2.Utils2;

public final class ItemStatusBinding extends CheckableRowBinding {

  /**
   * Bits: 0x1 means the item was replaced or changed as a whole, 0x2, 0x4, 0x8 and 0x10 mean
   * properties 137, 89, 83 and 296, and 0x20 means full rebind; the constructor's D() replaces the
   * initial -1 with 0x20.
   */
  public long dirtyFlags = -1;
  /**
   * Created on the first bind and reused; t() gives it the current item on every row pass.
   */
  public StatusClickListener clickHandler;

  public final ConstraintLayout rootLayout;

  public final AppCompatImageView badgeView;

  public ItemStatusBinding(DataBindingComponent bindingComponent, View root) {
    // Six view slots and no included layouts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
  }

  private ItemStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindViews) {
    super(bindingComponent, root, (AppCompatTextView) bindViews[3], (AppCompatTextView) bindViews[4], (AppCompatImageView) bindViews[1], (AppCompatTextView) bindViews[5]);
    ((AppCompatTextView) contentRoot).setTag(null);
    ((AppCompatTextView) titleText).setTag(null);
    ((AppCompatImageView) iconImage).setTag(null);
    ((AppCompatTextView) subtitleText).setTag(null);
    // Slot 0 is the root row layout and slot 2 the badge; slots 1, 3, 4 and 5 go to the
    // superclass.
    rootLayout = (ConstraintLayout) bindViews[0];
    rootLayout.setTag(null);
    badgeView = (AppCompatImageView) bindViews[2];
    badgeView.setTag(null);
    R(root);
    D();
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
      // Assignment replaces earlier bits; 0x20 is in every mask, so the next t() rebuilds all
      // views and attaches the badge click handler again.
      dirtyFlags = 32L;
    }
    M();
  }

  // Marks bindings dirty when an observed field changes.
  @Override
  public final boolean K(int index, int objectField, Object object) {
    switch (index) {
      case 0 : {
        return onChangeDataHolder((TextListItem) object, objectField);
      }
    }
    return false;
  }

  private boolean onChangeDataHolder(TextListItem dataHolder, int propertyId) {
    // Bit 0x1 is shared with T() and is in every item-dependent mask, so a whole-item change
    // refreshes all groups.
    if (propertyId == 0) {
      synchronized(this) {
          dirtyFlags |= (long) 0x1;
      }
      return true;
    } else if (propertyId == 137) {
      synchronized(this) {
          dirtyFlags |= (long) 0x2;
      }
      return true;
    } else if (propertyId == 89) {
      synchronized(this) {
          dirtyFlags |= (long) 0x4;
      }
      return true;
    } else if (propertyId == 83) {
      synchronized(this) {
          dirtyFlags |= (long) 0x8;
      }
      return true;
    } else if (propertyId == 296) {
      synchronized(this) {
          dirtyFlags |= (long) 0x10;
      }
      return true;
    }
    return false;
  }

  // Sets the bound item (variable id 342).
  @Override
  public final boolean T(int propertyId, Object value) {
    if (342 == propertyId) {
      TextListItem item = (TextListItem) value;
      W(0, item);
      this.dataHolder = item;
      synchronized(this) {
          dirtyFlags |= (long) 0x1;
      }
      s(342);
      M();
      return true;
    }
    // Other variable ids return false so the caller knows nothing was set.
    return false;
  }

  // Applies the dirty bindings to the views.
  @Override
  public final void t() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Snapshot and clear under the lock, so changes made during the pass set fresh bits for the
      // next one.
      this.dirtyFlags = 0;
    }
    TextListItem dataHolder = (TextListItem) this.dataHolder;
    float disabledAlpha = 0.0F;
    StatusClickListener rowClickListener;
    String orderText;
    int badgeVisibility;
    int iconResource;
    boolean disabled;
    CharSequence contentText;
    int detailVisibility;
    int orderVisibility;
    CharSequence detailText;
    if ((dirtyFlags & 0x3fL) != 0) {
      int gone = 8;
      // Mask 0x21: the click listener, order text and badge visibility are recomputed only on an
      // item change or a full rebind.
      long rowFlags = dirtyFlags & 0x21L;
      if (rowFlags != 0) {
        boolean isRtl;
        if (dataHolder != null) {
          rowClickListener = clickHandler;
          if (rowClickListener == null) {
            rowClickListener = new StatusClickListener();
            clickHandler = rowClickListener;
          }
          // The reused listener gets the current item before it is attached to the row below.
          rowClickListener.value = dataHolder;
          if (dataHolder.isEntry) {
            String dataId = dataHolder.data.getId();
            Integer order = (Integer) dataHolder.source.tertiaryMap.get(dataId);
            int position;
            // A data id missing from tertiaryMap gives -1, which hides the order text. Position 0 is
            // still shown as "0".
            if (order == null) {
              position = -1;
            } else {
              position = order;
            }
            if (position >= 0) {
              orderText = String.valueOf(position);
            } else {
              orderText = null;
            }
          } else {
            orderText = null;
          }
          // isRtl drives only the badge: true shows it and false hides it.
          isRtl = dataHolder.isRtl;
        } else {
          rowClickListener = null;
          orderText = null;
          isRtl = false;
        }
        if (rowFlags != 0) {
          dirtyFlags |= isRtl ? 0x2000L : 0x1000L;
        }
        boolean hasOrder = orderText != null;
        badgeVisibility = isRtl ? View.VISIBLE : View.GONE;
        if ((dirtyFlags & 0x21L) != 0) {
          dirtyFlags |= hasOrder ? 0x200L : 0x100L;
        }
        orderVisibility = hasOrder ? View.VISIBLE : View.GONE;
      } else {
        rowClickListener = null;
        orderText = null;
        badgeVisibility = 0;
        orderVisibility = 0;
      }
      // Icon: entries use the action icon and links use the condition icon, anything else gets 0;
      // an entry that is also a link takes the action branch. Recomputed on bit 0x2, property 137.
      if ((dirtyFlags & 0x23L) != 0 && dataHolder != null) {
        boolean isAction = dataHolder.isEntry;
        ImageLoader iconAdapter = dataHolder.primaryIcon;
        if (isAction) {
          iconResource = iconAdapter.getActionIconRes((Action) dataHolder.data);
        } else if (dataHolder.isLink) {
          iconResource = iconAdapter.getConditionIconRes((Condition) dataHolder.data);
        } else {
          iconResource = 0;
        }
      } else {
        iconResource = 0;
      }
      long disabledFlags = dirtyFlags & 0x25L;
      if (disabledFlags != 0) {
        if (dataHolder != null) {
          // Disabled rows get alpha 0.6 on both text views and enabled rows 1.0; a null item
          // counts as enabled.
          disabled = dataHolder.data.isDisabled();
        } else {
          disabled = false;
        }
        // 0x400 marks that the background depends on the item type
        if (disabledFlags != 0) {
          dirtyFlags |= disabled ? 0x880L : 0x440L;
        }
        disabledAlpha = disabled ? 0.6F : 1.0F;
      } else {
        disabled = false;
      }
      contentText = (dirtyFlags & 0x29L) != 0 && dataHolder != null ? dataHolder.getPrimaryText() : null;
      long detailFlags = dirtyFlags & 0x31L;
      if (detailFlags != 0) {
        if (dataHolder != null) {
          detailText = dataHolder.getSecondaryText();
        } else {
          detailText = null;
        }
        // Detail text that Utils2.isBlank reports as blank hides the title view (GONE); otherwise
        // that view is shown with the text.
        boolean detailBlank = Utils2.isBlank(detailText);
        if (detailFlags != 0) {
          dirtyFlags |= detailBlank ? 0x8000L : 0x4000L;
        }
        detailVisibility = !detailBlank ? View.VISIBLE : gone;
      } else {
        detailVisibility = 0;
        detailText = null;
      }
    } else {
      rowClickListener = null;
      orderText = null;
      iconResource = 0;
      badgeVisibility = 0;
      contentText = null;
      disabledAlpha = 0.0F;
      detailVisibility = 0;
      disabled = false;
      orderVisibility = 0;
      detailText = null;
    }
    long typeFlags = dirtyFlags & 0x400L;
    Drawable background;
    // Runs only when 0x400 was set, that is for an enabled row; entries and other rows get
    // different background drawables, loaded through the icon view's context.
    if (typeFlags != 0) {
      boolean isAction;
      if (dataHolder != null) {
        isAction = dataHolder.isEntry;
      } else {
        isAction = false;
      }
      if (typeFlags != 0) {
        dirtyFlags |= isAction ? 0x20000L : 0x10000L;
      }
      Context context;
      int backgroundResource;
      if (isAction) {
        context = ((AppCompatImageView) iconImage).getContext();
        backgroundResource = 2131230856;
      } else {
        context = ((AppCompatImageView) iconImage).getContext();
        backgroundResource = 2131230858;
      }
      background = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, backgroundResource);
    } else {
      background = null;
    }
    long alphaFlags = dirtyFlags & 0x25L;
    // A disabled row swaps in its own drawable. Example: disabled sets 0x880, so typeFlags is 0
    // and the background becomes the disabled drawable; enabled sets 0x440 and keeps the type
    // drawable.
    if (alphaFlags != 0) {
      if (disabled) {
        background = androidx.appcompat.content.res.AppCompatResources.getDrawable(((AppCompatImageView) iconImage).getContext(), 2131230851);
      }
    } else {
      background = null;
    }
    if ((dirtyFlags & 0x29L) != 0) {
        TextViewBindingAdapter.setText((AppCompatTextView) this.contentRoot, contentText);
    }
    if (alphaFlags != 0) {
        // View.setAlpha needs API level 11.
        if (getBuildSdkInt() >= 11) {

            ((AppCompatTextView) this.contentRoot).setAlpha(disabledAlpha);
            ((AppCompatTextView) this.titleText).setAlpha(disabledAlpha);
        }
        ((AppCompatImageView) this.iconImage).setBackground(background);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        TextViewBindingAdapter.setText((AppCompatTextView) this.titleText, detailText);
        ((AppCompatTextView) this.titleText).setVisibility(detailVisibility);
    }
    if ((dirtyFlags & 0x23L) != 0) {
        ((AppCompatImageView) this.iconImage).setImageResource(iconResource);
    }
    if ((dirtyFlags & 0x21L) != 0) {
        TextViewBindingAdapter.setText((AppCompatTextView) this.subtitleText, orderText);
        ((AppCompatTextView) this.subtitleText).setVisibility(orderVisibility);
        this.rootLayout.setOnClickListener(rowClickListener);
        this.badgeView.setVisibility(badgeVisibility);
    }
    // Attached only on a full rebind, since the badge's handler uses no item data.
    if ((dirtyFlags & 0x20L) != 0) {
        Context context = this.l.getContext();
        this.badgeView.setOnClickListener(new ClickHandler(context, 2131493132, true));
    }
  }
  // Listener Stub Implementations

  public static final class StatusClickListener implements View.OnClickListener {
    public TextListItem value;

    @Override
    public final void onClick(View view) {
      this.value.onRowClick(view);
    }
  }
}
