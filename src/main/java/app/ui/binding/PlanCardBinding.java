/*
 * Binds an EditorViewModel to a two-card price picker. A tap on either card goes through a
 * ClickCallback, writes displayStartIndex and notifies property 351. K turns that notice and other
 * property notices into bits of dirtyFlags, and t takes and clears those bits and updates only the
 * views whose inputs changed. Prices and offer flags come from the two PriceTier entries in
 * viewModel.binder.priceTiers, so both entries must exist whenever a model is bound. The
 * constructor calls D once the views and click callbacks are in place, and the action button gets
 * a cached ClickHandler that carries the current model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.billing.SubscriptionBillingController.PriceTier;
import callback.ClickCallback;
import app.event.CaptureEvent;
import app.viewmodel4.EditorViewModel;

public final class PlanCardBinding extends CardGridBinding implements ClickCallback.ClickHandler {

    /**
     * Maps each view id to its slot in the 45-entry array that mapBindings fills; the constructor
     * reads the views back from those slots.
     */
    public static final SparseIntArray idToIndex;

    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(2131297147, 15);
        idToIndex.put(2131297146, 16);
        idToIndex.put(2131297134, 17);
        idToIndex.put(2131297142, 18);
        idToIndex.put(2131297141, 19);
        idToIndex.put(2131297143, 20);
        idToIndex.put(2131297139, 21);
        idToIndex.put(2131297138, 22);
        idToIndex.put(2131297140, 23);
        idToIndex.put(2131297136, 24);
        idToIndex.put(2131297135, 25);
        idToIndex.put(2131297137, 26);
        idToIndex.put(2131297148, 27);
        idToIndex.put(2131297165, 28);
        idToIndex.put(2131297168, 29);
        idToIndex.put(2131297172, 30);
        idToIndex.put(2131297173, 31);
        idToIndex.put(2131297167, 32);
        idToIndex.put(2131297169, 33);
        idToIndex.put(2131297171, 34);
        idToIndex.put(2131297151, 35);
        idToIndex.put(2131297154, 36);
        idToIndex.put(2131297155, 37);
        idToIndex.put(2131297150, 38);
        idToIndex.put(2131297152, 39);
        idToIndex.put(2131297158, 40);
        idToIndex.put(2131297133, 41);
        idToIndex.put(2131297157, 42);
        idToIndex.put(2131297215, 43);
        idToIndex.put(2131297212, 44);
    }

    public final AppCompatTextView extraLabelA;
    public final AppCompatTextView amountLabel;
    public final AppCompatTextView extraLabelB;
    public final AppCompatTextView extraLabelC;
    /**
     * Reports id 1 to _internalCallbackOnClick; attached to firstTierCard during a full refresh.
     */
    public final ClickCallback firstClickListener;
    /**
     * Reports id 2 to _internalCallbackOnClick; attached to secondTierCard during a full refresh.
     */
    public final ClickCallback secondClickListener;
    /**
     * Created on the first pass of t that has a model, then reused; later passes only replace its
     * item.
     */
    public PlanCardBinding.ClickHandler actionClickHandler;
    /**
     * Bits 1 to 128 each stand for one view-model property (see K), and 256 forces every view to
     * refresh. Starts as all ones; the constructor's call to D narrows it to 256. Read and written
     * only under the instance lock.
     */
    public long dirtyFlags = -1L;
    public final AppCompatTextView nameLabel;
    public final AppCompatTextView typeLabel;

    public PlanCardBinding(DataBindingComponent bindingComponent, View root) {
        // 45 slots is one more than the highest index, 44, in idToIndex.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 45, null, idToIndex));
    }

    private PlanCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[14], (MaterialButton) bindings[27],
                (MaterialCardView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[7], (MaterialCardView) bindings[2],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[34], (AppCompatTextView) bindings[44],
                (AppCompatTextView) bindings[43]);

        // Views held only by this class; each tag is cleared once the view has been taken from the
        // bindings array.
        this.amountLabel = (AppCompatTextView) bindings[10];
        this.amountLabel.setTag(null);
        this.actionButton.setTag(null);
        this.nameLabel = (AppCompatTextView) bindings[11];
        this.nameLabel.setTag(null);
        this.typeLabel = (AppCompatTextView) bindings[12];
        this.typeLabel.setTag(null);
        this.extraLabelA = (AppCompatTextView) bindings[13];
        this.extraLabelA.setTag(null);
        this.secondTierCard.setTag(null);
        this.extraLabelB = (AppCompatTextView) bindings[6];
        this.extraLabelB.setTag(null);
        this.extraLabelC = (AppCompatTextView) bindings[9];
        this.extraLabelC.setTag(null);
        this.firstTierPrice.setTag(null);
        this.headerLabel.setTag(null);
        this.firstTierDetail.setTag(null);
        this.secondTierDetail.setTag(null);
        this.firstTierCard.setTag(null);
        this.secondTierPrice.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        // Both callbacks must exist before D, because the full refresh it marks sets them as the
        // cards' click listeners.
        R(root);
        this.firstClickListener = new ClickCallback(this, 1);
        this.secondClickListener = new ClickCallback(this, 2);
        D();
    }

    @Override
    public final boolean C() {
        synchronized (this) {
            // True while some change is still waiting for t.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void D() {
        synchronized (this) {
            // Overwrites any pending bits with 256. Every mask in t includes 256, so the next pass
            // recomputes every view. The card click listeners and the header text are set only on
            // such a full refresh.
            this.dirtyFlags = 256L;
        }
        M();
    }

    // Marks the dirty bit that belongs to the changed view-model property.
    @Override
    public final boolean K(int localFieldId, int id, Object obj) {
        // Only local field 0, the model passed to W by bindModel, is watched. Each known property
        // id sets its own bit and returns true; any other id leaves the flags alone and returns
        // false. Id 0 sets bit 1, the same bit bindModel sets.
        if (localFieldId != 0) {
            return false;
        }
        EditorViewModel obj2 = (EditorViewModel) obj;
        if (id == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else if (id == 351) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else if (id == 215) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        } else if (id == 213) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        } else if (id == 222) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        } else if (id == 324) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        } else if (id == 214) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        } else if (id != 144) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
            return true;
        }
    }

    @Override
    public final boolean T(int access, Object handler) {
        // 342 is the only variable id accepted, and it binds the model.
        if (342 == access) {
            bindModel((EditorViewModel) handler);
            return true;
        }
        return false;
    }

    @Override
    public final void bindModel(EditorViewModel selectedObject) {
        // Field 0 is the one K accepts. Bit 1 lies in every mask in t except the plain 0x100 test,
        // so all model-dependent views are redone, while the card listeners and header are left as
        // they are.
        W(0, selectedObject);
        this.model = selectedObject;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        s(342);
        M();
    }

    @Override
    public final void _internalCallbackOnClick(int which) {
        // Id 1 selects index 0 and id 2 selects index 1. The property is notified only when the
        // value actually changes, so tapping the card that is already selected does nothing. A
        // null model or any other id is ignored. Example: index 0, tap the second card, the index
        // becomes 1, 351 is notified and K sets bit 2.
        if (which != 1) {
            if (which == 2) {
                EditorViewModel viewModel = model;
                if (viewModel != null) {
                    int status = viewModel.displayStartIndex;
                    if (status != 1) {
                        viewModel.displayStartIndex = 1;
                        viewModel.notifyPropertyChanged(351);
                    }
                }
            }
        } else {
            EditorViewModel viewModel2 = model;
            if (viewModel2 != null) {
                int status2 = viewModel2.displayStartIndex;
                if (status2 != 0) {
                    viewModel2.displayStartIndex = 0;
                    viewModel2.notifyPropertyChanged(351);
                }
            }
        }
    }

    // Recomputes the bound values for the dirty bits and applies them to the views.
    @Override
    public final void t() {
        // The order is fixed: pending bits are copied and cleared under the lock, then values are
        // computed, then views are set. Bits above 0x100 are added only to the local copy. They
        // record which branch a value took and gate later recomputation within this same pass, so
        // they never reach dirtyFlags.
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        EditorViewModel viewModel = model;
        float secondCardStrokeWidth = 0.0F;
        int firstCardStrokeColor;
        PlanCardBinding.ClickHandler clickHandler;
        int firstSelected;
        float firstCardStrokeWidth;
        String firstPrice;
        int secondCardStrokeColor;
        int bothSubscriptions;
        String typeText;
        String nameText;
        String firstDetailText;
        String amountText;
        String secondPrice;
        int secondSelected;
        String secondDetailText;
        if ((0x1ffL & flags) != 0L) {
            // bothSubscriptions is 1 only when a model is bound and both tiers are subscriptions.
            // The 0x1b3 mask leaves out bits 4, 8 and 64, so changes that only touch prices skip
            // this step.
            long subscriptionFlags = flags & 0x1b3L;
            if (subscriptionFlags != 0L) {
                PriceTier[] tiers;
                if (viewModel != null && (tiers = viewModel.binder.priceTiers)[0].isSubscription
                        && tiers[1].isSubscription) {
                    bothSubscriptions = 1;
                } else {
                    bothSubscriptions = 0;
                }
                if (subscriptionFlags != 0L) {
                    if (bothSubscriptions != 0) {
                        flags |= 0x10000L;
                    } else {
                        flags |= 0x8000L;
                    }
                }
                if ((flags & 0x133L) != 0L) {
                    flags |= bothSubscriptions != 0 ? 1073741824L : 536870912L;
                }
                if ((flags & 0x131L) != 0L) {
                    if (bothSubscriptions != 0) {
                        flags |= 0x400100000000L;
                    } else {
                        flags |= 0x200080000000L;
                    }
                }
            } else {
                bothSubscriptions = 0;
            }
            // Only displayStartIndex 0 selects the first card; any other value, or no model,
            // selects the second. Example: with index 1, firstSelected is 0 and secondSelected is
            // 1. The first card keeps color -1 and width 0, while the second card gets the
            // looked-up color and dimension.
            long modeFlags = flags & 0x103L;
            if (modeFlags != 0L) {
                if (viewModel != null && viewModel.displayStartIndex == 0) {
                    firstSelected = 1;
                } else {
                    firstSelected = 0;
                }
                if (modeFlags != 0L) {
                    if (firstSelected != 0) {
                        flags |= 0x40000001000L;
                    } else {
                        flags |= 0x20000000800L;
                    }
                }
                if (firstSelected != 0) {
                    firstCardStrokeColor = getColorFromResource(firstTierCard, 2131099721);
                } else {
                    // A color of -1 is applied as setStrokeColor(null).
                    firstCardStrokeColor = -1;
                }
                secondSelected = firstSelected ^ 1;
                if (firstSelected != 0) {
                    firstCardStrokeWidth = firstTierCard.getResources().getDimension(2131166050);
                } else {
                    firstCardStrokeWidth = 0.0F;
                }
                if ((flags & 0x103L) != 0L) {
                    if (firstSelected == 0) {
                        flags |= 0x10040000L;
                    } else {
                        flags |= 0x8020000L;
                    }
                }
                if (firstSelected == 0) {
                    secondCardStrokeWidth = secondTierCard.getResources().getDimension(2131166050);
                }
                if (firstSelected == 0) {
                    secondCardStrokeColor = getColorFromResource(secondTierCard, 2131099721);
                } else {
                    secondCardStrokeColor = -1;
                }
            } else {
                // When bits 1, 2 and 256 are all clear, the stroke values stay zero, and the
                // stroke setters are skipped under the same mask.
                secondCardStrokeColor = 0;
                firstCardStrokeWidth = 0.0F;
                firstCardStrokeColor = 0;
                firstSelected = 0;
                secondSelected = 0;
            }
            if ((flags & 0x149L) != 0L) {
                String firstPriceDetail;
                if (viewModel != null) {
                    PriceTier firstTier = viewModel.binder.priceTiers[0];
                    firstPriceDetail = firstTier.originalPrice;
                    firstPrice = firstTier.displayPrice;
                } else {
                    firstPrice = null;
                    firstPriceDetail = null;
                }
                // Both first-tier texts format displayPrice and originalPrice. With no model, both
                // arguments passed to getString are null.
                nameText = nameLabel.getResources().getString(2131952596, firstPrice, firstPriceDetail);
                firstDetailText = firstTierDetail.getResources().getString(2131952600, firstPrice, firstPriceDetail);
                if ((flags & 0x109L) != 0L) {
                    typeText = typeLabel.getResources().getString(2131952595, firstPrice);
                } else {
                    typeText = null;
                }
            } else {
                firstDetailText = null;
                typeText = null;
                nameText = null;
                firstPrice = null;
            }
            // With no model the listener is null, and the apply step sets that null on
            // actionButton, which drops any earlier handler.
            if ((flags & 0x101L) != 0L && viewModel != null) {
                clickHandler = actionClickHandler;
                if (clickHandler == null) {
                    clickHandler = new PlanCardBinding.ClickHandler();
                    actionClickHandler = clickHandler;
                }
                clickHandler.item = viewModel;
            } else {
                clickHandler = null;
            }
            // Second-tier texts depend only on bits 1, 4 and 256.
            if ((flags & 0x105L) != 0L) {
                if (viewModel != null) {
                    secondPrice = viewModel.binder.priceTiers[1].displayPrice;
                } else {
                    secondPrice = null;
                }
                secondDetailText = secondTierDetail.getResources().getString(2131952599, secondPrice);
                amountText = amountLabel.getResources().getString(2131952597, secondPrice);
            } else {
                secondDetailText = null;
                amountText = null;
                secondPrice = null;
            }
        } else {
            secondDetailText = null;
            clickHandler = null;
            firstDetailText = null;
            typeText = null;
            nameText = null;
            secondPrice = null;
            bothSubscriptions = 0;
            secondCardStrokeColor = 0;
            firstPrice = null;
            firstCardStrokeColor = 0;
            firstCardStrokeWidth = 0.0F;
            secondCardStrokeWidth = 0.0F;
            firstSelected = 0;
            amountText = null;
            secondSelected = 0;
        }
        // Bits 0x10000 and 0x40000000 are set above only when both tiers are subscriptions.
        // firstSelected is read again here because, when only bit 16, 32 or 128 changed, the
        // selection block above was skipped and left it 0.
        if ((flags & 0x40010000L) != 0L) {
            if (viewModel != null) {
                firstSelected = viewModel.displayStartIndex == 0 ? 1 : 0;
            }
            if ((flags & 0x103L) != 0L) {
                if (firstSelected != 0) {
                    flags |= 0x40000001000L;
                } else {
                    flags |= 0x20000000800L;
                }
            }
            if ((flags & 0x10000L) != 0L) {
                secondSelected = firstSelected ^ 1;
                if ((flags & 0x103L) != 0L) {
                    if (firstSelected == 0) {
                        flags |= 0x10040000L;
                    } else {
                        flags |= 0x8020000L;
                    }
                }
            }
        }
        int bothOffers;
        int noOffers;
        // bothOffers is 1 only when both tiers have isOfferAvailable. noOffers is its inverse, so
        // it is 1 when either tier lacks an offer. This step runs only on the 0x131 path and only
        // when both tiers are subscriptions.
        if ((flags & 0x400100000000L) != 0L) {
            PriceTier[] tiers;
            if (viewModel != null && (tiers = viewModel.binder.priceTiers)[0].isOfferAvailable && tiers[1].isOfferAvailable) {
                bothOffers = 1;
            } else {
                bothOffers = 0;
            }
            if ((flags & 0x100000000L) != 0L) {
                noOffers = bothOffers ^ 1;
            } else {
                noOffers = 0;
            }
        } else {
            bothOffers = 0;
            noOffers = 0;
        }
        // Both selections are forced to 0 unless both tiers are subscriptions, so every visibility
        // computed below comes out hidden in that case.
        long selectionFlags = flags & 0x1b3L;
        if (selectionFlags != 0L) {
            if (bothSubscriptions == 0) {
                secondSelected = 0;
            }
            if (selectionFlags != 0L) {
                flags |= secondSelected != 0 ? 1024L : 512L;
            }
            if ((flags & 0x133L) != 0L) {
                flags |= secondSelected != 0 ? 16777216L : 8388608L;
            }
        } else {
            secondSelected = 0;
        }
        long firstSelectionFlags = flags & 0x133L;
        if (firstSelectionFlags != 0L) {
            if (bothSubscriptions == 0) {
                firstSelected = 0;
            }
            if (firstSelectionFlags != 0L) {
                flags |= firstSelected != 0 ? 4210688L : 2105344L;
            }
        } else {
            firstSelected = 0;
        }
        long extraFlags = flags & 0x131L;
        int extraAVisibility;
        int extraBcVisibility;
        // Example: both tiers are subscriptions, the first has an offer and the second does not.
        // Then bothOffers is 0 and noOffers is 1, so extraLabelA is shown (0, VISIBLE) and
        // extraLabelB and extraLabelC are gone (8, GONE). Without both subscriptions, all three
        // are gone.
        if (extraFlags != 0L) {
            int showNoOfferInfo;
            if (bothSubscriptions != 0) {
                showNoOfferInfo = noOffers;
            } else {
                showNoOfferInfo = 0;
            }
            int showOfferInfo;
            if (bothSubscriptions != 0) {
                showOfferInfo = bothOffers;
            } else {
                showOfferInfo = 0;
            }
            if (extraFlags != 0L) {
                flags |= showNoOfferInfo != 0 ? 17592186044416L : 8796093022208L;
            }
            if ((flags & 0x131L) != 0L) {
                flags |= showOfferInfo != 0 ? 67108864L : 33554432L;
            }
            extraAVisibility = showNoOfferInfo != 0 ? 0 : 8;
            if (showOfferInfo != 0) {
                extraBcVisibility = 0;
            } else {
                extraBcVisibility = 8;
            }
        } else {
            extraAVisibility = 0;
            extraBcVisibility = 0;
        }
        // bothOffers is read again after a selection branch was taken, because a change to
        // displayStartIndex alone (bit 2) does not reach the earlier offer step. noOffers is
        // redone only for the 0x400 or 0x4000 branch bits.
        if ((flags & 0x1404400L) != 0L) {
            if (viewModel != null) {
                PriceTier[] tiers = viewModel.binder.priceTiers;
                if (tiers[0].isOfferAvailable && tiers[1].isOfferAvailable) {
                    bothOffers = 1;
                } else {
                    bothOffers = 0;
                }
            }
            if ((flags & 0x4400L) != 0L) {
                noOffers = bothOffers ^ 1;
            }
        }
        // 1 only when the second card is selected, both tiers are subscriptions and at least one
        // tier lacks an offer.
        long secondOfferFlags = flags & 0x1b3L;
        int secondWithoutOffers;
        if (secondOfferFlags != 0L) {
            if (secondSelected != 0) {
                secondWithoutOffers = noOffers;
            } else {
                secondWithoutOffers = 0;
            }
            if (secondOfferFlags != 0L) {
                if (secondWithoutOffers != 0) {
                    flags |= 0x10000100000L;
                } else {
                    flags |= 0x8000080000L;
                }
            }
        } else {
            secondWithoutOffers = 0;
        }
        long detailFlags = flags & 0x133L;
        int amountVisibility;
        int firstDetailVisibility;
        int secondDetailVisibility;
        // Each visibility pairs one selection with one offer state. amountLabel shows when the
        // first card is selected and a tier lacks an offer. secondTierDetail shows when the first
        // card is selected and both tiers have offers. firstTierDetail shows when the second card
        // is selected and both tiers have offers. Example: index 0, both subscriptions and both
        // offers leave only secondTierDetail visible.
        if (detailFlags != 0L) {
            if (firstSelected == 0) {
                noOffers = 0;
            }
            int firstWithOffers;
            if (firstSelected != 0) {
                firstWithOffers = bothOffers;
            } else {
                firstWithOffers = 0;
            }
            if (secondSelected == 0) {
                bothOffers = 0;
            }
            if (detailFlags != 0L) {
                flags |= noOffers != 0 ? 17179869184L : 8589934592L;
            }
            if ((flags & 0x133L) != 0L) {
                flags |= firstWithOffers != 0 ? 274877906944L : 137438953472L;
            }
            if ((flags & 0x133L) != 0L) {
                flags |= bothOffers != 0 ? 68719476736L : 34359738368L;
            }
            amountVisibility = noOffers != 0 ? 0 : 8;
            firstDetailVisibility = bothOffers != 0 ? 0 : 8;
            secondDetailVisibility = firstWithOffers != 0 ? 0 : 8;
        } else {
            firstDetailVisibility = 0;
            amountVisibility = 0;
            secondDetailVisibility = 0;
        }
        boolean firstOfferActive;
        boolean firstOfferInactive;
        // hasBasePlan of the first tier is read only when the secondWithoutOffers branch bit is
        // set.
        if ((flags & 0x10000100000L) != 0L) {
            if (viewModel != null) {
                firstOfferActive = viewModel.binder.priceTiers[0].hasBasePlan;
            } else {
                firstOfferActive = false;
            }
            if ((flags & 0x10000000000L) != 0L) {
                firstOfferInactive = !firstOfferActive;
            } else {
                firstOfferInactive = false;
            }
        } else {
            firstOfferActive = false;
            firstOfferInactive = false;
        }
        // nameLabel shows when secondWithoutOffers holds and the first tier hasBasePlan. typeLabel
        // shows in the same case when it does not, so at most one of the two is visible.
        long labelFlags = flags & 0x1b3L;
        int nameVisibility;
        int typeVisibility;
        if (labelFlags != 0L) {
            if (secondWithoutOffers == 0) {
                firstOfferActive = false;
            }
            if (secondWithoutOffers == 0) {
                firstOfferInactive = false;
            }
            if (labelFlags != 0L) {
                flags |= firstOfferActive ? 1125899906842624L : 562949953421312L;
            }
            if ((flags & 0x1b3L) != 0L) {
                flags |= firstOfferInactive ? 281474976710656L : 140737488355328L;
            }
            nameVisibility = firstOfferActive ? 0 : 8;
            typeVisibility = firstOfferInactive ? 0 : 8;
        } else {
            nameVisibility = 0;
            typeVisibility = 0;
        }
        // Each setter sits behind the same mask as the value it applies, so values that kept their
        // defaults above are never written to a view.
        if ((flags & 0x101L) != 0L) {
            actionButton.setOnClickListener(clickHandler);
        }
        if ((flags & 0x103L) != 0L) {
            MaterialCardView secondCard = secondTierCard;
            if (secondCardStrokeColor == -1) {
                secondCard.setStrokeColor(null);
            } else {
                secondCard.setStrokeColor(secondCardStrokeColor);
            }
            // The card is redrawn after its stroke color changes.
            secondCard.invalidate();
            // The cast drops the fraction, so a dimension of 2.5 becomes a width of 2.
            secondTierCard.setStrokeWidth((int) secondCardStrokeWidth);
            MaterialCardView firstCard = firstTierCard;
            if (firstCardStrokeColor == -1) {
                firstCard.setStrokeColor(null);
            } else {
                firstCard.setStrokeColor(firstCardStrokeColor);
            }
            firstCard.invalidate();
            firstTierCard.setStrokeWidth((int) firstCardStrokeWidth);
        }
        // Runs only on a full refresh: the card listeners and the header text do not depend on the
        // model. The header formats one string into another.
        if ((flags & 0x100L) != 0L) {
            secondTierCard.setOnClickListener(secondClickListener);
            AppCompatTextView header = headerLabel;
            TextViewBindingAdapter.setText(header, header.getResources().getString(2131952263,
                    headerLabel.getResources().getString(2131952581)));
            firstTierCard.setOnClickListener(firstClickListener);
        }
        if ((flags & 0x109L) != 0L) {
            TextViewBindingAdapter.setText(firstTierPrice, firstPrice);
            TextViewBindingAdapter.setText(typeLabel, typeText);
        }
        if ((flags & 0x149L) != 0L) {
            TextViewBindingAdapter.setText(firstTierDetail, firstDetailText);
            TextViewBindingAdapter.setText(nameLabel, nameText);
        }
        if ((flags & 0x133L) != 0L) {
            firstTierDetail.setVisibility(firstDetailVisibility);
            secondTierDetail.setVisibility(secondDetailVisibility);
            amountLabel.setVisibility(amountVisibility);
        }
        if ((flags & 0x105L) != 0L) {
            TextViewBindingAdapter.setText(secondTierDetail, secondDetailText);
            TextViewBindingAdapter.setText(secondTierPrice, secondPrice);
            TextViewBindingAdapter.setText(amountLabel, amountText);
        }
        if ((flags & 0x1b3L) != 0L) {
            nameLabel.setVisibility(nameVisibility);
            typeLabel.setVisibility(typeVisibility);
        }
        if ((flags & 0x131L) != 0L) {
            extraLabelA.setVisibility(extraAVisibility);
            extraLabelB.setVisibility(extraBcVisibility);
            // extraLabelB and extraLabelC always share one visibility.
            extraLabelC.setVisibility(extraBcVisibility);
        }
    }

    /**
     * t assigns item and attaches this handler only while a model is bound, and sets a null
     * listener otherwise.
     */
    public static final class ClickHandler implements View.OnClickListener {
        public EditorViewModel item;

        @Override
        public final void onClick(View handler) {
            EditorViewModel item0 = this.item;
            // Taps are ignored while loading. If the store is not ready, a new CaptureEvent goes
            // to completeEvent instead of a refresh.
            if (!item0.paused) {
                if (!item0.store.isSignedIn()) {
                    item0.completeEvent.setValue(CaptureEvent.create());
                } else {
                    item0.refresh();
                }
            }
        }
    }
}
