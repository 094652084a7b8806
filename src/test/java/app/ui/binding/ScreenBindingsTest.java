package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.BitmapWriter;
import app.config.AppConfig;
import app.data.model.UploadStatus;
import app.screen.MainPresenter;
import app.session2.SessionViewModel;
import bitmapholder.BitmapElement;

/**
 * The backup and developer profile screens, whose view models the graph does not build yet: their layouts inflate through the
 * app's layout mapper into the bindings the screens cast to, and the bindings show the models.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenBindingsTest {
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_DayNight_DarkActionBar);

    private <T> T inflate(int layout, Class<T> type) {
        return type.cast(Z.f_2.c(LayoutInflater.from(context), layout, null, false));
    }

    private static AppConfig config() {
        return new AppConfig();
    }

    @Test
    public void theBackupScreenTakesTheRestoreCodeAndLocksItsButtonsWhileACallRuns() {
        SelectionBinding binding = inflate(R.layout.fragment_arcade, SelectionBinding.class);
        MainPresenter backup = new MainPresenter(config(), null, null, null, null, null, null);
        binding.setSummary(backup);
        binding.executePendingBindings();
        assertTrue(binding.leftButton.isEnabled());

        binding.customView.getEditText().setText("4711");
        assertEquals("4711", backup.query);

        backup.beginLoading();
        binding.executePendingBindings();
        assertFalse(binding.leftButton.isEnabled());
        assertFalse(binding.primaryButton.isEnabled());
    }

    @Test
    public void theDeveloperProfileShowsTheFormsNameAndPictureAndTakesEdits() {
        ModelBindingBase binding = inflate(R.layout.fragment_form, ModelBindingBase.class);
        BitmapWriter writer = new BitmapWriter() {
            @Override
            public void writeBitmap(Bitmap bitmap, UploadStatus status) {
            }

            @Override
            public UploadStatus getBitmapOptions() {
                return new UploadStatus();
            }
        };
        SessionViewModel profile = new SessionViewModel(config(), new BitmapElement(null), writer,
                EMMApplication.instance.getAppComponent().databaseProvider.get());
        profile.form.name = "Ann";
        binding.setModel(profile);
        binding.executePendingBindings();
        assertEquals("Ann", binding.firstView.getEditText().getText().toString());
        assertSame(profile.authClient, binding.middleView.status);

        binding.firstView.getEditText().setText("Ann B");
        assertEquals("Ann B", profile.form.name);
        profile.reset();
        binding.executePendingBindings();
        assertEquals("", binding.firstView.getEditText().getText().toString());
    }

}
