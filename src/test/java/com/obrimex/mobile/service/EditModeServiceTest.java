package com.obrimex.mobile.service;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.obrimex.mobile.EMMApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import app.factory.AppComponent;
import app.ui2.ColorBitmapCache;

@RunWith(RobolectricTestRunner.class)
public class EditModeServiceTest {

    @Test
    public void editModeBuildsItsOverlayFromTheGraphAndReleasesItWhenItEnds() {
        ServiceController<EditModeService> controller = Robolectric.buildService(EditModeService.class).create();
        EditModeService service = controller.get();
        AppComponent.ServiceComponent component = EMMApplication.instance.currentService;
        assertNotNull(component);
        assertSame(component.detailScreenProvider.get(), service.detailScreen);
        // The session's resources follow the macro selection while edit mode runs.
        ColorBitmapCache resources = (ColorBitmapCache) service.clearable;
        assertNotNull(resources.selectionSubscription);

        controller.destroy();
        assertNull(EMMApplication.instance.currentService);
        assertNull(resources.selectionSubscription);
        assertTrue(resources.liveBitmaps.isEmpty());
        assertNull(service.getController());
    }
}
