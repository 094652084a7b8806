/*
 * Binds an ItemViewModel to a bar of three buttons and an icon. setModel and the K callbacks raise
 * dirty bits: 0x1 for the model's loading value, 0x2 for the model, 0x4 for field 108, 0x8 for
 * field 41, and 0x10 for a full rebind from D(). t() takes and clears those bits, derives a
 * clickable flag from loading, decides whether the third button shows from episodes and clickable,
 * and decides whether the icon shows from the player counts and version code. The three nested
 * listeners are created once, kept in fields and given the current model; each turns a tap into an
 * event on the model.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

import app.badge.CountState;
import app.capture.size.IntPair;
import app.presenter.ItemViewModel;
import app.event.CaptureEvent;

public final class ButtonBarWithIconBinding extends ButtonBarBinding4 {

  // listeners
  public DeleteClickListener mModelPlayActionPostAndroidViewViewOnClickListener;
  public IncrementClickListener mModelProgressPostAndroidViewViewOnClickListener;
  public MarkClickListener mModelDownloadActionPostAndroidViewViewOnClickListener;
  // dirty flag
  public long mDirtyFlags = -1L;
  // views
  public final AppCompatImageView iconView;

  public ButtonBarWithIconBinding(DataBindingComponent bindingComponent, View[] roots) {
    // mapBindings gathers four views across the root array: slots 0 to 2 are the first, second and
    // third buttons, and slot 3 is the icon. roots[0] is passed to the base as the root.
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 4, null, null));
  }

  private ButtonBarWithIconBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    super(bindingComponent, roots[0], (MaterialButton) bindings[0], (MaterialButton) bindings[1],
        (MaterialButton) bindings[2]);
    this.firstButton.setTag(null);
    this.secondButton.setTag(null);
    this.thirdButton.setTag(null);
    this.iconView = (AppCompatImageView) bindings[3];
    this.iconView.setTag(null);
    S(roots);
    D();
  }

  @Override
  public final boolean C() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void D() {
    synchronized(this) {
        // Assigning 0x10 replaces any pending bits, but every mask read in t() (0x13, 0x1b, 0x1e)
        // includes 0x10, so all views are rewritten.
        mDirtyFlags = 0x10L;
    }
    M();
  }

  @Override
  public final boolean K(int localFieldId, int fieldId, Object object) {
    // Local field 0 is handled as the loading value and local field 1 as the model. This matches
    // the 0 passed with the loading LiveData to V in t() and the 1 passed with the model to W in
    // setModel. Other ids return false.
    switch (localFieldId) {
      case 0 :
        return onChangeModelLoading(fieldId);
      case 1 :
        return onChangeModel((ItemViewModel) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeModelLoading(int fieldId) {
    // Only field id 0 counts for the loading value. It sets 0x1, which feeds clickable for all
    // three buttons and the third button's visibility.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
          return true;
      }
    }
    return false;
  }

  // field ids: 0 = the whole model, 108 = player, 41 = episodes
  private boolean onChangeModel(ItemViewModel Model, int fieldId) {
    // Bit 0x2 (model) reaches every mask, 0x4 reaches only the icon mask 0x1e, and 0x8 reaches
    // both the third button mask 0x1b and the icon mask. Other ids return false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 108) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 41) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean T(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 342 is accepted, and the value must be an ItemViewModel or null; other ids
    // return false.
    if (342 == variableId) {
      setModel((ItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setModel(ItemViewModel Model) {
    // mModel is assigned before 0x2 is raised, so the next t() reads the new model; 0x2 lies in
    // all three masks.
    W(1, Model);
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    s(342);
    M();
  }

  @Override
  public final void t() {
    long dirtyFlags;
    synchronized(this) {
      // Copying and clearing under the lock keeps any change flagged during the view writes for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    ItemViewModel model = mModel;
    Boolean modelLoadingValue = null;
    androidx.lifecycle.MutableLiveData<Boolean> modelLoading = null;
    int thirdButtonVisibility = 0;
    DeleteClickListener ModelPlayActionPostAndroidViewViewOnClickListener;
    IncrementClickListener ModelProgressPostAndroidViewViewOnClickListener;
    MarkClickListener ModelDownloadActionPostAndroidViewViewOnClickListener;
    int hasEpisodes;
    int iconVisibility;
    boolean clickable;

    // When no bit in 0x1f is set, all results fall to placeholders. They stay unused because every
    // setter at the end checks a mask that is then also clear.
    if ((dirtyFlags & 0x1fL) != 0) {
        if ((dirtyFlags & 0x13L) != 0) {
            // With a model, each cached listener is created on first use and afterwards only
            // pointed at the current model. Without a model, all three stay null, which clears the
            // buttons' listeners.
            if (model != null) {
                ModelPlayActionPostAndroidViewViewOnClickListener = mModelPlayActionPostAndroidViewViewOnClickListener;
                if (ModelPlayActionPostAndroidViewViewOnClickListener == null) {
                    ModelPlayActionPostAndroidViewViewOnClickListener = new DeleteClickListener();
                    mModelPlayActionPostAndroidViewViewOnClickListener = ModelPlayActionPostAndroidViewViewOnClickListener;
                }
                ModelPlayActionPostAndroidViewViewOnClickListener.value = model;
                ModelProgressPostAndroidViewViewOnClickListener = mModelProgressPostAndroidViewViewOnClickListener;
                if (ModelProgressPostAndroidViewViewOnClickListener == null) {
                    ModelProgressPostAndroidViewViewOnClickListener = new IncrementClickListener();
                    mModelProgressPostAndroidViewViewOnClickListener = ModelProgressPostAndroidViewViewOnClickListener;
                }
                ModelProgressPostAndroidViewViewOnClickListener.value = model;
                modelLoading = model.loading;
                ModelDownloadActionPostAndroidViewViewOnClickListener = mModelDownloadActionPostAndroidViewViewOnClickListener;
                if (ModelDownloadActionPostAndroidViewViewOnClickListener == null) {
                    ModelDownloadActionPostAndroidViewViewOnClickListener = new MarkClickListener();
                    mModelDownloadActionPostAndroidViewViewOnClickListener = ModelDownloadActionPostAndroidViewViewOnClickListener;
                }
                ModelDownloadActionPostAndroidViewViewOnClickListener.value = model;
            }
            else {
                ModelPlayActionPostAndroidViewViewOnClickListener = null;
                ModelProgressPostAndroidViewViewOnClickListener = null;
                modelLoading = null;
                ModelDownloadActionPostAndroidViewViewOnClickListener = null;
            }
            V(0, modelLoading);
            if (modelLoading != null) {
                modelLoadingValue = modelLoading.getValue();
            }
            // safeUnbox turns a missing LiveData or a null value into false, so the buttons are
            // not clickable until loading holds true.
            clickable = safeUnbox(modelLoadingValue);
        }
        else {
            ModelPlayActionPostAndroidViewViewOnClickListener = null;
            ModelProgressPostAndroidViewViewOnClickListener = null;
            modelLoading = null;
            ModelDownloadActionPostAndroidViewViewOnClickListener = null;
            clickable = false;
        }

        int iconShown = 1;
        // 0x1b is loading, model, episodes or full.
        long episodesFlags = dirtyFlags & 0x1bL;
        if (episodesFlags != 0) {
            // hasEpisodes needs a model with episodes above 0, and a null model counts as none.
            // The outcome is recorded as 0x100 or 0x80, and 0x100 is read below.
            if (model != null && model.episodes > 0) {
                hasEpisodes = 1;
            }
            else {
                hasEpisodes = 0;
            }
            if (episodesFlags != 0) {
                if (hasEpisodes != 0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        else {
            hasEpisodes = 0;
        }

        // 0x1e is model, player, episodes or full.
        long iconFlags = dirtyFlags & 0x1eL;
        // The icon starts as shown. It is hidden when there is no model or no player, or when the
        // installed version code is at least the stored one and getCount reports 0 or less.
        // Example: episodes 5, a stored 12 and a version code of 10 keep it visible, while a
        // version code of 12 with getCount 0 hides it.
        if (iconFlags != 0) {
            if (model != null) {
                CountState player = model.player;
                if (player != null) {
                    // With episodes at 0 or below, storedCount is -1, so any version code of -1 or
                    // more leaves only getCount(episodes, false) to decide whether the icon hides.
                    int episodes = model.episodes;
                    // The latest version code is keyed by the store id. It is -1 when the id is 0
                    // or below, or when the key is absent.
                    int storedCount = episodes > 0 ? player.countByKey.get(episodes, -1) : -1;
                    // the update mark is hidden once the installed version has caught up with the store's and there is no news
                    if (model.macro.getVersionCode() >= storedCount && model.player.getCount(episodes, false) <= 0) {
                        iconShown = 0;
                    }
                }
                else {
                    iconShown = 0;
                }
            }
            else {
                iconShown = 0;
            }
            if (iconFlags != 0) {
                dirtyFlags |= iconShown != 0 ? 0x40L : 0x20L;
            }
            iconVisibility = iconShown != 0 ? View.VISIBLE : View.GONE;
        }
        else {
            iconVisibility = 0;
        }
    }
    else {
        modelLoadingValue = null;
        ModelPlayActionPostAndroidViewViewOnClickListener = null;
        ModelProgressPostAndroidViewViewOnClickListener = null;
        ModelDownloadActionPostAndroidViewViewOnClickListener = null;
        iconVisibility = 0;
        hasEpisodes = 0;
        clickable = false;
    }
    // 0x100 is set above only when the model has episodes and 0x1b matched. clickable is then
    // taken again from model.loading, even when 0x13 did not match.
    if ((dirtyFlags & 0x100L) != 0) {
        androidx.lifecycle.LiveData loading;
        if (model != null) {
            loading = model.loading;
        }
        else {
            loading = modelLoading;
        }
        V(0, loading);
        clickable = safeUnbox(loading != null ? (Boolean) loading.getValue() : modelLoadingValue);
    }
    // Worked case: only field 41 changed (0x8) and episodes is 3. Mask 0x13 is clear, so clickable
    // started false, but 0x100 was set, so clickable came from model.loading. If loading holds
    // true the third button is visible, otherwise it is GONE.
    long visibilityFlags = dirtyFlags & 0x1bL;
    if (visibilityFlags != 0) {
        boolean thirdButtonShown;
        // thirdButtonVisibility stays at 0, which equals View.VISIBLE, only when hasEpisodes and
        // clickable are both true; otherwise it becomes GONE.
        if (hasEpisodes != 0) {
            thirdButtonShown = clickable;
        }
        else {
            thirdButtonShown = false;
        }
        if (visibilityFlags != 0) {
            dirtyFlags |= thirdButtonShown ? 0x400L : 0x200L;
        }
        if (!thirdButtonShown) {
            thirdButtonVisibility = View.GONE;
        }
    }
    if ((dirtyFlags & 0x13L) != 0) {
        // Each button gets its listener together with clickable: the first button takes
        // MarkClickListener, the second IncrementClickListener and the third DeleteClickListener.
        ViewBindingAdapter.setOnClick(this.firstButton, ModelDownloadActionPostAndroidViewViewOnClickListener, clickable);
        ViewBindingAdapter.setOnClick(this.secondButton, ModelProgressPostAndroidViewViewOnClickListener, clickable);
        ViewBindingAdapter.setOnClick(this.thirdButton, ModelPlayActionPostAndroidViewViewOnClickListener, clickable);
    }
    if ((dirtyFlags & 0x1bL) != 0) {
        this.thirdButton.setVisibility(thirdButtonVisibility);
    }
    if ((dirtyFlags & 0x1eL) != 0) {
        this.iconView.setVisibility(iconVisibility);
    }
  }

  /**
   * Tap handler for the third button. It needs the model's loading LiveData to be non-null
   * whenever episodes is above 0, and it uses setValue, which a click callback calls on the main
   * thread.
   */
  public static final class DeleteClickListener implements View.OnClickListener {
        public ItemViewModel value;

        @Override
        public final void onClick(View arg0) {
            ItemViewModel value = this.value;
            int episodes = value.episodes;
            // The store page is asked for only for a store macro (store id above 0), and only while
            // loading is null or true. The event content is the store id.
            if (episodes > 0) {
                androidx.lifecycle.LiveData loading = value.loading;
                // Example: episodes 7 with loading false sends nothing, while episodes 7 with
                // loading null or true sends an event whose content is 7.
                if (loading.getValue() == null || (Boolean) loading.getValue()) {
                    CaptureEvent event = new CaptureEvent<>();
                    event.content = episodes;
                    value.detailEvent.setValue(event);
                }
            }
        }
  }

  public static final class IncrementClickListener implements View.OnClickListener {
        public ItemViewModel value;

        @Override
        public final void onClick(View arg0) {
            ItemViewModel value = this.value;
            CaptureEvent event = new CaptureEvent<>();
            // Example: itemId 42 and episodes 7 give an IntPair built from 42 with second set to
            // 7, sent through primaryEvent.
            int itemId = (int) value.itemId;
            // Play: the pair carries the row id, and its second value is set to the store id.
            IntPair pair = new IntPair(itemId);
            pair.second = value.episodes;
            event.content = pair;
            value.primaryEvent.setValue(event);
        }
  }

  public static final class MarkClickListener implements View.OnClickListener {
        public ItemViewModel value;

        @Override
        public final void onClick(View arg0) {
            ItemViewModel value = this.value;
            CaptureEvent event = new CaptureEvent<>();
            // Tap handler for the first button. Example: itemId 42 gives an event holding new
            // IntPair(42) on secondaryEvent, and the pair's second is left unset here.
            int itemId = (int) value.itemId;
            // Edit: the event carries only the row id.
            event.content = new IntPair(itemId);
            value.secondaryEvent.setValue(event);
        }
  }
}
