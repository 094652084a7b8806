/*
 * Binds a ToggleListItem's ValueRange to a login form: two text inputs carry the range's from and
 * to values, and a spinner carries its match mode. Edits flow back through the two text watchers
 * and the spinner callback, which write into the range and pass a mode number to s. K turns the
 * matching mode numbers into dirty bits, and t() reads those bits to refresh only the affected
 * views. The methods read and write dirtyFlags inside synchronized(this), so t() can take a
 * snapshot and clear it in one step. The constructor assigns every widget and listener before its
 * closing D() call seeds the first full pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.callback.ProtocolSelectionListener;
import app.listitem.ToggleListItem;
import app.match.ValueRange;
import app.model7.MatchMode;
import app.util.ViewArrays;
import app.util.ViewStrings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obrimex.mobile.R;
import com.obrimex.mobile.customview.AmountInputView;
import com.obrimex.mobile.customview.CustomSpinner;

import java.util.Objects;

public final class LoginFormBinding2 extends BindingBase implements ProtocolSelectionListener.ProtocolSelectionCallback {
    
    // no include
    public static final SparseIntArray sViewsWithIds;

    // widgets
    public final TextInputEditText userNameInput;
    public final TextInputEditText passwordInput;
    /** The bound list item (a ToggleListItem). */
    public Object data;

    // Listeners
    public final ProtocolSelectionListener protocolListener;
    public final InverseBindingListener userNameWatcher;
    public final InverseBindingListener passwordWatcher;
    
    /**
     * Starts with all bits set, and the constructor's D() call replaces it with 16, the bit that
     * triggers the one-time setup in t(). Bit 1 marks a new or wholly changed item, bit 2 the
     * match mode, bit 4 the from value and bit 8 the to value, matching the mode numbers handled
     * in K.
     */
    public long dirtyFlags = -1;

    public LoginFormBinding2(DataBindingComponent component, View view) {
        // mapBindings fills a 6-slot array with the root and child views, and sViewsWithIds
        // supplies the id-based slot 5.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, LoginFormBinding2.sViewsWithIds));
    }

    private LoginFormBinding2(DataBindingComponent component, View view, Object[] objects) {
        // Slot 2 is the amount input and slot 1 the spinner; the casts below treat obj as the
        // amount input and barChartLayout as the spinner.
        super(component, view, (AmountInputView) objects[2], CustomSpinner.class.cast(objects[1]));
        AmountInputView amountInput = (AmountInputView) objects[2];
        TextInputLayout panelLayout = (TextInputLayout) objects[5];
        ((AmountInputView) this.obj).setTag(null);
        ((CustomSpinner) this.barChartLayout).setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        this.userNameInput = (TextInputEditText)objects[3];
        this.userNameInput.setTag(null);
        this.passwordInput = (TextInputEditText)objects[4];
        this.passwordInput.setTag(null);
        this.R(view);

        // Listeners
        this.protocolListener = new ProtocolSelectionListener(this);
        // Runs when the username text changes. It writes the text into the range's from value only
        // when the two differ, so text that t() has just copied from that value causes no
        // write-back. 0x6B is 107, the mode that K maps to bit 4. With no item or no range, the
        // edit is dropped.
        this.userNameWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String valueCache = TextViewBindingAdapter.getTextString(LoginFormBinding2.this.userNameInput);
                ToggleListItem view = (ToggleListItem) LoginFormBinding2.this.data;
                if(view != null) {
                    ValueRange valueProd = view.toggle;
                    if(valueProd != null) {
                        if(!Objects.equals(valueProd.getFrom(), valueCache)) {
                            view.toggle.setFrom(valueCache);
                            view.s(0x6B);
                        }
                    }
                }

            }

        };

        // Same pattern for the to value; 320 is the mode that K maps to bit 8.
        this.passwordWatcher = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String value = TextViewBindingAdapter.getTextString(LoginFormBinding2.this.passwordInput);
                ToggleListItem view = (ToggleListItem) LoginFormBinding2.this.data;
                if(view != null) {
                    ValueRange valueProd = view.toggle;
                    if(valueProd != null) {
                        if(!Objects.equals(valueProd.getTo(), value)) {
                            view.toggle.setTo(value);
                            view.s(320);
                        }

                    }
                }

            }

        };
        // Comes last, because the pass it starts has t() hand the listener fields assigned above
        // to the views.
        this.D();
    }

    /**
     * Reports pending work while any dirty bit is set, including the initial -1.
     */
    @Override
    public final boolean C() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    /**
     * Assigns rather than ORs, so earlier pending bits are dropped and only 16 remains. The masks
     * 19, 21 and 25 in t() all include 16, so every view is refreshed along with the setup.
     */
    @Override
    public final void D() {
        synchronized(this) {
            this.dirtyFlags = 16L;
        }
        this.M();
    }

    /**
     * Only local field 0, the bound item, is observed. Mode 0 sets bit 1, 0x114 (276) sets bit 2,
     * 107 sets bit 4 and 320 sets bit 8. Any other mode or field returns false and leaves the
     * flags untouched.
     */
    @Override
    public final boolean K(int localFieldId, int mode, Object value) {
       switch(localFieldId) {
            case 0: {
               ToggleListItem model = (ToggleListItem)value;
               if(mode == 0) {
                  synchronized(this) {
                     this.dirtyFlags |= 1L;
                  }
               
                 return true;
               }
               else {
                  if(mode == 0x114) {
                     synchronized(this) {
                        this.dirtyFlags |= 2L;
                     }

                     return true;
                  }
                  
                  if(mode == 107) {
                     synchronized(this) {
                        this.dirtyFlags |= 4L;
                     }

                    return true;
                  }
                  
                  if(mode == 320) {
                     synchronized(this) {
                        this.dirtyFlags |= 8L;
                     }

                     return true;
                  }
               }

               break;
            }
         default:
            break;
       }
       
       return false;
    }

    @Override
    public final boolean T(int variableId, Object value) {
        boolean retur = false;
        // 342 is the only variable id this binding accepts, and any other id returns false. The
        // 0x156 passed to s below is the same 342.
        if(342 == variableId) {
            ToggleListItem view = (ToggleListItem)value;
            this.W(0, view);
            this.data = view;
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            this.s(0x156);
            this.M();
            retur = true;
        }

        return retur;
    }

    /**
     * Called by protocolListener with the spinner's selection. The number goes through
     * MatchMode.fromVal, so spinner positions and MatchMode values share one numbering, which t()
     * relies on when it sets the selection from getCorType().getVal(). 0x114 is 276, which K maps
     * to bit 2.
     */
    @Override 
    public final void onProtocolSelected(int protocol) {
        ToggleListItem listenerModel = (ToggleListItem) this.data;
        if(listenerModel != null) {
           ValueRange autoMatch = listenerModel.toggle;
           if(autoMatch != null) {
              autoMatch.setCorType(MatchMode.fromVal(protocol));
              listenerModel.s(0x114);
           }
        }

   }

    @Override
    public final void t() {
        long dirtyTemp;
        synchronized(this) {
            // Snapshots and clears under the lock, so bits set while the views are being updated
            // stay pending for the next pass.
            dirtyTemp = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String username = null;
        String password = null;
        int typeId = 0;
        ToggleListItem view = (ToggleListItem) this.data;
        // Each mask combines one property bit with bits 1 and 16: 19 = 16|2|1 for the match mode,
        // 21 = 16|4|1 for the from value and 25 = 16|8|1 for the to value. Example: if only the to
        // value changed, the flags are 8, which hits 25 but not 19 or 21, so only passwordInput is
        // rewritten.
        if(!((dirtyTemp & 31L) == 0L)) {
            // With no item or no range, typeId stays 0 and both texts stay null, so the spinner is
            // set to position 0 and both inputs receive null text.
            if((dirtyTemp & 19L) != 0L && (view != null)) {
               ValueRange trigger = view.toggle;
               if(trigger != null) {
                  typeId = trigger.getCorType().getVal();
               }
            }

            if((dirtyTemp & 21L) != 0L && (view != null)) {
               ValueRange trigger = view.toggle;
               if(trigger != null) {
                  username = trigger.getFrom();
               }
            }

            if((dirtyTemp & 25L) != 0L && (view != null)) {
               ValueRange trigger = view.toggle;
               if(trigger != null) {
                  password = trigger.getTo();
               }
            }
        }

        // Setup on the initial pass: resource text on the amount input, the spinner's entries, the
        // selection callback and the two text watchers.
        if((dirtyTemp & 16L) != 0L) {
            ViewStrings.apply((AmountInputView) this.obj, 2131952235);
            CustomSpinner spinner = (CustomSpinner) this.barChartLayout;
            ViewArrays.apply(spinner, 2130903048, spinner);
            ((CustomSpinner) this.barChartLayout).optionSelectedListener = this.protocolListener;
            TextViewBindingAdapter.setTextWatcher(this.userNameInput, this.userNameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, this.passwordWatcher);
        }

        if((dirtyTemp & 0x13L) != 0L) {
           AdapterViewBindingAdapter.setSelectedItemPosition((CustomSpinner) this.barChartLayout, typeId);
        }

        if((dirtyTemp & 21L) != 0L) {
           TextViewBindingAdapter.setText(this.userNameInput, username);
        }

        if((dirtyTemp & 25L) != 0L) {
           TextViewBindingAdapter.setText(this.passwordInput, password);
        }
    }

    // static initializer
    static {
        // Gives the view with id button_login_panel slot 5 of the mapped array, which the
        // constructor reads as a TextInputLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_login_panel, 5);
    }
    
}
