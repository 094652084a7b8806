package com.obrimex.mobile.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.activity.result.ActivityResult;

import com.obrimex.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import app.core.ActionDispatcher;
import app.imageviewer.ImageViewModel;

/** An image imported under a name an imported image already has is refused, saying so. */
@RunWith(RobolectricTestRunner.class)
// The picked image is decoded by the platform's ImageDecoder, which needs the native graphics.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImportNameTakenTest {

    /** Opens the import from the start, picks an image, names it and taps the import button; the screen. */
    static ImportImageFragment importAs(String name) throws Exception {
        ImportImageFragment importer = FormScreensTest.open(R.id.importImageFragment, ImportImageFragment.class);
        new ActionDispatcher(10, importer).onActivityResult(new ActivityResult(Activity.RESULT_OK, NewMacroAndImageImportTest.picked("button.png")));
        ShadowLooper.idleMainLooper();
        importer.binding.pickerView.getEditText().setText(name);
        ImageViewModel image = importer.viewModel;
        ScreenPlacesTest.tap(importer.binding.secondaryButton);
        ScreensTest.await(() -> !image.loading);
        ShadowLooper.idleMainLooper();
        return importer;
    }

    @Test
    public void theSecondImportUnderATakenNameShowsThatTheNameIsUsed() throws Exception {
        importAs("button");
        // Names compare without case.
        ImportImageFragment importer = importAs("Button");
        assertEquals("This name is already used", String.valueOf(importer.binding.pickerView.getError()));
    }
}
