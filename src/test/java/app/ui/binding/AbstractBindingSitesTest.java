package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.R;
import com.obrimex.mobile.activity.ActivityMain;
import com.obrimex.mobile.fragment.LoginFragment;
import com.obrimex.mobile.service.EditModeService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import app.action.DeclareVariableAction;
import app.attributes.AttributeBundle;
import app.check.IntegrityCheck;
import app.prefs.PrefStore;
import app.ui6.ProfileFragment2;
import app.ui6.TypedFragment;
import formelement.GroupElement;
import formelement.TextViewElement;

/** Sites that inflate or include a layout as an abstract binding get the layout's own binding. */
@RunWith(RobolectricTestRunner.class)
public class AbstractBindingSitesTest {

    private IntegrityCheck startEditMode() {
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildService(EditModeService.class).create().startCommand(0, 1);
        return EMMApplication.instance.currentService.integrityCheckProvider.get();
    }

    @Test
    public void theVariableFormOpensOnTheDeclarationItIsPosted() {
        IntegrityCheck stack = startEditMode();
        // A declaration row of a macro's top-level list posts 63 with the declaration (ListPresenter);
        // that list (screen 52) is opened by nothing yet, so the post is made here.
        DeclareVariableAction declaration = new DeclareVariableAction();
        stack.navigate(63, AttributeBundle.ofOpcode(63, declaration, null));
        shadowOf(Looper.getMainLooper()).idle();

        // Step type 9 opens screen 63, TypedFragment's third kind, on layout 2131493068.
        TypedFragment form = (TypedFragment) stack.backStack.peek();
        AbstractFormBinding binding = (AbstractFormBinding) form.binding;
        assertSame(declaration, binding.presenter.declaration);
        binding.checkBox.setChecked(true);
        assertTrue(declaration.isDisabled());
    }

    @Test
    public void aFormsFieldsScreenHoldsTheIncludedFieldBlock() {
        IntegrityCheck stack = startEditMode();
        GroupElement form = new GroupElement();
        form.add(new TextViewElement());
        AttributeBundle args = new AttributeBundle();
        args.put(1, form);
        stack.navigate(79, args);
        shadowOf(Looper.getMainLooper()).idle();

        ProfileFragment2 screen = (ProfileFragment2) stack.backStack.peek();
        DialogBinding binding = (DialogBinding) ViewDataBinding.getBinding(screen.view);
        assertTrue(binding.spinner instanceof IncludeFieldBinding);
        assertSame(binding, binding.spinner.r);
        // The form's one field is the picker's one row, and the picker hears of a change of rows.
        assertEquals(1, binding.stepView.getAdapter().getItemCount());
        int[] changes = {0};
        binding.stepView.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        form.add(new TextViewElement());
        screen.viewModel.setSuccessHandler(args);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, binding.stepView.getAdapter().getItemCount());
        assertTrue(changes[0] > 0);
    }

    @Test
    public void aGoogleSignInSoonAfterAnotherAccountsSignOutShowsTheSecondsToWait() {
        EMMApplication.instance.getAppComponent().appPrefsProvider.get().store.putValue("TermsVer", 5);
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        main.navController.navigate(R.id.loginFragment);
        ShadowLooper.idleMainLooper();
        FragmentManager screens = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager();
        LoginFragment login = (LoginFragment) screens.getFragments().get(screens.getFragments().size() - 1);
        PrefStore store = login.viewModel.preferences.store;
        // Signed in with Google before; another account signed out a moment ago.
        store.putValue("SignInMethod", 1);
        store.putValue("email_last", "ann@example.org");
        store.putValue("GoogleEmail", "bob@example.org");
        store.putValue("outlast", System.currentTimeMillis());

        // Play services' version, which a merged manifest would carry, and the sign-in client id
        // the missing native library hands out, set by the run.
        Bundle metaData = new Bundle();
        metaData.putInt("com.google.android.gms.version", main.getResources().getInteger(
                com.google.android.gms.base.R.integer.google_play_services_version));
        shadowOf(main.getPackageManager()).getInternalMutablePackageInfo("com.obrimex.mobile").applicationInfo.metaData = metaData;
        System.setProperty("obrimex.native.a", "client-id");
        try {
            login.binding.signInButton.getChildAt(0).performClick();
            Intent signIn = shadowOf(main).getNextStartedActivityForResult().intent;
            shadowOf(main).receiveResult(signIn, Activity.RESULT_OK, new Intent());
        } finally {
            System.clearProperty("obrimex.native.a");
        }

        ShadowLooper.idleMainLooper();
        TextView message = ShadowDialog.getLatestDialog().findViewById(2131297313);
        // The label holds the seconds left of the 119 s wait.
        int seconds = Integer.parseInt(message.getText().toString());
        assertTrue(seconds > 100 && seconds <= 119);
        // No sign-in starts, and the Google account is signed out again.
        assertFalse(login.viewModel.loading);
        assertEquals(-1, store.getInt(-1, "SignInMethod"));
    }
}
