package com.obrimex.mobile.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import androidx.activity.result.ActivityResult;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import app.core.ActionDispatcher;
import app.core.CallbackDispatcher;
import app.factory.AppComponent;
import app.fileutil.ResourceStorage;
import app.model4.MacroRecord;
import app.presenter.MainPresenter;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The new-macro form stores the macro it builds; the image import runs on the image picked. */
@RunWith(RobolectricTestRunner.class)
// The picked image is decoded by the platform's ImageDecoder, which needs the native graphics.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewMacroAndImageImportTest {

    static Intent picked(String name) throws Exception {
        File file = new File(EMMApplication.instance.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A picker's document: the stream the content resolver opens for it (no provider names it).
        Uri uri = Uri.parse("content://picker.test/" + name);
        Shadows.shadowOf(EMMApplication.instance.getContentResolver()).registerInputStream(uri, new FileInputStream(file));
        return new Intent().setData(uri);
    }

    @Test
    public void theNewMacroFormsLastStepStoresTheMacroAndItsIconAndTheListReadsIt() throws Exception {
        MacroCreateFragment create = FormScreensTest.open(R.id.editMacroFragment, MacroCreateFragment.class);
        androidx.fragment.app.FragmentManager screens = create.requireActivity().getSupportFragmentManager();
        create.binding.mInputLayout.getEditText().setText("Farm run");
        new CallbackDispatcher(6, create).onActivityResult(new ActivityResult(Activity.RESULT_OK, picked("icon.png")));
        assertNotNull(create.viewModel.icon);
        for (int step = 0; step < 3; step++) {
            ScreenPlacesTest.tap(create.binding.mButtonTwo);
            ShadowLooper.idleMainLooper();
        }
        AppComponent graph = EMMApplication.instance.getAppComponent();
        ResourceStorage files = graph.tokenProvider.get();
        MacroRecord[] stored = new MacroRecord[1];
        ScreensTest.await(() -> {
            // Room refuses the main thread.
            Thread io = new Thread(() -> graph.itemRepositoryProvider.get().getItems().forEach(macro -> stored[0] = macro));
            io.start();
            try {
                io.join();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return stored[0] != null;
        });
        assertEquals("Farm run", stored[0].getMacroName());
        assertTrue(stored[0].getId() > 0);
        assertTrue(stored[0].getRelativePath().startsWith("Farm_run_"));
        assertTrue(files.getPngFile(stored[0].getRelativePath()).isFile());

        MacroListFragment list = FormScreensTest.find(screens, MacroListFragment.class);
        MainPresenter rows = list.viewModel;
        ScreensTest.await(() -> rows.items.getValue() != null && !rows.items.getValue().isEmpty());
        assertEquals("Farm run", rows.items.getValue().get(0).macro.getMacroName());

        // The list's edit action opens the stored macro in the editor.
        app.macro.ui.ActionMacroListToNewEditMacro edit = new app.macro.ui.ActionMacroListToNewEditMacro();
        edit.values.put("id", stored[0].getId());
        edit.values.put("title", "Farm run");
        list.navController.popBackStack(R.id.macro_list_fragment, false);
        list.navController.navigate(edit);
        ShadowLooper.idleMainLooper();
        NewEditMacroFragment editor = FormScreensTest.find(screens, NewEditMacroFragment.class);
        ScreensTest.await(() -> editor.viewModel.model.target != null);
        assertEquals(stored[0].getId(), editor.viewModel.model.target.getId());
    }

    @Test
    public void theNewMacroFormKeepsItsFirstStepWhileTheNameIsEmpty() {
        MacroCreateFragment create = FormScreensTest.open(R.id.editMacroFragment, MacroCreateFragment.class);
        ScreenPlacesTest.tap(create.binding.mButtonTwo);
        ShadowLooper.idleMainLooper();
        assertEquals(0, create.viewModel.rank);
        assertNotNull(create.binding.mInputLayout.getError());
    }

    @Test
    public void anImagePickedForImportCanBeImportedUnderItsName() throws Exception {
        ImportImageFragment importer = FormScreensTest.open(R.id.importImageFragment, ImportImageFragment.class);
        new ActionDispatcher(10, importer).onActivityResult(new ActivityResult(Activity.RESULT_OK, picked("button.png")));
        ShadowLooper.idleMainLooper();
        assertTrue(importer.binding.secondaryButton.isEnabled());
        importer.binding.pickerView.getEditText().setText("button");

        app.imageviewer.ImageViewModel image = importer.viewModel;
        importer.binding.secondaryButton.performClick();
        assertTrue(image.loading);
        ResourceStorage files = EMMApplication.instance.getAppComponent().tokenProvider.get();
        ScreensTest.await(() -> !image.loading);
        assertTrue(new File(files.getImagePath("button")).isFile());
        assertEquals(1, files.readPreferences(files.getDefaultPath()).getActions().size());
        assertFalse(image.successLiveData.getValue() == null);
    }

    @Test
    public void anImportLeavesAStoredRecordItCannotReadAsItWas() throws Exception {
        ResourceStorage files = EMMApplication.instance.getAppComponent().tokenProvider.get();
        File prefs = files.getDefaultPath();
        prefs.getParentFile().mkdirs();
        String stored = "{\"wb\":0,\"wc\":[";
        try (FileOutputStream out = new FileOutputStream(prefs)) {
            out.write(stored.getBytes("UTF-8"));
        }
        ImportImageFragment importer = FormScreensTest.open(R.id.importImageFragment, ImportImageFragment.class);
        new ActionDispatcher(10, importer).onActivityResult(new ActivityResult(Activity.RESULT_OK, picked("button.png")));
        ShadowLooper.idleMainLooper();
        importer.binding.pickerView.getEditText().setText("button");

        app.imageviewer.ImageViewModel image = importer.viewModel;
        importer.binding.secondaryButton.performClick();
        ScreensTest.await(() -> !image.loading);
        // The record that could not be read is not replaced by one holding only the new image.
        assertEquals(stored, new String(java.nio.file.Files.readAllBytes(prefs.toPath()), "UTF-8"));
        assertTrue(image.successLiveData.getValue() == null);
    }

    @Test
    public void aMacroLoadThatEndsAfterTheEditorIsMadeAgainEndsWithoutAnError() throws Exception {
        long[] id = new long[1];
        // Room refuses the main thread.
        Thread insert = new Thread(() -> id[0] = EMMApplication.instance.getAppComponent().macroDatabaseProvider.get().getMacroDao().insertAndGetId(
                new MacroRecord(7, "Farm", 1080, 1920, "1.0", 3, "macros/farm", "Game", "com.game", 720, true, false,
                        new java.sql.Date(2000L), new java.sql.Date(1000L))));
        insert.start();
        insert.join();
        org.robolectric.android.controller.ActivityController<com.obrimex.mobile.activity.ActivityMain> controller =
                org.robolectric.Robolectric.buildActivity(com.obrimex.mobile.activity.ActivityMain.class).setup();
        java.util.List<Throwable> errors = new java.util.ArrayList<>();
        java.util.List<Runnable> held = new java.util.ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        // The background work waits until the device is turned, which makes the editor again.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(held::add));
        try {
            android.os.Bundle arguments = new android.os.Bundle();
            arguments.putInt("id", (int) id[0]);
            arguments.putString("title", "Farm");
            controller.get().navController.navigate(R.id.newEditMacroFragment, arguments);
            ShadowLooper.idleMainLooper();
            controller.recreate();
            ShadowLooper.idleMainLooper();
            RxJavaPlugins.setIoSchedulerHandler(null);
            Thread io = new Thread(() -> held.forEach(Runnable::run));
            io.start();
            io.join();
            ShadowLooper.idleMainLooper();
            NewEditMacroFragment editor = FormScreensTest.find(controller.get().getSupportFragmentManager(), NewEditMacroFragment.class);
            assertEquals("Farm", editor.nameView.getText().toString());
            assertEquals(java.util.Collections.emptyList(), errors);
        } finally {
            RxJavaPlugins.reset();
            // The database outlives the test; the other cases read the macro stored last.
            EMMApplication.instance.getAppComponent().macroDatabaseProvider.get().getOpenHelper().getWritableDatabase()
                    .delete("Macros", "id = ?", new Object[] {id[0]});
        }
    }
}
