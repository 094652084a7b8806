package com.obrimex.mobile.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.R;

import app.config.AppConfig;
import app.dialog.DialogInfo;
import app.factory.AppComponent;
import app.prefs.AppPrefs;
import app.util.AppUtils;
import app.util2.Utils2;

/**
 * The main activity: hosts the navigation graph's screens under the action bar, with the bottom
 * navigation below them. Its collaborators come from AppComponent.ActivityComponent.inject.
 */
public class ActivityMain extends base.BaseActivity {
    public AppComponent.ActivityComponent activityComponent;
    public AppPrefs preferences;
    /** The action bar's view; screens that need the whole height hide it. */
    public View toolbar;
    public BottomNavigationView bottomNavigation;
    public NavController navController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EMMApplication application = (EMMApplication) getApplication();
        application.getActivityComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(androidx.appcompat.R.id.action_bar);
        bottomNavigation = findViewById(R.id.bottom_navigation);
        // What the screens' view models post on the activity's event channel reaches the user here.
        AppConfig events = activityComponent.appConfigProvider.get();
        events.liveData.observe(this, event -> {
            Integer messageRes = event.getContentIfNotHandled();
            if (messageRes != null) {
                showSnackbar(messageRes);
            }
        });
        events.messageEvents.observe(this, event -> {
            String text = event.getContentIfNotHandled();
            if (text != null) {
                showMessage(text);
            }
        });
        events.dialogEvents.observe(this, event -> {
            DialogInfo info = event.getContentIfNotHandled();
            if (info != null) {
                showError(info);
            }
        });
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        if (host != null) {
            navController = host.getNavController();
            if (bottomNavigation.getMenu().size() > 0) {
                // Each tab's item id is the destination it opens; the library keeps one screen per
                // tab and highlights the tab of the screen shown, after back too. No tab keeps a
                // saved stack: a tab left on a deeper screen opens its own screen again.
                NavigationUI.setupWithNavController(bottomNavigation, navController, false);
                // The preference screens hide the bar while they show; each screen navigated to shows it.
                navController.addOnDestinationChangedListener((controller, destination, arguments) -> bottomNavigation.setVisibility(View.VISIBLE));
            } else {
                // No tabs to show: the screens take the whole height.
                bottomNavigation.setVisibility(View.GONE);
            }
            // Until the current terms (version 5, which the terms dialog's accept stores under
            // "TermsVer") are accepted, the terms dialog opens over the first screen.
            if (savedInstanceState == null && preferences.getTermsVersion() < 5) {
                navController.navigate(R.id.welcomeFragment);
            }
            // Keys an earlier install left in plain text ("kok"): the migration dialog moves the
            // macros' files to the sealed keys and closes.
            if (savedInstanceState == null && !Utils2.isBlank(activityComponent.appComponent.sessionProvider.get().getKok())) {
                navController.navigate(R.id.progressFragment);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            // A later main activity builds its own activity component.
            ((EMMApplication) getApplication()).releaseActivityComponent();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        return (navController != null && navController.navigateUp()) || super.onSupportNavigateUp();
    }

    /** A short note over the screens, anchored to their container (or the action bar without one). */
    public final void showSnackbar(int messageRes) {
        View anchor = findViewById(R.id.main_nav_cut);
        if (anchor == null) {
            anchor = toolbar;
        }
        if (anchor == null) {
            Toast.makeText(this, messageRes, Toast.LENGTH_SHORT).show();
            return;
        }
        Snackbar.make(anchor, messageRes, Snackbar.LENGTH_SHORT).show();
    }

    /** A message that stays until it is read: a long note over the screens. */
    public final void showMessage(int messageRes) {
        showMessage(getString(messageRes));
    }

    /** A message text a view model posts (messageEvents), shown as showMessage(int) shows one. */
    public final void showMessage(String text) {
        View anchor = findViewById(R.id.main_nav_cut);
        if (anchor == null) {
            Toast.makeText(this, text, Toast.LENGTH_LONG).show();
            return;
        }
        Snackbar.make(anchor, text, Snackbar.LENGTH_LONG).show();
    }

    /** An error the user has to acknowledge. */
    public final void showError(int messageRes) {
        if (isFinishing()) {
            return;
        }
        new AlertDialog.Builder(this).setMessage(messageRes).setPositiveButton(android.R.string.ok, null).show();
    }

    /** An error or question a view model posts as a dialog (dialogEvents). */
    public final void showError(DialogInfo info) {
        if (isFinishing()) {
            return;
        }
        AppUtils.createAlertDialog(this, info, false).show();
    }
}
