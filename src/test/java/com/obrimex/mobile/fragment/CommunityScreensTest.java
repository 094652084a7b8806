package com.obrimex.mobile.fragment;

import static com.obrimex.mobile.fragment.ScreensTest.await;
import static com.obrimex.mobile.fragment.ScreensTest.open;
import static com.obrimex.mobile.fragment.ScreensTest.uploaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import app.content.ExpiringContentViewModel;
import app.data.model.ThreadEdit;
import app.data.model.ThreadSummary;
import app.factory.AppComponent;
import app.items.Item;
import app.list.ListEntry;
import app.session.SessionPresenter;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import pagination.ItemHolder;
import pagination.ItemHolderB;
import pagination.PhotoPageAdapter;
import pagination.VideoPageAdapter;
import review.ListViewModel;
import review.ReviewItemViewModel;
import server.ServiceServer;

/** The forum, the user's uploads, the managed lists, the changelog and the developer profile: their view models, made by the graph, read the server. */
@RunWith(RobolectricTestRunner.class)
public class CommunityScreensTest {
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
    }

    static AppComponent graph() {
        return EMMApplication.instance.getAppComponent();
    }

    /** Posts a form to the server as the signed-in user (what the hidden request programs would send). */
    void post(String path, String name, String value) throws Exception {
        Request request = new Request.Builder().url(server.baseUrl() + path).post(new FormBody.Builder().add(name, value).build())
                .header("Authorization", "Bearer " + graph().appPrefsProvider.get().getToken()).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.isSuccessful());
        }
    }

    @Test
    public void theForumScreensListTheThreadsAndAThreadShowsItsCommentsAndTakesAReply() throws Exception {
        uploaded("Daily quest", "Puzzle");
        int id = graph().createCommunityService().insertRecord(ThreadEdit.create(0, "Tips", "Share your tips", 2));
        // What the sign-in screens keep of the account.
        graph().appPrefsProvider.get().store.putValue("IsSignIn", true);
        graph().appPrefsProvider.get().store.putValue("user_username", "user1");

        ForumFragment forum = (ForumFragment) open(R.id.forumFragment, null);
        await(() -> !forum.viewModel.loader.items.isEmpty());
        assertEquals("Tips", ((ListEntry) forum.viewModel.loader.items.get(0)).details.getTitle());
        await(() -> ScreensTest.shows(forum.getView(), "Tips"));

        Bundle arguments = new Bundle();
        arguments.putInt("id", id);
        arguments.putString("title", "Tips");
        ForumDetailFragment detail = (ForumDetailFragment) open(R.id.forumDetailFragment, arguments);
        SessionPresenter thread = detail.viewModel;
        await(() -> thread.current != null);
        assertEquals("Share your tips", thread.titleLiveData.getValue());
        // The description shows in its own view, the title in the binding's.
        await(() -> "Share your tips".contentEquals(detail.binding.contentView.getText()));
        assertEquals("Tips", detail.binding.descriptionText.getText().toString());
        assertTrue(thread.isCurrentPlaying());

        thread.onConfirm("  Nice one ");
        await(() -> !thread.controller.items.isEmpty());
        thread.controller.autoLoad = true;
        thread.controller.loadNextPage();
        await(() -> !thread.controller.loading && !thread.controller.items.isEmpty());
        assertEquals("Nice one", thread.controller.items.get(0).comment.getContent());
        // The comment's row is laid out in the thread's list.
        await(() -> detail.binding.recyclerView.getChildCount() == 1);
        assertEquals(1, graph().createCommunityService().fetchItem(id).getCommentCount());
    }

    @Test
    public void theThreadFormOpensOnTheThreadToEdit() {
        Bundle arguments = new Bundle();
        arguments.putInt("id", 4);
        arguments.putString("label", "Edit Thread");
        arguments.putString("title", "Tips");
        arguments.putString("description", "Share your tips");
        arguments.putInt("tag", 2);
        ForumUploadFragment form = (ForumUploadFragment) open(R.id.forumUploadFragment, arguments);
        assertEquals(4, form.viewModel.threadEdit.getId());
        assertEquals("Share your tips", form.viewModel.threadEdit.getDescription());
        assertEquals(2, form.viewModel.threadEdit.getTag());
        assertTrue(ScreensTest.shows(form.getView(), "Tips"));
    }

    @Test
    public void aThreadPostedThroughTheFormGoesToTheServerAndShowsInTheForumList() throws Exception {
        uploaded("Daily quest", "Puzzle");
        graph().createCommunityService().insertRecord(ThreadEdit.create(0, "Tips", "Share your tips", 2));
        graph().appPrefsProvider.get().store.putValue("IsSignIn", true);
        ForumFragment forum = (ForumFragment) open(R.id.forumFragment, null);
        await(() -> ScreensTest.shows(forum.getView(), "Tips"));
        // The shown last row asks for the next page; a refresh asked for while that runs is dropped (DataLoader.refresh).
        await(() -> !((app.task.DataLoader) forum.viewModel.loader).busy);
        forum.binding.fab.performClick();
        ShadowLooper.idleMainLooper();
        ForumUploadFragment form = (ForumUploadFragment) forum.getParentFragmentManager().getPrimaryNavigationFragment();
        form.binding.titleInput.setText("Loop help");
        form.binding.descriptionInput.setText("How do loops end?");
        form.onOptionsItemSelected(new RoboMenuItem(R.id.submit));
        assertTrue(form.viewModel.paused);
        await(() -> !form.viewModel.paused);

        ThreadSummary posted = graph().createCommunityService().findItemStatus(0).getThreadSummaries().get(1);
        assertEquals("Loop help", posted.getTitle());
        // Back on the list it had loaded, the new thread shows.
        form.navController.popBackStack();
        ShadowLooper.idleMainLooper();
        await(() -> forum.getView() != null && ScreensTest.shows(forum.getView(), "Loop help"));
    }

    @Test
    public void anEditedThreadIsSavedInPlaceAndAnEditTheServerRefusesIsReported() throws Exception {
        uploaded("Daily quest", "Puzzle");
        int id = graph().createCommunityService().insertRecord(ThreadEdit.create(0, "Tips", "Share your tips", 2));
        Bundle arguments = new Bundle();
        arguments.putInt("id", id);
        arguments.putString("title", "Tips");
        arguments.putString("description", "Share your tips");
        ForumFragment forum = (ForumFragment) open(R.id.forumFragment, null);
        await(() -> ScreensTest.shows(forum.getView(), "Tips"));
        ListEntry row = (ListEntry) forum.viewModel.loader.items.get(0);
        forum.navController.navigate(R.id.forumUploadFragment, arguments);
        ShadowLooper.idleMainLooper();
        ForumUploadFragment form = (ForumUploadFragment) forum.getParentFragmentManager().getPrimaryNavigationFragment();
        form.binding.titleInput.setText("Tips and tricks");
        form.binding.descriptionInput.setText("Share your best tips");
        form.onOptionsItemSelected(new RoboMenuItem(R.id.submit));
        await(() -> !form.viewModel.paused);
        assertEquals("Share your best tips", graph().createCommunityService().fetchItem(id).getDescription());
        assertEquals(1, graph().createCommunityService().findItemStatus(0).getThreadSummaries().size());
        // The list's row of the thread takes the edit.
        await(() -> "Tips and tricks".equals(row.details.getTitle()));

        // Another account may not edit the thread (403): the form stops loading and shows the error.
        graph().licenseProvider.get().signIn("google", "token-of-bob", "dev2").execute().body()
                .saveSession(graph().appPrefsProvider.get());
        form.binding.descriptionInput.setText("Mine now");
        form.onOptionsItemSelected(new RoboMenuItem(R.id.submit));
        await(() -> !form.viewModel.paused);
        assertEquals(R.string.default_error_res_base_view_model, (int) form.viewModel.alertBuilder.view.liveData.getValue().getValue());
        await(() -> ScreensTest.shows(form.requireActivity().getWindow().getDecorView(), form.getString(R.string.default_error_res_base_view_model)));
        assertEquals("Share your best tips", graph().createCommunityService().fetchItem(id).getDescription());
    }

    @Test
    public void aSignedOutReplyIsNotSent() throws Exception {
        uploaded("Daily quest", "Puzzle");
        int id = graph().createCommunityService().insertRecord(ThreadEdit.create(0, "Tips", "Share your tips", 2));
        graph().appPrefsProvider.get().store.putValue("IsSignIn", false);
        SessionPresenter thread = EMMApplication.instance.getForumComponent().getViewModelFactory().create(SessionPresenter.class);
        thread.loadPageAt(id);
        await(() -> thread.current != null);
        thread.onConfirm("Nice one");
        assertFalse(thread.controller.loading);
        assertEquals(0, graph().createCommunityService().fetchItem(id).getCommentCount());
    }

    @Test
    public void myMacrosListTheUsersUploadsWithTheirRowsHeardByTheList() throws Exception {
        uploaded("Daily quest", "Puzzle");
        ListViewModel mine = EMMApplication.instance.getStoreComponent().getViewModelFactory().create(ListViewModel.class);
        mine.startLoading();
        await(() -> !mine.source.items.isEmpty());
        ReviewItemViewModel row = (ReviewItemViewModel) mine.source.items.get(0);
        assertEquals("Daily quest", row.getLabel());
        assertSame(mine, row.host);
    }

    @Test
    public void theManagedListsShowTheFollowedUsersAndTheBlockedMacros() throws Exception {
        // A second account, then the first one (signed in last) follows it and blocks its macro.
        graph().licenseProvider.get().signIn("google", "token-of-bob", "dev2").execute();
        int macro = uploaded("Daily quest", "Puzzle");
        post("account/follows", "username", "user1");
        post("account/blocks", "macroId", String.valueOf(macro));

        PhotoPageAdapter follows = EMMApplication.instance.getProfileComponent().getViewModelFactory().create(PhotoPageAdapter.class);
        follows.startLoading();
        await(() -> !follows.loader.items.isEmpty());
        assertEquals("user1", ((ItemHolder) follows.loader.items.get(0)).source.getUsername());
        assertSame(follows, ((ItemHolder) follows.loader.items.get(0)).listModel);

        VideoPageAdapter blocks = EMMApplication.instance.getProfileComponent().getViewModelFactory().create(VideoPageAdapter.class);
        blocks.startLoading();
        await(() -> !blocks.loader.items.isEmpty());
        assertEquals(macro, ((ItemHolderB) blocks.loader.items.get(0)).source.getMacroId());

        graph().createCommunityService().unfollow(1);
        assertTrue(graph().createCommunityService().loadChapters(0).getItems().isEmpty());
    }

    @Test
    public void theChangelogListsTheNotesAndANoteEditedSinceItWasReadIsReadAgain() throws Exception {
        int id = server.publishNote(0, "1.2", "Faster capture");
        ChangelogFragment changelog = (ChangelogFragment) open(R.id.changelogFragment, null);
        await(() -> !changelog.viewModel.loader.items.isEmpty());
        Item row = (Item) changelog.viewModel.loader.items.get(0);
        assertEquals("Faster capture", row.note.getContent());
        await(() -> ScreensTest.shows(changelog.getView(), "1.2"));

        // Edited after the list was loaded, never read: the note opens with its text as it is now.
        server.publishNote(id, "1.2", "Faster capture and replay");
        EMMApplication.instance.navComponent.selection.note = row.note;
        ChangelogDetailFragment note = (ChangelogDetailFragment) open(R.id.changelogDetailFragment, null);
        await(() -> "Faster capture and replay".equals(note.viewModel.titleLiveData.getValue()));
    }

    @Test
    public void theDeveloperProfileShowsTheServersProfileAndSendsTheEditedName() throws Exception {
        uploaded("Daily quest", "Puzzle");
        DeveloperProfileFragment profile = (DeveloperProfileFragment) open(R.id.developerProfileFragment, null);
        await(() -> profile.viewModel.session != null);
        assertFalse(profile.viewModel.form.verified);

        profile.viewModel.form.name = "Ann's tools";
        profile.onOptionsItemSelected(new RoboMenuItem(R.id.submit));
        await(() -> "Ann's tools".equals(graph().createCommunityService().getBitmapOptions().getName()));
    }

    @Test
    public void aThreadTheServerDoesNotHaveIsReportedAndEndsTheLoad() throws Exception {
        SessionPresenter thread = EMMApplication.instance.getForumComponent().getViewModelFactory().create(SessionPresenter.class);
        thread.loadPageAt(99);
        assertTrue(thread.paused);
        await(() -> !thread.paused);
        assertEquals(null, thread.current);
        assertEquals("Not Found", EMMApplication.instance.getActivityComponent().appConfigProvider.get().messageEvents.getValue().getValue());
    }

    @Test
    public void aNoteReadSinceItsLastEditShowsTheTextTheListHasWithoutAsking() throws Exception {
        AppComponent.ActivityComponent.ModelComponent notes = EMMApplication.instance.getActivityComponent().new ModelComponent();
        notes.selection.note = new com.google.gson.Gson().fromJson(
                "{\"id\": 5, \"content\": \"Kept text\", \"lastEdit\": \"2026-01-01T10:00:00Z\", \"lastRead\": \"2026-01-02T10:00:00Z\"}",
                app.data.model.Note.class);
        ExpiringContentViewModel note = notes.getViewModelFactory().create(ExpiringContentViewModel.class);
        note.markActive();
        // No such note on the server: only the kept text can show.
        assertEquals("Kept text", note.titleLiveData.getValue());
        assertFalse(note.paused);
    }

    @Test
    public void aDeveloperNameTheServerRefusesIsReportedAndNotKept() throws Exception {
        uploaded("Daily quest", "Puzzle");
        DeveloperProfileFragment profile = (DeveloperProfileFragment) open(R.id.developerProfileFragment, null);
        await(() -> profile.viewModel.session != null);
        profile.viewModel.form.name = "ab";
        profile.onOptionsItemSelected(new RoboMenuItem(R.id.submit));
        assertTrue(profile.viewModel.paused);
        await(() -> !profile.viewModel.paused);
        assertEquals(null, graph().createCommunityService().getBitmapOptions().getName());
        // The main activity shows the server's reason, which the view model posts.
        await(() -> ScreensTest.shows(profile.requireActivity().getWindow().getDecorView(), "A developer name has 3 to 30 characters."));
    }
}
