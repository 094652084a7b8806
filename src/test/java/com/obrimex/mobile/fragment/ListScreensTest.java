package com.obrimex.mobile.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.R;
import com.obrimex.mobile.activity.ActivityMain;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.data.model.ThreadEdit;
import app.ui.binding.ScrollFormBinding2;
import server.ServiceServer;

/** The forum, changelog, backup and developer profile screens, opened through the app's navigation, show the server's data. */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    ServiceServer server;
    ActivityMain main;

    @Before
    public void start() throws Exception {
        server = new ServiceServer(0);
        server.start();
        System.setProperty("obrimex.server.url", server.baseUrl());
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("obrimex.server.url");
    }

    Fragment open(int destination) {
        main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        main.navController.navigate(destination);
        ShadowLooper.idleMainLooper();
        return shown();
    }

    Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager()
                .getPrimaryNavigationFragment();
    }

    @Test
    public void theForumListsTheThreadsAndATappedThreadOpens() throws Exception {
        ScreensTest.uploaded("Daily quest", "Puzzle");
        EMMApplication.instance.getAppComponent().createCommunityService().insertRecord(ThreadEdit.create(0, "Tips", "Share your tips", 2));
        ForumFragment forum = (ForumFragment) open(R.id.forumFragment);
        ScreensTest.await(() -> ScreensTest.shows(forum.getView(), "Tips"));

        forum.binding.emptyView.onItemClickListener.onItemClick(forum.binding.emptyView, null, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.forumDetailFragment, main.navController.getCurrentDestination().getId());
    }

    @Test
    public void aTappedChangelogNoteOpensItsDetail() throws Exception {
        server.publishNote(0, "1.2", "Faster capture");
        ChangelogFragment list = (ChangelogFragment) open(R.id.changelogFragment);
        ScreensTest.await(() -> list.binding.progressView.getAdapter() != null && list.binding.progressView.getAdapter().getItemCount() > 0);

        list.binding.progressView.onItemClickListener.onItemClick(list.binding.progressView, null, 0);
        ShadowLooper.idleMainLooper();
        ChangelogDetailFragment detail = (ChangelogDetailFragment) shown();
        detail.binding.executePendingBindings();
        assertEquals("1.2", ((ScrollFormBinding2) detail.binding).includedLayout.subtitleView.getText().toString());
    }

    @Test
    public void theBackupScreenShowsTheAccountsBackupsAndTakesTheRestoreCode() throws Exception {
        ScreensTest.uploaded("Daily quest", "Puzzle");
        BackupFragment backup = (BackupFragment) open(R.id.backupFragment);
        ScreensTest.await(() -> !backup.viewModel.loading);
        assertTrue(backup.binding.leftButton.isEnabled());
        assertEquals("Backups: " + backup.viewModel.versions.size(), backup.binding.label.getText().toString());

        backup.binding.customView.getEditText().setText("4711");
        assertEquals("4711", backup.viewModel.query);

        // Backing up a macro starts with the choice of the stored ones.
        backup.binding.primaryButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aNameTypedIntoTheDeveloperProfileIsSent() throws Exception {
        ScreensTest.uploaded("Daily quest", "Puzzle");
        DeveloperProfileFragment profile = (DeveloperProfileFragment) open(R.id.developerProfileFragment);
        ScreensTest.await(() -> profile.viewModel.session != null);
        assertSame(profile.viewModel.authClient, profile.binding.middleView.status);

        profile.binding.firstView.getEditText().setText("Ann's tools");
        profile.onOptionsItemSelected(new RoboMenuItem(R.id.submit));
        ScreensTest.await(() -> "Ann's tools".equals(
                EMMApplication.instance.getAppComponent().createCommunityService().getBitmapOptions().getName()));
    }
}
