/*
 * A LiveData observer that dispatches on a fixed case id. onChanged casts every incoming value to
 * a CaptureEvent before the switch, then each case casts the target to its own type and usually
 * acts only while the event is not handled. The branches dismiss or throttle dialogs, build choice
 * and edit dialogs, navigate, start activities or services, toggle refresh state and set view
 * errors. Case 15 checks only for a null event, and every id other than 0 to 20 falls to the
 * default, which sets an error on a SettingsDetailFragment. Cases 0 and 19 drop events that arrive
 * too soon after an accepted one.
 */
package app.macro.ui;

import app.ui.adapter.WizardPagerAdapter;
import app.attributes.TypedBundle;
import app.binding.BindingFactory;
import app.capture.ChoiceDialogCallbacks;
import app.capture.ConfirmAction;
import app.capture.ConfirmDialogHelper;
import app.check.ScreenStack;
import app.detail.SettingsViewModel;
import app.match.NamedDimension;
import nav.actions.SubsVerifyAction;
import app.event.CaptureEvent;
import app.dialog.DialogInfo;
import app.base2.BaseViewModel;
import app.service.BaseForegroundService;
import app.ui.binding.ButtonPairBinding;
import app.ui.binding.PagerBindingBase;
import app.ui.binding.BasePairBinding;
import app.ui.binding.RadioGroupBinding2;
import app.ui.binding.BaseSwitchBinding;
import app.ui.binding.TextFieldImageBinding;
import app.ui6.BaseDialogFragment;
import app.ui6.BaseFragment;
import app.ui6.EditFragment;
import app.ui6.NoOpClickListener;
import app.ui6.ProfileFragment3;
import app.ui6.SaveClickListener;
import app.ui6.SearchFragment;
import app.ui6.SettingsDetailFragment;
import app.util.AppUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obrimex.mobile.activity.ActivityScreenCapture;
import com.obrimex.mobile.fragment.BackupDeveloperFragment;
import com.obrimex.mobile.fragment.ContactFragment;
import com.obrimex.mobile.fragment.ForumDetailFragment;
import com.obrimex.mobile.fragment.ImportImageFragment;
import com.obrimex.mobile.fragment.LowVerFragment;
import com.obrimex.mobile.fragment.MacroUploadFragment;
import com.obrimex.mobile.fragment.ManageFollowFragment;
import com.obrimex.mobile.fragment.MyMacroListFragment;
import com.obrimex.mobile.fragment.SubscriptionFragment;
import com.obrimex.mobile.fragment.WelcomeFragment;
import com.obrimex.mobile.fragment.WizardFragment;
import com.obrimex.mobile.service.PlayModeService;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class FragmentResultObserver implements Observer {
   /**
    * Chooses the branch in onChanged and is fixed at construction.
    */
   public final int caseId;
   /**
    * Object the chosen branch acts on; its runtime type must match the cast in that branch, for
    * example SwipeRefreshLayout for case 1.
    */
   public final Object target;

   public FragmentResultObserver(int caseId, Object target) {
      this.caseId = caseId;
      this.target = target;
   }

   @Override
   public final void onChanged(Object value) {
      int caseId = this.caseId;
      // The cast happens before the switch, so every case requires a CaptureEvent or null, and
      // only case 15 handles a null event without dereferencing it.
      CaptureEvent event = (CaptureEvent)value;
      switch(caseId) {
      case 0: {
         BackupDeveloperFragment fragment = (BackupDeveloperFragment)this.target;
         if (!event.handled) {
            int index = (Integer)event.getValue();
            // A 500 ms throttle: with savedTimestamp at 1000 ms, an event at 1300 ms is dropped
            // and one at 1500 ms passes. The timestamp is refreshed only when the view model
            // exists and is not paused, so dropped events never extend the window.
            if (System.currentTimeMillis() - fragment.savedTimestamp >= 500L) {
               BaseViewModel viewModel = fragment.viewModel;
               if (viewModel != null && !viewModel.paused) {
                  fragment.savedTimestamp = System.currentTimeMillis();
                  // The selection is written before refresh is called; if subscription is null,
                  // only the stored index changes.
                  fragment.viewModel.selection = index;
                  ChoiceDialogCallbacks subscription = fragment.subscription;
                  if (subscription != null) {
                     subscription.refresh((host.HostActivity) fragment.requireActivity());
                  }
               }
            }
         }
         break;
      }
      case 1:
         if (!event.handled) {
            event.getValue();
            ((SwipeRefreshLayout)this.target).setRefreshing(false);
         }
         break;
      case 2: {
         ContactFragment fragment = (ContactFragment)this.target;
         if (!event.handled) {
            event.getValue();
            fragment.dismiss();
         }
         break;
      }
      case 3: {
         ForumDetailFragment fragment = (ForumDetailFragment)this.target;
         if (!event.handled) {
            Integer position = (Integer)event.getValue();
            // A null position is ignored; otherwise the report dialog is opened on the fragment's
            // activity for that position.
            if (position != null) {
               fragment.threadRepository.showReportDialog(fragment.getActivity(), position, 3);
            }
         }
         break;
      }
      case 4: {
         ImportImageFragment fragment = (ImportImageFragment)this.target;
         if (!event.handled) {
            fragment.dismiss();
         }
         break;
      }
      case 5: {
         LowVerFragment fragment = (LowVerFragment)this.target;
         if (!event.handled) {
            event.getValue();
            ButtonPairBinding binding = fragment.binding;
            if (binding != null) {
               // 8 is Android's View.GONE, so the second button is removed from layout, not only
               // made invisible.
               binding.secondButton.setVisibility(8);
            }
         }
         break;
      }
      case 6: {
         MacroUploadFragment fragment = (MacroUploadFragment)this.target;
         if (!event.handled) {
            Map map = (Map)event.getValue();
            // The payload maps labels to values; each entry becomes a radio button in this
            // inflated choice group, which is then shown as the dialog's custom view.
            RadioGroupBinding2 binding = (RadioGroupBinding2)BindingFactory.inflate(fragment.getLayoutInflater(), 2131493275, null, false);
            int dimensionPixelOffset = fragment.getResources().getDimensionPixelOffset(2131165734);
            for (Map.Entry entry : (Set<Map.Entry>)map.entrySet()) {
               Context context = fragment.getContext();
               AppCompatRadioButton button = new AppCompatRadioButton(context, null);
               // Both sizes are -2, Android's WRAP_CONTENT; only the right margin spaces the
               // buttons apart.
               RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(-2, -2);
               params.leftMargin = 0;
               params.rightMargin = dimensionPixelOffset;
               button.setLayoutParams(params);
               // the default entry is placed first and preselected
               if (Objects.equals(entry.getKey(), "DEFK")) {
                  button.setText(2131952995);
                  // The default entry's value is bound to the label straight away, so the label
                  // matches the preselected button before any change. Inserting at index 0 keeps
                  // it first whatever the map's order: entries A, DEFK, B end up as DEFK, A, B.
                  fragment.sessionStore.bind(binding.labelView, (String)entry.getValue());
                  binding.choiceGroup.addView(button, 0);
                  button.setChecked(true);
               } else {
                  button.setText((CharSequence)entry.getKey());
                  binding.choiceGroup.addView(button);
               }

               // Each button, the default one included, gets a listener that holds its own map
               // entry and the shared binding.
               button.setOnCheckedChangeListener(new MacroUploadCheckListener(fragment, binding, entry));
            }

            Context context = fragment.requireContext();
            DialogInfo.EventMessageBuilder builder = new DialogInfo.EventMessageBuilder();
            builder.cancelable = true;
            builder.titleRes = 2131953119;
            builder.view = binding.getRoot();
            builder.okText = 2131952974;
            AppUtils.createAlertDialog(context, new DialogInfo(builder), false).show();
         }
         break;
      }
      case 7: {
         ManageFollowFragment fragment = (ManageFollowFragment)this.target;
         if (!event.handled) {
            Integer count = (Integer)event.getValue();
            // A null or non-positive count does nothing; otherwise a confirm dialog is shown whose
            // ConfirmAction gets the count, and a MultiActionRunnable built with case 0 and the
            // count is passed as the final argument.
            if (count != null && count.intValue() > 0) {
               ConfirmDialogHelper viewModel = fragment.viewModel;
               FragmentActivity activity = fragment.getActivity();
               int intValue = count;
               MultiActionRunnable action = new MultiActionRunnable(fragment, 0, count);
               viewModel.showConfirm((host.HostActivity) activity, 2131953200, 2131953332, new ConfirmAction(viewModel, intValue), action);
            }
         }
         break;
      }
      case 8: {
         MyMacroListFragment fragment = (MyMacroListFragment)this.target;
         if (!event.handled) {
            String text = (String)event.getValue();
            Context context = fragment.requireContext();
            DialogInfo.EventMessageBuilder builder = new DialogInfo.EventMessageBuilder();
            builder.cancelable = true;
            builder.message = text;
            AlertDialog dialog = AppUtils.createAlertDialog(context, new DialogInfo(builder), false);
            dialog.show();
            // The event text serves both as the dialog message and as the value bound with the
            // already-shown dialog in the navigator.
            fragment.navigator.bindDialog(dialog, text);
         }
         break;
      }
      case 9: {
         SubscriptionFragment fragment = (SubscriptionFragment)this.target;
         if (!event.handled) {
            int plan = (Integer)event.getValue();
            NavController navController = fragment.navController;
            // Navigation is skipped when there is no controller or the current destination has the verify screen's id.
            if (navController != null && (navController.getCurrentDestination() == null || navController.getCurrentDestination().getId() != 2131297929)) {
               NavController controller = fragment.navController;
               // Plan 0 maps to the "premium_annual" SKU, and any other value, such as 1, maps to
               // "premium".
               String sku = plan == 0 ? "premium_annual" : "premium";
               controller.navigate(new SubsVerifyAction(sku));
            }
         }
         break;
      }
      case 10: {
         WelcomeFragment fragment = (WelcomeFragment)this.target;
         if (!event.handled) {
            event.getValue();
            fragment.requireActivity().finish();
         }
         break;
      }
      case 11: {
         WizardFragment fragment = (WizardFragment)this.target;
         if (!event.handled) {
            event.getValue();
            PagerBindingBase binding = fragment.binding;
            if (binding != null) {
               WizardPagerAdapter pagerAdapter = fragment.pagerAdapter;
               // The adapter is attached only when both the binding and the adapter exist;
               // otherwise the event is consumed without effect.
               if (pagerAdapter != null) {
                  binding.pager.setAdapter(pagerAdapter);
               }
            }
         }
         break;
      }
      case 12: {
         CategoryFragment fragment = (CategoryFragment)this.target;
         if (!event.handled) {
            event.getValue();
            // The intent comes from app.util2.AppUtils, not from the app.util.AppUtils imported
            // here, and it is started from the fragment's activity.
            fragment.requireActivity().startActivity(app.util2.AppUtils.createIntent(fragment.requireActivity(), ActivityScreenCapture.class));
         }
         break;
      }
      case 13: {
         ReportFragment fragment = (ReportFragment)this.target;
         if (!event.handled) {
            event.getValue();
            // getActivity may return null here, because unlike requireActivity it does not throw
            // when the fragment is detached.
            AppUtils.openAppSettings(fragment.getActivity());
         }
         break;
      }
      case 14:
         if (!event.handled) {
            event.getValue();
            Activity activity = ((Fragment)this.target).getActivity();
            // A detached fragment has no activity, so the options menu refresh is skipped.
            if (activity != null) {
               activity.invalidateOptionsMenu();
            }
         }
         break;
      case 15: {
         BaseForegroundService service = (BaseForegroundService)this.target;
         // As in FragmentEventObserver's case 15, only null is checked, not the handled flag;
         // non-null text is shown as a short toast on the service.
         if (event != null) {
            String text = (String)event.getValue();
            if (text != null) {
               Toast.makeText(service, text, 0).show();
            }
         }
         break;
      }
      case 16: {
         BaseFragment fragment = (BaseFragment)this.target;
         if (!event.handled) {
            TypedBundle bundle = (TypedBundle)event.getValue();
            if (bundle != null) {
               ScreenStack host = fragment.host;
               if (host != null) {
                  // The current screen is replaced using the bundle's type and attributes; a null
                  // bundle or a null host does nothing.
                  host.replaceScreen(bundle.type, bundle.attributes);
               }
            }
         }
         break;
      }
      case 17: {
         BaseDialogFragment fragment = (BaseDialogFragment)this.target;
         if (!event.handled) {
            // The flag is inverted: true turns refreshing off and false turns it on, and a null
            // payload throws when it is unboxed.
            fragment.setRefreshing(!(Boolean)event.getValue());
         }
         break;
      }
      case 18: {
         ProfileFragment3 fragment = (ProfileFragment3)this.target;
         if (!event.handled) {
            int index = (Integer)event.getValue();

            try {
               // With an active session, the screen-capture activity starts with extras EMI=index
               // and SerTy=2, and the view model's mode is set to 1; otherwise PlayModeService
               // starts with only EMI. Any exception from either path is swallowed.
               if (fragment.session.currentState().isActive()) {
                  Context context = fragment.context;
                  Intent intent = app.util2.AppUtils.createIntent(context, ActivityScreenCapture.class);
                  // 268435456 is FLAG_ACTIVITY_NEW_TASK, which Android requires when startActivity
                  // is called from a context that is not an activity.
                  intent.addFlags(268435456);
                  intent.putExtra("EMI", index);
                  intent.putExtra("SerTy", 2);
                  context.startActivity(intent);
                  SettingsViewModel viewModel = fragment.viewModel;
                  if (viewModel != null) {
                     viewModel.mode.set(1);
                  }
               } else {
                  Context context = fragment.context;
                  Intent intent = app.util2.AppUtils.createIntent(context, PlayModeService.class);
                  intent.putExtra("EMI", index);
                  context.startService(intent);
               }
            } catch (Exception ignored) {
            }
         }
         break;
      }
      case 19: {
         EditFragment fragment = (EditFragment)this.target;
         if (!event.handled) {
            NamedDimension dimension = (NamedDimension)event.getValue();
            // Skipped when there is no dimension or the fragment's throttle reports a window of 700 ms.
            if (dimension != null && !fragment.adapter.tryAcquire(700L, 0)) {
               BasePairBinding binding = (BasePairBinding)BindingFactory.inflate(LayoutInflater.from(fragment.context), 2131492994, null, false);
               // The dimension's name fills the second field and its dimension value fills the
               // first, so the dialog opens showing the current values.
               binding.second.getEditText().setText(dimension.getName());
               binding.first.getEditText().setText(dimension.getDimension());
               Context context = fragment.context;
               DialogInfo.EventMessageBuilder builder = new DialogInfo.EventMessageBuilder();
               builder.view = binding.getRoot();
               builder.titleRes = 2131953033;
               builder.okText = 2131953158;
               builder.cancelText = 2131952965;
               // Both buttons start with no-op listeners; the positive one is replaced after the
               // dialog is shown.
               builder.okListener = new NoOpClickListener();
               builder.cancelListener = new NoOpClickListener();
               AlertDialog dialog = AppUtils.createAlertDialog(context, new DialogInfo(builder), true);
               // show() must come first, because AlertDialog creates its buttons only when shown;
               // before that, getButton(-1), the positive button, returns null.
               dialog.show();
               // the positive button is rebound so the dialog stays open until the input is saved
               dialog.getButton(-1).setOnClickListener(new SaveClickListener(fragment, binding, dialog));
            }
         }
         break;
      }
      case 20: {
         SearchFragment fragment = (SearchFragment)this.target;
         if (!event.handled) {
            int messageId = (Integer)event.getValue();
            BaseSwitchBinding binding = fragment.binding;
            if (binding != null) {
               // The message id must be a non-null Integer; it is resolved through the fragment's
               // context and set as the switch view's error, and a null binding skips this.
               String error = fragment.context.getResources().getString(messageId);
               binding.switchView.setError(error);
            }
         }
         break;
      }
      default: {
         // Every case id other than 0 to 20 lands here and applies the same error pattern to a
         // SettingsDetailFragment's custom view.
         SettingsDetailFragment fragment = (SettingsDetailFragment)this.target;
         if (!event.handled) {
            int messageId = (Integer)event.getValue();
            TextFieldImageBinding binding = fragment.binding;
            if (binding != null) {
               String error = fragment.context.getResources().getString(messageId);
               binding.customView.setError(error);
            }
         }
         break;
      }
      }

   }
}
