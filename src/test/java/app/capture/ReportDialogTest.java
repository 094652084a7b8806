package app.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.JsonParser;
import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.R;

import api.ApiService;
import app.config.AppConfig;
import app.factory.AppComponent;
import app.ui.binding.SettingsFormBinding4;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ServiceServer;
import signin.GoogleSignInStandIn;

/** The macro detail's report dialog: the checked reason and the words go to the server, as the graph joins it. */
@RunWith(RobolectricTestRunner.class)
public class ReportDialogTest {
    private ServiceServer server;
    private ApiService api;
    private FeedbackDialogController controller;
    private FragmentActivity activity;
    private View form;
    private SettingsFormBinding4 binding;
    private AlertDialog dialog;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        server = new ServiceServer(0);
        server.start();
        System.setProperty("obrimex.server.url", server.baseUrl());
        AppComponent graph = EMMApplication.instance.getAppComponent();
        api = graph.licenseProvider.get();
        System.setProperty(GoogleSignInStandIn.ACCOUNT_PROPERTY, "ann@example.org");
        GoogleSignInAccount account = GoogleSignInStandIn.answer(new Intent()).getParcelableExtra("googleSignInAccount");
        api.signIn("google", account.getIdToken(), "dev1").execute().body().saveSession(graph.appPrefsProvider.get());
        // As MacroDetailFragment makes it: the activity's event channel and the graph's server calls.
        controller = new FeedbackDialogController(new AppConfig(), api);

        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        form = LayoutInflater.from(activity).inflate(R.layout.kcweosskcjk, null);
        binding = new SettingsFormBinding4(null, form, form.findViewById(R.id.settings_form_binding4),
                form.findViewById(R.id.settings_form_binding4_2), form.findViewById(R.id.settings_form_binding4_3));
        dialog = new AlertDialog.Builder(activity).setView(form).create();
        dialog.show();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("obrimex.server.url");
        System.clearProperty(GoogleSignInStandIn.ACCOUNT_PROPERTY);
        RxJavaPlugins.reset();
    }

    private void submit() {
        new ReportSubmitListener(controller, binding, 4, 1, activity, dialog).onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aCheckedReasonIsReportedToTheServerAndTheDialogCloses() throws Exception {
        // The third reason.
        ((RadioButton) form.findViewById(R.id.if_report_runnable_4)).setChecked(true);
        binding.inputLayout.getEditText().setText("copied from another user");
        submit();
        assertFalse(dialog.isShowing());
        String answer = api.report(4, 3, 1, "again").execute().body().string();
        assertEquals(2, JsonParser.parseString(answer).getAsJsonObject().get("reports").getAsInt());
    }

    @Test
    public void withNoReasonCheckedNothingIsSentAndTheDialogStays() throws Exception {
        submit();
        assertTrue(dialog.isShowing());
        String answer = api.report(4, 3, 1, "first").execute().body().string();
        assertEquals(1, JsonParser.parseString(answer).getAsJsonObject().get("reports").getAsInt());
    }
}
