/*
 * A LiveData observer shared by many screens that dispatches on a fixed case id. The constructor
 * stores a case id and a target, and onChanged switches on that id to cast both the target and the
 * incoming value to the types that case expects. Most cases receive a CaptureEvent and act only
 * while its handled flag is false, then show a dialog, navigate, set an error or reload data on
 * the target. Case 15 targets a foreground service and checks the event for null instead of the
 * handled flag, and every id outside 0 to 16 falls to the default, which pops a screen stack. Each
 * id must be paired with a target of the type its case casts to, or the cast throws
 * ClassCastException.
 */
package app.macro.ui;

import app.attributes.ResultBundle;
import app.binding.BindingFactory;
import app.capture.OverlayPermission;
import app.capture.size.IntPair;
import app.capture2.BaseListLoader;
import app.check.ScreenStack;
import app.converters.ViewOverlayBase;
import app.event.CaptureEvent;
import app.dialog.DialogInfo;
import app.loader.BaseListLoaderOwner;
import app.overlay.OverlayHost;
import app.ui7.ScreenView;
import app.service.BaseForegroundService;
import app.setup.BasePage;
import app.setup.WizardViewModel;
import app.api2.SessionApi;
import app.ui.binding.BaseLabelBinding;
import app.ui.binding.CheckableItemBinding;
import app.ui.binding.PagerBindingBase;
import app.ui.binding.SelectionBindingBase;
import app.ui.holder.ViewTag;
import app.ui6.BaseFragment;
import app.util.AppUtils;

import android.content.Context;
import android.util.SparseArray;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import com.obrimex.mobile.activity.ActivityMain;
import com.obrimex.mobile.fragment.BackupDeveloperFragment;
import com.obrimex.mobile.fragment.ChangelogDetailFragment;
import com.obrimex.mobile.fragment.DeveloperProfileFragment;
import com.obrimex.mobile.fragment.ForumDetailFragment;
import com.obrimex.mobile.fragment.ForumFragment;
import com.obrimex.mobile.fragment.ImportImageFragment;
import com.obrimex.mobile.fragment.LoginFragment;
import com.obrimex.mobile.fragment.MacroListFragment;
import com.obrimex.mobile.fragment.MacroUploadFragment;
import com.obrimex.mobile.fragment.ProgressFragment;
import com.obrimex.mobile.fragment.SubscriptionFragment;
import com.obrimex.mobile.fragment.WelcomeFragment;
import com.obrimex.mobile.fragment.WizardFragment;

import java.util.HashMap;
import java.util.Stack;

public final class FragmentEventObserver implements Observer {
   /**
    * Selects the branch run by onChanged; it is fixed at construction, so one instance always
    * handles one kind of event.
    */
   public final int caseId;
   /**
    * Object the chosen branch acts on, such as BackupDeveloperFragment for case 0,
    * CheckableItemBinding for 16 or BaseForegroundService for 15.
    */
   public final Object target;

   public FragmentEventObserver(int caseId, Object target) {
      this.caseId = caseId;
      this.target = target;
   }

   @Override
   public final void onChanged(Object value) {
      Object owner = this.target;
      switch(this.caseId) {
      case 0: {
         CaptureEvent event = (CaptureEvent)value;
         BackupDeveloperFragment fragment = (BackupDeveloperFragment)owner;
         if (!event.handled) {
            // The payload must be a non-null Integer, because it is unboxed to int; the index is
            // captured by DeveloperDeleteListener, which the OK button runs.
            int index = (Integer)event.getValue();
            FragmentActivity activity = fragment.getActivity();
            DialogInfo.EventMessageBuilder builder = new DialogInfo.EventMessageBuilder();
            builder.titleRes = 2131953212;
            // The message is a format string resource with a second string resource substituted as
            // its argument.
            builder.message = String.format(fragment.getString(2131952269), fragment.getString(2131953152));
            // Cancel gets a NoOpListener, so choosing it only closes the dialog without deleting.
            builder.cancelListener = new DialogInfo.NoOpListener();
            builder.okText = 2131953217;
            builder.okListener = new DeveloperDeleteListener(fragment, index);
            AppUtils.createAlertDialog(activity, new DialogInfo(builder), false).show();
         }
         break;
      }
      case 1: {
         String text = (String)value;
         ChangelogDetailFragment fragment = (ChangelogDetailFragment)owner;
         // Null text is skipped, so the reference view keeps whatever it last rendered.
         if (text != null) {
            fragment.markupRenderer.bind(fragment.binding.reference, text);
         }
         break;
      }
      case 2: {
         CaptureEvent event = (CaptureEvent)value;
         DeveloperProfileFragment fragment = (DeveloperProfileFragment)owner;
         if (!event.handled) {
            String text = (String)event.getValue();
            Context context = fragment.requireContext();
            DialogInfo.EventMessageBuilder builder = new DialogInfo.EventMessageBuilder();
            builder.cancelable = true;
            builder.titleRes = 2131953119;
            builder.message = fragment.getString(2131953092);
            builder.okText = 2131952974;
            AlertDialog dialog = AppUtils.createAlertDialog(context, new DialogInfo(builder), false);
            dialog.show();
            // bindDialog is called after show(), so the navigator receives a dialog that is
            // already on screen, together with the event text.
            fragment.navigator.bindDialog(dialog, text);
         }
         break;
      }
      case 3: {
         CaptureEvent event = (CaptureEvent)value;
         ForumDetailFragment fragment = (ForumDetailFragment)owner;
         if (!event.handled) {
            event.getValue();
            // The follow-up runs 50 ms later through the root view's message queue, not inside
            // this callback; DeferredAction gets case 0 and the fragment.
            fragment.binding.getRoot().postDelayed(new DeferredAction(0, fragment), 50L);
         }
         break;
      }
      case 4: {
         CaptureEvent event = (CaptureEvent)value;
         ForumFragment fragment = (ForumFragment)owner;
         if (!event.handled) {
            ViewTag tag = (ViewTag)event.getValue();
            // Navigates unless the current destination already has this id, so repeated events
            // while on that screen do nothing; with no current destination it always navigates.
            if (fragment.navController.getCurrentDestination() == null || fragment.navController.getCurrentDestination().getId() != 2131296906) {
               NavController navController = fragment.navController;
               ActionForumFragmentToForumDetailFragment action = new ActionForumFragmentToForumDetailFragment();
               // The tag's position becomes the "id" argument and its tag string the "title", with
               // null replaced by an empty string; a tag with position 7 and no title yields id=7
               // and title="".
               int id = tag.position;
               HashMap values = action.values;
               values.put("id", id);
               String title = tag.tag;
               values.put("title", title == null ? "" : title);
               navController.navigate(action);
            }
         }
         break;
      }
      case 5: {
         CaptureEvent event = (CaptureEvent)value;
         ImportImageFragment fragment = (ImportImageFragment)owner;
         if (!event.handled) {
            Integer messageId = (Integer)event.getValue();
            // A null message id or a null binding leaves the picker's error unchanged; otherwise
            // the resource id is resolved to text and shown as the picker's error.
            if (messageId != null) {
               SelectionBindingBase binding = fragment.binding;
               if (binding != null) {
                  String error = fragment.getString(messageId);
                  binding.pickerView.setError(error);
               }
            }
         }
         break;
      }
      case 6: {
         CaptureEvent event = (CaptureEvent)value;
         LoginFragment fragment = (LoginFragment)owner;
         if (!event.handled) {
            // Any exception while inflating or showing the dialog, including a ClassCastException
            // when the host is not an ActivityMain, is swallowed and the event is dropped.
            try {
               String text = (String)event.getValue();
               // The layout is inflated without a parent and is used only as the dialog's custom
               // view; its label shows a formatted string resource with the event text as the
               // argument.
               BaseLabelBinding binding = (BaseLabelBinding)BindingFactory.inflate(fragment.getLayoutInflater(), 2131493133, null, false);
               binding.labelView.setText(String.format(fragment.getString(2131952436), text));
               ActivityMain activity = (ActivityMain)fragment.getActivity();
               DialogInfo.EventMessageBuilder builder = new DialogInfo.EventMessageBuilder();
               builder.cancelable = true;
               builder.view = binding.getRoot();
               AppUtils.createAlertDialog(activity, new DialogInfo(builder), false).show();
            } catch (Exception ignored) {
            }
         }
         break;
      }
      case 7: {
         CaptureEvent event = (CaptureEvent)value;
         MacroListFragment fragment = (MacroListFragment)owner;
         if (!event.handled) {
            // The IntPair payload is passed straight to loadMacros together with 1 as the second
            // argument.
            fragment.loadMacros((IntPair)event.getValue(), 1);
         }
         break;
      }
      case 8: {
         CaptureEvent event = (CaptureEvent)value;
         MacroUploadFragment fragment = (MacroUploadFragment)owner;
         // Besides a handled event, a null binding also skips the action.
         if (!event.handled && fragment.binding != null) {
            event.getValue();
            // Fires the long-click handling of the upload info action view from code, so its
            // listener runs as if the user had long-pressed it.
            fragment.binding.uploadInfo.actionView.performLongClick();
         }
         break;
      }
      case 9: {
         CaptureEvent event = (CaptureEvent)value;
         ProgressFragment fragment = (ProgressFragment)owner;
         if (!event.handled) {
            event.getValue();
            fragment.dismiss();
         }
         break;
      }
      case 10: {
         CaptureEvent event = (CaptureEvent)value;
         SubscriptionFragment fragment = (SubscriptionFragment)owner;
         if (!event.handled) {
            event.getValue();
            // Events within 1000 ms of the last accepted one are ignored: events at t=0 and t=600
            // ms show one dialog, and one at t=1200 ms shows another. lastFetchTime is stamped
            // before the dialog is built, so a failed attempt also starts the window.
            if (System.currentTimeMillis() - fragment.lastFetchTime >= 1000L) {
               fragment.lastFetchTime = System.currentTimeMillis();

               try {
                  // A host that is not an ActivityMain throws here, and the catch below swallows
                  // that along with any other failure.
                  ActivityMain activity = (ActivityMain)fragment.getActivity();
                  DialogInfo.EventMessageBuilder builder = new DialogInfo.EventMessageBuilder();
                  builder.titleRes = 2131953212;
                  builder.messageRes = 2131952608;
                  builder.cancelText = 2131952965;
                  builder.cancelListener = new DialogInfo.NoOpListener();
                  builder.okText = 2131952982;
                  // The OK button runs DialogClickListener's case 1 on this fragment.
                  builder.okListener = new DialogClickListener(1, fragment);
                  AppUtils.createAlertDialog(activity, new DialogInfo(builder), false).show();
               } catch (Exception ignored) {
               }
            }
         }
         break;
      }
      case 11: {
         CaptureEvent event = (CaptureEvent)value;
         WelcomeFragment fragment = (WelcomeFragment)owner;
         if (!event.handled) {
            event.getValue();
            FragmentActivity activity = fragment.getActivity();
            DialogInfo.EventMessageBuilder builder = new DialogInfo.EventMessageBuilder();
            builder.cancelable = true;
            builder.messageRes = 2131952157;
            // Any dismissal of this cancelable dialog, whether by button, back press or outside
            // tap, runs DismissObserver case 0, which finishes the host activity.
            builder.dismissListener = new DismissObserver(0, fragment);
            AppUtils.createAlertDialog(activity, new DialogInfo(builder), false).show();
         }
         break;
      }
      case 12: {
         CaptureEvent event = (CaptureEvent)value;
         WizardFragment fragment = (WizardFragment)owner;
         if (!event.handled) {
            // The page index must be a non-null Integer; the pager moves to it first, and the
            // wizard steps below run only if the binding exists.
            int page = (Integer)event.getValue();
            PagerBindingBase binding = fragment.binding;
            if (binding != null) {
               binding.pager.setCurrentItem(page);
               WizardViewModel wizardViewModel = fragment.wizardViewModel;
               if (wizardViewModel != null) {
                  // The view model's current page is advanced only if there is one, but
                  // setComplete(61) runs whenever the view model exists.
                  BasePage current = wizardViewModel.currentPage();
                  if (current != null) {
                     current.advance();
                  }

                  wizardViewModel.setComplete(61);
               }
            }
         }
         break;
      }
      case 13: {
         CaptureEvent event = (CaptureEvent)value;
         ReportFragment fragment = (ReportFragment)owner;
         if (!event.handled) {
            event.getValue();
            FragmentActivity activity = fragment.requireActivity();
            // Only the host activity is needed here; requireActivity throws if the fragment is not
            // attached.
            OverlayPermission.requestOverlayPermission(activity, true);
         }
         break;
      }
      case 14: {
         CaptureEvent event = (CaptureEvent)value;
         if (!event.handled) {
            event.getValue();
            Fragment fragment = (Fragment)owner;
            // Only fragments that implement BaseListLoaderOwner react; for others the event is
            // ignored.
            if (fragment instanceof BaseListLoaderOwner) {
               BaseListLoader loader = ((BaseListLoaderOwner)fragment).getLoader();
               FragmentActivity activity = fragment.getActivity();
               // getActivity returns null when the fragment is not attached, and then the loader
               // host's dialog is not shown.
               if (activity != null) {
                  loader.host.showDialog(activity, false);
               }
            }
         }
         break;
      }
      case 15: {
         CaptureEvent event = (CaptureEvent)value;
         BaseForegroundService service = (BaseForegroundService)owner;
         // This case ignores the handled flag and guards only against a null event or payload; a
         // message id of 0 shows nothing, and any other id is shown as a short toast (duration 0)
         // on the service context.
         if (event != null) {
            Object content = event.getValue();
            if (content != null) {
               Integer messageId = (Integer)content;
               if (messageId.intValue() != 0) {
                  Toast.makeText(service, messageId.intValue(), 0).show();
               }
            }
         }
         break;
      }
      case 16: {
         CaptureEvent event = (CaptureEvent)value;
         if (!event.handled) {
            String text = (String)event.getValue();
            // The target here is a view binding, not a fragment; the event text is pasted into its
            // value view's EditText through pasteWithIndent.
            AppUtils.pasteWithIndent(((CheckableItemBinding)owner).valueView.getEditText(), text);
         }
         break;
      }
      default: {
         CaptureEvent event = (CaptureEvent)value;
         // Every case id not listed above lands here, and the payload is a ResultBundle to hand
         // back to the screen beneath the popped one.
         BaseFragment fragment = (BaseFragment)owner;
         if (!event.handled) {
            ResultBundle result = (ResultBundle)event.getValue();
            // The pop-and-restore path runs only while isReady() returns false; a ready fragment
            // or a null host ignores the event.
            if (!fragment.isReady()) {
               ScreenStack host = fragment.host;
               if (host != null) {
                  SparseArray<Stack<ScreenView>> stacks = host.screenStacksByKey;
                  SessionApi backStack = host.fragmentManager;
                  // The stack is looked up by the session's retry count, the key
                  // ScreenStack.pushScreenForSubflow files it under; a missing or empty
                  // stack means there is nothing to pop.
                  Stack<ScreenView> stack = stacks.get(backStack.getRetryCount());
                  if (stack != null && stack.size() != 0) {
                     ScreenView removed = stack.pop();
                     ViewOverlayBase factory = host.factory;
                     // The popped screen is handed to the factory to be destroyed before the next
                     // screen is restored.
                     factory.destroyScreen(removed);
                     // If the pop emptied the stack, a result of type -1 goes to the session
                     // instead of restoring a screen; a stack holding one screen always ends here.
                     if (stack.size() == 0) {
                        backStack.setResultHandler(ResultBundle.ofType(-1));
                     } else {
                        ScreenView top = stack.peek();
                        if (top != null) {
                           // screens that are not yet set up get attached and built before being restored
                           if (!top.isVisible()) {
                              top.attach(host);
                              top.createView(((OverlayHost)factory.host).getView().getContext());
                              top.onShown();
                           }

                           // The event's ResultBundle is restored into the new top screen, which
                           // is then activated with false as the second argument.
                           factory.restore(top, result);
                           host.activate(top, false);
                        }
                     }
                  }
               }
            }
         }
         break;
      }
      }

   }
}
