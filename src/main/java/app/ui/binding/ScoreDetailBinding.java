/*
 * Binds a PurchaseViewModel to a scrollable detail panel of fifteen views and turns taps on three
 * of them back into view-model actions. K turns a change of one observed model property into a bit
 * of dirtyFlags, setModel sets bit 0x1 when the model is swapped, and D sets 0x8000 to force a
 * full refresh. t then takes and clears those bits under the object lock, recomputes only the
 * values whose mask overlaps them, and writes only the matching views. The three listener classes
 * are created lazily by t and hold the model they act on.
 */
package app.ui.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.attributes.FlowUtils;
import app.binding.TextViewBindings;
import app.check.AppHelpers;
import app.data.model.MacroInstallInfo;
import app.domain.PurchaseCallback;
import app.domain.PurchaseViewModel;
import app.editor.DeferredTask;
import app.event.CaptureEvent;
import app.ui2.TaskRunnable;
import app.ui3.BindingUtils;
import app.util.ContentDescriptionUtils;
import app.util2.Utils2;

public final class ScoreDetailBinding extends DetailPanelBinding2 {

    /**
     * Maps five view ids to binding slots 16 to 20, so mapBindings places those views at those
     * indices of the 21-slot array that the private constructor receives.
     */
    public static final SparseIntArray idIndexMap;

    // Dirty flags
    public long dirtyFlags = -1L;

    // IDs
    static {
        idIndexMap = new SparseIntArray();
        idIndexMap.put(2131297033, 16);
        idIndexMap.put(2131297043, 17);
        idIndexMap.put(2131297036, 18);
        idIndexMap.put(2131297045, 19);
        idIndexMap.put(2131297031, 20);
    }

    /**
     * Each listener is created on first need inside t and then reused, with t re-pointing its
     * viewModel field at the current model on each pass that touches listeners.
     */
    public DecreaseClickListener decreaseListener;
    public StartClickListener startListener;
    public RetryClickListener retryListener;

    public ScoreDetailBinding(DataBindingComponent p1, View p2) {
        // 21 is the length of the bindings array; slot 0 is cast to the root ScrollView and slots
        // 1 to 15 to the panel views passed to the superclass.
        this(p1, p2, ViewDataBinding.mapBindings(p1, p2, 21, null, idIndexMap));
    }

    private ScoreDetailBinding(DataBindingComponent p1, View p2, Object[] bindings) {
        super(p1, p2,
                (AppCompatImageView) bindings[1],
                (ConstraintLayout) bindings[5],
                (com.obrimex.mobile.customview.CounterView) bindings[13],
                (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[6],
                (ProgressBar) bindings[2],
                (MaterialButton) bindings[15],
                (AppCompatTextView) bindings[8],
                (MaterialButton) bindings[4],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[11],
                (com.obrimex.mobile.customview.CounterView) bindings[14],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[9]);

        this.image.setTag(null);
        this.container.setTag(null);
        this.firstCounter.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        this.progressBar.setTag(null);
        this.primaryButton.setTag(null);
        this.captionView.setTag(null);
        this.secondaryButton.setTag(null);
        this.detailView.setTag(null);
        this.footerView.setTag(null);
        this.secondCounter.setTag(null);
        this.bodyView.setTag(null);
        this.noteView.setTag(null);

        ((ScrollView) bindings[0]).setTag(null);
        R(p2);
        // D must come after the views are set up: it sets the full-refresh bit 0x8000, so the
        // first t writes every view, including the fixed primary-button text that only this bit
        // triggers.
        D();
    }

    // ------------------------
    // Binding / View Control
    // ------------------------

    @Override
    public boolean C() {
        synchronized (this) {
            // Reads under the same lock that K, setModel and t use when they write, so a pass that
            // is clearing the flags is never seen halfway through.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void D() {
        synchronized (this) {
            // Assigns rather than ORs: 0x8000 is part of every mask t tests, so this single value
            // already covers all the bits it replaces.
            dirtyFlags = 32768L;
        }
        M();
    }

    @Override
    public boolean K(int p1, int p2, Object p3) {
        boolean changed = false;
        // Only local field 0 is handled, which is the index setModel passes to W together with the
        // model; any other index reports no change.
        if (p1 != 0) {
            return false;
        }
        PurchaseViewModel changedModel = (PurchaseViewModel) p3;

        // Each observed property of the model marks its own dirty bit
        if (p2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
        } else if (p2 == 219) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
        } else if (p2 == 251) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
        } else if (p2 == 63) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
        } else if (p2 == 246) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
        } else if (p2 == 330) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
        } else if (p2 == 143) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
        } else if (p2 == 142) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
        } else if (p2 == 315) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
        } else if (p2 == 288) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
        } else if (p2 == 92) {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
            }
        } else if (p2 == 23) {
            synchronized (this) {
                this.dirtyFlags |= 0x800L;
            }
        } else if (p2 == 32) {
            synchronized (this) {
                this.dirtyFlags |= 0x1000L;
            }
        } else if (p2 == 212) {
            synchronized (this) {
                this.dirtyFlags |= 0x2000L;
            }
        } else {
            // Property ids outside the fifteen handled here leave the flags untouched and return
            // false; for example, id 100 reaches this branch.
            if (p2 != 247) {
                return changed;
            }
            synchronized (this) {
                this.dirtyFlags |= 0x4000L;
            }
        }

        // The bit stays set until the next t run copies and clears it.
        return true;
    }

    @Override
    public boolean T(int field, Object value) {
        boolean changed = true;
        // 342 is the only settable variable id; a value of another type under that id fails the
        // cast with a ClassCastException.
        if (342 == field) {
            setModel((PurchaseViewModel) value);
        } else {
            changed = false;
        }
        return changed;
    }

    @Override
    public void setModel(PurchaseViewModel viewModel) {
        W(0, viewModel);
        this.model = viewModel;
        synchronized (this) {
            // Bit 0x1 is in every mask t tests except the bare 0x8000 check, so a new model
            // refreshes all model-derived views but not the fixed primary-button text.
            dirtyFlags = dirtyFlags | 0x1L;
        }
        s(342);
        M();
    }

    @Override
    public void t() {
        long dirty;
        // Snapshot and clear under the lock: a property change arriving while this pass runs sets
        // fresh bits for the next pass instead of being wiped at the end.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The field is read once, so the whole pass works on one model even if setModel swaps it
        // in the meantime.
        PurchaseViewModel model = this.model;
        String statusText = null;
        String installCount = null;
        boolean pending;
        String title;
        String imageUrl;
        DecreaseClickListener decreaseListenerRef;
        int imageVisibility;
        int footerVisibility;
        int footerTextColor;
        String userReputationText;
        String installCountText;
        int secondCounterVisibility;
        StartClickListener startListenerRef;
        String secondCounterText;
        String price;
        int firstCounterVisibility;
        int purchaseVisibility;
        String reputationText;
        String sku;
        RetryClickListener retryListenerRef;
        int progressVisibility;
        int retryVisibility;

        // Values are computed only when one of the low 16 bits is set; otherwise the else branch
        // nulls them, and because every apply test below lies within 0xffff, no view is written.
        if ((0xffffL & dirty) != 0L) {
            // 8 and 0 are View.GONE and View.VISIBLE, and every visibility below uses them.
            int hiddenVisibility = 8;
            // Example: quantity 2 and a purchase with installable status 0 make installable true
            // and the first counter visible; quantity 0, no purchase or any other status hides it.
            long installDirty = dirty & 0x9001L;
            if (installDirty != 0L) {
                MacroInstallInfo purchase;
                boolean installable = model != null && model.quantity > 0 && (purchase = model.purchase) != null
                        && purchase.getInstallableStatus() == 0;
                if (installDirty != 0L) {
                    dirty |= installable ? 524288L : 262144L;
                }
                firstCounterVisibility = installable ? 0 : 8;
            } else {
                firstCounterVisibility = 0;
            }
            // With a model but no purchase the text is "0"; a null model leaves it null.
            if ((dirty & 0x8021L) != 0L && model != null) {
                MacroInstallInfo purchase = model.purchase;
                if (purchase == null) {
                    userReputationText = "0";
                } else {
                    userReputationText = String.valueOf(purchase.getUserReputations());
                }
            } else {
                userReputationText = null;
            }
            if ((dirty & 0x8801L) != 0L && model != null) {
                pending = model.pending;
            } else {
                pending = false;
            }
            String tierText;
            // tierText is used only by the status-6 message below, and it is empty when there is
            // no purchase.
            if ((dirty & 0x8181L) != 0L && model != null) {
                MacroInstallInfo purchase = model.purchase;
                tierText = purchase == null ? "" : purchase.getTierString();
            } else {
                tierText = null;
            }
            // Bit 0x400 is property 92, the model's error message.
            title = (dirty & 0x8401L) != 0L && model != null ? model.errorMessage : null;
            // The listeners, image, price and sku share mask 0x8001, so they refresh only on a
            // model swap or a full refresh, never on a single property change.
            long listenerDirty = dirty & 0x8001L;
            if (listenerDirty != 0L) {
                if (model != null) {
                    // The screen puts the developer's icon address into the model's title.
                    imageUrl = model.title;
                    // Re-pointing an existing instance instead of creating a new one keeps the
                    // same listener object attached to its view across passes.
                    decreaseListenerRef = this.decreaseListener;
                    if (decreaseListenerRef == null) {
                        decreaseListenerRef = new DecreaseClickListener();
                        this.decreaseListener = decreaseListenerRef;
                    }
                    decreaseListenerRef.viewModel = model;

                    startListenerRef = this.startListener;
                    if (startListenerRef == null) {
                        startListenerRef = new StartClickListener();
                        this.startListener = startListenerRef;
                    }
                    startListenerRef.viewModel = model;
                    sku = model.sku;
                    price = model.price;

                    retryListenerRef = this.retryListener;
                    if (retryListenerRef == null) {
                        retryListenerRef = new RetryClickListener();
                        this.retryListener = retryListenerRef;
                    }
                    retryListenerRef.viewModel = model;
                } else {
                    // With no model every listener is null, so the apply step detaches the click
                    // handlers; the listener classes rely on this and never null-check viewModel.
                    startListenerRef = null;
                    sku = null;
                    price = null;
                    retryListenerRef = null;
                    imageUrl = null;
                    decreaseListenerRef = null;
                }
                // The image is shown only when model.title is non-null, which means a null model
                // also hides it.
                boolean hasImage = imageUrl != null;
                if (listenerDirty != 0L) {
                    dirty |= hasImage ? 131072L : 65536L;
                }
                imageVisibility = hasImage ? 0 : 8;
            } else {
                startListenerRef = null;
                sku = null;
                price = null;
                retryListenerRef = null;
                imageUrl = null;
                decreaseListenerRef = null;
                imageVisibility = 0;
            }
            // Without a purchase the price text is "$0"; otherwise a non-null productInfo[0] is
            // looked up in purchaseFlow.productNames, and productInfo[1] is used when that id is
            // null or has no entry.
            long priceDirty = dirty & 0xa081L;
            String priceText;
            if (priceDirty != 0L && model != null) {
                if (model.purchase == null) {
                    priceText = "$0";
                } else {
                    String[] productInfo = model.getProductInfo();
                    String productId = productInfo[0];
                    if (productId != null) {
                        priceText = (String) model.purchaseFlow.productNames.get(productId);
                        if (priceText == null) {
                            priceText = productInfo[1];
                        }
                    } else {
                        priceText = productInfo[1];
                    }
                }
            } else {
                priceText = null;
            }
            String statusMessage;
            // installableStatus is -1 when the model has no purchase but 0 when the model itself
            // is null, so a null model goes down the status-0 string and colour branches.
            if ((dirty & 0xa181L) != 0L) {
                int installableStatus;
                if (model != null) {
                    MacroInstallInfo purchase = model.purchase;
                    if (purchase == null) {
                        installableStatus = -1;
                    } else {
                        installableStatus = purchase.getInstallableStatus();
                    }
                } else {
                    installableStatus = 0;
                }
                if ((dirty & 0x8181L) != 0L) {
                    Context context = this.l.getContext();
                    // A null context gives empty text without any resource lookup; the colour and
                    // counter-text steps below handle the same case with -65536 and "".
                    if (context == null) {
                        statusMessage = "";
                    } else if (installableStatus == -1) {
                        statusMessage = context.getResources().getString(2131952221);
                    } else {
                        // Statuses 0 to 6 each pick their own string, and status 6 formats
                        // tierText into it; any other value shares the string used for -1.
                        switch (installableStatus) {
                            case 0:
                                statusMessage = context.getResources().getString(2131953289);
                                break;
                            case 1:
                                statusMessage = context.getResources().getString(2131953292);
                                break;
                            case 2:
                                statusMessage = context.getResources().getString(2131953293);
                                break;
                            case 3:
                                statusMessage = context.getResources().getString(2131953291);
                                break;
                            case 4:
                                statusMessage = context.getResources().getString(2131953294);
                                break;
                            case 5:
                                statusMessage = context.getResources().getString(2131953295);
                                break;
                            case 6:
                                statusMessage = String.format(context.getResources().getString(2131953296), tierText);
                                break;
                            default:
                                statusMessage = context.getResources().getString(2131952221);
                                break;
                        }
                    }
                } else {
                    statusMessage = null;
                }
                // Status 0 resolves one theme attribute with -16711936 as the third argument; -1
                // and every other status resolve a second attribute with -65536.
                if ((dirty & 0x8081L) != 0L) {
                    Context context = this.l.getContext();
                    if (context == null) {
                        footerTextColor = -65536;
                    } else if (installableStatus == -1) {
                        footerTextColor = AppHelpers.getThemeAttrValue(context, 2130968847, -65536);
                    } else if (installableStatus == 0) {
                        footerTextColor = AppHelpers.getThemeAttrValue(context, 2130968888, -16711936);
                    } else {
                        footerTextColor = AppHelpers.getThemeAttrValue(context, 2130968847, -65536);
                    }
                } else {
                    footerTextColor = 0;
                }
                // Statuses 1 and 2 pass priceText, a space and a status-specific string to
                // ContentDescriptionUtils.concat, status 6 formats priceText into a third string,
                // and all others, -1 included, get the fallback string.
                if (priceDirty != 0L) {
                    Context context = this.l.getContext();
                    secondCounterText = context == null ? ""
                            : installableStatus == -1 ? context.getResources().getString(2131952221)
                            : installableStatus != 1
                            ? installableStatus != 2
                            ? installableStatus != 6 ? context.getResources().getString(2131952221)
                            : String.format(context.getResources().getString(2131952271), priceText)
                            : ContentDescriptionUtils.concat(priceText, " ", context.getResources().getString(2131953290))
                            : ContentDescriptionUtils.concat(priceText, " ", context.getResources().getString(2131953315));
                } else {
                    secondCounterText = null;
                }
            } else {
                secondCounterText = null;
                statusMessage = null;
                footerTextColor = 0;
            }
            if ((dirty & 0x8011L) != 0L && model != null) {
                MacroInstallInfo purchase = model.purchase;
                if (purchase == null) {
                    reputationText = "0";
                } else {
                    reputationText = String.valueOf(purchase.getReputations());
                }
            } else {
                reputationText = null;
            }
            if ((dirty & 0x8041L) != 0L && model != null) {
                // Example: 3 installed of a maximum of 5 gives "3/5", and no purchase gives "-/-";
                // installCount keeps its initial null when mask 0x8041 is not hit or the model is
                // null.
                installCount = model.purchase == null ? "-/-"
                        : model.purchase.getInstalled() + "/" + model.purchase.getMaxInstall();
            }
            long retryDirty = dirty & 0x8005L;
            if (retryDirty != 0L) {
                // Retry is offered only while the model is not paused and holds no purchase yet;
                // the result drives both the secondary button and the detail text.
                boolean canRetry = model != null && !model.paused && model.purchase == null;
                if (retryDirty != 0L) {
                    dirty |= canRetry ? 2097152L : 1048576L;
                }
                retryVisibility = canRetry ? 0 : 8;
            } else {
                retryVisibility = 0;
            }
            long loadingDirty = dirty & 0x8003L;
            // The progress bar follows model.paused, the flag StartClickListener sets before it
            // starts its job.
            if (loadingDirty != 0L) {
                boolean loading;
                if (model != null) {
                    loading = model.paused;
                } else {
                    loading = false;
                }
                if (loadingDirty != 0L) {
                    dirty |= loading ? 33554432L : 16777216L;
                }
                progressVisibility = loading ? 0 : 8;
            } else {
                progressVisibility = 0;
            }
            long purchaseDirty = dirty & 0x8009L;
            if (purchaseDirty != 0L) {
                // The container and the primary button are shown together, and only when the model
                // holds a purchase.
                boolean hasPurchase = model != null && model.purchase != null;
                if (purchaseDirty != 0L) {
                    dirty |= hasPurchase ? 536870912L : 268435456L;
                }
                purchaseVisibility = hasPurchase ? 0 : 8;
            } else {
                purchaseVisibility = 0;
            }
            long footerDirty = dirty & 0x8201L;
            if (footerDirty != 0L) {
                MacroInstallInfo purchase;
                // The footer shows when there is a purchase whose installable status is not 0 or
                // whose reputation count is not 0; status 0 with 0 reputations hides it.
                boolean showFooter = model != null && (purchase = model.purchase) != null
                        && ((purchase == null ? -1 : purchase.getInstallableStatus()) != 0
                        || model.purchase.getReputations() != 0);
                if (footerDirty != 0L) {
                    dirty |= showFooter ? 134217728L : 67108864L;
                }
                footerVisibility = showFooter ? 0 : 8;
            } else {
                footerVisibility = 0;
            }
            long eligibleDirty = dirty & 0xc001L;
            // The second counter, which carries the start listener, is visible only when
            // model.isEligible() is true, the same check that StartClickListener applies.
            if (eligibleDirty != 0L) {
                boolean eligible;
                if (model != null) {
                    eligible = model.isEligible();
                } else {
                    eligible = false;
                }
                if (eligibleDirty != 0L) {
                    dirty |= eligible ? 8388608L : 4194304L;
                }
                installCountText = installCount;
                secondCounterVisibility = eligible ? 0 : hiddenVisibility;
                statusText = statusMessage;
            } else {
                installCountText = installCount;
                secondCounterVisibility = 0;
                statusText = statusMessage;
            }
        } else {
            price = null;
            retryListenerRef = null;
            startListenerRef = null;
            sku = null;
            installCountText = null;
            title = null;
            imageUrl = null;
            decreaseListenerRef = null;
            reputationText = null;
            secondCounterText = null;
            userReputationText = null;
            firstCounterVisibility = 0;
            progressVisibility = 0;
            pending = false;
            purchaseVisibility = 0;
            imageVisibility = 0;
            retryVisibility = 0;
            footerTextColor = 0;
            footerVisibility = 0;
            secondCounterVisibility = 0;
        }

        // Binding resolution
        if ((dirty & 0x8001L) != 0L) {
            BindingUtils.loadImage(image, imageUrl);
            this.image.setVisibility(imageVisibility);
            this.firstCounter.setOnClickListener(decreaseListenerRef);
            TextViewBindings.setTextIfChanged(valueView, price);
            this.secondaryButton.setOnClickListener(retryListenerRef);
            this.secondCounter.setOnClickListener(startListenerRef);
            TextViewBindings.setTextIfChanged(bodyView, sku);
        }
        if ((0x8009L & dirty) != 0L) {
            this.container.setVisibility(purchaseVisibility);
            this.primaryButton.setVisibility(purchaseVisibility);
        }
        if ((dirty & 0x8801L) != 0L) {
            BindingUtils.setCheckedState(firstCounter, pending);
            BindingUtils.setCheckedState(secondCounter, pending);
        }
        if ((dirty & 0x9001L) != 0L) {
            firstCounter.setVisibility(firstCounterVisibility);
        }
        if ((dirty & 0x8401L) != 0L) {
            TextViewBindings.setTextIfChanged(titleView, title);
        }
        if ((dirty & 0x8041L) != 0L) {
            TextViewBindings.setTextIfChanged(subtitleView, installCountText);
        }
        if ((dirty & 0x8003L) != 0L) {
            progressBar.setVisibility(progressVisibility);
        }
        // The primary-button text depends on no model value, so only the full-refresh bit rewrites
        // it; one resource string is formatted into another through Resources.getString with
        // arguments.
        if ((0x8000L & dirty) != 0L) {
            MaterialButton pb2 = primaryButton;
            TextViewBindings.setTextIfChanged(pb2, pb2.getResources().getString(2131952269, primaryButton.getResources().getString(2131952621)));
        }
        if ((dirty & 0x8011L) != 0L) {
            TextViewBindings.setTextIfChanged(captionView, reputationText);
        }
        if ((dirty & 0x8005L) != 0L) {
            secondaryButton.setVisibility(retryVisibility);
            detailView.setVisibility(retryVisibility);
        }
        // footerView gets its text, colour and visibility under three different masks, so a
        // property change can update one of these without the others.
        if ((dirty & 0x8181L) != 0L) {
            TextViewBindings.setTextIfChanged(footerView, statusText);
        }
        if ((dirty & 0x8081L) != 0L) {
            footerView.setTextColor(footerTextColor);
        }
        if ((0x8201L & dirty) != 0L) {
            footerView.setVisibility(footerVisibility);
        }
        if ((dirty & 0xa081L) != 0L) {
            TextViewBindings.setTextIfChanged(secondCounter, secondCounterText);
        }
        if ((0xc001L & dirty) != 0L) {
            secondCounter.setVisibility(secondCounterVisibility);
        }
        if ((dirty & 0x8021L) != 0L) {
            TextViewBindings.setTextIfChanged(noteView, userReputationText);
        }
    }

    // ------------------------
    // Inner Listener Classes
    // ------------------------

    public static final class DecreaseClickListener implements android.view.View.OnClickListener {
        public PurchaseViewModel viewModel;

        /**
         * Acts only under the conditions that make firstCounter visible in t, with the added check
         * that the model is not paused, and then passes the current quantity and 0 to
         * billing.request.
         */
        @Override
        public void onClick(View view) {
            PurchaseViewModel vm = viewModel;
            if (!vm.paused && vm.quantity > 0) {
                MacroInstallInfo purchase = vm.purchase;
                if (purchase != null && purchase.getInstallableStatus() == 0) {
                    int quantity = vm.quantity;
                    vm.billing.request(quantity, 0);
                }
            }
        }
    }

    public static final class StartClickListener implements android.view.View.OnClickListener {
        public PurchaseViewModel viewModel;

        /**
         * Runs only when the model is not paused, is eligible and has a non-blank productInfo[0];
         * setting paused first makes this guard reject further taps for as long as paused stays
         * true.
         */
        @Override
        public void onClick(View view) {
            PurchaseViewModel vm = viewModel;
            if (!vm.paused && vm.isEligible()) {
                String[] info = vm.getProductInfo();
                if (!Utils2.isBlank(info[0])) {
                    vm.paused = true;
                    vm.pending = true;
                    androidx.lifecycle.MutableLiveData loadingState = vm.loadingState;
                    CaptureEvent event = new CaptureEvent<>();
                    event.content = vm.pending;
                    loadingState.setValue(event);
                    // Property 23 is the one K maps to bit 0x800, so the checked state of both
                    // counters is refreshed from the new pending value.
                    vm.dispatchChange(23);
                    // 219 and 251 are the property ids that K maps to the loading bit 0x2 and
                    // the retry bit 0x4.
                    vm.dispatchChange(219);
                    vm.dispatchChange(251);
                    // The returned job is kept in secondaryJob; TaskRunnable, DeferredTask and
                    // PurchaseCallback all receive this model, and DeferredTask also receives the
                    // product info.
                    vm.secondaryJob = FlowUtils.subscribeAndObserve(
                            new TaskRunnable(10, vm),
                            new DeferredTask(vm, 6, info),
                            new PurchaseCallback(vm, 2)
                    );
                }
            }
        }
    }

    public static final class RetryClickListener implements android.view.View.OnClickListener {
        public PurchaseViewModel viewModel;

        /**
         * There is no guard here: t shows this button only while the model is not paused and has
         * no purchase, and a tap starts a purchase for the current quantity.
         */
        @Override
        public void onClick(View view) {
            PurchaseViewModel vm = viewModel;
            vm.startPurchase(vm.quantity);
        }
    }
}
