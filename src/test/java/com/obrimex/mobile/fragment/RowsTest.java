package com.obrimex.mobile.fragment;

import static com.obrimex.mobile.fragment.ScreensTest.await;
import static com.obrimex.mobile.fragment.ScreensTest.open;
import static com.obrimex.mobile.fragment.ScreensTest.shows;
import static com.obrimex.mobile.fragment.ScreensTest.uploaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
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

import app.api.CommunityService;
import app.prefs.PrefStore;
import app.data.model.ThreadEdit;
import app.session.SessionPresenter;
import app.ui.adapter.ItemAdapterBase;
import app.ui.binding.ActionCardBinding;
import app.ui.binding.ButtonTitleBinding;
import app.ui.binding.ItemActionBinding;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.ServiceServer;
import signin.GoogleSignInStandIn;

/** A tap on a list's row opens what the row shows; the thread's like button; the screens the graph reaches. */
@RunWith(RobolectricTestRunner.class)
public class RowsTest {
    ServiceServer server;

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
        System.clearProperty(GoogleSignInStandIn.ACCOUNT_PROPERTY);
    }

    static CommunityService community() {
        return EMMApplication.instance.getAppComponent().createCommunityService();
    }

    /** Taps the list's first row; the screen then shown. */
    static Fragment tapFirstRow(Fragment screen, RecyclerView list) {
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        return screen.getParentFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void aStoreRowTapOpensTheMacrosDetail() throws Exception {
        int id = uploaded("Daily quest", "Puzzle");
        StoreFragment store = (StoreFragment) open(R.id.storeFragment, null);
        await(() -> shows(store.getView(), "Daily quest"));
        MacroDetailFragment detail = (MacroDetailFragment) tapFirstRow(store, store.binding.customView);
        assertEquals(id, detail.requireArguments().getInt("id"));
        await(() -> detail.viewModel.playlist != null);
        assertEquals("Daily quest", detail.viewModel.playlist.getMacroName());
    }

    @Test
    public void aForumRowTapOpensTheThread() throws Exception {
        uploaded("Daily quest", "Puzzle");
        int id = community().insertRecord(ThreadEdit.create(0, "Tips", "Share your tips", 2));
        ForumFragment forum = (ForumFragment) open(R.id.forumFragment, null);
        await(() -> shows(forum.getView(), "Tips"));
        ForumDetailFragment thread = (ForumDetailFragment) tapFirstRow(forum, forum.binding.emptyView);
        await(() -> thread.viewModel.current != null);
        assertEquals(id, thread.viewModel.current.getId());
        assertEquals("Share your tips", thread.viewModel.titleLiveData.getValue());
    }

    @Test
    public void theThreadsLikeButtonLikesItAndTakesTheLikeBack() throws Exception {
        uploaded("Daily quest", "Puzzle");
        int id = community().insertRecord(ThreadEdit.create(0, "Tips", "Share your tips", 2));
        Bundle arguments = new Bundle();
        arguments.putInt("id", id);
        arguments.putString("title", "Tips");
        ForumDetailFragment detail = (ForumDetailFragment) open(R.id.forumDetailFragment, arguments);
        SessionPresenter thread = detail.viewModel;
        await(() -> thread.current != null && !thread.paused);

        detail.binding.fab.performClick();
        await(() -> thread.current.isLiked() && !thread.paused);
        assertEquals(1, community().fetchItem(id).getLikeCount());

        detail.binding.fab.performClick();
        await(() -> !thread.current.isLiked() && !thread.paused);
        assertEquals(0, community().fetchItem(id).getLikeCount());
    }

    @Test
    public void theStoresUploadMenuOpensMyMacrosWhoseRowOpensTheUploadForm() throws Exception {
        int id = uploaded("Daily quest", "Puzzle");
        // What the sign-in screens keep of the account: signed in, and the store actions it may take (upload).
        PrefStore account = EMMApplication.instance.getAppComponent().appPrefsProvider.get().store;
        account.putValue("IsSignIn", true);
        account.putStringSet("user_pers", java.util.Collections.singleton("0"));
        StoreFragment store = (StoreFragment) open(R.id.storeFragment, null);
        store.onOptionsItemSelected(new RoboMenuItem(R.id.menu_store_upload));
        ShadowLooper.idleMainLooper();
        MyMacroListFragment mine = (MyMacroListFragment) store.getParentFragmentManager().getPrimaryNavigationFragment();
        await(() -> shows(mine.getView(), "Daily quest"));
        // The list fills its refresh layout: a pull on it starts a refresh (once a running load has ended,
        // whose end would stop the spinner).
        await(() -> !mine.listViewModel.loader.busy);
        ScreenPlacesTest.pull(mine.binding.itemsList);
        assertTrue(mine.binding.refreshLayout.isRefreshing());
        // A row opens the upload form on its macro.
        MacroUploadFragment form = (MacroUploadFragment) tapFirstRow(mine, mine.binding.itemsList);
        assertEquals(id, form.viewModel.macroId);
    }

    @Test
    public void signedInMyMacrosRowShowsItsSecondButtonWhichOpensTheUploadsStorePage() throws Exception {
        int id = uploaded("Daily quest", "Puzzle");
        EMMApplication.instance.getAppComponent().appPrefsProvider.get().store.putValue("TermsVer", 5);
        SettingsPopupScreensTest.signedIn();
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        ScreenPlacesTest.tap(main.<BottomNavigationView>findViewById(R.id.bottom_navigation).findViewById(R.id.storeFragment));
        ScreenPlacesTest.tap(main.findViewById(R.id.menu_store_upload));
        MyMacroListFragment mine = (MyMacroListFragment) SettingsPopupScreensTest.shown(main);
        RecyclerView list = mine.binding.itemsList;
        await(() -> list.getChildCount() == 1);
        View second = ((ActionCardBinding) ((ItemAdapterBase.BindingViewHolder) list.getChildViewHolder(list.getChildAt(0))).binding).iconView;
        assertTrue(second.isShown());
        ScreenPlacesTest.tap(second);
        MacroDetailFragment detail = (MacroDetailFragment) SettingsPopupScreensTest.shown(main);
        assertEquals(id, detail.requireArguments().getInt("id"));
        await(() -> shows(detail.getView(), "Daily quest"));
    }

    @Test
    public void theMacroPageOffersToBlockItsUploaderOnceLoadedOnlyOnAnotherUsersMacro() throws Exception {
        // Bob (user1) uploads a macro, then Ann (user2) her own; signed in, she opens each from the store: once the
        // page has loaded, its menu offers to block the uploader (action_delete) on Bob's macro, not on her own.
        EMMApplication.instance.getAppComponent().licenseProvider.get().signIn("google", "token-of-bob", "dev2").execute().body()
                .saveSession(EMMApplication.instance.getAppComponent().appPrefsProvider.get());
        ScreensTest.upload("Night raid", "Shooter");
        uploaded("Daily quest", "Puzzle");
        EMMApplication.instance.getAppComponent().appPrefsProvider.get().store.putValue("TermsVer", 5);
        SettingsPopupScreensTest.signedIn();
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        for (String name : new String[] {"Night raid", "Daily quest"}) {
            ScreenPlacesTest.tap(main.<BottomNavigationView>findViewById(R.id.bottom_navigation).findViewById(R.id.storeFragment));
            StoreFragment store = (StoreFragment) SettingsPopupScreensTest.shown(main);
            await(() -> shows(store.getView(), name));
            RecyclerView list = store.binding.customView;
            int row = shows(list.getChildAt(0), name) ? 0 : 1;
            list.getChildAt(row).performClick();
            ShadowLooper.idleMainLooper();
            MacroDetailFragment detail = (MacroDetailFragment) SettingsPopupScreensTest.shown(main);
            await(() -> detail.viewModel.playlist != null);
            ShadowLooper.idleMainLooper();
            assertEquals(name, "Night raid".equals(name), shadowOf(main).getOptionsMenu().findItem(R.id.action_delete).isVisible());
        }
    }

    @Test
    public void aChangelogRowTapOpensTheNote() throws Exception {
        server.publishNote(0, "1.2", "Faster capture");
        ChangelogFragment changelog = (ChangelogFragment) open(R.id.changelogFragment, null);
        await(() -> shows(changelog.getView(), "1.2"));
        ChangelogDetailFragment note = (ChangelogDetailFragment) tapFirstRow(changelog, changelog.binding.progressView);
        await(() -> "Faster capture".equals(note.viewModel.titleLiveData.getValue()));
    }

    @Test
    public void aLikeTheServerRefusesLeavesTheThreadAsItWasAndSaysWhy() throws Exception {
        uploaded("Daily quest", "Puzzle");
        int id = community().insertRecord(ThreadEdit.create(0, "Tips", "Share your tips", 2));
        Bundle arguments = new Bundle();
        arguments.putInt("id", id);
        ForumDetailFragment detail = (ForumDetailFragment) open(R.id.forumDetailFragment, arguments);
        SessionPresenter thread = detail.viewModel;
        await(() -> thread.current != null && !thread.paused);
        // The session ran out: the server no longer knows the token.
        PrefStore session = EMMApplication.instance.getAppComponent().appPrefsProvider.get().store;
        String token = session.getString("Token", null);
        session.putValue("Token", "expired");

        detail.binding.fab.performClick();
        assertTrue(thread.paused);
        await(() -> !thread.paused);
        assertFalse(thread.current.isLiked());
        // A refused request asks the user to sign in again.
        assertEquals(R.string.post_status_playback_presenter, (int) thread.alertBuilder.view.liveData.getValue().getValue());
        session.putValue("Token", token);
        assertEquals(0, community().fetchItem(id).getLikeCount());
    }

    @Test
    public void aConfirmedUnfollowRemovesTheFollowOnTheServerAndTheRow() throws Exception {
        // A second account, then the first one (signed in last) follows it.
        EMMApplication.instance.getAppComponent().licenseProvider.get().signIn("google", "token-of-bob", "dev2").execute();
        uploaded("Daily quest", "Puzzle");
        Request follow = new Request.Builder().url(server.baseUrl() + "account/follows").post(new FormBody.Builder().add("username", "user1").build())
                .header("Authorization", "Bearer " + EMMApplication.instance.getAppComponent().appPrefsProvider.get().getToken()).build();
        new OkHttpClient().newCall(follow).execute().close();
        ManageFollowFragment follows = (ManageFollowFragment) open(R.id.manageFollowFragment, null);
        await(() -> shows(follows.getView(), "user1"));

        RecyclerView list = follows.binding.listView;
        ((ButtonTitleBinding) ((ItemAdapterBase.BindingViewHolder) list.getChildViewHolder(list.getChildAt(0))).binding).actionView.performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> community().loadChapters(0).getItems().isEmpty());
        await(() -> follows.presenter.loader.items.isEmpty());
    }
    @Test
    public void aConfirmedUnblockDeletesTheBlockOnTheServerAndTheRow() throws Exception {
        // Three blocked macros: each row lies on screen; the third's button is tapped where it lies.
        for (String name : new String[] {"Daily quest", "Farm", "Raid"}) {
            Request block = new Request.Builder().url(server.baseUrl() + "account/blocks").post(new FormBody.Builder().add("macroId", String.valueOf(uploaded(name, "Puzzle"))).build())
                    .header("Authorization", "Bearer " + EMMApplication.instance.getAppComponent().appPrefsProvider.get().getToken()).build();
            new OkHttpClient().newCall(block).execute().close();
        }
        ManageBlockFragment blocks = (ManageBlockFragment) open(R.id.manageBlockFragment, null);
        await(() -> blocks.presenter.loader.items.size() == 3);
        ShadowLooper.idleMainLooper();

        RecyclerView list = blocks.binding.headerView;
        ScreenPlacesTest.tap(((ItemActionBinding) ((ItemAdapterBase.BindingViewHolder) list.getChildViewHolder(list.getChildAt(2))).binding).data);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> community().loadTags(0).getItems().size() == 2);
        await(() -> blocks.presenter.loader.items.size() == 2);
    }
}
