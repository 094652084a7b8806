/*
 * Binds a StartPage model to a title text view and a clickable root layout. setModel, K and D only
 * mark bits in mDirtyFlags as stale. t() reads and clears those bits, then restyles the title from
 * the model's gate state and attaches a click handler that posts a capture event. The views change
 * only when t() runs.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.event.CaptureEvent;
import app.setup.StartPage;

public final class ActionBinding2 extends TextModelBinding 
{
    /**
     * Maps four layout view ids to binding slots 3 through 6, so mapBindings places those views in
     * the array that the private constructor reads.
     */
    public static final SparseIntArray sViewsWithIds;
    public ClickHandler mClickHandler;
    /**
     * Bits: 0x1 means the model was replaced or its field 0 changed, 0x2 means its field 323
     * changed, and 0x4 means a full rebind was requested by D. Starting at -1 marks every bit
     * dirty until the constructor's D call resets the value to 4.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mRoot;


    public ActionBinding2(DataBindingComponent component, View view)
    {
        // Seven views are mapped: index 0 is the outer RelativeLayout, 1 the ConstraintLayout
        // root, 2 the title, and 3 to 6 the id-mapped text views.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) sViewsWithIds));
    }

    private ActionBinding2(DataBindingComponent component, View view, Object[] arrayOfObject)
    {
        super(component, view, (AppCompatTextView) arrayOfObject[2]);
        AppCompatTextView codeText = (AppCompatTextView) arrayOfObject[3];
        AppCompatTextView expireText = (AppCompatTextView) arrayOfObject[5];
        AppCompatTextView timeText = (AppCompatTextView) arrayOfObject[6];
        AppCompatTextView timingText = (AppCompatTextView) arrayOfObject[4];
        mTitle.setTag(null);
        ((RelativeLayout) arrayOfObject[0]).setTag(null);
        mRoot = (ConstraintLayout) arrayOfObject[1];
        mRoot.setTag(null);
        R(view);
        D();
    }

    static
    {
        // view ids mapped to their binding indexes
        sViewsWithIds = new SparseIntArray();
        
        sViewsWithIds.put(2131297217, 3);
        sViewsWithIds.put(2131297221, 4);
        sViewsWithIds.put(2131297218, 5);
        sViewsWithIds.put(2131297219, 6);
    }

    @Override
    public final boolean C()
    {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void D()
    {
        synchronized (this) {
            // This assigns rather than ORs, so earlier bits are dropped. The value 4 alone still
            // passes both the 7 and 5 masks in t, so every view is rebuilt.
            mDirtyFlags = 4L;
        }
        M();
    }

    @Override
    public final boolean K(int fieldIndex, int fieldId, Object value)
    {
        // Only field slot 0 is watched, which is where setModel registers the model. Returning
        // false tells the caller that nothing needs rebinding.
        if (fieldIndex != 0) {
            return false;
        }
        
        StartPage page = (StartPage) value;
        switch (fieldId)
        {
        default:
        	return false;

        case 0:
            synchronized (this) {
            	mDirtyFlags |= 0x1L;
			}
        	break;
        	
        case 323:
            synchronized (this) {
            	mDirtyFlags |= 0x2L;
			}
        	break;
        	
        }
        
        return true;
    }

    @Override
    public final boolean T(int variableId, Object value)
    {
    	if (342 == variableId) {
            setModel((StartPage) value);
            return true;
        }
    	
    	return false;
    }

    @Override
    public final void setModel(StartPage value)
    {
        // Registers the model under slot 0 before storing it, matching the slot that K checks.
        W(0, value);
        mModel = value;
        synchronized (this) {
        	mDirtyFlags |= 0x1L;
		}
        s(342);
        M();
    }

    @Override
    public final void t()
    {
        ClickHandler hab = null;
        String text = null;
        long dirtyFlags;
        synchronized(this) {
        	// The flags are copied and cleared under the lock, so a change recorded while t runs
        	// stays set for the next pass.
        	dirtyFlags = mDirtyFlags;
	        mDirtyFlags = 0L;
        }
        
        Drawable drawable = null;
        StartPage ban0 = mModel;
        int color = 0;
        if ((dirtyFlags & 7L) != 0L) {
            // The click handler is refreshed only for a new model or a full rebind (mask 5), not
            // for field 323. With a null model, hab stays null and the root's click listener is
            // cleared.
            if ((dirtyFlags & 5L) != 0L && ban0 != null) {
                hab = mClickHandler;
                
                // One handler instance is reused across passes; only its model reference is
                // replaced.
                if (hab == null) {
                	
                    hab = new ClickHandler();
                    mClickHandler = hab;
                }
                
                hab.mViewModel = ban0;
            }

            boolean open = false;
            if (ban0 != null) {
            	// A null model leaves open false, so the closed-state string, color and background
            	// are used.
            	open = ban0.gate.isOpen();
            }
            	
            if ((dirtyFlags & 7L) != 0L) {
                dirtyFlags |= open ? 0x150L: 0xA8L;
            }
                
            color = getColorFromResource(mTitle, open ? 2131099721 : 2131099712);

            drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mTitle.getContext(), open ? 2131230854 : 2131230855);
            text = mTitle.getResources().getString(open ? 2131953097 : 2131953094);
        }
        
        if ((dirtyFlags & 7L) != 0L) {
            TextViewBindingAdapter.setText(mTitle, text);
            mTitle.setTextColor(color);
            mTitle.setBackground(drawable);
        }
        if ((dirtyFlags & 5L) != 0L) mRoot.setOnClickListener(hab);
    }

    public static final class ClickHandler implements View.OnClickListener {
        
    	public StartPage mViewModel;

        @Override
        public final void onClick(View view)
        {
            // Posts a fresh CaptureEvent to the model's result through setValue.
            mViewModel.result.setValue(CaptureEvent.create());
        }
    }
}
