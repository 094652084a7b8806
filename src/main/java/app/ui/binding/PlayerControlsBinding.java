/*
 * Binds a StreamViewModel to a panel of account details and nine included option rows, and keeps
 * the views in step with the model's account state. Change notifications arrive through K, which
 * routes them to the onChange methods. Each of these ORs one bit into mDirtyFlags, and
 * bindViewModel sets the model bit. Later, t takes and clears the flags under the object's lock,
 * then recomputes only the texts, visibilities and click listeners whose bit masks overlap the
 * taken flags. D forces a full pass by setting the 0x20000 bit, which every mask in t includes,
 * and the five nested listeners read the model that t gave them at click time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.text.DecimalFormatSymbols;

import app.api.AccountManager;
import app.binding.TextViewBindings;
import app.event.CaptureEvent;
import app.data.model.UserProfile;
import app.util2.Utils2;
import view.AccessibilityHelper;
import task.actions.StreamViewModel;

/**
 * Extends DetailPanelBinding, whose constructor receives the root and the mapped views;
 * rootLayout, footerText, firstRow and the other views used here are not declared in this class.
 */
public final class PlayerControlsBinding extends DetailPanelBinding {

    /**
     * Does nothing while the model is paused; otherwise a signed-out user gets a new CaptureEvent
     * on progressLiveData and a signed-in user starts the preload. value must be assigned before a
     * click, which t does before attaching the listener.
     */
    public static final class DownloadClickListener implements View.OnClickListener {
        public StreamViewModel value;

        @Override
        public final void onClick(View view) {
            StreamViewModel model = this.value;
            if(!model.paused) {
                if(!model.source.isSignedIn()) {
                    // LiveData.setValue must run on the main thread, which holds here because view
                    // click callbacks arrive there.
                    model.progressLiveData.setValue(CaptureEvent.create());
                } else {
                    model.startPreload();
                }
            }
        }
    }


    /**
     * Unlike the download and play-pause handlers this one has no paused check: signed out posts a
     * CaptureEvent to resultLiveData, signed in starts playback.
     */
    public static final class FavoriteClickListener implements View.OnClickListener {
        public StreamViewModel value;

        @Override
        public final void onClick(View view) {
            StreamViewModel model = this.value;
            if(!model.source.isSignedIn()) {
                model.resultLiveData.setValue(CaptureEvent.create());
            } else {
                model.startPlayback();
            }
        }
    }


    /**
     * Posts a fresh CaptureEvent to pendingLiveData on each click, whatever the sign-in or pause
     * state.
     */
    public static final class MoreClickListener implements View.OnClickListener {
        public StreamViewModel value;

        @Override
        public final void onClick(View view) {
            this.value.pendingLiveData.setValue(CaptureEvent.create());
        }
    }


    /**
     * Posts a fresh CaptureEvent to loadingLiveData on each click, with no state checks.
     */
    public static final class PlayClickListener implements View.OnClickListener {
        public StreamViewModel value;

        @Override
        public final void onClick(View view) {
            this.value.loadingLiveData.setValue(CaptureEvent.create());
        }
    }


    /**
     * Ignored while paused. Signed out, it resets the model's states; signed in, it first sets the
     * account's sync flags and only then starts loading, both with the arguments true, false.
     */
    public static final class PlayPauseClickListener implements View.OnClickListener {
        public StreamViewModel value;

        @Override
        public final void onClick(View view) {
            StreamViewModel model = this.value;
            if(!model.paused) {
                AccountManager source = model.source;
                if(!source.isSignedIn()) {
                    model.resetStates();
                } else {
                    source.setSyncFlags(true, false);
                    model.startLoading(true, false);
                }
            }
        }
    }

    /**
     * Image view taken from slot 4 of the mapped views; its visibility follows the premium flag
     * and its content description is set on full rebinds.
     */
    public final AppCompatImageView mboundView4;
    /**
     * The listener fields are filled lazily by t the first time a model is bound and then reused,
     * with only their value replaced on later binds.
     */
    public DownloadClickListener mModelPauseFalseSourceIsSignedInTrueModelStartPreloadAndroidViewViewOnClickListener;
    /**
     * Pending-change bits, read and written inside synchronized(this). Bits 1 to 128 mark the
     * included rows, 256 the model object, 512 local field 9, 1024 to 65536 single model
     * properties, and 0x20000 a full rebind. Starts at -1 so all bits are set until D replaces it
     * in the constructor.
     */
    public long mDirtyFlags = -1L;
    public FavoriteClickListener mModelSourceIsSignedInFalseModelStartPlaybackAndroidViewViewOnClickListener;
    public MoreClickListener mModelPendingLiveDataPostAppCaptureCaptureEventCreateAndroidViewViewOnClickListener;
    public PlayClickListener mModelLoadingLiveDataPostAppCaptureCaptureEventCreateAndroidViewViewOnClickListener;
    public PlayPauseClickListener mModelPauseFalseSourceIsSignedInFalseModelResetStatesAndroidViewViewOnClickListener;
    /**
     * Twenty-three binding slots in total; slots 9 to 17 hold included layouts and slots 18 to 22
     * come from sparseViewIds.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(23);
    public static final SparseIntArray sparseViewIds;

    static {
        // Slot 1 is the parent of nine includes that share the same layout name and layout
        // resource, filling slots 9 through 17 in order.
        includedLayouts.setIncludes(1, new String[]{"rnkcgvivdkfkmdhjbjtqstgr", "rnkcgvivdkfkmdhjbjtqstgr", "rnkcgvivdkfkmdhjbjtqstgr", "rnkcgvivdkfkmdhjbjtqstgr", "rnkcgvivdkfkmdhjbjtqstgr", "rnkcgvivdkfkmdhjbjtqstgr", "rnkcgvivdkfkmdhjbjtqstgr", "rnkcgvivdkfkmdhjbjtqstgr", "rnkcgvivdkfkmdhjbjtqstgr"}, new int[]{9, 10, 11, 12, 13, 14, 15, 16, 17}, new int[]{2131493114, 2131493114, 2131493114, 2131493114, 2131493114, 2131493114, 2131493114, 2131493114, 2131493114});
        // Maps view ids found under the root to binding slots 18 to 22.
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(2131296943, 18);
        sparseViewIds.put(2131296948, 19);
        sparseViewIds.put(2131296944, 20);
        sparseViewIds.put(2131296946, 21);
        sparseViewIds.put(2131296949, 22);
    }

    /**
     * Maps the root's view tree into the 23-slot array and hands it to the private constructor.
     */
    public PlayerControlsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, includedLayouts, sparseViewIds));
    }

    // Receives the views mapped from the layout, indexed as in the layout file.
    private PlayerControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 must be a CoordinatorLayout and the other slots passed here must hold the types
        // cast, or construction fails with ClassCastException.
        super(bindingComponent, root, (CoordinatorLayout) bindings[0], (AppCompatTextView) bindings[2],
                (LinearOptionBinding) bindings[13], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[6], (AppCompatImageView) bindings[5],
                (LinearOptionBinding) bindings[12], (LinearOptionBinding) bindings[15], (LinearOptionBinding) bindings[17],
                (LinearOptionBinding) bindings[16], (LinearOptionBinding) bindings[9], (LinearOptionBinding) bindings[10],
                (LinearOptionBinding) bindings[11], (LinearOptionBinding) bindings[14], (AppCompatTextView) bindings[3]);
        this.rootLayout.setTag(null);
        this.footerText.setTag(null);
        ViewDataBinding firstRowBinding = this.firstRow;
        // Each included binding gets this binding in its r field. The null checks here do not
        // carry over to C, D, O and t, which dereference all nine includes, so those must be
        // present.
        if(firstRowBinding != null) {
            firstRowBinding.r = this;
        }

        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.iconImage.setTag(null);
        ViewDataBinding firstItemBinding = this.firstItem;
        if(firstItemBinding != null) {
            firstItemBinding.r = this;
        }

        ViewDataBinding secondItemBinding = this.secondItem;
        if(secondItemBinding != null) {
            secondItemBinding.r = this;
        }

        ViewDataBinding thirdItemBinding = this.thirdItem;
        if(thirdItemBinding != null) {
            thirdItemBinding.r = this;
        }

        ViewDataBinding fourthItemBinding = this.fourthItem;
        if(fourthItemBinding != null) {
            fourthItemBinding.r = this;
        }

        ViewDataBinding fifthItemBinding = this.fifthItem;
        if(fifthItemBinding != null) {
            fifthItemBinding.r = this;
        }

        ViewDataBinding sixthItemBinding = this.sixthItem;
        if(sixthItemBinding != null) {
            sixthItemBinding.r = this;
        }

        ViewDataBinding seventhItemBinding = this.seventhItem;
        if(seventhItemBinding != null) {
            seventhItemBinding.r = this;
        }

        ViewDataBinding eighthItemBinding = this.eighthItem;
        if(eighthItemBinding != null) {
            eighthItemBinding.r = this;
        }

        this.titleText.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.mboundView4 = (AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        // D runs last, once every field is assigned, because it calls D on each included binding
        // and sets the full-rebind flag.
        this.R(root);
        this.D();
    }

    @Override
    public final boolean C() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.fifthItem.C()) {
            return true;
        }
        else if (this.sixthItem.C()) {
            return true;
        }
        else if (this.seventhItem.C()) {
            return true;
        }
        else if (this.firstItem.C()) {
            return true;
        }
        else if (this.firstRow.C()) {
            return true;
        }
        else if (this.eighthItem.C()) {
            return true;
        }
        else if (this.secondItem.C()) {
            return true;
        }
        else if (this.fourthItem.C()) {
            return true;
        }
        else if (this.thirdItem.C()) {
            return true;
        }

        return false;
    }

    @Override
    public final void D() {
        synchronized(this) {
            // Assigns rather than ORs, so earlier pending bits are dropped. 0x20000 alone is
            // enough because every mask in t contains it, so the next t recomputes every value and
            // resets the fixed labels.
            this.mDirtyFlags = 0x20000;
        }

        // Each include is reset too before M is called on this binding.
        this.fifthItem.D();
        this.sixthItem.D();
        this.seventhItem.D();
        this.firstItem.D();
        this.firstRow.D();
        this.eighthItem.D();
        this.secondItem.D();
        this.fourthItem.D();
        this.thirdItem.D();
        this.M();
    }

    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        switch(localFieldId) {
            case 0: {
                return this.onChangeFirstRow(fieldId);
            }
            case 1: {
                return this.onChangeFirstItem(fieldId);
            }
            case 2: {
                return this.onChangeSecondItem(fieldId);
            }
            case 3: {
                return this.onChangeSeventhItem(fieldId);
            }
            case 4: {
                return this.onChangeFifthItem(fieldId);
            }
            case 5: {
                return this.onChangeSixthItem(fieldId);
            }
            case 6: {
                return this.onChangeEighthItem(fieldId);
            }
            case 7: {
                return this.onChangeThirdItem(fieldId);
            }
            case 8: {
                return this.onChangeModel(fieldId);
            }
            case 9: {
                // For slot 9 only fieldId 0 counts; it sets bit 512.
                if(fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 512;
                        changed = true;
                    }
                }

                return changed;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void O(androidx.lifecycle.LifecycleOwner owner) {
        super.O(owner);
        this.fifthItem.O(owner);
        this.sixthItem.O(owner);
        this.seventhItem.O(owner);
        this.firstItem.O(owner);
        this.firstRow.O(owner);
        this.eighthItem.O(owner);
        this.secondItem.O(owner);
        this.fourthItem.O(owner);
        this.thirdItem.O(owner);
    }

    @Override
    public final boolean T(int variableId, Object variable) {
        boolean handled = 342 == variableId ? true : false;
        if(handled) {
            this.bindViewModel(((StreamViewModel)variable));
        }

        return handled;
    }

    @Override
    public final void bindViewModel(StreamViewModel model) {
        this.W(8, model);
        this.mViewModel = model;
        synchronized(this) {
            this.mDirtyFlags |= 0x100;
        }

        this.s(342);
        this.M();
    }

    /**
     * Each include's onChange handler reacts only to fieldId 0 and sets that include's own bit,
     * here 16.
     */
    public final boolean onChangeFifthItem(int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 16;
            }

            return true;
        }

        return false;
    }

    public final boolean onChangeSixthItem(int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 32;
            }

            return true;
        }

        return false;
    }

    public final boolean onChangeSecondItem(int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4;
            }

            return true;
        }

        return false;
    }

    public final boolean onChangeSeventhItem(int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8;
            }

            return true;
        }

        return false;
    }

    public final boolean onChangeThirdItem(int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 128;
            }

            return true;
        }

        return false;
    }

    public final boolean onChangeFirstItem(int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2;
            }

            return true;
        }

        return false;
    }

    public final boolean onChangeFirstRow(int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1;
            }

            return true;
        }

        return false;
    }

    public final boolean onChangeEighthItem(int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 64;
            }

            return true;
        }

        return false;
    }

    /**
     * fieldId 0 marks the whole model with 256; each other listed property id sets a bit of its
     * own, and unknown ids return false. For example, id 97 sets 16384, which only the email mask
     * 0x24100 in t contains, so only fourthText is refreshed.
     */
    public final boolean onChangeModel(int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 256;
            }

            return true;
        }

        if(fieldId == 329) {
            synchronized(this) {
                this.mDirtyFlags |= 1024;
            }

            return true;
        }

        if(fieldId == 331) {
            synchronized(this) {
                this.mDirtyFlags |= 2048;
            }

            return true;
        }

        if(fieldId == 210) {
            synchronized(this) {
                this.mDirtyFlags |= 4096;
            }

            return true;
        }

        if(fieldId == 291) {
            synchronized(this) {
                this.mDirtyFlags |= 8192;
            }

            return true;
        }

        if(fieldId == 97) {
            synchronized(this) {
                this.mDirtyFlags |= 16384;
            }

            return true;
        }

        if(fieldId == 246) {
            synchronized(this) {
                this.mDirtyFlags |= 32768;
            }

            return true;
        }

        if(fieldId == 152) {
            synchronized(this) {
                this.mDirtyFlags |= 65536;
            }

            return true;
        }

        return false;
    }

    @Override
    public final void t() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        StreamViewModel model = this.mViewModel;
        int signedOutVisibility;
        PlayPauseClickListener playPauseListener;
        DownloadClickListener downloadListener;
        FavoriteClickListener favoriteListener;
        MoreClickListener moreListener;
        String emailText;
        String reputationText;
        String likeCountText;
        int signedInVisibility;
        String usernameText;
        PlayClickListener playListener;
        String initialText;
        int premiumVisibility;
        // 0x3fd00 gathers every bit that needs the model: 256, 1024 to 65536 and 0x20000. When
        // none is set, the else branch leaves the locals at null or 0, which no later block reads
        // because their masks miss as well.
        if((0x3fd00L & dirtyFlags) != 0L) {
            long signedInFlags = dirtyFlags & 0x22100L;
            if(signedInFlags != 0L) {
                boolean signedIn;
                // With no model, signed-in is taken as false, so the signed-in views get 8
                // (View.GONE) and the signed-out view gets 0 (View.VISIBLE).
                if(model != null) {
                    signedIn = model.source.isSignedIn();
                }
                else {
                    signedIn = false;
                }

                if(signedInFlags != 0L) {
                    dirtyFlags |= signedIn ? 8912896L : 4456448L;
                }

                signedInVisibility = signedIn ? 0 : 8;
                signedOutVisibility = signedIn ? 8 : 0;
            }
            else {
                signedOutVisibility = 0;
                signedInVisibility = 0;
            }

            // With a model, each listener is reused or created once and pointed at the current
            // model. With no model all five stay null, so the later setOnClickListener calls clear
            // the handlers.
            if((dirtyFlags & 0x20100L) != 0L && model != null) {
                playListener = this.mModelLoadingLiveDataPostAppCaptureCaptureEventCreateAndroidViewViewOnClickListener;
                if(playListener == null) {
                    playListener = new PlayClickListener();
                    this.mModelLoadingLiveDataPostAppCaptureCaptureEventCreateAndroidViewViewOnClickListener = playListener;
                }

                playListener.value = model;
                playPauseListener = this.mModelPauseFalseSourceIsSignedInFalseModelResetStatesAndroidViewViewOnClickListener;
                if(playPauseListener == null) {
                    playPauseListener = new PlayPauseClickListener();
                    this.mModelPauseFalseSourceIsSignedInFalseModelResetStatesAndroidViewViewOnClickListener = playPauseListener;
                }

                playPauseListener.value = model;
                downloadListener = this.mModelPauseFalseSourceIsSignedInTrueModelStartPreloadAndroidViewViewOnClickListener;
                if(downloadListener == null) {
                    downloadListener = new DownloadClickListener();
                    this.mModelPauseFalseSourceIsSignedInTrueModelStartPreloadAndroidViewViewOnClickListener = downloadListener;
                }

                downloadListener.value = model;
                favoriteListener = this.mModelSourceIsSignedInFalseModelStartPlaybackAndroidViewViewOnClickListener;
                if(favoriteListener == null) {
                    favoriteListener = new FavoriteClickListener();
                    this.mModelSourceIsSignedInFalseModelStartPlaybackAndroidViewViewOnClickListener = favoriteListener;
                }

                favoriteListener.value = model;
                moreListener = this.mModelPendingLiveDataPostAppCaptureCaptureEventCreateAndroidViewViewOnClickListener;
                if(moreListener == null) {
                    moreListener = new MoreClickListener();
                    this.mModelPendingLiveDataPostAppCaptureCaptureEventCreateAndroidViewViewOnClickListener = moreListener;
                }

                moreListener.value = model;
            }
            else {
                playListener = null;
                playPauseListener = null;
                downloadListener = null;
                favoriteListener = null;
                moreListener = null;
            }

            // Recomputed on model, full-rebind or property 329 (bit 1024) changes. The default
            // initial is "A"; a signed-in user whose name Utils2.isBlank does not reject gets its
            // first character upper-cased, e.g. "bob" gives "B".
            if((dirtyFlags & 0x20500L) != 0L && model != null) {
                AccountManager source = model.source;
                boolean signedIn = source.isSignedIn();
                initialText = "A";
                if(signedIn) {
                    String username = source.getSettings().getUsername();
                    if(!Utils2.isBlank(username)) {
                        initialText = String.valueOf(username.charAt(0)).toUpperCase();
                    }
                }
            }
            else {
                initialText = null;
            }

            AccountManager account;
            // Recomputed for property 97 (bit 16384). The email is read only when signed in; when
            // signed out or with no model, null is written to fourthText.
            if((dirtyFlags & 0x24100L) != 0L && model != null && (account = model.source).isSignedIn()) {
                emailText = account.getSettings().getEmail();
            }
            else {
                emailText = null;
            }

            // Recomputed for property 210 (bit 4096). Premium gives mboundView4 visibility 0;
            // anything else, including no model, hides it with 8.
            long premiumFlags = dirtyFlags & 0x21100L;
            if(premiumFlags != 0L) {
                boolean premium;
                if(model != null) {
                    premium = model.source.getSettings().isPremium();
                }
                else {
                    premium = false;
                }

                if(premiumFlags != 0L) {
                    dirtyFlags |= premium ? 2097152L : 1048576L;
                }

                if(!premium) {
                    premiumVisibility = 8;
                }
                else {
                    premiumVisibility = 0;
                }
            }
            else {
                premiumVisibility = 0;
            }

            // Recomputed for property 246 (bit 32768). Premium users see the default locale's
            // infinity symbol instead of a count; others see the reputation number, e.g. 42 as
            // "42".
            if((dirtyFlags & 0x28100L) != 0L && model != null) {
                UserProfile profile = model.source.getSettings();
                reputationText = profile.isPremium() ? DecimalFormatSymbols.getInstance().getInfinity() : String.valueOf(profile.getReputations());
            }
            else {
                reputationText = null;
            }

            // Recomputed for property 331 (bit 2048). Signed-out users are shown "Anon" in
            // titleText.
            if((dirtyFlags & 0x20900L) != 0L && model != null) {
                AccountManager source = model.source;
                usernameText = !source.isSignedIn() ? "Anon" : source.getSettings().getUsername();
            }
            else {
                usernameText = null;
            }

            // Recomputed for property 152 (bit 65536); unlike reputationText, this count is shown
            // even for premium users.
            if((dirtyFlags & 0x30100L) != 0L && model != null) {
                likeCountText = String.valueOf(model.source.getSettings().getReputations());
            }
            else {
                likeCountText = null;
            }
        }
        else {
            premiumVisibility = 0;
            playListener = null;
            likeCountText = null;
            signedOutVisibility = 0;
            usernameText = null;
            signedInVisibility = 0;
            initialText = null;
            playPauseListener = null;
            downloadListener = null;
            favoriteListener = null;
            moreListener = null;
            emailText = null;
            reputationText = null;
        }

        // Each view is written only when its mask matched, so views whose inputs did not change
        // keep their content; with no model bound, null is passed.
        if((dirtyFlags & 0x20500L) != 0L) {
            TextViewBindings.setTextIfChanged(this.footerText, initialText);
        }

        if((dirtyFlags & 0x20100L) != 0L) {
            // Click handlers go to the l view of five includes; secondItem, fifthItem, sixthItem
            // and eighthItem get none here.
            this.firstRow.l.setOnClickListener(playListener);
            this.firstItem.l.setOnClickListener(favoriteListener);
            this.thirdItem.l.setOnClickListener(moreListener);
            this.fourthItem.l.setOnClickListener(playPauseListener);
            this.seventhItem.l.setOnClickListener(downloadListener);
        }

        // Icons, labels, colours and ratios do not depend on the model, so they are set only on a
        // full rebind, reading strings and colours through the resources of l.
        if((0x20000L & dirtyFlags) != 0L) {
            this.firstRow.setStartValue(2131230930);
            this.firstRow.setLabel(this.l.getResources().getString(2131953271));
            this.firstItem.setStartValue(2131230983);
            this.firstItem.setLabel(this.l.getResources().getString(2131953290));
            this.secondItem.setStartValue(2131231007);
            this.secondItem.setTopValue(getColorFromResource(this.l, 2131099715));
            this.secondItem.setLabel(this.l.getResources().getString(2131953302));
            this.thirdItem.setStartValue(2131231031);
            this.thirdItem.setLabel(this.l.getResources().getString(2131953172));
            this.thirdItem.setEndValue(getColorFromResource(this.l, 2131099788));
            this.thirdItem.setRatio(1.0F);
            this.fourthItem.setStartValue(2131231091);
            this.fourthItem.setLabel(this.l.getResources().getString(2131953173));
            this.fourthItem.setEndValue(getColorFromResource(this.l, 2131099675));
            this.fourthItem.setRatio(1.0F);
            this.fifthItem.setStartValue(2131230967);
            this.fifthItem.setTopValue(getColorFromResource(this.l, 2131100477));
            this.fifthItem.setLabel(this.l.getResources().getString(2131953286));
            this.sixthItem.setStartValue(2131231002);
            this.sixthItem.setLabel(this.l.getResources().getString(2131953301));
            this.seventhItem.setStartValue(2131231074);
            this.seventhItem.setLabel(this.l.getResources().getString(2131953315));
            this.eighthItem.setStartValue(2131231088);
            this.eighthItem.setTopValue(getColorFromResource(this.l, 2131099714));
            this.eighthItem.setLabel(this.l.getResources().getString(2131953168));
            AppCompatImageView imageView = this.mboundView4;
            AccessibilityHelper.setContentDescriptionRes(imageView, 2131953374, imageView);
        }

        if((0x30100L & dirtyFlags) != 0L) {
            TextViewBindings.setTextIfChanged(this.secondText, likeCountText);
        }

        if((0x28100L & dirtyFlags) != 0L) {
            TextViewBindings.setTextIfChanged(this.thirdText, reputationText);
        }

        if((dirtyFlags & 0x24100L) != 0L) {
            TextViewBindings.setTextIfChanged(this.fourthText, emailText);
        }

        // thirdItem's l view takes the opposite visibility to the others, so it shows only when
        // signed out.
        if((dirtyFlags & 0x22100L) != 0L) {
            this.fourthText.setVisibility(signedInVisibility);
            this.iconImage.setVisibility(signedInVisibility);
            this.firstItem.l.setVisibility(signedInVisibility);
            this.thirdItem.l.setVisibility(signedOutVisibility);
            this.fourthItem.l.setVisibility(signedInVisibility);
            this.eighthItem.l.setVisibility(signedInVisibility);
        }

        if((0x20900L & dirtyFlags) != 0L) {
            TextViewBindings.setTextIfChanged(this.titleText, usernameText);
        }

        if((dirtyFlags & 0x21100L) != 0L) {
            this.mboundView4.setVisibility(premiumVisibility);
        }

        // After this binding's own views are written, u is called on each of the nine includes.
        this.fifthItem.u();
        this.sixthItem.u();
        this.seventhItem.u();
        this.firstItem.u();
        this.firstRow.u();
        this.eighthItem.u();
        this.secondItem.u();
        this.fourthItem.u();
        this.thirdItem.u();
    }
}
