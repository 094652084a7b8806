/*
 * Dialog dismiss listener whose action depends on caseId: for 0 it finishes the activity hosting a
 * WelcomeFragment target, and for any other id it stores TutVidShown as true through a
 * TutorialManager target's settings.
 */
package app.macro.ui;

import android.content.DialogInterface;

import app.ui4.TutorialManager;

import com.obrimex.mobile.fragment.WelcomeFragment;

public final class DismissObserver implements DialogInterface.OnDismissListener {
   public final int caseId;
   public final Object target;

   public DismissObserver(int caseId, Object target) {
      this.caseId = caseId;
      this.target = target;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      switch(this.caseId) {
      case 0:
         ((WelcomeFragment)this.target).requireActivity().finish();
         break;
      default:
         Boolean shown = Boolean.TRUE;
         ((TutorialManager)this.target).settings.prefs.putValue("TutVidShown", shown);
      }

   }
}
