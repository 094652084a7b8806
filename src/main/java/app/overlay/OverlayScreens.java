package app.overlay;

import android.util.SparseArray;

import app.formitems.ImageCropItem;
import app.formitems.PresenterFormItem;
import app.formitems.SliderItem;
import app.formitems.TextInputItem;
import app.settings.ui.ActionCardItem;
import app.settings.ui.ChoiceScreen;
import app.settings.ui.CompactRowItem;
import app.settings.ui.DetailScreen;
import app.settings.ui.DualTextItem;
import app.settings.ui.EmptyCardItem;
import app.settings.ui.FlagsItem;
import app.settings.ui.HelpTipItem;
import app.settings.ui.GridCardItem;
import app.settings.ui.ItemSelectScreen;
import app.settings.ui.ListRowItem;
import app.settings.ui.ListScreen;
import app.settings.ui.NestedListItem;
import app.settings.ui.ObservedListItem;
import app.settings.ui.PointEditItem;
import app.settings.ui.PointListPickerScreen;
import app.settings.ui.PointPickerScreen;
import app.settings.ui.ReadyItem;
import app.settings.ui.SecondaryTipItem;
import app.settings.ui.SecuritySettingsFragment;
import app.settings.ui.SettingsListFragment;
import app.settings.ui.SettingsScreen;
import app.settings.ui.SimpleListItem;
import app.settings.ui.SpinnerChoiceScreen;
import app.settings.ui.TextInputScreen;
import app.settings.ui.TitledRowItem;
import app.ui6.AboutFragment;
import app.ui6.ChannelFragment;
import app.ui6.ChartFragment2;
import app.ui6.ChartFragment;
import app.ui6.ClickFragment;
import app.ui6.ConditionFragment;
import app.ui6.ConverterG;
import app.ui6.DetailFragment;
import app.ui6.DialogFragment;
import app.ui6.DnsListFragment;
import app.ui6.EditFragment;
import app.ui6.EmptyStateFragment;
import app.ui6.HistoryFragment;
import app.ui6.HomeFragment;
import app.ui6.ImagePreviewFragment;
import app.ui6.ListFragment2;
import app.ui6.ListFragment3;
import app.ui6.ListFragment;
import app.ui6.LoginFragment2;
import app.ui6.ModeFragment2;
import app.ui6.ModeFragment;
import app.ui6.MultiPageFragment;
import app.ui6.NoteFragment;
import app.ui6.LoopTabFragment;
import app.ui6.PlayerFragment;
import app.ui6.PreferencesFragment;
import app.ui6.ProfileFragment2;
import app.ui6.ProfileFragment3;
import app.ui6.RouteListFragment;
import app.ui6.ProfileFragment;
import app.ui6.ReaderFragment;
import app.ui6.RecordClickFragment;
import app.ui6.ResultFragment;
import app.ui6.SearchFragment;
import app.ui6.ServerDetailFragment;
import app.ui6.ServerListFragment;
import app.ui6.SettingsDetailFragment;
import app.ui6.SettingsFragment;
import app.ui6.StatusFragment2;
import app.ui6.StatusFragment3;
import app.ui6.ScriptStepFragment;
import app.ui6.SystemActionFragment;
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
        put(screens, 1, () -> new ModeFragment(0));
        put(screens, 401, () -> new ModeFragment(1));
        put(screens, 402, () -> new ModeFragment2(1));
        put(screens, 2, NoteFragment::new);
        put(screens, 3, ListFragment2::new);
        put(screens, 50, ProfileFragment::new);
        put(screens, 51, PreferencesFragment::new);
        put(screens, 52, AboutFragment::new);
        put(screens, 53, HomeFragment::new);
        put(screens, 54, ListFragment::new);
        put(screens, 55, ChartFragment::new);
        put(screens, 56, ReaderFragment::new);
        put(screens, 57, DetailFragment::new);
        put(screens, 58, ListFragment3::new);
        put(screens, 59, LoopTabFragment::new);
        put(screens, 60, () -> new MultiPageFragment(3));
        put(screens, 61, () -> new TypedFragment(0));
        put(screens, 62, RecordClickFragment::new);
        put(screens, 63, () -> new TypedFragment(2));
        put(screens, 64, () -> new ConverterG(4));
        put(screens, 65, HistoryFragment::new);
        put(screens, 66, () -> new MultiPageFragment(0));
        put(screens, 67, DnsListFragment::new);
        put(screens, 68, ScriptStepFragment::new);
        put(screens, 69, SystemActionFragment::new);
        put(screens, 70, ConditionFragment::new);
        put(screens, 73, LoginFragment2::new);
        put(screens, 72, () -> new MultiPageFragment(1));
        put(screens, 74, () -> new MultiPageFragment(2));
        put(screens, 75, EditFragment::new);
        put(screens, 76, PlayerFragment::new);
        put(screens, 77, StatusFragment2::new);
        put(screens, 78, TuningFragment::new);
        put(screens, 79, ProfileFragment2::new);
        put(screens, 80, ServerListFragment::new);
        put(screens, 81, () -> new ModeFragment2(0));
        put(screens, 82, () -> new MultiPageFragment(4));
        put(screens, 83, () -> new ConverterG(2));
        put(screens, 84, ServerDetailFragment::new);
        put(screens, 85, () -> new TypedFragment(1));
        put(screens, 86, () -> new ConverterG(3));
        put(screens, 87, RouteListFragment::new);
        put(screens, 88, ProfileFragment3::new);
        put(screens, 150, () -> new ResultFragment(1));
        put(screens, 151, () -> new ClickFragment(0));
        put(screens, 152, () -> new StatusFragment3(0));
        put(screens, 153, () -> new ChartFragment2(0));
        put(screens, 154, () -> new ChannelFragment(0));
        put(screens, 155, () -> new SettingsFragment(1));
        put(screens, 156, () -> new SettingsDetailFragment(1));
        put(screens, 157, () -> new SearchFragment(1));
        put(screens, 158, () -> new DialogFragment(0));
        put(screens, 159, () -> new ImagePreviewFragment(1));
        put(screens, 160, () -> new EmptyStateFragment(0));
        put(screens, 201, () -> new ObservedListItem(0));
        put(screens, 202, () -> new SimpleListItem(0));
        put(screens, 203, () -> new CompactRowItem(0));
        put(screens, 204, () -> new TitledRowItem(0));
        put(screens, 205, () -> new ListRowItem(0));
        put(screens, 206, () -> new SettingsListFragment(0));
        put(screens, 207, () -> new SecuritySettingsFragment(0));
        put(screens, 208, () -> new SettingsScreen(0));
        put(screens, 209, () -> new DetailScreen(0));
        put(screens, 210, () -> new HelpTipItem(0));
        put(screens, 211, () -> new NestedListItem(0));
        put(screens, 212, () -> new GridCardItem(0));
        put(screens, 213, () -> new SecondaryTipItem(0));
        put(screens, 214, () -> new ActionCardItem(0));
        put(screens, 215, () -> new TextInputScreen(0));
        put(screens, 216, PointPickerScreen::new);
        put(screens, 217, PointListPickerScreen::new);
        put(screens, 218, SpinnerChoiceScreen::new);
        put(screens, 219, () -> new DualTextItem(0));
        put(screens, 220, () -> new PointEditItem(0));
        put(screens, 221, () -> new FlagsItem(0));
        put(screens, 222, () -> new ItemSelectScreen(0));
        put(screens, 223, () -> new ListScreen(0));
        put(screens, 224, () -> new ReadyItem(0));
        put(screens, 225, () -> new ChoiceScreen(0));
        put(screens, 226, () -> new EmptyCardItem(0));
        put(screens, 300, () -> new TextInputItem(0));
        put(screens, 301, () -> new SliderItem(1));
        put(screens, 302, PresenterFormItem::new);
        put(screens, 303, () -> new ImageCropItem(1));
        return screens;
    }

    private static void put(SparseArray<ValueProvider<? extends ScreenFactory>> screens, int id, ScreenFactory factory) {
        screens.put(id, () -> factory);
    }
}
