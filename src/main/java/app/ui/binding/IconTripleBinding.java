/*
 * Binds a ListPresenter to three icon buttons whose alpha and clickability follow hasRows,
 * hasRemovable and hasMovable. setModel stores the presenter and marks bit 1. Presenter
 * notifications pass through K to onChangeModel, which turns fields 0, 120, 40 and 30 into bits 1,
 * 2, 4 and 8. t() takes the bits and updates only the icons whose masks are hit. The first icon's
 * click goes through a ClickCallback into confirmDelete, while the other two use handler objects
 * that move rows and notify fields 40 and 30, which feeds back into these bits.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import callback.ClickCallback;
import app.model3.ListPresenter;
import view.AccessibilityHelper;

public final class IconTripleBinding extends ExposureRowBinding implements ClickCallback.ClickHandler {
    public PlayClickHandler playHandler;
    public AltClickHandler altHandler;
    /**
     * Starts at -1, but the constructor's D() call replaces it with 16 before any rebind.
     */
    public long dirtyFlags = -1;
    public final AppCompatImageView firstIcon;
    public final AppCompatImageView secondIcon;
    public final AppCompatImageView thirdIcon;
    public final ClickCallback callback;

    public IconTripleBinding(final DataBindingComponent bindingComponent, final View[] roots) {
        // mapBindings is asked for 3 views, which the private constructor reads as slots 0, 1 and
        // 2.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, null, null));
    }

    private IconTripleBinding(final DataBindingComponent bindingComponent, final View[] roots, final Object[] bindings) {
        super(1, roots[0], bindingComponent);
        this.firstIcon = ((AppCompatImageView)bindings[0]);
        this.firstIcon.setTag(null);
        this.secondIcon = ((AppCompatImageView)bindings[1]);
        this.secondIcon.setTag(null);
        this.thirdIcon = ((AppCompatImageView)bindings[2]);
        this.thirdIcon.setTag(null);
        S(roots);
        // _internalCallbackOnClick never reads the callback id, so id 1 leads to the same action
        // as any other id.
        this.callback = new ClickCallback(this, 1);
        // Forces a full first pass, because bit 16 is in every mask of t().
        D();
    }

    @Override
    public final boolean C() {
        synchronized (this) {
        if (this.dirtyFlags != 0L) {
            return true;
        } else {
        return false;
        }
        }
    }

    @Override
    public final void D() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        this.M();
    }

    @Override()
    public final boolean K(final int localfieldId, final int fieldId, final Object obj) {
        switch(localfieldId) {
            case 0 : {
                return onChangeModel(((ListPresenter)obj), fieldId);
            }
        }
        return false;
    }

    private boolean onChangeModel(final ListPresenter model, final int fieldId) {
        final int localField = fieldId;
        if (localField == 0) {
            synchronized (this) {
                this.dirtyFlags = (dirtyFlags | 1);
            }
            return true;
        }
        else if (localField == 120) {
            synchronized (this) {
                this.dirtyFlags = (dirtyFlags | 2);
            }
            return true;
        }
        else if (localField == 40) {
            synchronized (this) {
                this.dirtyFlags = (dirtyFlags | 4);
            }
            return true;
        }
        else if (localField == 30) {
            synchronized (this) {
                this.dirtyFlags = (dirtyFlags | 8);
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean T(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Only variable id 342 is handled. It goes through setModel, so bit 1 is set just as in a
        // direct call.
        if (342 == variableId) {
            setModel(((ListPresenter)variable));
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setModel(final ListPresenter model) {
        W(0, model);
        this.model = model;
        synchronized (this) {
            this.dirtyFlags = (dirtyFlags | 1);
        }
        s(342);
        M();
    }

    @Override()
    public final void _internalCallbackOnClick(final int callbackId) {
        final ListPresenter model = this.model;
        if ((model) != null) {
            model.confirmDelete();
        }
    }

    @Override
    public final void t() {
        long dirtyFlags = 0;
        AltClickHandler altClick = null;
        float firstAlpha = 0f;
        boolean secondEnabled = false;
        PlayClickHandler playClick;
        boolean thirdEnabled;
        float secondAlpha;
        float thirdAlpha;
        boolean firstEnabled;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ListPresenter model = this.model;
        // Each icon has its own mask: third 25 (bits 16, 8, 1), first 19 (bits 16, 2, 1), second
        // 21 (bits 16, 4, 1). On its own, a field 40 change touches only the second icon and a
        // field 30 change only the third.
        if ((dirtyFlags & 31L) != 0) {
            final long thirdFlags = dirtyFlags & 25L;
            if (thirdFlags != 0) {
                // With a null presenter the third icon gets no listener, is not clickable and is
                // dimmed.
                if ((model) != null) {
                    thirdEnabled = model.hasMovable();
                    playClick = playHandler;
                    if (playClick == null) {
                        playClick = new PlayClickHandler();
                        playHandler = playClick;
                    }
                    playClick.value = model;
                } else {
                    playClick = null;
                    thirdEnabled = false;
                }
                if (thirdFlags != 0) {
                    dirtyFlags |= thirdEnabled ? 256L : 128L;
                }
                // Disabled icons are dimmed to 0.6 rather than hidden, and enabled ones are fully
                // opaque.
                if ((thirdEnabled)) {
                    thirdAlpha = 1.0f;
                } else {
                    thirdAlpha = 0.6f;
                }
            } else {
                playClick = null;
                thirdEnabled = false;
                thirdAlpha = 0.0f;
            }
            final long firstFlags = dirtyFlags & 19L;
            if (firstFlags != 0) {
                if ((model) != null) {
                    firstEnabled = model.hasRows();
                } else {
                    firstEnabled = false;
                }
                if (firstFlags != 0) {
                    dirtyFlags |= firstEnabled ? 1024L : 512L;
                }
                if ((firstEnabled)) {
                    firstAlpha = 1.0f;
                } else {
                    firstAlpha = 0.6f;
                }
            } else {
                firstEnabled = false;
                firstAlpha = 0.0f;
            }
            final long secondFlags = dirtyFlags & 21L;
            if (secondFlags != 0) {
                if ((model) != null) {
                    secondEnabled = model.hasRemovable();
                    altClick = altHandler;
                    if (altClick == null) {
                        altClick = new AltClickHandler();
                        altHandler = altClick;
                    }
                    altClick.value = model;
                }
                if (secondFlags != 0) {
                    dirtyFlags |= secondEnabled ? 64L : 32L;
                }
                secondAlpha = secondEnabled ? 1.0f : 0.6f;
            } else {
                secondAlpha = 0.0f;
                secondEnabled = false;
            }
        } else {
            // When no mask bit is set, none of the view updates below run, so these defaults are
            // never applied to views.
            playClick = null;
            secondAlpha = 0.0f;
            thirdAlpha = 0.0f;
            firstEnabled = false;
            secondEnabled = false;
            thirdEnabled = false;
        }
        if ((dirtyFlags & 19L) != 0) {
            // setAlpha runs only when the build SDK is 11 or higher. On older builds only the
            // click state changes.
            if ((getBuildSdkInt() >= 11)) {
                this.firstIcon.setAlpha(firstAlpha);
            }
            // The first icon always uses the shared callback, so only its clickable flag changes
            // with hasRows.
            ViewBindingAdapter.setOnClick(this.firstIcon, this.callback, firstEnabled);
        }
        if ((dirtyFlags & 16L) != 0) {
            // The descriptions come from string resources and are set only on a full refresh,
            // because no model field feeds them.
            AccessibilityHelper.setDescription(this.firstIcon, 2131953351, this.firstIcon);
            AccessibilityHelper.setDescription(this.secondIcon, 2131953371, this.secondIcon);
            AccessibilityHelper.setDescription(this.thirdIcon, 2131953370, this.thirdIcon);
        }
        if ((dirtyFlags & 21L) != 0) {
            if ((getBuildSdkInt() >= 11)) {
                this.secondIcon.setAlpha(secondAlpha);
            }
            // With a null presenter altClick stays null, so the second icon loses its listener and
            // is not clickable.
            ViewBindingAdapter.setOnClick(this.secondIcon, altClick, secondEnabled);
        }
        if ((dirtyFlags & 25L) != 0) {
            if ((getBuildSdkInt() >= 11)) {
                this.thirdIcon.setAlpha(thirdAlpha);
            }
            ViewBindingAdapter.setOnClick(this.thirdIcon, playClick, thirdEnabled);
        }
    }

    /**
     * hasMovable is checked again at click time. Notifying 40 and 30 sets bits 4 and 8 here,
     * so both the second and the third icon are evaluated again after a step.
     */
    public static final class PlayClickHandler implements View.OnClickListener {
        public ListPresenter value;

        @Override
        public final void onClick(final View v) {
            ListPresenter model = this.value;
            if (model.hasMovable()) {
                model.cache.moveDown(model.rows);
                model.notifyPropertyChanged(40);
                model.notifyPropertyChanged(30);
                model.notifyItemsChanged();
            }
        }
    }

    /**
     * Same as PlayClickHandler but moves the rows up. It notifies the same fields, so both step icons
     * refresh.
     */
    public static final class AltClickHandler implements View.OnClickListener {
        public ListPresenter value;

        @Override
        public final void onClick(final View v) {
            ListPresenter model = this.value;
            if (model.hasRemovable()) {
                // Guarded by hasRemovable, the same check that enables the second icon, so a stale
                // enabled state cannot move rows.
                model.cache.moveUp(model.rows);
                model.notifyPropertyChanged(40);
                model.notifyPropertyChanged(30);
                model.notifyItemsChanged();
            }
        }
    }
}
