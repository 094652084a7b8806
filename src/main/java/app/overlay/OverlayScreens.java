package app.overlay;

import android.util.SparseArray;

import app.formitems.PresenterFormItem;
import app.formitems.SliderItem;
import app.settings.ui.ChoiceScreen;
import app.settings.ui.SettingsScreen;
import app.ui6.AboutFragment;
import app.ui6.ChartFragment;
import app.ui6.ConverterG;
import app.ui6.DnsListFragment;
import app.ui6.EditFragment;
import app.ui6.ImagePreviewFragment;
import app.ui6.ListFragment;
import app.ui6.ListFragment2;
import app.ui6.ModeFragment2;
import app.ui6.NoteFragment;
import app.ui6.PreferencesFragment;
import app.ui6.ProfileFragment;
import app.ui6.ProfileFragment2;
import app.ui6.ProfileFragment3;
import app.ui6.SearchFragment;
import app.ui6.SettingsDetailFragment;
import app.ui6.TuningFragment;
import app.ui6.TypedFragment;
import app.ui7.ProviderLookup.ScreenFactory;
import inject.ValueProvider;

/**
 * The screens of the edit overlay's screen stack, by screen id (what each screen's getLayoutId
 * gives): each entry makes a new screen. Screens of one class that take a mode are listed once per
 * mode, under the id that mode gives. The dialogs' mode is the one the graph's screen providers
 * give them (app.check.AppHelpers), 0 (the result pops the stack) where none is known.
 */
public final class OverlayScreens {

    private OverlayScreens() {
    }

    public static SparseArray<ValueProvider<? extends ScreenFactory>> create() {
        SparseArray<ValueProvider<? extends ScreenFactory>> screens = new SparseArray<>();
        put(screens, 2, NoteFragment::new);
        put(screens, 3, ListFragment2::new);
        put(screens, 50, ProfileFragment::new);
        put(screens, 51, PreferencesFragment::new);
        put(screens, 52, AboutFragment::new);
        put(screens, 54, ListFragment::new);
        put(screens, 55, ChartFragment::new);
        put(screens, 61, () -> new TypedFragment(0));
        put(screens, 85, () -> new TypedFragment(1));
        put(screens, 63, () -> new TypedFragment(2));
        put(screens, 67, DnsListFragment::new);
        put(screens, 71, ImagePreviewFragment::new);
        put(screens, 75, EditFragment::new);
        put(screens, 78, TuningFragment::new);
        put(screens, 79, ProfileFragment2::new);
        put(screens, 81, () -> new ModeFragment2(0));
        put(screens, 402, () -> new ModeFragment2(1));
        put(screens, 83, () -> new ConverterG(2));
        put(screens, 86, () -> new ConverterG(3));
        put(screens, 64, () -> new ConverterG(4));
        put(screens, 88, ProfileFragment3::new);
        put(screens, 156, () -> new SettingsDetailFragment(1));
        put(screens, 157, () -> new SearchFragment(1));
        put(screens, 208, () -> new SettingsScreen(0));
        put(screens, 225, () -> new ChoiceScreen(0));
        put(screens, 301, () -> new SliderItem(1));
        put(screens, 302, PresenterFormItem::new);
        return screens;
    }

    private static void put(SparseArray<ValueProvider<? extends ScreenFactory>> screens, int id, ScreenFactory factory) {
        screens.put(id, () -> factory);
    }
}
