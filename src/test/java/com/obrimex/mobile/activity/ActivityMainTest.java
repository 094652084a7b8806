package com.obrimex.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {

    @Test
    public void theAppStartsAndItsMainScreenShows() {
        ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
        ActivityMain activity = controller.get();
        EMMApplication app = (EMMApplication) activity.getApplication();
        // The application built the graph with itself and the activity was injected from it.
        assertSame(app, EMMApplication.instance);
        assertSame(app, app.getAppComponent().application);
        assertSame(app.getActivityComponent(), activity.activityComponent);
        // The action bar and the navigation host are on screen.
        assertEquals(View.VISIBLE, activity.toolbar.getVisibility());
        assertNotNull(activity.findViewById(R.id.main_nav_cut));
        assertNotNull(activity.navController);
    }

    @Test
    public void aFinishedMainActivityTakesItsComponentsWithIt() {
        ActivityController<ActivityMain> first = Robolectric.buildActivity(ActivityMain.class).setup();
        EMMApplication app = (EMMApplication) first.get().getApplication();
        app.getListComponent();
        first.get().finish();
        first.pause().stop().destroy();
        assertNull(app.listComponent);
        ActivityMain second = Robolectric.buildActivity(ActivityMain.class).setup().get();
        assertNotSame(first.get().activityComponent, second.activityComponent);
    }

    @Test
    public void eachModeServiceGetsItsOwnComponentWhileTheScreensShareOne() {
        EMMApplication app = (EMMApplication) RuntimeEnvironment.getApplication();
        assertSame(app.getScreenComponent(), app.getScreenComponent());
        // The edit mode service builds a component when it starts; screens read that one.
        assertSame(app.serviceComponentBuilder(), app.getComponent());
        assertSame(app.receiverComponentBuilder(), app.getReceiverComponent());
        assertSame(app.getListComponent().activityComponent, app.getActivityComponent());
    }
}
