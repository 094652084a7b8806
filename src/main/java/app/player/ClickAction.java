/*
 * Click listener that serves many screens from one class: the action id picks a branch, and the
 * target holds the object that branch acts on. When an accessor is given, the click is instead a
 * form-field click. It is passed to an owner that listens for clicks, or edited in a text dialog
 * and written back through a ListLoaderBase. The switch branches navigate, open links, show
 * dialogs, launch login or system settings, start background work through FlowUtils, step a
 * multi-page creation dialog, and toggle or adjust views. ErrorHandler attaches action 0 to each
 * session loader it creates.
 */
package app.player;

import androidx.databinding.ViewDataBinding;
import app.attributes.FlowUtils;
import app.fallback.FallbackHandler;
import app.failures.FailureHandler;
import app.handlers.ResultHandler;
import app.noop.NoOpConsumer;
import io.reactivex.rxjava3.disposables.Disposable;
import app.ui.RefreshAction;
import app.util.AppUtils;
import app.util2.Utils2;
import app.util3.ObjectHelper;
import app.ui.binding.ContainerBinding2;
import app.ui.binding.FormBinding4;
import app.ui.binding.RadioOptionsBinding2;
import app.ui.toggle.ToggleViewModel;
import app.ui2.RecordTask;
import app.ui2.SessionLauncher;
import app.ui2.SourceTask;
import app.task.DispatchTask;
import app.loader2.ResourceCache;
import app.photo.CounterView;
import app.ui6.ImagePreviewFragment;
import app.ui6.NoteFragment;
import app.setup.BasePage;
import app.picker.ImagePresenter;
import app.picker.FolderViewModel;
import app.picker.ImageItem;
import app.model4.MacroRecord;
import app.data.DeviceInfo;
import app.macro.ui.ContactFragment2;
import app.macro.ui.DialogClickListener;
import app.macro.ui.HelpFragment;
import app.macro.ui.MyMacroListToUploadDirections;
import app.dialog.DialogInfo;

import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.view.View;
import android.widget.EditText;

import com.obrimex.mobile.activity.ActivityMain;
import com.obrimex.mobile.fragment.ContactFragment;
import com.obrimex.mobile.fragment.InfoFragment;
import com.obrimex.mobile.fragment.LoginFragment;
import com.obrimex.mobile.fragment.LowVerFragment;
import com.obrimex.mobile.fragment.MacroCreateFragment;
import com.obrimex.mobile.fragment.MacroListFragment;
import com.obrimex.mobile.fragment.MyMacroListFragment;
import com.obrimex.mobile.fragment.NewEditMacroFragment;
import com.obrimex.mobile.fragment.SettingFragment;
import com.obrimex.mobile.fragment.StatusFragment;
import com.obrimex.mobile.fragment.StoreFragment;
import com.obrimex.mobile.fragment.SubscriptionFragment;
import com.obrimex.mobile.fragment.WelcomeFragment;


import java.sql.Date;
import java.util.HashMap;

/**
 * Each branch of onClick casts target to one fixed type, so an action id paired with a target of
 * another type throws ClassCastException when clicked.
 */
public final class ClickAction implements View.OnClickListener
{
	public final int actionId;
	public final Object target;
	/** For a form field's action (the four-argument form): the property it edits, -1 otherwise. */
	public final int propertyId;
	/** What reads and writes the field: a ListLoaderBase, or an owner that takes the click itself. */
	public final Object accessor;
	/** The properties whose changes the field's view shows. */
	public final java.util.List<Integer> dependencies = new java.util.ArrayList<>();

	/**
	 * A plain action has propertyId -1 and no accessor, so its clicks always go to the switch in
	 * onClick.
	 */
	public ClickAction(final int actionId, final Object target)
	{
		this(actionId, -1, target, null);
	}

	/** A form field's action: field id, the property it edits, its value (or scope) and accessor. */
	public ClickAction(final int actionId, final int propertyId, final Object target, final Object accessor)
	{
		this.actionId = actionId;
		this.target = target;
		this.propertyId = propertyId;
		this.accessor = accessor;
	}

	/** A field of owner, which is both its value and its accessor. */
	public static ClickAction forModel(final int actionId, final int propertyId, final Object owner)
	{
		return new ClickAction(actionId, propertyId, owner, owner);
	}

	public final void addDependency(final int property)
	{
		this.dependencies.add(property);
	}

	/**
	 * A field's click: an owner that takes clicks gets it; otherwise the field's value is edited in
	 * a dialog and written back through the accessor.
	 */
	private void editField(final View v)
	{
		if(this.accessor instanceof View.OnClickListener)
		{
			((View.OnClickListener)this.accessor).onClick(v);
			return;
		}
		// Any accessor that neither listens for clicks nor is a ListLoaderBase makes the click do
		// nothing.
		if(!(this.accessor instanceof app.binding.ListLoaderBase))
		{
			return;
		}
		final app.binding.ListLoaderBase loader = (app.binding.ListLoaderBase)this.accessor;
		final EditText input = new EditText(v.getContext());
		final Object current = loader.getValue(this.propertyId);
		// A null current value shows an empty field; any other value shows String.valueOf of it.
		input.setText(current == null ? "" : String.valueOf(current));
		// OK writes the edited text back as a String, whatever type the value had before. Cancel
		// leaves the value as it was.
		new androidx.appcompat.app.AlertDialog.Builder(v.getContext())
			.setView(input)
			.setPositiveButton(android.R.string.ok, (dialog, which) -> loader.setValue(this.propertyId, String.valueOf(input.getText())))
			.setNegativeButton(android.R.string.cancel, null)
			.show();
	}

	@Override
	public final void onClick(final View v)
	{
		// A non-null accessor makes this a field action, so actionId plays no part in dispatch.
		if(this.accessor != null)
		{
			editField(v);
			return;
		}
		switch(this.actionId)
		{
			// Selects navigator index 3, the same index postError selects after posting an error.
			case 0://=========================================================================================================
			{
				final BasePresenter presenter = (BasePresenter)this.target;
				presenter.navigator().setSelectedIndex(3);
				return;
			}
			case 1://========================================================================
			{
				final ContactFragment fragment = (ContactFragment)this.target;
				final ViewDataBinding binding = fragment.binding;
				// Acts only when the binding and view model both exist and the root view passes
				// areViewsValid. A model that is not paused is resumed and a SourceTask is
				// subscribed, with result handler 12 and failure handler 7.
				if(binding != null && fragment.viewModel != null && ObjectHelper.areViewsValid(binding.l))
				{
					final ToggleViewModel model = fragment.viewModel;
					if(!model.paused)
					{
						model.resume();
						FlowUtils.subscribeAndObserve(new SourceTask(7, model), new ResultHandler(12, model), new FailureHandler(7, model));
					}
				}
				break;
			}
			case 2://========================================================================
			{
				final InfoFragment fragment = (InfoFragment)this.target;
				// Opens the URL held in a string resource in a new tab.
				AppUtils.openUrlInNewTab(fragment.getActivity(), fragment.getString(2131953303));
				break;
			}
			case 3://========================================================================
			{
				final LoginFragment fragment = (LoginFragment)this.target;
				// Clicks are ignored while a sign-in is in progress. If creating or launching the
				// login intent throws, the activity, if still attached, shows an error string
				// instead.
				if(fragment.viewModel.signingIn == false)
				{
					try
					{
						fragment.loginLauncher.launch(fragment.loginManager.createLoginIntent());
					}
					catch(final Exception e)
					{
						final ActivityMain activity = (ActivityMain)fragment.getActivity();
						if(activity != null)
						{
							activity.showError(2131952216);
						}
					}
				}
				break;
			}
			case 4://========================================================================
			{
				final LowVerFragment fragment = (LowVerFragment)this.target;
				final ViewDataBinding binding = fragment.binding;
				// Same guard and steps as action 1, applied to this fragment's binding and model.
				if(binding != null && fragment.viewModel != null && ObjectHelper.areViewsValid(binding.l))
				{
					final ToggleViewModel model = fragment.viewModel;
					if (!model.paused)
					{
						model.resume();
						FlowUtils.subscribeAndObserve(new SourceTask(7, model), new ResultHandler(12, model), new FailureHandler(7, model));
					}
				}
				break;
			}
			case 5://========================================================================
			{
				final MacroCreateFragment fragment = (MacroCreateFragment)this.target;

				final ImageItem vm = fragment.viewModel;
				final RadioOptionsBinding2 binding = fragment.binding;
				if(vm != null && binding != null)
				{
					final View rootView = binding.l;
					// On step 0 the root view must pass areViewsValid; later steps skip that
					// check.
					if(vm.rank != 0 || ObjectHelper.areViewsValid(rootView))
					{
						final int rank = vm.rank;
						// Rank 2 is the final step: it builds and saves the record and closes the
						// dialog. Ranks 0 and 1 only advance.
						if(rank == 2)
						{
							final boolean enabled = vm.landscape;
							final DeviceInfo item = vm.item;
							final Point normalizedSize;
							// In landscape the normalized size is used as is. Otherwise width and
							// height are swapped, so (1080, 1920) becomes (1920, 1080).
							if(enabled)
							{
								normalizedSize = item.getNormalizedSize();
							}
							else
							{
								final Point point = item.getNormalizedSize();
								normalizedSize = new Point(point.y, point.x);
							}

							final String title_ = vm.description;
							final int width_ = normalizedSize.x;
							final int height_ = normalizedSize.y;

							final String id = Utils2.toSafeFileName(title_);
							final String title = vm.title != null ? vm.title : "";
							final String subtitle = vm.subtitle != null ? vm.subtitle : "";
							final String version = "1.0.0";
							// Two thirds of the unswapped normalized width, rounded; a width of
							// 1080 gives 720.
							final int device = (int)Math.round(item.getNormalizedSize().x * 0.6666666666666666);

							// The two dates come from separate clock reads, so they can differ by
							// a millisecond.
							final long currentTime_a = System.currentTimeMillis();
							final Date a = new Date(currentTime_a);

							final long currentTime_b = System.currentTimeMillis();
							final Date b = new Date(currentTime_b);

							final MacroRecord record = new MacroRecord(
							  0,
							  title_,
							  width_,
							  height_,
							  version,
							  0,
							  id,
							  title,
							  subtitle,
							  device,
							  true,
							  false,
							  a,
							  b
							);

							// The record is saved by a RecordTask; its result is ignored and
							// failures go to FallbackHandler 7.
							FlowUtils.subscribeAndObserve(new RecordTask(vm, 9, record), new NoOpConsumer(), new FallbackHandler(7));

							// Until the TutVidShown preference is true, a DispatchTask is posted
							// on the root view to run 200 ms later. By then the dismiss below has
							// already returned.
							if(!fragment.settings.prefs.getBoolean("TutVidShown", false))
							{
								final androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
								rootView.postDelayed(new DispatchTask(fragment, 4, activity), 200L);
							}

							fragment.dismiss();
						}
						else
						{
							// Leaving step 0 also hides the keyboard for the text input. Each
							// non-final step raises rank by one, fires change 295 and refreshes
							// the title.
							if(rank == 0)
							{
								AppUtils.hideSoftKeyboard(fragment.requireContext(), binding.mInputText);
							}
							vm.rank++;
							vm.notifyChange(295);
							fragment.updateTitle();
						}
					}
				}
				break;
			}
			case 6://========================================================================
			{
				final MacroListFragment fragment = (MacroListFragment)this.target;
				// Navigates only when tryAcquire returns false, and only when there is no current
				// destination or the current one is 2131297469.
				if(!fragment.throttle.tryAcquire(700L, 1))
				{
					final androidx.navigation.NavController controller = fragment.navController;
					if(controller.getCurrentDestination() == null || controller.getCurrentDestination().getId() == 2131297469)
					{
						controller.navigate(new androidx.navigation.ActionOnlyNavDirections(2131296450));
					}
				}
				break;
			}
			case 7://========================================================================
			{
				final MyMacroListFragment fragment = (MyMacroListFragment)this.target;
				final androidx.navigation.NavController controller = fragment.navController;
				// The upload destination gets id 0 and a title from a string resource. A null
				// title throws IllegalArgumentException before any navigation happens.
				final MyMacroListToUploadDirections event = new MyMacroListToUploadDirections();
				final HashMap arguments = event.values;
				arguments.put("id", 0);
				final String item = fragment.getString(2131953089);
				if(item == null)
				{
					throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
				}
				arguments.put("title", item);
				controller.navigate(event);
				break;
			}
			case 8://========================================================================
			{
				final NewEditMacroFragment fragment = (NewEditMacroFragment)this.target;
				// Shows a confirmation dialog whose positive button runs DialogClickListener 0 on
				// the fragment. If getting the activity or showing the dialog throws, the folder
				// model is marked closeRequested and change 154 fires instead.
				try
				{
					final androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
					final DialogInfo.EventMessageBuilder builder = new DialogInfo.EventMessageBuilder();
					builder.messageRes = 2131952552;
					builder.positiveListener = new DialogClickListener(0, fragment);
					builder.negativeListener = new DialogInfo.DismissListener();
					AppUtils.createAlertDialog(activity, new DialogInfo(builder), false).show();
				}
				catch(final Exception e)
				{
					final ImagePresenter presenter = fragment.imagePresenter;
					if (presenter != null)
					{
						final FolderViewModel model = presenter.model;
						model.closeRequested = true;
						model.notifyPropertyChanged(154);
					}
				}
				break;
			}
			case 9://========================================================================
			{
				final SettingFragment fragment = (SettingFragment)this.target;
				final androidx.navigation.NavController controller = fragment.navController;
				// Navigates only when the current destination is 2131297777, so clicks from any
				// other screen do nothing.
				if(controller.getCurrentDestination() != null && controller.getCurrentDestination().getId() == 2131297777)
				{
					controller.navigate(new androidx.navigation.ActionOnlyNavDirections(2131296443));
				}
				break;
			}
			case 10://=========================================================================================================
			{
				final StatusFragment fragment = (StatusFragment)this.target;

				// Opens the system battery-optimization settings on API 23 and later; on older
				// versions the click does nothing.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
				{
					try
					{
						final Intent intent = new Intent();
						intent.setAction("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
						final androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
						activity.startActivity(intent);
					}
					catch (final Exception e)
					{
						// The settings screen may be missing on some devices.
					}
				}

				break;
			}
			case 11://========================================================================
			{
				final StoreFragment fragment = (StoreFragment)this.target;
				// Opens the URL held in a string resource in a new tab.
				AppUtils.openUrlInNewTab(fragment.requireContext(), fragment.getString(2131953413));
				break;
			}
			case 12://========================================================================
			{
				// Shows a cancelable dialog built from a layout resource, with no message or
				// buttons set here.
				final SubscriptionFragment fragment = (SubscriptionFragment)this.target;
				final androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
				final DialogInfo.EventMessageBuilder builder = new DialogInfo.EventMessageBuilder();
				builder.cancelable = true;
				builder.layoutRes = 2131493167;
				final DialogInfo info = new DialogInfo(builder);
				AppUtils.createAlertDialog(activity, info, false).show();
				break;
			}
			case 13://========================================================================
			{
				final WelcomeFragment fragment = (WelcomeFragment)this.target;
				// The fragment is dismissed first, then its host activity is finished.
				fragment.dismiss();
				fragment.requireActivity().finish();
				break;
			}
			case 14://========================================================================
			{
				final HelpFragment fragment = (HelpFragment)this.target;
				final BasePage model = fragment.viewModel;
				if (model != null)
				{
					model.selectPage(Integer.MAX_VALUE);
				}
				break;
			}
			case 15://========================================================================
			{
				final ContactFragment2 fragment = (ContactFragment2)this.target;
				AppUtils.openUrlInNewTab(fragment.getActivity(), fragment.getString(2131953414));
				break;
			}
			case 16://========================================================================
			{
				final SessionLauncher launcher = (SessionLauncher)this.target;
				// Runs the pending timeout task, if any, then cancels and clears the active
				// request, so a second click finds nothing to cancel.
				final Runnable task = launcher.timeoutTask;
				if (task != null)
				{
					task.run();
				}
				ResourceCache activeRequest = launcher.activeRequest;
				if (activeRequest != null)
				{
					activeRequest.cancel();
					launcher.activeRequest = null;
				}
				break;
			}
			case 17://=========================================================================================================
			{
				final ContainerBinding2 fragment = (ContainerBinding2)this.target;
				final View container = fragment.view;

				// Only GONE becomes VISIBLE. VISIBLE and INVISIBLE both become GONE.
				final int visibility = container.getVisibility() == View.GONE ? View.VISIBLE : View.GONE;
				container.setVisibility(visibility);
				break;
			}
			case 18://=========================================================================================================
			{
				final ViewDataBinding vm = (ViewDataBinding)this.target;
				vm.u();
				break;
			}
			case 19://=========================================================================================================
			{
				final ResourceCache loader = (ResourceCache)this.target;
				// The loader's lock is held throughout, and a cancelled loader is left alone.
				// Otherwise any existing subscription is disposed before a new RefreshAction
				// subscription replaces it, so repeated clicks do not stack refreshes.
				synchronized(loader)
				{
					if(!loader.cancelled)
					{
						final Disposable subscription = loader.subscription;
						if(subscription != null)
						{
							subscription.dispose();
						}
						loader.subscription = FlowUtils.subscribeAndObserve(new RefreshAction(3, loader), new NoOpConsumer(), new FallbackHandler(7));
					}
				}
				break;
			}
			case 20://========================================================================
			{
				final CounterView view = (CounterView)this.target;
				// The pre-decrement changes the field first and setValue receives the new value,
				// so 5 becomes 4. No lower bound is applied here.
				view.setValue(--view.value);
				break;
			}
			case 21://========================================================================
			{
				final ImagePreviewFragment fragment = (ImagePreviewFragment)this.target;
				final FormBinding4 binding = fragment.binding;
				if (binding != null)
				{
					// Copies the input's text to the clipboard only when both the binding and its
					// EditText exist.
					final EditText input = binding.mInputLayout.getEditText();
					if (input != null)
					{
						FlowUtils.copyToClipboard(fragment.context, input.getText());
					}
				}
				break;
			}
			// Every id not listed above, including negative ones, is treated as a NoteFragment
			// click and shows a message dialog.
			default://========================================================================
			{
				final NoteFragment fragment = (NoteFragment)this.target;
				AppUtils.showMessageDialog(fragment.context, 2131493157, true);
			}
		}
	}
}
