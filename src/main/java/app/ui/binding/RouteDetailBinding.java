/*
 * Binds an UploadPresenter, set under variable id 342, to a route screen made of an included
 * header binding, an included list container, a stats layout, a fit button and a selectable list.
 * Presenter property changes arrive through K and become bits in dirtyFlags. t reads and clears
 * those bits, pulls the matching presenter fields, pushes them to the views and both included
 * bindings, and then calls u on each include. In the other direction, three inverse listeners copy
 * the list's selected item, index and rows back into the presenter, and the fit button rescales
 * the presenter's recorded actions before starting its upload.
 */
package app.ui.binding;

import android.graphics.Point;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LifecycleOwner;

import callbacks.ChangeCallback;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;

import app.action.Action;
import app.action.ClickAction;
import app.action.FingerAction;
import app.action.GestureAction;
import app.detail.UploadPresenter;
import app.match.GestureStep;
import app.model3.ListPresenter;
import app.model3.RowItem;
import app.model8.GroupRecord;
import app.photo.SelectableRecyclerView2;
import app.ui3.BindingUtils;
import app.util2.Utils2;
import image.zoom.AspectZoomState;
import com.obrimex.mobile.customview.ControlView;

public final class RouteDetailBinding extends AbstractPanelBinding2 {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public final LinearLayoutCompat statsLayout;
    public final MaterialButton fitButton;
    public final BaseDialogBinding headerBinding;
    public FitRouteClickListener fitRouteListener;
    public ItemClickHandler itemClickHandler;
    /**
     * Copies the list's currently selected item into the presenter when the list reports a change,
     * and does nothing while no presenter is set; it is attached in t only on a full rebind.
     */
    public final InverseBindingListener pointListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            final RowItem selectionItem = RouteDetailBinding.this.adapter.selectedItem;
            final ListPresenter innerBinding = RouteDetailBinding.this.innerBinding;
            if (innerBinding != null) {
                innerBinding.setFocusedRow(selectionItem);
            }
        }
    };
    /**
     * Copies the list's selected index into the presenter through setSelectedIndex.
     */
    public final InverseBindingListener statsListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            final int index = RouteDetailBinding.this.adapter.selectedIndex;
            final ListPresenter listPresenter = RouteDetailBinding.this.innerBinding;
            if (listPresenter != null) {
                listPresenter.setSelectedIndex(index);
            }
        }
    };
    /**
     * Copies the list's selected rows into the presenter as its rows.
     */
    public final InverseBindingListener listListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            final ArrayList<RowItem> selectionList = RouteDetailBinding.this.adapter.selectedList;
            final ListPresenter innerBinding = RouteDetailBinding.this.innerBinding;
            if (innerBinding != null) {
                innerBinding.setRows(selectionList);
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's call to D replaces it with 0x80.
     */
    public long dirtyFlags = -1L;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        // Declares two included layouts on the root (index 0) and places them in slots 4 and 5 of
        // the six-slot mapBindings array, which the constructor reads as the header binding and
        // the list container.
        INCLUDES.setIncludes(0, new String[]{"wrmlrnyejbihkumlffmxrrardsqtlfrvd", "ajcyxfjfpqxschyubpjymcuxdclonmnthl"}, new int[]{4, 5}, new int[]{2131493049, 2131492966});
    }

    public RouteDetailBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, RouteDetailBinding.INCLUDES, null));
    }

    private RouteDetailBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        super(dataBindingComponent, view, (ListContainerBinding2) mapBindings[5], (ControlView) mapBindings[1]);
        this.headerBinding = (BaseDialogBinding) mapBindings[4];
        if (this.headerBinding != null) {
            this.headerBinding.r = this;
        }
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        this.statsLayout = (LinearLayoutCompat) mapBindings[2];
        this.statsLayout.setTag(null);
        this.fitButton = (MaterialButton) mapBindings[3];
        this.fitButton.setTag(null);
        if (this.viewModel != null) {
            this.viewModel.r = this;
        }
        this.adapter.setTag(null);
        this.R(view);
        this.D();
    }

    /**
     * Reports dirty if this binding or either included binding still has pending changes.
     */
    @Override
    public final boolean C() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.headerBinding.C()) {
            return true;
        }
        if (this.viewModel.C()) {
            return true;
        }
        return false;
    }

    @Override
    public final void D() {
        synchronized (this) {
            // 0x80 is in every mask that t applies and is the only bit that attaches the inverse
            // listeners, so this forces a full rebind here, and through their own D a full rebind
            // of both includes.
            this.dirtyFlags = 128L;
        }
        this.headerBinding.D();
        this.viewModel.D();
        this.M();
    }

    @Override
    public final boolean K(final int n, final int n2, final Object o) {
        final boolean b = false;
        switch (n) {
            default: {
                return false;
            }
            // Index 2 holds the presenter (see T). Property 0 marks 0x4, which every presenter
            // mask in t includes; 145 marks the rows, 269 the selected row, 268 the selected index
            // and 173 the stats/list visibility.
            case 2: {
                final boolean b2 = true;
                final UploadPresenter uploadPresenter = (UploadPresenter) o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                        return b2;
                    }
                }
                if (n2 == 145) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8L;
                        return b2;
                    }
                }
                if (n2 == 269) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                        return true;
                    }
                }
                if (n2 == 268) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                        return true;
                    }
                }
                if (n2 == 270) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20L;
                        return true;
                    }
                }
                if (n2 == 173) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40L;
                        return true;
                    }
                }
                return b;
            }
            // Index 1 holds the selected row that t passes to W, and index 0 holds the list
            // container; each reacts only to property 0.
            case 1: {
                final RowItem rowItem = (RowItem) o;
                return this.onChangeRouteInfo(n2);
            }
            case 0: {
                final ListContainerBinding2 listContainerBinding2 = (ListContainerBinding2) o;
                return this.onChangeRouteStats(n2);
            }
        }
    }

    @Override
    public final void O(final LifecycleOwner lifecycleOwner) {
        // Forwards the lifecycle owner to both included bindings after the superclass has handled
        // it.
        super.O(lifecycleOwner);
        this.headerBinding.O(lifecycleOwner);
        this.viewModel.O(lifecycleOwner);
    }

    @Override
    public final boolean T(final int n, final Object i) {
        final boolean b = true;
        // Only id 342 is accepted. The presenter goes to W under index 2, so K receives its
        // changes, and bit 0x4 makes the next t rebind every presenter-derived view; other ids
        // return false.
        if (342 == n) {
            final UploadPresenter uploadPresenter = (UploadPresenter) i;
            this.W(2, uploadPresenter);
            this.innerBinding = uploadPresenter;
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            this.s(342);
            this.M();
        }
        else {
            return false;
        }
        return b;
    }

    public final boolean onChangeRouteStats(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeRouteInfo(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void t() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Mask guide: 0x84 covers the listeners and the header and list-container models, 0x8c the
        // rows, 0x86 the selected row, 0x94 the selected index, 0xc4 the visibility, and 0x80
        // alone the inverse listeners. A change reported only for the list container (bit 0x1)
        // matches none of them, so that pass only calls u on both includes.
        final UploadPresenter presenter = this.innerBinding;
        int statsVisibility = 0;
        FitRouteClickListener fitListener;
        ItemClickHandler itemHandler;
        int listVisibility;
        RowItem selectedRow;
        java.util.List rows;
        int selectedIndex;
        // 0xfe covers every bit except 0x1; when it does not match, all locals keep their
        // defaults.
        if ((0xfeL & dirtyFlags) != 0L) {
            // The cached listener instances are reused and re-pointed at the current presenter.
            // With no presenter, both locals stay null, so the fit button's and the list's click
            // handlers are cleared below.
            if ((dirtyFlags & 0x84L) != 0L && presenter != null) {
                fitListener = this.fitRouteListener;
                if (fitListener == null) {
                    fitListener = new FitRouteClickListener();
                    this.fitRouteListener = fitListener;
                }
                fitListener.routeModel = presenter;
                itemHandler = this.itemClickHandler;
                if (itemHandler == null) {
                    itemHandler = new ItemClickHandler();
                    this.itemClickHandler = itemHandler;
                }
                itemHandler.model = presenter;
            } else {
                fitListener = null;
                itemHandler = null;
            }
            if ((dirtyFlags & 0x94L) != 0L && presenter != null) {
                selectedIndex = presenter.selectedIndex;
            } else {
                selectedIndex = 0;
            }
            final long visibilityFlags = dirtyFlags & 0xc4L;
            if (visibilityFlags != 0L) {
                GroupRecord record;
                boolean showStats;
                // showStats is true only when the navigator does not support the record's key.
                // With no presenter or no record it is false, so the stats layout is hidden and
                // the list is shown.
                if (presenter != null && (record = presenter.recordInfo) != null) {
                    showStats = !presenter.navigator.isSupported(record.getKey());
                } else {
                    showStats = false;
                }
                if (visibilityFlags != 0L) {
                    dirtyFlags |= showStats ? 2560L : 1280L;
                }
                // the stats panel and the list are shown alternately
                statsVisibility = showStats ? 0 : 8;
                listVisibility = showStats ? 8 : 0;
            } else {
                listVisibility = 0;
            }
            if ((dirtyFlags & 0x86L) != 0L) {
                if (presenter != null) {
                    selectedRow = presenter.selectedRow;
                } else {
                    selectedRow = null;
                }
                // The row goes to W under index 1, the index K routes to onChangeRouteInfo, so a
                // property-0 change on the row marks 0x2 and re-applies the selection.
                this.W(1, selectedRow);
            } else {
                selectedRow = null;
            }
            if ((dirtyFlags & 0x8cL) != 0L && presenter != null) {
                rows = presenter.rows;
            } else {
                rows = null;
            }
        } else {
            fitListener = null;
            itemHandler = null;
            rows = null;
            selectedRow = null;
            statsVisibility = 0;
            listVisibility = 0;
            selectedIndex = 0;
        }
        if ((dirtyFlags & 0x84L) != 0L) {
            this.headerBinding.bindModel(presenter);
            this.fitButton.setOnClickListener(fitListener);
            this.viewModel.setHeaderModel(presenter);
            this.adapter.itemClickListener = itemHandler;
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            this.statsLayout.setVisibility(statsVisibility);
            this.adapter.setVisibility(listVisibility);
        }
        if ((0x8cL & dirtyFlags) != 0L) {
            BindingUtils.setPickerItems(this.adapter, rows);
        }
        if ((0x86L & dirtyFlags) != 0L) {
            this.adapter.setSelectedItem(selectedRow);
        }
        // Only on a full rebind: the list's three callbacks wrap the inverse listeners, so a
        // selection made by the user flows back to the presenter.
        if ((0x80L & dirtyFlags) != 0L) {
            final SelectableRecyclerView2 recyclerView = this.adapter;
            recyclerView.selectionListener = ChangeCallback.of(this.pointListener);
            recyclerView.indexListener = ChangeCallback.of(this.statsListener);
            recyclerView.selectionCountListener = ChangeCallback.of(this.listListener);
        }
        if ((dirtyFlags & 0x94L) != 0L) {
            this.adapter.setSelectedIndex(selectedIndex);
        }
        // u is called on both included bindings on every pass, whatever bits were set.
        this.headerBinding.u();
        this.viewModel.u();
    }

    public static final class FitRouteClickListener implements View.OnClickListener
    {
        public UploadPresenter routeModel;

        /**
         * Does nothing without a recorded group or a navigator session; routeModel must already
         * have been set by t.
         */
        @Override
        public final void onClick (View view) {
            UploadPresenter uploadPresenter = this.routeModel;
            if (uploadPresenter.recordInfo != null) {
                if (uploadPresenter.navigator.getSession() == null) {
                    return;
                }
                GroupRecord frameGroup = uploadPresenter.recordInfo;
                int frameWidth = frameGroup.getWidth();
                int frameHeight = frameGroup.getHeight();
                int rstart = uploadPresenter.navigator.getSession().getOriginalX();
                int rstop = uploadPresenter.navigator.getSession().getOriginalY();
                // The upload task's source is used as an AspectZoomState. It is given the group's
                // frame size and the session's x and y ordered smaller first; for example,
                // originalX 900 and originalY 400 give Point(400, 900).
                AspectZoomState checker = (AspectZoomState) uploadPresenter.uploadTask.source;
                checker.setDimensions(
                        new Point(frameWidth, frameHeight),
                        new Point(Math.min(rstart, rstop), Math.max(rstart, rstop))
                );
                GroupRecord group = uploadPresenter.recordInfo;
                if (group != null && group.getChildren().size() != 0) {
                    for (Action action : group.getChildren()) {
                        if (action == null) {
                            continue;
                        }

                        // Type 0 actions are handled as single click points, and type 11 actions
                        // as gestures whose type-12 parts carry per-finger steps. Each point is
                        // converted with toImageCoords and written back into its action; actions
                        // of other types are left as they are.
                        if (action.getType() == 0) {
                            final ClickAction click = (ClickAction) action;
                            final Point fold = click.getClickPoint().toPoint();
                            if (fold != null) {
                                checker.toImageCoords(fold);
                                click.getClickPoint().setPoint(fold);
                            }
                        } else if (action.getType() == 11) {
                            for (Action moves : ((GestureAction) action).getActions()) {
                                if (moves == null || moves.getType() != 12) {
                                    continue;
                                }

                                for (GestureStep g : ((FingerAction) moves).getPoints()) {
                                    final Point last = g.getPoint().toPoint();
                                    if (last != null) {
                                        checker.toImageCoords(last);
                                        g.getPoint().setPoint(last);
                                    }

                                    final String speed = g.getSwipeSpeed();
                                    // Only plain unsigned decimal speeds are scaled; for example,
                                    // with a viewWidth of 1080 a speed of 500 becomes round(1080 /
                                    // 720.0 * 500) = 750.
                                    if (Utils2.isUnsignedDecimal(speed)) {
                                        double dSpeed = Double.parseDouble(speed);
                                        // scale the swipe speed from a 720 px reference width
                                        int iSpeed = (int) Math.round(checker.viewWidth / 720.0 * dSpeed);
                                        g.setSwipeSpeed(String.valueOf(iSpeed));
                                    }
                                }
                            }
                        }
                    }
                    // The group's size is replaced by the display size only when the group has
                    // children; an empty group keeps its size but still uploads.
                    group.setWidth(checker.getDisplayWidth());
                    group.setHeight(checker.getDisplayHeight());
                }
                uploadPresenter.startUpload();
                // 173 is the property id that K maps to the visibility bit 0x40.
                uploadPresenter.notifyChange(173);
            }
        }
    }

    public static final class ItemClickHandler implements SelectableRecyclerView2.OnEntryActionListener
    {
        public UploadPresenter model;

        @Override
        public final void onEntryClick (View selectableView2, RowItem rowInfo2, int pick) {
            // Hands the clicked row to the presenter; the view and the position are ignored.
            final UploadPresenter uploadPresenter = this.model;
            uploadPresenter.onRowAttached(rowInfo2);
        }
    }
}
