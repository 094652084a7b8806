/*
 * Binds a review-item card: an upload-status line (icon, colour and text), a macro image value
 * passed to one included layout, the item passed to a second included layout, a review button
 * whose visibility follows a personalization setting, and clicks on two buttons and the container.
 * Setting the view model through T, or a property change reported to K, sets bits in mDirtyFlags.
 * t then takes and clears those bits and updates only the views whose bits are set. D marks a full
 * rebind with bit 16, and C reports pending work here or in either included binding.
 */
package app.ui.binding;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.data.DeviceInfo;
import app.data.model.MacroUpload;
import app.model7.CloudAction;
import app.util2.Utils2;
import callback.ClickCallback;
import review.ReviewItemViewModel;

public final class ActionCardBinding extends ItemBinding implements ClickCallback.ClickHandler {
	/**
	 * Describes the two included layouts: they fill slots 7 and 8 of the nine-entry bindings array
	 * and sit inside the view at slot 1.
	 */
	public static final ViewDataBinding.IncludedLayouts INCLUDES;
	public final ClickCallback mCallback4;
	public final ClickCallback mCallback5;
	/**
	 * Pending-change bits: 1 means the view model was set or wholly changed, 2, 4 and 8 mean
	 * single view-model properties changed, and 16 means a full rebind. It starts with every bit
	 * set until the constructor's D call narrows it to 16.
	 */
	public long mDirtyFlags = -1L;
	public final LinearLayoutCompat mboundView0;
	/**
	 * Created by t the first time it is needed and then reused; later rebinds only swap the view
	 * model it points at.
	 */
	public StatusClickListener mViewModelClickHandler;
	public final AppCompatTextView mboundView2;
	public final TextIconBinding mboundView7;
	public final SectionBinding mboundView8;

	static {
		ViewDataBinding.IncludedLayouts includes;
		int[] indexes;
		String[] layouts;
		includes = new ViewDataBinding.IncludedLayouts(9);
		INCLUDES = includes;
		layouts = new String[]{"gffrshlydqkmspwmudpuvtaspiwbwq", "cboegciodsteatvtsvltw"};
		indexes = new int[]{7, 8};
		int[] layoutIds = new int[]{2131492905, 2131492901};
		includes.setIncludes(1, layouts, indexes, layoutIds);
	}

	public ActionCardBinding(DataBindingComponent bindingComponent, View root) {
		// Maps all nine views of the inflated layout, the two includes among them, into one array
		// before delegating.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, null));
	}

	// The bound views are looked up once and handed to the real constructor.
	private ActionCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root,
				(MaterialButton) bindings[6],
				(MaterialButton) bindings[5],
				(AppCompatImageView) bindings[3]);
		((MaterialButton) this.actionView).setTag(null);
		((MaterialButton) this.iconView).setTag(null);
		((AppCompatImageView) this.textView).setTag(null);
		((MaterialCardView) bindings[0]).setTag(null);
		((ConstraintLayout) bindings[1]).setTag(null);
		// A null entry for either include is tolerated here and only skips the back-link
		// assignment.
		TextIconBinding textIcon = (TextIconBinding) bindings[7];
		this.mboundView7 = textIcon;
		if (textIcon != null) {
			textIcon.r = this;
		}

		SectionBinding section = (SectionBinding) bindings[8];
		this.mboundView8 = section;
		if (section != null) {
			section.r = this;
		}

		LinearLayoutCompat container = (LinearLayoutCompat) bindings[2];
		this.mboundView0 = container;
		container.setTag(null);
		AppCompatTextView statusView = (AppCompatTextView) bindings[4];
		this.mboundView2 = statusView;
		statusView.setTag(null);
		this.R(root);
		// mCallback4 carries source id 2 and goes on actionView. mCallback5 carries id 1 and goes
		// on iconView. _internalCallbackOnClick routes clicks by these ids.
		this.mCallback4 = new ClickCallback(this, 2);
		this.mCallback5 = new ClickCallback(this, 1);
		// Marks a full rebind so the first t pass fills every view and attaches both click
		// callbacks, which only bit 16 does.
		this.D();
	}

	/**
	 * Checks this binding's bits under the lock first, then each include, so a pending change in
	 * either include also counts as pending here.
	 */
	@Override
	public final boolean C() {
		synchronized (this) {
			if (this.mDirtyFlags != 0L) {
				return true;
			}
		}

		if (this.mboundView7.C()) {
			return true;
		} else if (this.mboundView8.C()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Resets the bits to 16 alone rather than OR-ing; every mask in t contains 16, so a full
	 * rebind refreshes every view. The includes are marked the same way.
	 */
	@Override
	public final void D() {
		synchronized (this) {
			this.mDirtyFlags = 16L;
		}

		this.mboundView7.D();
		this.mboundView8.D();
		M();
	}

	/**
	 * Only local field 0, the view model handed to W in T, is accepted. Property id 0 sets bit 1,
	 * the same bit as a new view model; 163 sets 2, 326 sets 4 and 253 sets 8. Any other id
	 * returns false and schedules nothing.
	 */
	@Override
	public final boolean K(int localFieldId, int fieldId, Object object) {
		if (localFieldId != 0) {
			return false;
		}

		ReviewItemViewModel viewModel = (ReviewItemViewModel) object;
		if (fieldId == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 1L;
			}
		} else if (fieldId == 163) {
			synchronized (this) {
				this.mDirtyFlags |= 2L;
			}
		} else if (fieldId == 326) {
			synchronized (this) {
				this.mDirtyFlags |= 4L;
			}
		} else {
			if (fieldId != 253) {
				return false;
			}

			synchronized (this) {
				this.mDirtyFlags |= 8L;
			}
		}

		return true;
	}

	@Override
	public final void O(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.O(lifecycleOwner);
		this.mboundView7.O(lifecycleOwner);
		this.mboundView8.O(lifecycleOwner);
	}

	/**
	 * Only variable id 342 is handled: the view model is handed to W under local field 0, the only
	 * field K accepts, and bit 1 is set, which every mask in t contains.
	 */
	@Override
	public final boolean T(int variableId, Object value) {
		boolean handled = false;
		if (342 == variableId) {
			ReviewItemViewModel viewModel = (ReviewItemViewModel) value;
			W(0, viewModel);
			this.mViewModel = viewModel;
			synchronized (this) {
				this.mDirtyFlags |= 1L;
			}

			s(342);
			M();
			handled = true;
		}

		return handled;
	}

	/**
	 * The number passed on is the other one from the source id: source 1 sends 2 and source 2
	 * sends 1. Any other id, or a null view model, does nothing.
	 */
	@Override
	public final void _internalCallbackOnClick(int sourceId) {
		if (sourceId != 1) {
			if (sourceId == 2) {
				ReviewItemViewModel viewModel = (ReviewItemViewModel) this.mViewModel;
				if (viewModel != null) {
					viewModel.handleClick2(1);
				}
			}
		} else {
			ReviewItemViewModel viewModel = (ReviewItemViewModel) this.mViewModel;
			if (viewModel != null) {
				viewModel.handleClick2(2);
			}
		}

	}

	/**
	 * Copies and clears the bits under the lock, so changes arriving during the pass wait for the
	 * next one. Mask 25 (bits 1, 8, 16) drives review visibility, 21 (1, 4, 16) the status line,
	 * 19 (1, 2, 16) the macro image, and 17 (1, 16) the container listener and section item.
	 */
	@Override
	public final void t() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}

		ReviewItemViewModel viewModel = (ReviewItemViewModel) this.mViewModel;
		String macroImage = null;
		int iconResource = 0;
		String statusText;
		StatusClickListener clickListener;
		int statusColor;
		int reviewVisibility;
		if ((31L & dirtyFlags) != 0L) {
			long reviewFlags = dirtyFlags & 25L;
			if (reviewFlags != 0L) {
				boolean reviewEnabled;
				if (viewModel != null) {
					// The review button is visible (0) only when MACRO_REVIEW is personalized in
					// the view model's prefs; a null view model hides it (8).
					reviewEnabled = viewModel.prefs.isPersonalized(CloudAction.MACRO_REVIEW);
				} else {
					reviewEnabled = false;
				}

				if (reviewFlags != 0L) {
					if (reviewEnabled) {
						dirtyFlags |= 64L;
					} else {
						dirtyFlags |= 32L;
					}
				}

				if (reviewEnabled) {
					reviewVisibility = 0;
				} else {
					reviewVisibility = 8;
				}
			} else {
				reviewVisibility = 0;
			}

			if ((dirtyFlags & 21L) != 0L) {
				int uploadStatus;
				// A missing upload gives -1 and a missing view model gives 0. Both end on the same
				// icon, colour and text as any unlisted status, so status 5 looks like -1, while 1
				// and 2 each get their own trio.
				if (viewModel != null) {
					MacroUpload upload = viewModel.upload;
					if (upload == null) {
						uploadStatus = -1;
					} else {
						uploadStatus = upload.getUploadStatus();
					}
				} else {
					uploadStatus = 0;
				}

				// Upload status selects the icon, colour and text of the status line.
				if (uploadStatus == -1) {
					iconResource = 2131230908;
				} else if (uploadStatus != 1) {
					if (uploadStatus != 2) {
						iconResource = 2131230908;
					} else {
						iconResource = 2131231071;
					}
				} else {
					iconResource = 2131231019;
				}

				// Without a context the colour falls back to the fixed value -65536 and the text
				// to an empty string; the icon is chosen without a context.
				Context context = this.l.getContext();
				if (context == null) {
					statusColor = -65536;
				} else {
					if (uploadStatus != -1) {
						if (uploadStatus != 0) {
							if (uploadStatus != 1) {
								if (uploadStatus != 2) {
									statusColor = androidx.core.content.ContextCompat.getColor(context, 2131099721);
								} else {
									statusColor = androidx.core.content.ContextCompat.getColor(context, 2131099712);
								}
							} else {
								statusColor = androidx.core.content.ContextCompat.getColor(context, 2131099715);
							}
						} else {
							statusColor = androidx.core.content.ContextCompat.getColor(context, 2131099721);
						}
					} else {
						statusColor = androidx.core.content.ContextCompat.getColor(context, 2131099721);
					}
				}

				Context textContext = this.l.getContext();
				if (textContext == null) {
					statusText = "";
				} else {
					if (uploadStatus != -1) {
						if (uploadStatus != 0) {
							if (uploadStatus != 1) {
								if (uploadStatus != 2) {
									statusText = textContext.getResources().getString(2131952948);
								} else {
									statusText = textContext.getResources().getString(2131953141);
								}
							} else {
								statusText = textContext.getResources().getString(2131953058);
							}
						} else {
							statusText = textContext.getResources().getString(2131952948);
						}
					} else {
						statusText = textContext.getResources().getString(2131952948);
					}
				}
			} else {
				statusText = null;
				statusColor = 0;
			}

			// The listener exists only when there is a view model; otherwise the container gets a
			// null listener below.
			if ((dirtyFlags & 17L) != 0L && viewModel != null) {
				clickListener = this.mViewModelClickHandler;
				if (clickListener == null) {
					clickListener = new StatusClickListener();
					this.mViewModelClickHandler = clickListener;
				}

				clickListener.value = viewModel;
			} else {
				clickListener = null;
			}

			// Stays null when the upload is missing, and the first include then gets null.
			if ((dirtyFlags & 19L) != 0L && viewModel != null) {
				MacroUpload upload = viewModel.upload;
				if (upload != null) {
					macroImage = upload.getMacroImage();
				}
			}
		} else {
			macroImage = null;
			statusText = null;
			clickListener = null;
			reviewVisibility = 0;
			iconResource = 0;
			statusColor = 0;
		}

		// Attached only on a full rebind because both callbacks are final and never change.
		if ((dirtyFlags & 16L) != 0L) {
			((MaterialButton) this.actionView).setOnClickListener(this.mCallback4);
			((MaterialButton) this.iconView).setOnClickListener(this.mCallback5);
		}

		if ((dirtyFlags & 25L) != 0L) {
			((MaterialButton) this.iconView).setVisibility(reviewVisibility);
		}

		if ((dirtyFlags & 21L) != 0L) {
			((AppCompatImageView) this.textView).setImageResource(iconResource);
			TextViewBindingAdapter.setText(this.mboundView2, statusText);
			this.mboundView2.setTextColor(statusColor);
		}

		if ((dirtyFlags & 19L) != 0L) {
			this.mboundView7.setText(macroImage);
		}

		if ((dirtyFlags & 17L) != 0L) {
			this.mboundView8.setItem(viewModel);
			this.mboundView0.setOnClickListener(clickListener);
		}

		this.mboundView7.u();
		this.mboundView8.u();
	}

	/**
	 * Container click handler that shows a message through the view model's host. It does nothing
	 * when the upload is missing, its status is -1 or host is null. Status 0 and status 1 each
	 * show a fixed string; status 2 shows the upload's reason, or a fixed string when the reason
	 * is blank; any other status throws RuntimeException.
	 */
	public static final class StatusClickListener implements View.OnClickListener {
		public ReviewItemViewModel value;

		@Override
		public final void onClick(View view) {
			ReviewItemViewModel viewModel = this.value;
			MacroUpload upload = viewModel.upload;
			if (upload != null && upload.getUploadStatus() != -1 && viewModel.host != null) {
				int status = upload.getUploadStatus();
				DeviceInfo deviceInfo = viewModel.deviceInfo;
				if (status != 0) {
					if (status != 1) {
						if (status != 2) {
							throw new RuntimeException("Unimplemented Status");
						}

						if (Utils2.isBlank(upload.getReason())) {
							viewModel.host.showMessage(deviceInfo.resources.getString(2131952221));
						} else {
							viewModel.host.showMessage(upload.getReason());
						}
					} else {
						viewModel.host.showMessage(deviceInfo.resources.getString(2131953410));
					}
				} else {
					viewModel.host.showMessage(deviceInfo.resources.getString(2131953409));
				}
			}

		}
	}
}
