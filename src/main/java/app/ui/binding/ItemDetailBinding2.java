package app.ui.binding;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obrimex.mobile.customview.CustomStatusView;

import app.attributes.FlowUtils;
import app.event.CaptureEvent;
import app.capture.listener.ColorController;
import app.data.model.IdNamePair;
import app.data.model.MacroDetail2;
import app.photo.BottomReachedScrollView;
import app.prefs2.Settings2;
import app.presenter2.ErrorHandler;
import app.presenter2.PlayerActionTask;
import app.presenter2.PlaybackPresenter;
import app.presenter2.ViewUpdateTask;
import app.filter.FilterResults;
import session2.ChatPresenter;
import session2.ChatMessage;
import app.event.ResultEvent;
import app.ui3.BindingUtils;
import app.util2.Utils2;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the item detail screen to a PlaybackPresenter. Each observed property has its own bit in
 * mDirtyFlags, and executeBindings writes only the views whose mask overlaps the set bits. Bit 24
 * (0x1000000) is in every mask, so setting it rebinds everything.
 */
public final class ItemDetailBinding2
extends ScreenMainBinding {
    /**
     * There are 46 view slots. Slot 2 hosts the included toolbar layout, whose binding ends up in
     * slot 29.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(46);
    /**
     * Maps ids of views without binding expressions to slots 30 to 45, so mapBindings still
     * captures them.
     */
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    public DataCallback mDataCallback;
    public ActionClickListener mActionListener;
    public CategoryClickListener mCategoryListener;
    public ExportClickListener mExportListener;
    public LoadClickListener mLoadListener;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to the full-rebind
     * bit.
     */
    public long mDirtyFlags = -1L;

    static {
        ItemDetailBinding2.includes.setIncludes(2, new String[]{"qsxaoulyttpajms"}, new int[]{29}, new int[]{2131493273});
        ItemDetailBinding2.viewIndexById.put(2131297002, 30);
        ItemDetailBinding2.viewIndexById.put(2131297000, 31);
        ItemDetailBinding2.viewIndexById.put(2131297001, 32);
        ItemDetailBinding2.viewIndexById.put(2131297007, 33);
        ItemDetailBinding2.viewIndexById.put(2131296998, 34);
        ItemDetailBinding2.viewIndexById.put(2131296989, 35);
        ItemDetailBinding2.viewIndexById.put(2131296991, 36);
        ItemDetailBinding2.viewIndexById.put(2131296990, 37);
        ItemDetailBinding2.viewIndexById.put(2131297016, 38);
        ItemDetailBinding2.viewIndexById.put(2131297014, 39);
        ItemDetailBinding2.viewIndexById.put(2131297025, 40);
        ItemDetailBinding2.viewIndexById.put(2131297021, 41);
        ItemDetailBinding2.viewIndexById.put(2131297023, 42);
        ItemDetailBinding2.viewIndexById.put(2131297019, 43);
        ItemDetailBinding2.viewIndexById.put(2131297017, 44);
        ItemDetailBinding2.viewIndexById.put(2131296984, 45);
    }

    /**
     * Slot numbers here must match the layout. A view in the wrong slot fails the cast at
     * construction with ClassCastException.
     */
    public ItemDetailBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 46, includes, viewIndexById));
    }

    private ItemDetailBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objectArray) {
        super(dataBindingComponent, view, (CoordinatorLayout) objectArray[0], (MaterialButton) objectArray[10], (AppCompatTextView) objectArray[45], (SingleItemBinding) objectArray[29], (AppCompatTextView) objectArray[8], (RecyclerView) objectArray[26], (ProgressBar) objectArray[27], (AppCompatTextView) objectArray[37], (MaterialButton) objectArray[17], (AppCompatTextView) objectArray[13], (AppCompatImageView) objectArray[14], (MaterialButton) objectArray[16], (AppCompatTextView) objectArray[15], (AppCompatTextView) objectArray[7], (AppCompatTextView) objectArray[5], (AppCompatImageView) objectArray[3], (MaterialButton) objectArray[9], (FloatingActionButton) objectArray[28], (AppCompatTextView) objectArray[6], (AppCompatTextView) objectArray[4], (AppCompatTextView) objectArray[12], (AppCompatTextView) objectArray[11], (CustomStatusView) objectArray[1], (AppCompatTextView) objectArray[24], (AppCompatTextView) objectArray[25], (AppCompatTextView) objectArray[18], (AppCompatTextView) objectArray[23], (AppCompatTextView) objectArray[22], (AppCompatTextView) objectArray[20], (AppCompatTextView) objectArray[21], (AppCompatTextView) objectArray[19]);
        // The tags used to map views are cleared once the views are captured.
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        // The included binding may be null. Linking it back lets its own changes schedule a rebind
        // of this screen.
        ViewDataBinding viewDataBinding = this.toolbarBinding;
        if (viewDataBinding != null) {
            viewDataBinding.mContainingBinding = this;
        }
        this.commentCount.setTag(null);
        this.itemList.setTag(null);
        this.loadingProgress.setTag(null);
        this.developerButton.setTag(null);
        this.developerLabel.setTag(null);
        this.developerIcon.setTag(null);
        this.uploaderFilterButton.setTag(null);
        this.developerName.setTag(null);
        this.downloadCount.setTag(null);
        this.uploaderName.setTag(null);
        this.macroImage.setTag(null);
        this.loadButton.setTag(null);
        this.likeButton.setTag(null);
        this.likeCount.setTag(null);
        this.macroName.setTag(null);
        this.statusText.setTag(null);
        this.statusHint.setTag(null);
        this.bottomSheet.setTag(null);
        this.offlineTitle.setTag(null);
        this.offlineMessage.setTag(null);
        this.gameName.setTag(null);
        this.minVersion.setTag(null);
        this.reputation.setTag(null);
        this.updateDate.setTag(null);
        this.uploaderNameDetail.setTag(null);
        this.version.setTag(null);
        ((ConstraintLayout) objectArray[2]).setTag(null);
        this.setRootTag(view);
        // Requests the first full pass. Nothing is written to the views until that pass runs.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        ItemDetailBinding2 itemDetailBinding2 = this;
        synchronized (itemDetailBinding2) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (itemDetailBinding2.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        ItemDetailBinding2 itemDetailBinding2 = this;
        synchronized (itemDetailBinding2) {
            // This replaces the flags rather than ORing into them. Pending bits can be dropped
            // because bit 24 covers them all.
            this.mDirtyFlags = 0x1000000L;
        }
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        switch (n) {
            case 3: {
                // On the view model each property id owns one bit. For example, 162 sets bit 6
                // (0x40), which only the macro image reads.
                boolean changed = true;
                if (n2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8L;
                    }
                } else if (n2 == 162) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40L;
                    }
                } else if (n2 == 165) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x80L;
                    }
                } else if (n2 == 327) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x100L;
                    }
                } else if (n2 == 152) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x200L;
                    }
                } else if (n2 == 91) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x400L;
                    }
                } else if (n2 == 58) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x800L;
                    }
                } else if (n2 == 41) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1000L;
                    }
                } else if (n2 == 143) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2000L;
                    }
                } else if (n2 == 340) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4000L;
                    }
                } else if (n2 == 339) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8000L;
                    }
                } else if (n2 == 119) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10000L;
                    }
                } else if (n2 == 87) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x20000L;
                    }
                } else if (n2 == 111) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x40000L;
                    }
                } else if (n2 == 166) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x80000L;
                    }
                } else if (n2 == 325) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x100000L;
                    }
                } else if (n2 == 246) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x200000L;
                    }
                } else if (n2 == 171) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x400000L;
                    }
                } else if (n2 == 151) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x800000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 2: {
                return this.onChangePageModel(n2);
            }
            case 1: {
                return this.onChangeToolbarBinding(n2);
            }
            case 0: {
                return this.onChangeItemModel(n2);
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        boolean bl = true;
        if (342 == n) {
            this.setViewModel((PlaybackPresenter) object);
            return bl;
        }
        bl = false;
        return bl;
    }

    @Override
    public final void setViewModel(PlaybackPresenter themesViewModel) {
        // Registering slot 3 first moves the observer off the previous view model, so its later
        // changes no longer mark this binding dirty.
        this.updateRegistration(3, themesViewModel);
        this.viewModel = themesViewModel;
        ItemDetailBinding2 itemDetailBinding2 = this;
        synchronized (itemDetailBinding2) {
            this.mDirtyFlags |= 8L;
        }
        // Bit 3 is in every view-model mask, so replacing the model refreshes every field derived
        // from it.
        this.notifyPropertyChanged(342);
        this.requestRebind();
    }

    /**
     * The toolbar sets bit 1, which is outside every mask in executeBindings. The toolbar applies
     * its own changes when executePendingBindings is called at the end of the pass.
     */
    public final boolean onChangeToolbarBinding(int n) {
        if (n != 0) return false;
        ItemDetailBinding2 itemDetailBinding2 = this;
        synchronized (itemDetailBinding2) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Only a whole-object change (id 0) marks bit 2. Other property ids return false.
     */
    public final boolean onChangePageModel(int n) {
        if (n != 0) return false;
        ItemDetailBinding2 itemDetailBinding2 = this;
        synchronized (itemDetailBinding2) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Id 145 sets bit 4, which only the item list reads. Id 218 sets bit 5, which only the loading
     * spinner reads.
     */
    public final boolean onChangeItemModel(int n) {
        if (n == 0) {
            ItemDetailBinding2 itemDetailBinding2 = this;
            synchronized (itemDetailBinding2) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        if (n == 145) {
            ItemDetailBinding2 itemDetailBinding2 = this;
            synchronized (itemDetailBinding2) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (n == 218) {
            ItemDetailBinding2 itemDetailBinding2 = this;
            synchronized (itemDetailBinding2) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PlaybackPresenter viewModel = this.viewModel;
        boolean hasNewerVersion;
        String gameText;
        int likeTint;
        DataCallback dataCallback;
        String downloadCountText;
        String macroImageUrl;
        int connectedVisibility;
        String commentCountText;
        int actionVisibility;
        String versionText;
        String versionLabelText;
        ChatMessage pageModel;
        String macroNameText;
        ExportClickListener exportListener;
        LoadClickListener loadListener;
        int offlineVisibility;
        boolean actionTextMissing;
        String updateDateText;
        String likeCountText;
        ActionClickListener actionListener;
        ArrayList items;
        CategoryClickListener categoryListener;
        String developerIconUrl;
        String reputationText;
        int loadingVisibility;
        String actionText;
        int developerVisibility;
        String uploaderNameText;
        int busyVisibility;
        // 0x1fffffd covers bits 0 to 24 except bit 1, so a toolbar-only change skips all value
        // computation.
        if ((0x1fffffdL & dirtyFlags) != 0L) {
            actionVisibility = 8;
            MacroDetail2 detail;
            // Connectivity is sampled only when the view model is replaced or everything is
            // invalidated. No bit tracks it, so going online or offline alone does not refresh
            // these views.
            long connectionFlags = dirtyFlags & 0x1000008L;
            if (connectionFlags != 0L) {
                boolean connected;
                if (viewModel != null) {
                    connected = viewModel.networkChecker.isSignedIn();
                    // The four listeners are created once and then only re-pointed at the current
                    // view model, so the views keep the same listener instances across passes.
                    actionListener = this.mActionListener;
                    if (actionListener == null) {
                        actionListener = new ActionClickListener();
                        this.mActionListener = actionListener;
                    }
                    actionListener.value = viewModel;
                    categoryListener = this.mCategoryListener;
                    if (categoryListener == null) {
                        categoryListener = new CategoryClickListener();
                        this.mCategoryListener = categoryListener;
                    }
                    categoryListener.value = viewModel;
                    exportListener = this.mExportListener;
                    if (exportListener == null) {
                        exportListener = new ExportClickListener();
                        this.mExportListener = exportListener;
                    }
                    exportListener.value = viewModel;
                    loadListener = this.mLoadListener;
                    if (loadListener == null) {
                        loadListener = new LoadClickListener();
                        this.mLoadListener = loadListener;
                    }
                    loadListener.value = viewModel;
                } else {
                    // Without a view model all four click listeners become null, and the buttons
                    // lose their click action.
                    actionListener = null;
                    categoryListener = null;
                    exportListener = null;
                    loadListener = null;
                    connected = false;
                }
                if (connectionFlags != 0L) {
                    // Bits above 24 never reach mDirtyFlags. They only record, in this local copy,
                    // which branch was taken: online sets bits 44 and 26, offline sets bits 43 and
                    // 25.
                    dirtyFlags |= connected ? 17592253153280L : 8796126576640L;
                }
                connectedVisibility = connected ? 0 : 8;
                offlineVisibility = connected ? 8 : 0;
            } else {
                actionListener = null;
                categoryListener = null;
                exportListener = null;
                loadListener = null;
                offlineVisibility = 0;
                connectedVisibility = 0;
            }
            if ((dirtyFlags & 0x1000039L) != 0L) {
                // Registering slot 0 moves the observer to the current page loader, or removes it
                // when there is none.
                ChatPresenter pageLoader = viewModel != null ? viewModel.pageLoader : null;
                this.updateRegistration(0, pageLoader);
                long loadingFlags = dirtyFlags & 0x1000029L;
                if (loadingFlags != 0L) {
                    boolean loading = pageLoader != null ? pageLoader.loading : false;
                    if (loadingFlags != 0L) {
                        dirtyFlags |= loading ? 4294967296L : 2147483648L;
                    }
                    loadingVisibility = !loading ? 8 : 0;
                } else {
                    loadingVisibility = 0;
                }
                // The bottom-sheet callback is re-pointed only when the loader object itself (bit
                // 0) or the view model changes. Bits 4 and 5 alone leave it as it is.
                if ((dirtyFlags & 0x1000009L) != 0L && pageLoader != null) {
                    dataCallback = this.mDataCallback;
                    if (dataCallback == null) {
                        dataCallback = new DataCallback();
                        this.mDataCallback = dataCallback;
                    }
                    dataCallback.itemModel = pageLoader;
                } else {
                    dataCallback = null;
                }
                items = (dirtyFlags & 0x1000019L) != 0L && pageLoader != null ? pageLoader.items : null;
            } else {
                items = null;
                dataCallback = null;
                loadingVisibility = 0;
            }
            if ((dirtyFlags & 0x1000048L) != 0L && viewModel != null && (detail = viewModel.playlist) != null) {
                macroImageUrl = detail.getMacroImage();
            } else {
                macroImageUrl = null;
            }
            // 0x1020008 is bit 17 (property 87) plus the view-model and full-rebind bits.
            long developerFlags = dirtyFlags & 0x1020008L;
            if (developerFlags != 0L) {
                if (viewModel != null && (detail = viewModel.playlist) != null) {
                    developerIconUrl = detail.getDeveloperIcon();
                } else {
                    developerIconUrl = null;
                }
                // A null icon URL hides the whole developer row: button, label, icon, uploader
                // filter and name.
                boolean noDeveloperIcon = developerIconUrl == null;
                if (developerFlags != 0L) {
                    dirtyFlags |= noDeveloperIcon ? 274877906944L : 137438953472L;
                }
                developerVisibility = noDeveloperIcon ? 8 : 0;
            } else {
                developerIconUrl = null;
                developerVisibility = 0;
            }
            if ((dirtyFlags & 0x1080008L) != 0L && viewModel != null && (detail = viewModel.playlist) != null) {
                versionText = detail.getVersion();
            } else {
                versionText = null;
            }
            // Bits 12 and 13 (properties 41 and 143) both feed the load button.
            long newerVersionFlags = dirtyFlags & 0x1003008L;
            if (newerVersionFlags != 0L) {
                hasNewerVersion = viewModel != null ? viewModel.hasNewerVersion : false;
                if (newerVersionFlags != 0L) {
                    // A newer version sets bits 42 and 30. Otherwise bits 41 and 29 are set, and
                    // only that case goes on to read hasCachedPage further down.
                    dirtyFlags |= hasNewerVersion ? 0x40040000000L : 0x20020000000L;
                }
            } else {
                hasNewerVersion = false;
            }
            if ((dirtyFlags & 0x1040008L) != 0L && viewModel != null && (detail = viewModel.playlist) != null) {
                gameText = detail.getGame();
            } else {
                gameText = null;
            }
            if ((dirtyFlags & 0x1200008L) != 0L && viewModel != null) {
                detail = viewModel.playlist;
                // With no detail, the reputation reads "1", while the like count below is cleared
                // to null.
                reputationText = detail == null ? "1" : String.valueOf(detail.getReputations());
            } else {
                reputationText = null;
            }
            long likedFlags = dirtyFlags & 0x1800008L;
            if (likedFlags != 0L) {
                boolean liked;
                if (viewModel != null && (detail = viewModel.playlist) != null) {
                    liked = detail.isLiked();
                } else {
                    liked = false;
                }
                if (likedFlags != 0L) {
                    dirtyFlags |= liked ? 1099511627776L : 549755813888L;
                }
                // Both colours are resolved through likeButton, so they follow that view's
                // context.
                likeTint = liked ? ViewDataBinding.getColorFromResource(this.likeButton, 2131100468) : ViewDataBinding.getColorFromResource(this.likeButton, 2131099715);
            } else {
                likeTint = 0;
            }
            if ((dirtyFlags & 0x1000108L) != 0L && viewModel != null && (detail = viewModel.playlist) != null) {
                uploaderNameText = detail.getUploaderName();
            } else {
                uploaderNameText = null;
            }
            if ((dirtyFlags & 0x1100008L) != 0L && viewModel != null && (detail = viewModel.playlist) != null) {
                updateDateText = FlowUtils.formatDate(detail.getUpdateDate());
            } else {
                updateDateText = null;
            }
            if ((dirtyFlags & 0x1000408L) != 0L && viewModel != null && (detail = viewModel.playlist) != null) {
                downloadCountText = String.valueOf(detail.getDownloadCount());
            } else {
                downloadCountText = null;
            }
            if ((dirtyFlags & 0x100000CL) != 0L) {
                pageModel = viewModel != null ? viewModel.pageCallback : null;
                this.updateRegistration(2, pageModel);
            } else {
                pageModel = null;
            }
            long busyFlags = dirtyFlags & 0x1010008L;
            if (busyFlags != 0L) {
                boolean busy = viewModel != null ? viewModel.isBusy : false;
                if (busyFlags != 0L) {
                    dirtyFlags |= busy ? 68719476736L : 34359738368L;
                }
                busyVisibility = !busy ? 8 : 0;
            } else {
                busyVisibility = 0;
            }
            // The button text depends on the page count. No pages gives null, one page gives the
            // first version's name, and more gives the link label unless it is blank.
            long actionTextFlags = dirtyFlags & 0x1004008L;
            if (actionTextFlags != 0L) {
                if (viewModel != null) {
                    int pageCount = viewModel.getPageCount();
                    if (pageCount != 0) {
                        if (pageCount != 1) {
                            if (!Utils2.isBlank(viewModel.playlist.getVersion())) {
                                actionText = viewModel.playlist.getVersion();
                            } else {
                                actionText = null;
                            }
                        } else {
                            List<IdNamePair> versions = viewModel.playlist.getVersions();
                            actionText = versions != null ? versions.get(0).getName() : null;
                        }
                    } else {
                        actionText = null;
                    }
                } else {
                    actionText = null;
                }
                // A null text is replaced with a string resource after this block, so the action
                // button is never given null text.
                actionTextMissing = actionText == null;
                if (actionTextFlags != 0L) {
                    dirtyFlags |= actionTextMissing ? 268435456L : 134217728L;
                }
            } else {
                actionText = null;
                actionTextMissing = false;
            }
            if ((dirtyFlags & 0x1400008L) != 0L && viewModel != null) {
                versionLabelText = viewModel.getVersionLabel();
            } else {
                versionLabelText = null;
            }
            long actionVisibilityFlags = dirtyFlags & 0x1008008L;
            if (actionVisibilityFlags != 0L) {
                // The action button stays hidden (8, GONE) unless there is at least one page.
                boolean hasPages = (viewModel != null ? viewModel.getPageCount() : 0) > 0;
                if (actionVisibilityFlags != 0L) {
                    dirtyFlags |= hasPages ? 17179869184L : 8589934592L;
                }
                if (hasPages) {
                    actionVisibility = 0;
                }
            } else {
                actionVisibility = 0;
            }
            if ((dirtyFlags & 0x1000808L) != 0L && viewModel != null && (detail = viewModel.playlist) != null) {
                commentCountText = String.valueOf(detail.getCommentCount());
            } else {
                commentCountText = null;
            }
            if ((dirtyFlags & 0x1000088L) != 0L && viewModel != null && (detail = viewModel.playlist) != null) {
                macroNameText = detail.getMacroName();
            } else {
                macroNameText = null;
            }
            if ((dirtyFlags & 0x1000208L) != 0L && viewModel != null) {
                detail = viewModel.playlist;
                likeCountText = detail == null ? null : String.valueOf(detail.getLikeCount());
            } else {
                likeCountText = null;
            }
        } else {
            exportListener = null;
            pageModel = null;
            items = null;
            categoryListener = null;
            loadListener = null;
            commentCountText = null;
            actionListener = null;
            versionText = null;
            updateDateText = null;
            reputationText = null;
            versionLabelText = null;
            gameText = null;
            macroNameText = null;
            likeCountText = null;
            macroImageUrl = null;
            downloadCountText = null;
            uploaderNameText = null;
            developerIconUrl = null;
            actionText = null;
            dataCallback = null;
            actionVisibility = 0;
            connectedVisibility = 0;
            loadingVisibility = 0;
            offlineVisibility = 0;
            developerVisibility = 0;
            hasNewerVersion = false;
            busyVisibility = 0;
            likeTint = 0;
            actionTextMissing = false;
        }
        // The resource string is used only when no text was computed. A computed label is kept.
        if ((dirtyFlags & 0x1004008L) != 0L) {
            if (actionTextMissing) {
                actionText = this.actionButton.getResources().getString(2131953209);
            }
        } else {
            actionText = null;
        }
        boolean notCached;
        String loadButtonText;
        // This runs only on the no-newer-version branch, marked by bit 41 or bit 29 above.
        if ((dirtyFlags & 0x20020000000L) != 0L) {
            boolean cached;
            if (viewModel != null) {
                cached = viewModel.hasCachedPage;
            } else {
                cached = false;
            }
            if ((dirtyFlags & 0x20000000L) != 0L) {
                dirtyFlags |= cached ? 70368744177664L : 35184372088832L;
            }
            if ((dirtyFlags & 0x20000000000L) != 0L) {
                // Without a newer version, the button is enabled only when no page is cached. For
                // example, cached = true gives the cached text and a disabled button.
                notCached = !cached;
            } else {
                notCached = false;
            }
            if ((dirtyFlags & 0x20000000L) != 0L) {
                Resources resources;
                int textId;
                if (cached) {
                    resources = this.loadButton.getResources();
                    textId = 2131953061;
                } else {
                    resources = this.loadButton.getResources();
                    textId = 2131953059;
                }
                loadButtonText = resources.getString(textId);
            } else {
                loadButtonText = null;
            }
        } else {
            loadButtonText = null;
            notCached = false;
        }
        // A newer version overrides both the text and the enabled state chosen above, leaving the
        // button always enabled.
        long loadButtonFlags = dirtyFlags & 0x1003008L;
        boolean loadButtonEnabled;
        if (loadButtonFlags != 0L) {
            if (hasNewerVersion) {
                loadButtonText = this.loadButton.getResources().getString(2131953201);
            }
            loadButtonEnabled = hasNewerVersion ? true : notCached;
        } else {
            loadButtonText = null;
            loadButtonEnabled = false;
        }
        if ((dirtyFlags & 0x1004008L) != 0L) {
            TextViewBindingAdapter.setText(this.actionButton, actionText);
        }
        // The wiring is by view: the action button runs ExportClickListener, the filter button
        // CategoryClickListener, the load button ActionClickListener, and the like button
        // LoadClickListener.
        if ((dirtyFlags & 0x1000008L) != 0L) {
            this.actionButton.setOnClickListener(exportListener);
            // The toolbar content and like button show only when online. The offline title and
            // message show only when offline.
            this.toolbarBinding.l.setVisibility(connectedVisibility);
            this.uploaderFilterButton.setOnClickListener(categoryListener);
            this.loadButton.setOnClickListener(actionListener);
            this.likeButton.setOnClickListener(loadListener);
            this.likeButton.setVisibility(connectedVisibility);
            this.offlineTitle.setVisibility(offlineVisibility);
            this.offlineMessage.setVisibility(offlineVisibility);
        }
        if ((0x1008008L & dirtyFlags) != 0L) {
            this.actionButton.setVisibility(actionVisibility);
        }
        if ((dirtyFlags & 0x100000CL) != 0L) {
            this.toolbarBinding.setModel(pageModel);
        }
        if ((0x1000808L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.commentCount, commentCountText);
        }
        if ((dirtyFlags & 0x1000019L) != 0L) {
            BindingUtils.setAdapterData(this.itemList, items);
        }
        if ((dirtyFlags & 0x1000029L) != 0L) {
            this.loadingProgress.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x1020008L) != 0L) {
            this.developerButton.setVisibility(developerVisibility);
            this.developerLabel.setVisibility(developerVisibility);
            BindingUtils.loadImage(this.developerIcon, developerIconUrl);
            this.developerIcon.setVisibility(developerVisibility);
            this.uploaderFilterButton.setVisibility(developerVisibility);
            this.developerName.setVisibility(developerVisibility);
        }
        if ((dirtyFlags & 0x1000108L) != 0L) {
            TextViewBindingAdapter.setText(this.developerName, uploaderNameText);
            TextViewBindingAdapter.setText(this.uploaderName, uploaderNameText);
            TextViewBindingAdapter.setText(this.uploaderNameDetail, uploaderNameText);
        }
        if ((dirtyFlags & 0x1000408L) != 0L) {
            TextViewBindingAdapter.setText(this.downloadCount, downloadCountText);
        }
        if ((dirtyFlags & 0x1000048L) != 0L) {
            BindingUtils.loadImage(this.macroImage, macroImageUrl);
        }
        if (loadButtonFlags != 0L) {
            TextViewBindingAdapter.setText(this.loadButton, loadButtonText);
            this.loadButton.setEnabled(loadButtonEnabled);
        }
        if ((dirtyFlags & 0x1800008L) != 0L) {
            this.likeButton.setBackgroundTintList(ColorStateList.valueOf(likeTint));
        }
        if ((0x1000208L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.likeCount, likeCountText);
        }
        if ((0x1000088L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.macroName, macroNameText);
        }
        if ((dirtyFlags & 0x1010008L) != 0L) {
            this.statusText.setVisibility(busyVisibility);
            this.statusHint.setVisibility(busyVisibility);
        }
        // A null page loader leaves the bottom sheet without a listener.
        if ((dirtyFlags & 0x1000009L) != 0L) {
            this.bottomSheet.listener = dataCallback;
        }
        if ((dirtyFlags & 0x1040008L) != 0L) {
            TextViewBindingAdapter.setText(this.gameName, gameText);
        }
        if ((dirtyFlags & 0x1400008L) != 0L) {
            TextViewBindingAdapter.setText(this.minVersion, versionLabelText);
        }
        if ((dirtyFlags & 0x1200008L) != 0L) {
            TextViewBindingAdapter.setText(this.reputation, reputationText);
        }
        if ((dirtyFlags & 0x1100008L) != 0L) {
            TextViewBindingAdapter.setText(this.updateDate, updateDateText);
        }
        if ((dirtyFlags & 0x1080008L) != 0L) {
            TextViewBindingAdapter.setText(this.version, versionText);
        }
        // This runs last, so the toolbar binds the page model set earlier in the same pass.
        this.toolbarBinding.executePendingBindings();
    }

    /**
     * Opens the current page unless a load is running, there is no playlist, or a newer version
     * exists with no cached page.
     */
    public static final class ActionClickListener
    implements View.OnClickListener {
        public PlaybackPresenter value;

        @Override
        public final void onClick(View view) {
            PlaybackPresenter presenter = this.value;
            if (!presenter.paused && presenter.playlist != null && (!presenter.hasNewerVersion || presenter.hasCachedPage)) {
                openPage: {
                    // A non-blank required version is compared part by part with the installed
                    // one. Only four-part values with a positive first part are compared. Anything
                    // else, or a parse failure, opens the page.
                    if (!Utils2.isBlank(presenter.getVersionLabel())) {
                        requireUpdate: {
                            try {
                                int[] required = Utils2.parseVersion(presenter.getVersionLabel());
                                int[] installed = Utils2.parseVersion(presenter.resources.getVersionName());
                                if (required != null) {
                                    int index = 0;
                                    if (required[0] > 0) {
                                        int major = installed[0];
                                        int minor = installed[1];
                                        int patch = installed[2];
                                        int build = installed[3];
                                        if (required.length == 4) {
                                            int[] installedParts = {major, minor, patch, build};
                                            // An installed version older than the required one asks for an update
                                            for (; index < 4; index++) {
                                                int installedPart = installedParts[index];
                                                int requiredPart = required[index];
                                                if (installedPart > requiredPart) {
                                                    break;
                                                }
                                                if (installedPart < requiredPart) {
                                                    // Leaves only the comparison block, which lands on
                                                    // the version-required event below.
                                                    break requireUpdate;
                                                }
                                            }
                                        }
                                    }
                                }
                                // Reached when no installed part is lower. It skips the version
                                // event and opens the page.
                                break openPage;
                            } catch (Exception exception) {
                                break openPage;
                            }
                        }
                        // The event carries the required version label, and the page is not
                        // opened.
                        androidx.lifecycle.MutableLiveData versionEvent = presenter.titleLiveData;
                        CaptureEvent event = new CaptureEvent<>();
                        event.content = presenter.getVersionLabel();
                        versionEvent.setValue(event);
                        return;
                    }
                }
                androidx.lifecycle.MutableLiveData pageEvent = presenter.pageLiveData;
                CaptureEvent event = new CaptureEvent<>();
                event.content = presenter.playlist;
                pageEvent.setValue(event);
            }
        }
    }

    /**
     * Filters by this item's uploader. Does nothing while loading or when the uploader name is
     * blank.
     */
    public static final class CategoryClickListener
    implements View.OnClickListener {
        public PlaybackPresenter value;

        @Override
        public final void onClick(View view) {
            PlaybackPresenter playbackPresenter2 = this.value;
            if (playbackPresenter2.paused) {
                return;
            }
            MacroDetail2 detail = playbackPresenter2.playlist;
            if (Utils2.isBlank(detail == null ? null : detail.getUploaderName())) {
                return;
            }
            // The filter is written to settings before the update is emitted, so anything reading
            // settings on that event sees the new values.
            Integer category = 2;
            Settings2 settings2 = playbackPresenter2.cacheStore;
            settings2.prefs.putValue("FilterCat", category);
            MacroDetail2 current = playbackPresenter2.playlist;
            settings2.addFilterHistory(current == null ? null : current.getUploaderName());
            FilterResults bookmarks = playbackPresenter2.bookmarks;
            ResultEvent stateEvent = new ResultEvent<>(null, Boolean.TRUE);
            bookmarks.results.onNext(stateEvent);
            playbackPresenter2.clearEvent();
        }
    }

    /**
     * With one page, this selects it directly by the first version's id. With several, it fills
     * the chooser and shows it. Nothing happens while loading or with zero pages.
     */
    public static final class ExportClickListener
    implements View.OnClickListener {
        public PlaybackPresenter value;

        @Override
        public final void onClick(View view) {
            PlaybackPresenter playbackPresenter = this.value;
            ColorController colorController = playbackPresenter.eventBus;
            if (playbackPresenter.paused) {
                return;
            }
            int n = playbackPresenter.getPageCount();
            if (n == 0) {
                return;
            }
            try {
                if (n != 1) {
                    colorController.setItems(playbackPresenter.buildEntries());
                    colorController.show();
                    return;
                }
                playbackPresenter.selectPage(playbackPresenter.playlist.getVersions().get(0).getId());
                return;
            } catch (Exception exception) {
                // failures are ignored
                return;
            }
        }

    }

    /**
     * Starts loading the item. The click is ignored when there is no playlist or a load is already
     * running.
     */
    public static final class LoadClickListener
    implements View.OnClickListener {
        public PlaybackPresenter value;

        @Override
        public final void onClick(View view) {
            PlaybackPresenter playbackPresenter = this.value;
            if (playbackPresenter.playlist == null) {
                return;
            }
            if (playbackPresenter.paused) {
                return;
            }
            playbackPresenter.resume();
            // The subscription is kept in the presenter's disposables so it can be disposed
            // together with them.
            playbackPresenter.disposables.add(FlowUtils.subscribeAndObserve(new ViewUpdateTask(playbackPresenter, 0), new PlayerActionTask(playbackPresenter, 0), new ErrorHandler(playbackPresenter, 0)));
        }

    }

    /**
     * Asks the page loader for the next page when the bottom sheet reports its end was reached. It
     * is attached only while a page loader exists.
     */
    public static final class DataCallback
    implements BottomReachedScrollView.OnBottomReachedListener {
        public ChatPresenter itemModel;

        @Override
        public final void onBottomReached() {
            this.itemModel.loadNextPage();
        }
    }

}
