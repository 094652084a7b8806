package com.obrimex.mobile.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.obrimex.mobile.R;
import com.obrimex.mobile.activity.ActivityMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.viewmodel2.PostViewModel;

/** The forum thread form, opened through the navigation, on the view model the graph gives it. */
@RunWith(RobolectricTestRunner.class)
public class ForumUploadScreenTest {

    @Test
    public void anEditsArgumentsFillTheForm() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        Bundle arguments = new Bundle();
        arguments.putInt("id", 5);
        arguments.putString("title", "Loop help");
        arguments.putString("description", "How do loops end?");
        arguments.putInt("tag", 2);
        main.navController.navigate(R.id.forumUploadFragment, arguments);
        ShadowLooper.idleMainLooper();
        ForumUploadFragment form = (ForumUploadFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();

        PostViewModel model = form.viewModel;
        assertEquals(5, model.threadEdit.getId());
        assertEquals("Loop help", model.threadEdit.getTitle());
        assertEquals("How do loops end?", model.threadEdit.getDescription());
        assertEquals(2, model.threadEdit.getTag());
    }

    @Test
    public void anEditTypedIntoTheFormOutlivesTheScreenBeingMadeAgain() {
        org.robolectric.android.controller.ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
        Bundle arguments = new Bundle();
        arguments.putInt("id", 5);
        arguments.putString("title", "Loop help");
        arguments.putString("description", "How do loops end?");
        arguments.putInt("tag", 2);
        controller.get().navController.navigate(R.id.forumUploadFragment, arguments);
        ShadowLooper.idleMainLooper();
        PostViewModel model = form(controller.get()).viewModel;
        model.threadEdit.setTitle("Loop help, please");
        model.threadEdit.setDescription("How does a loop end early?");
        model.setSelectedIndex(1);

        // Turning the device makes the screen again on the same form.
        controller.recreate();
        ShadowLooper.idleMainLooper();

        ForumUploadFragment again = form(controller.get());
        assertEquals(model, again.viewModel);
        assertEquals(5, model.threadEdit.getId());
        assertEquals("Loop help, please", model.threadEdit.getTitle());
        assertEquals("How does a loop end early?", model.threadEdit.getDescription());
        assertEquals(1, model.threadEdit.getTag());
    }

    private static ForumUploadFragment form(ActivityMain main) {
        return (ForumUploadFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
