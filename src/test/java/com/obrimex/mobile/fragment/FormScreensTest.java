package com.obrimex.mobile.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obrimex.mobile.R;
import com.obrimex.mobile.activity.ActivityMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.macro.ui.CategoryFragment;
import app.macro.ui.ContactFragment2;
import app.macro.ui.HelpFragment;
import app.macro.ui.NoticeFragment;
import app.macro.ui.ProfileFragment;
import app.macro.ui.ReportFragment;
import app.macro.ui.SettingsFragment;
import app.macro.ui.SettingsFragment2;
import app.ui.binding.RadioChoiceBinding;

/** The form screens, opened through the app's navigation, show their view models and write input back. */
@RunWith(RobolectricTestRunner.class)
public class FormScreensTest {

    /** Starts the app, goes to the destination and returns the first fragment of the class found under the host. */
    static <T extends Fragment> T open(int destination, Class<T> type) {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        main.navController.navigate(destination);
        ShadowLooper.idleMainLooper();
        return find(main.getSupportFragmentManager(), type);
    }

    static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T inner = find(fragment.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    @Test
    public void theNewMacroFormTakesTheNameThenGoesOnToTheAppStep() {
        MacroCreateFragment create = open(R.id.editMacroFragment, MacroCreateFragment.class);
        assertEquals(View.VISIBLE, create.binding.mInputLayout.getVisibility());
        create.binding.mInputLayout.getEditText().setText("Farm run");
        assertEquals("Farm run", create.viewModel.description);

        create.binding.mButtonTwo.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, create.viewModel.rank);
        assertEquals(View.GONE, create.binding.mInputLayout.getVisibility());
        assertEquals(View.VISIBLE, create.binding.mInputText.getVisibility());
        // A tap on the app's label opens the list of apps to pick from.
        create.binding.mInputText.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // The last step asks for the orientation: the check writes the option's flag.
        create.binding.mButtonTwo.performClick();
        ShadowLooper.idleMainLooper();
        CheckBox portrait = (CheckBox) ((ViewGroup) create.binding.getRoot()).getChildAt(2);
        assertEquals(View.VISIBLE, portrait.getVisibility());
        assertEquals(create.viewModel.landscape, portrait.isChecked());
        portrait.performClick();
        assertEquals(portrait.isChecked(), create.viewModel.landscape);
    }

    @Test
    public void theNewMacroFormsPortraitStepShowsNoAppLabel() {
        MacroCreateFragment create = open(R.id.editMacroFragment, MacroCreateFragment.class);
        create.binding.mInputLayout.getEditText().setText("Farm run");
        create.binding.mButtonTwo.performClick();
        create.binding.mButtonTwo.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, create.viewModel.rank);
        assertEquals(View.GONE, create.binding.mInputText.getVisibility());
    }

    @Test
    public void theImageImportTakesTheNameAndOffersImportOnlyOnceAnImageIsPicked() {
        ImportImageFragment importer = open(R.id.importImageFragment, ImportImageFragment.class);
        assertFalse(importer.binding.secondaryButton.isEnabled());
        importer.binding.pickerView.getEditText().setText("button");
        assertEquals("button", importer.viewModel.label);

        importer.viewModel.bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        importer.viewModel.notifyPropertyChanged(176);
        ShadowLooper.idleMainLooper();
        assertTrue(importer.binding.secondaryButton.isEnabled());
    }

    @Test
    public void theWizardsDevicePageStoresTheChosenDeviceAndAsksAboutXiaomiOnlyForAPhone() {
        SettingsFragment2 page = open(R.id.wizardFragment, SettingsFragment2.class);
        RadioChoiceBinding binding = page.binding;
        // Nothing is chosen yet.
        assertEquals(-1, binding.optionGroup.getCheckedRadioButtonId());
        assertEquals(View.GONE, binding.secondaryGroup.getVisibility());

        ((RadioButton) binding.optionGroup.getChildAt(0)).setChecked(true);
        ((RadioButton) binding.secondaryGroup.getChildAt(0)).setChecked(true);
        ShadowLooper.idleMainLooper();
        assertEquals(0, page.viewModel.getDeviceType());
        assertEquals(View.VISIBLE, binding.secondaryGroup.getVisibility());
        assertTrue(page.viewModel.isXiaomi());

        ((RadioButton) binding.optionGroup.getChildAt(1)).setChecked(true);
        ShadowLooper.idleMainLooper();
        assertEquals(1, page.viewModel.getDeviceType());
        assertFalse(page.viewModel.isXiaomi());
        assertEquals(View.GONE, binding.secondaryGroup.getVisibility());
    }

    @Test
    public void theSetupWizardShowsEachOfItsPagesInTurn() {
        WizardFragment wizard = open(R.id.wizardFragment, WizardFragment.class);
        Class<?>[] pages = {ReportFragment.class, SettingsFragment.class, ContactFragment2.class, CategoryFragment.class,
                HelpFragment.class, NoticeFragment.class, ProfileFragment.class};
        for (int step = 1; step <= pages.length; step++) {
            wizard.wizardViewModel.moveTo(step);
            ShadowLooper.idleMainLooper();
            assertTrue(pages[step - 1].getSimpleName(), find(wizard.getChildFragmentManager(), (Class<Fragment>) pages[step - 1]) != null);
            if (step == 1) {
                // The overlay page asks for the permission's system screen.
                ReportFragment overlay = find(wizard.getChildFragmentManager(), ReportFragment.class);
                ((ViewGroup) overlay.binding.getRoot()).getChildAt(2).performClick();
                assertTrue(overlay.viewModel.connectedResult.getValue() != null);
            }
        }
    }
}
