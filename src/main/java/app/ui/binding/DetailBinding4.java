/*
 * Binds a SessionPresenter to a thread detail screen. Its header events feed an included
 * SingleItemBinding, and its controller drives the recycler list, the loading bar and
 * bottom-reached paging. Its current thread fills the id, uploader, like count, date footer,
 * status chip and like-tinted fab. K and setModel turn model, list and header changes into bits of
 * mDirtyFlags, and t() snapshots those bits and refreshes only the views whose mask overlaps them.
 * Visibility of the fab, labels, close icon and included header follows the lock state and the
 * account manager's sign-in state.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obrimex.mobile.customview.CustomStatusView;

import java.util.ArrayList;

import accessibility.AccessibilityHelper;
import app.ui3.BindingUtils;
import session2.ChatMessage;
import session2.ChatPresenter;
import input.InputTypeHelper;
import app.ui.TaskRunnable;
import app.photo.BottomReachedScrollView;
import app.session.ErrorConsumer;
import app.session.FlaggedController;
import app.session.SessionPresenter;
import app.core.ActionTask;
import app.data.model.ThreadDetail;
import app.data.model.ThreadSummary;
import app.attributes.FlowUtils;
import app.rx.CallbackCompletableObserver;

/**
 * Extends ScreenBinding, whose fields hold the views passed to super; this class adds only the
 * chip and two lazily created listeners.
 */
public final class DetailBinding4 extends ScreenBinding
{
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public PresenterListener mPresenterListener;
    public ClickHandler mClickHandler;
    /**
     * Bits: 0x1 header model, 0x2 controller, 0x4 included binding, 0x8 model replaced or model
     * field 0. Controller fields 145 and 218 map to 0x10 and 0x20. Model fields 319, 154, 327,
     * 325, 299, 152, 58 and 151 map to 0x40 through 0x2000 in that order. 0x4000 is a full rebind.
     * Starting at -1 leaves all bits dirty until the constructor's D call.
     */
    public long mDirtyFlags = -1L;
    public final Chip mChip;

    public DetailBinding4(DataBindingComponent component, View view)
    {
        // Twenty-one views are mapped: slot 15 holds the included layout declared in sIncludes,
        // and slots 16 to 20 come from the id map.
        this(component, view, ViewDataBinding.mapBindings(component, view, 21, (ViewDataBinding.IncludedLayouts) sIncludes, (SparseIntArray) sViewsWithIds));
    }

    private DetailBinding4(DataBindingComponent component, View view, Object[] arrayOfObject)
    {
        super(component, view, (CoordinatorLayout) arrayOfObject[0], (CustomStatusView) arrayOfObject[1], (AppCompatTextView) arrayOfObject[20], (SingleItemBinding) arrayOfObject[15], (RecyclerView) arrayOfObject[12], (AppCompatTextView) arrayOfObject[9], (ProgressBar) arrayOfObject[13], (AppCompatTextView) arrayOfObject[19], (AppCompatTextView) arrayOfObject[5], (FloatingActionButton) arrayOfObject[14], (AppCompatTextView) arrayOfObject[8], (AppCompatImageView) arrayOfObject[4], (AppCompatTextView) arrayOfObject[10], (AppCompatTextView) arrayOfObject[11], (AppCompatTextView) arrayOfObject[3], (AppCompatTextView) arrayOfObject[6]);
        AppCompatImageView firstImage = (AppCompatImageView) arrayOfObject[18];
        AppCompatImageView secondImage = (AppCompatImageView) arrayOfObject[17];
        ChipGroup group = (ChipGroup) arrayOfObject[16];
        mRoot.setTag(null);
        recycler.setTag(null);
        ViewDataBinding includedBinding = this.includedBinding;
        if (includedBinding != null) {
            includedBinding.r = this;
        }
        recyclerView.setTag(null);
        idText.setTag(null);
        progressBar.setTag(null);
        uploaderText.setTag(null);
        fab.setTag(null);
        timeText.setTag(null);
        closeImage.setTag(null);
        firstLabel.setTag(null);
        secondLabel.setTag(null);
        descriptionText.setTag(null);
        footerText.setTag(null);
        ((ConstraintLayout) arrayOfObject[2]).setTag(null);
        mChip = (Chip) arrayOfObject[7];
        mChip.setTag(null);
        R(view);
        D();
    }

    static
    {
    	// Declares one included layout inside the view at slot 2, whose binding is stored at slot
    	// 15.
    	sIncludes = new ViewDataBinding.IncludedLayouts(21);
    	sIncludes.setIncludes(2, new String[] {"qsxaoulyttpajms"}, new int[] {15}, new int[] {2131493273});

        // view ids mapped to their binding indexes
        sViewsWithIds = new SparseIntArray();
        
        sViewsWithIds.put(2131297188, 16);
        sViewsWithIds.put(2131297184, 17);
        sViewsWithIds.put(2131297178, 18);
        sViewsWithIds.put(2131297180, 19);
        sViewsWithIds.put(2131297174, 20);
    }

    @Override
    public final boolean C()
    {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so a change there alone still reports
        // this binding as dirty.
        if (includedBinding.C()) return true;
        return false;
    }

    @Override
    public final void D()
    {
        synchronized (this) {
            // Assigning 0x4000 clears the other bits. The mask guarding each view update in t
            // includes 0x4000, so every view is rebound, and the included binding is asked to
            // rebind too.
            mDirtyFlags = 16384L;
        }
        includedBinding.D();
        M();
    }

    @Override
    public final boolean K(int fieldIndex, int fieldId, Object value)
    {
        boolean changed = false;
        // Slots 0 to 3 hold the header model, the list controller, the included binding and the
        // session model. Unknown slots or field ids return false, so no rebind is scheduled.
        switch (fieldIndex)
        {
        default:
        	return false;

        case 0:
            ChatMessage message = (ChatMessage) value;
            return onChangeStatusFlag(fieldId);
        
        case 1:
            ChatPresenter presenter = (ChatPresenter) value;
            return onChangeItemList(fieldId);
        
        case 2:
            SingleItemBinding item = (SingleItemBinding) value;
            return onChangeIncludeHeader(fieldId);
        
        case 3:
        	SessionPresenter session = (SessionPresenter) value;
        	
            switch (fieldId)
            {
            case 0:
            	changed = true;
                synchronized (this) {
                	mDirtyFlags |= 0x8L;
				}
                return changed;
                
            case 319:
            	changed = true;
                synchronized (this) {
                	mDirtyFlags |= 0x40L;
				}
                return changed;
                
            case 154:
            	changed = true;
                synchronized (this) {
                	mDirtyFlags |= 0x80L;
				}
                return changed;
                
            case 327:
            	changed = true;
                synchronized (this) {
                	mDirtyFlags |= 0x100L;
				}
                return changed;
                
            case 325:
            	changed = true;
                synchronized (this) {
                	mDirtyFlags |= 0x200L;
				}
                return changed;
                
            case 299:
            	changed = true;
                synchronized (this) {
                	mDirtyFlags |= 0x400L;
				}
                return changed;
                
            case 152:
            	changed = true;
                synchronized (this) {
                	mDirtyFlags |= 0x800L;
				}
                return changed;
                
            case 58:
            	changed = true;
                synchronized (this) {
                	mDirtyFlags |= 0x1000L;
				}
                return changed;
                
            case 151:
            	changed = true;
                synchronized (this) {
                	mDirtyFlags |= 0x2000L;
				}
                return changed;

            default:
                return false;
            }
        }
    }

    @Override
    public final void O(androidx.lifecycle.LifecycleOwner owner) {
        // Forwards the lifecycle owner to the included binding as well.
        super.O(owner);
        this.includedBinding.O(owner);
    }

    @Override
    public final boolean T(int variableId, Object value)
    {
    	if (342 == variableId) {
            setModel((SessionPresenter) value);
            return true;
        }
    	
    	return false;
    }

    @Override
    public final void setModel(SessionPresenter value)
    {
        // Registered under slot 3, which K routes to the SessionPresenter field ids.
        W(3, value);
        model = value;
        synchronized(this) {
        	mDirtyFlags |= 0x8L;
		}
        s(342);
        M();
    }

    public final boolean onChangeIncludeHeader(int fieldId)
    {
        if (fieldId == 0) {
            synchronized(this) {
            	mDirtyFlags |= 0x4L;
			}
            return true;
        }
        
        return false;
    }

    public final boolean onChangeStatusFlag(int fieldId)
    {
        if (fieldId == 0) {
            synchronized(this) {
            	mDirtyFlags |= 0x1L;
			}
            return true;
        }
        
        return false;
    }

    public final boolean onChangeItemList(int fieldId)
    {
    	switch (fieldId) {
        
    	case 0:
        
            synchronized(this) {
            	mDirtyFlags |= 0x2L;
			}
            return true;
            
		case 145:
        
            synchronized(this) {
            	mDirtyFlags |= 0x10L;
			}
            return true;
            
		case 218:
        
            synchronized(this) {
            	mDirtyFlags |= 0x20L;
			}
            return true;

		default:
			return false;
		}
    }

    @Override
    public final void t()
    {
        long dirtyFlags;
        synchronized(this) {
        	dirtyFlags = mDirtyFlags;
	        mDirtyFlags = 0L;
        }
        
        ClickHandler handler4 = null;
        PresenterListener handler3 = null;
        ChatMessage headerModel = null;
        ArrayList items = null;
        String title4 = null;
        String id = null;
        String uploaderName = null;
        String description = null;
        String statusText = null;
        String text = null;
        boolean isLock = false;
        boolean isLoggedIn = false;
        int title3 = 0;
        int lastHeaderVisibility = 0;
        int fabVisibility = 0;
        int statusTextVisibility = 0;
        int footerVisibility = 0;
        int chipTextBinding = 0;
        int color = 0;
        int hiddenVisibility = 8;

        SessionPresenter h = model;
        // Mask 0x7FFB skips only 0x4, so a change to the included binding alone recomputes no
        // values here. The final call on the included binding still runs.
        if ((dirtyFlags & 0x7FFBL) != 0L) {
            
            // Lock and sign-in state feed the close icon, fab, labels and included header root.
            // They are read only when the model, field 154 or a full rebind is dirty.
            long lockFlags = dirtyFlags & 0x4088L;
	        if (lockFlags != 0L) {

                if (h != null) {
                    ThreadSummary eh4 = h.current;
                    isLock = eh4 == null ? false : eh4.isLock();
                    isLoggedIn = h.accountManager.isSignedIn();
                }
	            
	            
		        if (lockFlags != 0L) {
		            dirtyFlags |= isLock ? 0x4000000L : 0x2000000L;
		        }
		
		        if ((dirtyFlags & 0x4008L) != 0L) {
		            dirtyFlags |= isLoggedIn ? 0x1010000L : 0x808000L;
		        }
		
		        if ((dirtyFlags & 0x4088L) != 0L) {
		            dirtyFlags |= isLoggedIn ? 0x40000L : 0x20000L;
		        }
		
		        // 0 and 8 are View.VISIBLE and View.GONE. The close icon shows only for a locked
		        // thread, and a missing thread counts as unlocked.
		        title3 = isLock ? 0 : 8;
		        
		        
		        if ((dirtyFlags & 0x4008L) != 0L) {
		            
		            // The fab shows only when signed in, while both labels show only when signed
		            // out.
		            if (isLoggedIn) {
		            	fabVisibility = 0;
		            } else {
		            	fabVisibility = 8;		            
		            }
		            
		            lastHeaderVisibility = isLoggedIn ? 8 : 0;
		        }
	        }
	        
	        
	        if ((dirtyFlags & 0x4009L) != 0L) {

	            if (h != null) {
	                // Re-registered in slot 0 whenever the header or the model is dirty; a null
	                // model registers null.
	                headerModel = h.sessionEvents;
	            }
		        
	            W(0, headerModel);
	        }
	        
	        
	        if ((dirtyFlags & 0x4408L) != 0L) {
	            
	            int threadTag = 0;
	            
	            if (h != null) {
	                ThreadSummary ChipBinding = h.current;
	                // With no model or no thread, the tag stays 0, so the status text and chip
	                // color take the tag-0 case rather than the default.
	                if(ChipBinding != null) threadTag = ChipBinding.getTag();
	            }
	            
	            statusText = InputTypeHelper.getStatusText(this.l.getContext(), threadTag);

	            
	            // Tags 0, 2, 3 and 4 each pick their own chip color; tag 1 and any other value
	            // share the default.
	            switch (threadTag) {
	            
	            	case 0:
	            		chipTextBinding = 2131099714;
	            		break;
	            		
					case 2:
						chipTextBinding = 2131099719;
						break;
						
					case 3:
						chipTextBinding = 2131099721;
						break;
						
					case 4:
						chipTextBinding = 2131099716;
						break;
						
					default:
						chipTextBinding = 2131099712;
						break;
					}
	            
	            
	        }
	        
	        		        
	        if ((dirtyFlags & 0x403AL) != 0L) {

	            FlaggedController itemList = null;
	            
	            if (h != null) {
	                itemList = h.controller;
	            }

	            // The controller goes into slot 1, where field 145 marks the item list and field
	            // 218 the loading state.
	            W(1, itemList);
	            
	            long selectedFlags = dirtyFlags & 0x402AL;
	            if (selectedFlags != 0L) 
	            {
	            	boolean selected = false;
	            	if (itemList != null) {
	            		selected = itemList.loading;
	        		}
	            	        
		            if (selectedFlags != 0L) {
		                dirtyFlags |= selected ? 0x400000L : 0x200000L;
		            }
		            
		            // The progress bar is visible while the controller reports loading. It is gone
		            // otherwise, including when there is no controller.
		            statusTextVisibility = selected ? 0 : 8;
	            }
	            
	            
	            if ((dirtyFlags & 0x401AL) != 0L && itemList != null) {
	                items = itemList.items;
	            }
	            
	            // The bottom-reached listener is created once and reused, with only its target
	            // swapped. With no controller, handler3 stays null and the recycler's listener is
	            // cleared.
	            if ((dirtyFlags & 0x400AL) != 0L && itemList != null) {

	                handler3 = mPresenterListener;
	                
	                if (handler3 == null) {
	                    handler3 = new PresenterListener();
	                    mPresenterListener = handler3;
	                }
	                
	                handler3.mItem = itemList;
	            }
	            
	        }
	        
	        if ((dirtyFlags & 0x5008L) != 0L) {

	            if (h != null) {
	                ThreadSummary eh1 = h.current;
	                // No current thread gives a null id, which clears the id text.
	                id = eh1 == null ? null : String.valueOf(eh1.getId());
	            }
	            
	        }
	        
	        

	        if ((dirtyFlags & 0x4048L) != 0L) {

	            if (h != null) {
	                description = h.lastTitle;
	            }
	            
	        }
	        
	        if ((dirtyFlags & 0x6008L) != 0L) {
	        	boolean flag2 = false;

	            if (h != null) {
	                ThreadDetail eh3 = h.current;
	                flag2 = eh3 == null ? false : eh3.isLiked();
	            }
	            
	            
	            if ((dirtyFlags & 0x6008L) != 0L) {
	                dirtyFlags |= flag2 ? 0x10000000L : 0x8000000L;
	            }
	            
	            // The fab tint depends on whether the current thread is liked; an absent thread
	            // gets the unliked color.
	            int colorRes = flag2 ? 2131100468 : 2131099715;
	            color = getColorFromResource(fab, colorRes);
	            
	        }
	        
	        if ((dirtyFlags & 0x4108L) != 0L) {
	            
	            if (h != null) {
	            	ThreadDetail eh2 = h.current;
	            	if(eh2 != null) uploaderName = eh2.getUploaderName();
	            }
	            
	        }
	        
	        if ((dirtyFlags & 0x4208L) != 0L) {
	            
	            String createDate = null;
	            if (h != null) {
	                ThreadSummary bls0 = h.current;
	            	if(bls0 != null) createDate = FlowUtils.formatDate(bls0.getCreateDate());
	            }
	            
	        	// The format string is filled even when the date is null, and the footer is then
	        	// hidden. For example, a thread with a create date shows the formatted text, while
	        	// one without sets footerVisibility to 8.
	        	text = footerText.getResources().getString(2131952266, createDate);
	        	boolean noDate = createDate == null;
	            
	            
	            if ((dirtyFlags & 0x4208L) != 0L) {
	                dirtyFlags |= noDate ? 0x100000L : 0x80000L;
	            }
	            
	            footerVisibility = noDate ? 8 : 0;
	        }
	        
	        if ((dirtyFlags & 0x4008L) != 0L) {
	            
	            // The fab click handler exists only when there is a model; otherwise handler4
	            // stays null and the fab's listener is cleared.
	            if (h != null) {
	                handler4 = this.mClickHandler;
	                
	                if (handler4 == null) {
	                	
	                    handler4 = new ClickHandler();
	                    mClickHandler = handler4;
	                    
	                }
	                
	                handler4.mViewModel = h;
	            }
	        }
	        
	        if ((dirtyFlags & 0x4808L) != 0L) {
	            
	            if (h != null) {
	            	ThreadSummary post = h.current;
	            	if(post != null) title4 = String.valueOf(post.getLikeCount());
	            }
	            
	        }
        }
        
        
        // The included header root is visible only when signed in and unlocked. For example,
        // signed in and locked gives showRoot false and GONE, and being signed out forces false
        // whatever the lock state.
        boolean showRoot = false;
        if ((dirtyFlags & 0x40000L) != 0L) showRoot = !isLock;
        
        long rootFlags = dirtyFlags & 0x4088L;
        int rootVisibility = 0;
        if (rootFlags != 0L) {
        	if (!isLoggedIn) {
        		showRoot = false;
        	}
        	if (rootFlags != 0L) {
        		dirtyFlags |= showRoot ? 0x40000000L : 0x20000000L;
        	}
        	rootVisibility = showRoot ? 0 : hiddenVisibility;
        }
        
        if ((dirtyFlags & 0x400AL) != 0L) recycler.listener = handler3;
        // Passes the header model on to the included binding whenever the header or the model
        // changed.
        if ((dirtyFlags & 0x4009L) != 0L) includedBinding.setModel(headerModel);
        if ((dirtyFlags & 0x4088L) != 0L) {
            includedBinding.l.setVisibility(rootVisibility);
            closeImage.setVisibility(title3);
        }
        if ((dirtyFlags & 0x401AL) != 0L) BindingUtils.setAdapterData(recyclerView, items);
        if ((dirtyFlags & 0x5008L) != 0L) TextViewBindingAdapter.setText(idText, id);
        if ((dirtyFlags & 0x402AL) != 0L) progressBar.setVisibility(statusTextVisibility);
        if ((dirtyFlags & 0x4108L) != 0L) TextViewBindingAdapter.setText(uploaderText, uploaderName);
        if ((dirtyFlags & 0x6008L) != 0L) fab.setBackgroundTintList(ColorStateList.valueOf(color));
        if ((dirtyFlags & 0x4008L) != 0L) {
            fab.setOnClickListener(handler4);
            fab.setVisibility(fabVisibility);
            firstLabel.setVisibility(lastHeaderVisibility);
            secondLabel.setVisibility(lastHeaderVisibility);
        }
        if ((dirtyFlags & 0x4808L) != 0L) TextViewBindingAdapter.setText(timeText, title4);
        // The close icon's description never varies, so it is set only on a full rebind.
        if ((dirtyFlags & 0x4000L) != 0L) AccessibilityHelper.setDescription(closeImage, 2131953391, closeImage);
        if ((dirtyFlags & 0x4048L) != 0L) TextViewBindingAdapter.setText(descriptionText, description);
        if ((dirtyFlags & 0x4208L) != 0L) {
            TextViewBindingAdapter.setText(footerText, text);
            this.footerText.setVisibility(footerVisibility);
        }
        if ((dirtyFlags & 0x4408L) != 0L) {
            TextViewBindingAdapter.setText(this.mChip, statusText);
            this.mChip.setChipBackgroundColorResource(chipTextBinding);
        }
        includedBinding.u();
    }

    public static final class PresenterListener implements BottomReachedScrollView.OnBottomReachedListener {
        
    	public ChatPresenter mItem;

        @Override
        public final void onBottomReached()
        {
            // Asks the list controller for its next page when the scroll view reports reaching the
            // bottom.
            mItem.loadNextPage();
        }
    }

    public static final class ClickHandler implements View.OnClickListener
    {
    	
        public SessionPresenter mViewModel;


        @Override
        public final void onClick(View view)
        {
        	
            SessionPresenter h = this.mViewModel;
            
            // Acts only for a present, unpaused thread. It resumes the presenter, subscribes an
            // action task with success and error callbacks, and adds the subscription to the
            // presenter's disposables.
            if((h.current != null && !h.paused)) { 
                h.resume();

                CallbackCompletableObserver task = FlowUtils.subscribeAndObserve(new ActionTask(16, h), new TaskRunnable(10, h), new ErrorConsumer(h, 0));
	            
                h.disposables.add(task);
            }
        }
    }
}
