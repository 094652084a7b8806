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
}
