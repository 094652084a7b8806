/*
 * Turns a layout resource id and an inflated root view into the data binding object for that
 * layout. A static SparseIntArray maps each resource id to an internal index from 1 to 251.
 * getDataBinder splits that index into blocks of fifty: it sends 1 to 150 to three static helper
 * methods and handles 151 to 251 inline. Each case compares the root view's tag with one expected
 * string, then either calls the binding's constructor or wires the binding up from
 * ViewDataBinding.mapBindings, and throws IllegalArgumentException on any other tag. A View[]
 * overload covers a fixed subset of array-built bindings, getLayoutId maps a tag string back to a
 * resource id through LayoutIdLookup, and collectDependencies names two more mappers for the
 * library to merge with this one.
 */
package com.obrimex.mobile;

import android.util.SparseIntArray;
import util.Texts;
import binding.ActionBindingImpl;
import app.ui.binding.ActionCardBinding;
import app.ui.binding.ActionsItemBinding;
import app.ui.binding.BarrierTextBinding;
import app.ui.binding.ButtonBarWithIconBinding;
import app.ui.binding.ButtonTitleBinding;
import app.ui.binding.CardDetailBinding;
import app.ui.binding.CardItemBinding;
import app.ui.binding.CheckBoxPanelBinding;
import app.ui.binding.CheckableInputBinding;
import app.ui.binding.CheckableItemBinding2;
import app.ui.binding.ChipCardBinding;
import app.ui.binding.ChipItemBinding;
import app.ui.binding.ColorItemBindingImpl;
import app.ui.binding.ContactFormBinding;
import app.ui.binding.ContentBinding;
import app.ui.binding.DateTextBinding;
import app.ui.binding.DetailBinding3;
import binding.FormFieldsBinding2Impl;
import app.ui.binding.FragmentDetailBinding;
import binding.GuidelineItemBindingImpl;
import app.ui.binding.ImageBinding2;
import app.ui.binding.ImageDrawableBinding;
import binding.ImageItemBinding2Impl;
import app.ui.binding.ImageTextBinding2;
import app.ui.binding.ImageTextBinding6;
import app.ui.binding.ImageTextBinding;
import binding.InputFieldBinding2Impl;
import binding.InputLayoutBinding2Impl;
import app.ui.binding.ItemActionBinding;
import binding.ItemListBinding2Impl;
import app.ui.binding.ItemStatusBinding;
import app.ui.binding.LabelBinding;
import app.ui.binding.ListItemPhotoBinding;
import app.ui.binding.ListPanelBinding;
import app.ui.binding.LoginBinding;
import app.ui.binding.LoginFormBinding3;
import app.ui.binding.NavBarBinding;
import app.ui.binding.OptionCheckBinding;
import app.ui.binding.ProfileCardBinding;
import app.ui.binding.ScaleFormBinding;
import app.ui.binding.ScoreDetailBinding;
import binding.SearchBarBindingImpl;
import app.ui.binding.SectionBinding;
import app.ui.binding.TextValueBinding;
import app.ui.binding.SettingsDetailBinding;
import app.ui.binding.SimpleItemBinding;
import app.ui.binding.TagChipBinding;
import app.ui.binding.TextFieldsBinding;
import app.ui.binding.TextInputFormBinding;
import binding.TextInputPairBindingImpl;
import app.ui.binding.TimerProgressBinding;
import app.ui.binding.ToolbarBinding;
import binding.ValueInputBindingImpl;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import app.ui.binding.ImageViewBinding;
import com.obrimex.mobile.customview.IconView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.obrimex.mobile.customview.ChipSelectorView;
import com.obrimex.mobile.customview.ContainerView;
import com.obrimex.mobile.customview.EmptyStateView;
import com.obrimex.mobile.customview.ControlButton;
import com.obrimex.mobile.customview.ItemCardView;
import com.obrimex.mobile.customview.StatusView;
import com.obrimex.mobile.customview.ActionIcon;
import com.obrimex.mobile.customview.GalleryView;
import app.ui.binding.ActionImageBinding;
import app.ui.binding.ButtonRowBinding;
import app.ui.binding.ActionTabsBinding;
import app.ui.binding.AspectRatioPanelBinding;
import app.ui.binding.AvatarButtonBinding;
import app.ui.binding.ArticleFormBinding;
import app.ui.binding.CheckBoxFormBinding3;
import app.ui.binding.CheckableFieldBinding3;
import app.ui.binding.CheckableFormBinding;
import app.ui.binding.ColorPickerDialogBindingImpl;
import app.ui.binding.ChipSelectionBinding;
import app.ui.binding.ContentBinding3;
import app.ui.binding.DetailBinding2;
import app.ui.binding.EditorFormBinding;
import app.ui.binding.EditorPanelBinding;
import app.ui.binding.FormDetailBinding;
import app.ui.binding.FormFieldsBinding;
import app.ui.binding.FormItemBinding2;
import app.ui.binding.FunctionPickerBinding;
import app.ui.binding.ImageActionBinding;
import app.ui.binding.ImageBinding;
import app.ui.binding.ImageButtonBinding;
import app.ui.binding.ImageButtonBinding2;
import app.ui.binding.ImageButtonBinding3;
import app.ui.binding.ImageCaptureFragmentBinding;
import app.ui.binding.IconActionBinding;
import app.ui.binding.IconTripleBinding;
import app.ui.binding.IncludeFieldBinding;
import app.ui.binding.ItemActionsBinding;
import app.ui.binding.ItemDetailBinding;
import app.ui.binding.ItemFormBinding;
import app.ui.binding.ItemRowBinding;
import app.ui.binding.LoginFormBinding2;
import app.ui.binding.LoginFormBinding4;
import app.ui.binding.NoteFieldBinding;
import binding.PageBinding;
import app.ui.binding.PlanItemBinding;
import app.ui.binding.ProfileFormBinding;
import app.ui.binding.ScrollChipsBinding;
import app.ui.binding.ScrollGroupBinding;
import app.ui.binding.ScrollPanelBinding;
import app.ui.binding.ScrollPanelBindingImpl;
import app.ui.binding.SelectionRowBinding;
import app.ui.binding.SettingsItemBinding;
import app.ui.binding.StatusRowBinding;
import app.ui.binding.StatusSectionBinding;
import app.ui.binding.TabBarBinding2;
import app.ui.binding.TabItemBinding;
import app.ui.binding.TripleControlBinding;
import util.TextUtil;
import android.view.ViewStub;
import com.google.android.material.tabs.TabLayout;
import com.obrimex.mobile.customview.AmountInputView;
import util.StringConcat;
import app.ui.binding.ActionBarBinding;
import app.ui.binding.DataChangeCallback;
import binding.AmountInputBinding;
import app.ui.binding.ButtonFieldBindingImpl;
import app.ui.binding.ItemSelectionCallback;
import app.ui.binding.ListCallback;
import app.ui.binding.PositionCallback;
import app.ui.binding.CardDetailBinding2;
import app.ui.binding.CardDetailBinding2.IndexChangedListener;
import app.ui.binding.CardDetailBinding2.ItemSelectedListener;
import app.ui.binding.CardDetailBinding2.ListChangedListener;
import app.ui.binding.CardDetailBinding2.NoteTextListener;
import app.ui.binding.CardDetailBinding2.OptionOneListener;
import app.ui.binding.CardDetailBinding2.OptionTwoListener;
import app.ui.binding.EditorActionContainerBinding;
import app.ui.binding.ListContainerBinding3;
import app.ui.binding.ItemListBinding;
import app.ui.binding.IconRowBinding;
import binding.IconTextBindingImpl;
import binding.RefreshListBinding2Impl;
import app.ui.binding.IconTextBinding;
import binding.ImagePreviewBinding;
import app.ui.binding.ItemFormBinding2;
import app.ui.binding.ItemListCallback;
import app.ui.binding.SearchTextCallback;
import app.ui.binding.SelectedIndexCallback;
import app.ui.binding.SelectedItemCallback;
import binding.Layout101Binding;
import app.ui.binding.SummaryBinding2;
import binding.Layout104Binding;
import binding.Layout106Binding;
import binding.Layout107Binding;
import binding.Layout108Binding;
import binding.Layout110Binding;
import app.ui.binding.TextInputBinding3;
import binding.Layout113Binding;
import binding.Layout114Binding;
import app.ui.binding.RecordDetailBinding;
import app.ui.binding.RouteDetailBinding;
import app.ui.binding.SettingsFormBinding3;
import app.ui.binding.ToolbarIconsBinding2;
import app.ui.binding.TextFieldImageBindingImpl;
import app.ui.binding.EditorFormBinding2;
import app.ui.binding.TextFieldsBinding2;
import binding.Layout123Binding;
import binding.Layout124Binding;
import binding.Layout125Binding;
import app.ui.binding.LoginFormBinding5;
import binding.Layout127Binding;
import binding.Layout128Binding;
import app.ui.binding.EditFormBinding;
import binding.Layout131Binding;
import app.ui.binding.FormBinding2;
import app.ui.binding.RadioFormBinding;
import app.ui.binding.SearchInputBinding;
import app.ui.binding.CheckBoxFieldBinding;
import binding.Layout146Binding;
import app.ui.binding.ItemEditBinding;
import binding.Layout148Binding;
import binding.Layout149Binding;
import binding.Layout150Binding;
import binding.ScrollTextBinding;
import app.ui.binding.SeekBarBinding3;
import app.ui.binding.SingleTextBinding;
import binding.TextValueBindingImpl;
import app.ui.binding.BaseToolbarBinding;
import app.ui.binding.TextFieldLayoutBinding;
import androidx.appcompat.widget.AppCompatSeekBar;
import com.obrimex.mobile.customview.ControlView;
import com.obrimex.mobile.customview.PreviewView;
import com.obrimex.mobile.customview.ActionSheetView;
import app.ui.binding.AccountFormBinding;
import app.ui.binding.AccountFormBinding2;
import app.ui.binding.ActionBinding2;
import app.ui.binding.ActionPanelWithItemBinding;
import app.ui.binding.ActionSheetBinding;
import app.ui.binding.AddressFormBinding;
import app.ui.binding.AutoOffSettingsBinding;
import app.ui.binding.ButtonBarBinding2;
import app.ui.binding.ButtonBinding2;
import app.ui.binding.ButtonBinding3;
import app.ui.binding.ButtonBinding4;
import app.ui.binding.CaptionBinding;
import app.ui.binding.CaptureSettingsBinding;
import app.ui.binding.CardItemBinding2;
import app.ui.binding.CheckableItemBindingImpl;
import app.ui.binding.ChipFilterBinding;
import app.ui.binding.ConfigBindingImpl;
import app.ui.binding.TitleCardBindingBase;
import app.ui.binding.ContentPanelBinding;
import app.ui.binding.CredentialsBinding;
import app.ui.binding.CustomViewBinding2;
import app.ui.binding.CustomViewBinding3;
import app.ui.binding.DetailBinding;
import app.ui.binding.DetailBinding4;
import app.ui.binding.EditFormBinding2;
import binding.EditInputBinding;
import app.ui.binding.EditTextBindingImpl;
import app.ui.binding.EmptyBinding;
import app.ui.binding.EmptyStateBinding;
import app.ui.binding.EmptyStateBinding2;
import app.ui.binding.FabLayoutBinding;
import app.ui.binding.FormBinding;
import app.ui.binding.FormEditBinding;
import app.ui.binding.FourImageBinding;
import app.ui.binding.HeaderBinding;
import app.ui.binding.IconLabelBinding;
import app.ui.binding.IconPairBinding;
import app.ui.binding.ImageGridWithIdsBinding;
import app.ui.binding.ItemActionBinding2;
import app.ui.binding.ItemCardBinding;
import app.ui.binding.ItemDetailBinding2;
import app.ui.binding.ItemDetailBinding5;
import app.ui.binding.ItemDetailBinding6;
import app.ui.binding.ItemGridBinding;
import app.ui.binding.ItemPanelBinding;
import binding.LinearContainerBinding;
import app.ui.binding.ListBinding;
import app.ui.binding.ListRefreshBinding;
import app.ui.binding.RefreshBinding2;
import app.ui.binding.TextPairBinding;
import app.ui.binding.OptionCheckedListener;
import app.ui.binding.OptionEnabledListener;
import app.ui.binding.LoginFormBinding;
import app.ui.binding.MainContentBinding;
import app.ui.binding.OrderPanelBinding;
import app.ui.binding.PagerControlsBinding;
import app.ui.binding.PhotoCardBinding;
import app.ui.binding.PlaceholderBinding;
import app.ui.binding.PlaceholderBinding2;
import app.ui.binding.PlanCardBinding;
import app.ui.binding.PlayerControlsBinding;
import app.ui.binding.PlayerHeaderBinding;
import app.ui.binding.ProfileEditBinding;
import app.ui.binding.ProfileFormBinding2;
import app.ui.binding.RadioGroupBinding3;
import app.ui.binding.RadioOptionsBinding;
import app.ui.binding.RefreshListBinding;
import app.ui.binding.RefreshListBinding2;
import app.ui.binding.RefreshListBinding3;
import app.ui.binding.ReviewFormBinding;
import app.ui.binding.ScrollFormBinding;
import app.ui.binding.ScrollFormBinding2;
import app.ui.binding.SeekBarBinding;
import app.ui.binding.SendButtonBinding;
import app.ui.binding.SettingsFormBinding;
import app.ui.binding.SettingsFormBinding2;
import app.ui.binding.SettingsFormBinding4;
import app.ui.binding.SimpleFieldBinding;
import app.ui.binding.SpinnerBinding;
import app.ui.binding.SplitButtonsBinding;
import app.ui.binding.StatusBarBinding;
import app.ui.binding.StatusBinding;
import app.ui.binding.StatusTextBinding;
import app.ui.binding.SummaryBinding;
import app.ui.binding.TagEditorBinding;
import app.ui.binding.TextFieldsBinding3;
import app.ui.binding.TitleBinding;
import app.ui.binding.TitleTextBinding;
import app.ui.binding.ToolbarBinding2;
import app.ui.binding.ToolbarIconsBinding;
import util.StringUtil;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obrimex.mobile.customview.CustomRecyclerView;
import java.util.ArrayList;
import java.util.List;
import app.ui.binding.ButtonBinding;
import app.ui.binding.InputFieldBinding5;
import app.ui.binding.ItemDetailBinding3;
import app.ui.binding.TextButtonBindingImpl;
import java.util.HashMap;
import view.AccessibilityHelper;

/**
 * Holds one static table that turns layout resource ids into this mapper's own layout indices. The
 * table is filled once, when the class is initialized, so every lookup sees all 238 entries.
 *
 * Maps layout ids to data bindings for this module. Each localized id from 151 to 238 accepts
 * exactly one root tag string, and any other tag throws. A layout id with no entry yields null,
 * which is how a mapper declines a layout it does not own.
 *
 * Maps a layout id to the binding class for that layout. Every case keeps the same rule: the root
 * view's tag must equal that case's "layout/..._0" literal exactly, or an IllegalArgumentException
 * is thrown that carries the received tag. Ids with no case fall through to null instead of
 * throwing.
 *
 * Holds two lookup tables for this module's binding layouts, each sized for the 238 tags listed in
 * LayoutIdLookup. Only the tag-to-id map is filled in this class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to this mapper's internal layout indices
  public static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(238);

  static {
    // Keys from here to index 238 are numeric literals and their values are indices. The keys are
    // not contiguous, but the indices run from 1 to 238 without a gap, and getDataBinder relies on
    // that when it divides by fifty. These keys line up in order with the numeric values in
    // LayoutIdLookup.sKeys, so a tag string can reach its index in two steps. SparseIntArray.put
    // on a key that is already present replaces the earlier index, so a repeated key would leave
    // only the later index.
    LAYOUT_ID_LOOKUP.put(2131492894, 1);
    LAYOUT_ID_LOOKUP.put(2131492895, 2);
    LAYOUT_ID_LOOKUP.put(2131492896, 3);
    LAYOUT_ID_LOOKUP.put(2131492897, 4);
    LAYOUT_ID_LOOKUP.put(2131492898, 5);
    LAYOUT_ID_LOOKUP.put(2131492899, 6);
    LAYOUT_ID_LOOKUP.put(2131492900, 7);
    LAYOUT_ID_LOOKUP.put(2131492901, 8);
    LAYOUT_ID_LOOKUP.put(2131492902, 9);
    LAYOUT_ID_LOOKUP.put(2131492903, 10);
    LAYOUT_ID_LOOKUP.put(2131492904, 11);
    LAYOUT_ID_LOOKUP.put(2131492905, 12);
    LAYOUT_ID_LOOKUP.put(2131492906, 13);
    LAYOUT_ID_LOOKUP.put(2131492907, 14);
    LAYOUT_ID_LOOKUP.put(2131492908, 15);
    LAYOUT_ID_LOOKUP.put(2131492909, 16);
    LAYOUT_ID_LOOKUP.put(2131492910, 17);
    // Index 18's key is seventeen above index 17's key (2131492927 minus 2131492910). Any key in
    // that gap is absent, so SparseIntArray.get returns 0 for it and getDataBinder treats the
    // layout as belonging to another mapper.
    LAYOUT_ID_LOOKUP.put(2131492927, 18);
    LAYOUT_ID_LOOKUP.put(2131492928, 19);
    // Here the key skips one value, 2131492929, while the index still steps from 19 to 20. The
    // indices stay dense even where the keys are not, which is what keeps the blocks of fifty
    // aligned.
    LAYOUT_ID_LOOKUP.put(2131492930, 20);
    LAYOUT_ID_LOOKUP.put(2131492931, 21);
    LAYOUT_ID_LOOKUP.put(2131492932, 22);
    LAYOUT_ID_LOOKUP.put(2131492933, 23);
    LAYOUT_ID_LOOKUP.put(2131492934, 24);
    LAYOUT_ID_LOOKUP.put(2131492935, 25);
    LAYOUT_ID_LOOKUP.put(2131492936, 26);
    LAYOUT_ID_LOOKUP.put(2131492937, 27);
    LAYOUT_ID_LOOKUP.put(2131492938, 28);
    LAYOUT_ID_LOOKUP.put(2131492939, 29);
    LAYOUT_ID_LOOKUP.put(2131492940, 30);
    LAYOUT_ID_LOOKUP.put(2131492941, 31);
    LAYOUT_ID_LOOKUP.put(2131492942, 32);
    LAYOUT_ID_LOOKUP.put(2131492943, 33);
    LAYOUT_ID_LOOKUP.put(2131492944, 34);
    LAYOUT_ID_LOOKUP.put(2131492945, 35);
    LAYOUT_ID_LOOKUP.put(2131492947, 36);
    LAYOUT_ID_LOOKUP.put(2131492948, 37);
    LAYOUT_ID_LOOKUP.put(2131492949, 38);
    LAYOUT_ID_LOOKUP.put(2131492950, 39);
    LAYOUT_ID_LOOKUP.put(2131492952, 40);
    LAYOUT_ID_LOOKUP.put(2131492953, 41);
    LAYOUT_ID_LOOKUP.put(2131492954, 42);
    LAYOUT_ID_LOOKUP.put(2131492955, 43);
    LAYOUT_ID_LOOKUP.put(2131492956, 44);
    LAYOUT_ID_LOOKUP.put(2131492957, 45);
    LAYOUT_ID_LOOKUP.put(2131492958, 46);
    LAYOUT_ID_LOOKUP.put(2131492959, 47);
    LAYOUT_ID_LOOKUP.put(2131492960, 48);
    LAYOUT_ID_LOOKUP.put(2131492961, 49);
    // Index 50 is the last index that getDataBinderForLayout handles: (50 - 1) / 50 is 0. The next
    // entry, index 51, gives 50 / 50 = 1 and goes to getDataBinderForLayoutTwo.
    LAYOUT_ID_LOOKUP.put(2131492962, 50);
    LAYOUT_ID_LOOKUP.put(2131492963, 51);
    LAYOUT_ID_LOOKUP.put(2131492964, 52);
    LAYOUT_ID_LOOKUP.put(2131492965, 53);
    LAYOUT_ID_LOOKUP.put(2131492966, 54);
    LAYOUT_ID_LOOKUP.put(2131492967, 55);
    LAYOUT_ID_LOOKUP.put(2131492968, 56);
    LAYOUT_ID_LOOKUP.put(2131492969, 57);
    LAYOUT_ID_LOOKUP.put(2131492970, 58);
    LAYOUT_ID_LOOKUP.put(2131492971, 59);
    LAYOUT_ID_LOOKUP.put(2131492972, 60);
    LAYOUT_ID_LOOKUP.put(2131492973, 61);
    LAYOUT_ID_LOOKUP.put(2131492974, 62);
    LAYOUT_ID_LOOKUP.put(2131492975, 63);
    LAYOUT_ID_LOOKUP.put(2131492976, 64);
    LAYOUT_ID_LOOKUP.put(2131492977, 65);
    LAYOUT_ID_LOOKUP.put(2131492978, 66);
    LAYOUT_ID_LOOKUP.put(2131492979, 67);
    LAYOUT_ID_LOOKUP.put(2131492980, 68);
    LAYOUT_ID_LOOKUP.put(2131492981, 69);
    LAYOUT_ID_LOOKUP.put(2131492982, 70);
    LAYOUT_ID_LOOKUP.put(2131492983, 71);
    LAYOUT_ID_LOOKUP.put(2131492984, 72);
    LAYOUT_ID_LOOKUP.put(2131492985, 73);
    LAYOUT_ID_LOOKUP.put(2131492986, 74);
    LAYOUT_ID_LOOKUP.put(2131492987, 75);
    LAYOUT_ID_LOOKUP.put(2131492988, 76);
    LAYOUT_ID_LOOKUP.put(2131492989, 77);
    LAYOUT_ID_LOOKUP.put(2131492990, 78);
    LAYOUT_ID_LOOKUP.put(2131492991, 79);
    LAYOUT_ID_LOOKUP.put(2131492992, 80);
    LAYOUT_ID_LOOKUP.put(2131492993, 81);
    LAYOUT_ID_LOOKUP.put(2131492994, 82);
    LAYOUT_ID_LOOKUP.put(2131492995, 83);
    LAYOUT_ID_LOOKUP.put(2131492996, 84);
    LAYOUT_ID_LOOKUP.put(2131492997, 85);
    LAYOUT_ID_LOOKUP.put(2131492998, 86);
    LAYOUT_ID_LOOKUP.put(2131492999, 87);
    LAYOUT_ID_LOOKUP.put(2131493000, 88);
    LAYOUT_ID_LOOKUP.put(2131493001, 89);
    LAYOUT_ID_LOOKUP.put(2131493002, 90);
    LAYOUT_ID_LOOKUP.put(2131493003, 91);
    LAYOUT_ID_LOOKUP.put(2131493004, 92);
    LAYOUT_ID_LOOKUP.put(2131493005, 93);
    LAYOUT_ID_LOOKUP.put(2131493006, 94);
    LAYOUT_ID_LOOKUP.put(2131493007, 95);
    LAYOUT_ID_LOOKUP.put(2131493008, 96);
    LAYOUT_ID_LOOKUP.put(2131493009, 97);
    LAYOUT_ID_LOOKUP.put(2131493010, 98);
    LAYOUT_ID_LOOKUP.put(2131493011, 99);
    // Index 100 is the last index of block 1 and index 101 is the first of block 2, which
    // inflateBinding handles. So a layout's helper is fixed by its position in this table, not by
    // its key.
    LAYOUT_ID_LOOKUP.put(2131493012, 100);
    LAYOUT_ID_LOOKUP.put(2131493013, 101);
    LAYOUT_ID_LOOKUP.put(2131493014, 102);
    LAYOUT_ID_LOOKUP.put(2131493015, 103);
    LAYOUT_ID_LOOKUP.put(2131493016, 104);
    LAYOUT_ID_LOOKUP.put(2131493017, 105);
    LAYOUT_ID_LOOKUP.put(2131493018, 106);
    LAYOUT_ID_LOOKUP.put(2131493019, 107);
    LAYOUT_ID_LOOKUP.put(2131493020, 108);
    LAYOUT_ID_LOOKUP.put(2131493021, 109);
    LAYOUT_ID_LOOKUP.put(2131493022, 110);
    LAYOUT_ID_LOOKUP.put(2131493023, 111);
    LAYOUT_ID_LOOKUP.put(2131493024, 112);
    LAYOUT_ID_LOOKUP.put(2131493025, 113);
    LAYOUT_ID_LOOKUP.put(2131493026, 114);
    LAYOUT_ID_LOOKUP.put(2131493027, 115);
    LAYOUT_ID_LOOKUP.put(2131493028, 116);
    LAYOUT_ID_LOOKUP.put(2131493029, 117);
    LAYOUT_ID_LOOKUP.put(2131493030, 118);
    LAYOUT_ID_LOOKUP.put(2131493031, 119);
    LAYOUT_ID_LOOKUP.put(2131493032, 120);
    LAYOUT_ID_LOOKUP.put(2131493033, 121);
    LAYOUT_ID_LOOKUP.put(2131493034, 122);
    LAYOUT_ID_LOOKUP.put(2131493035, 123);
    LAYOUT_ID_LOOKUP.put(2131493036, 124);
    LAYOUT_ID_LOOKUP.put(2131493037, 125);
    LAYOUT_ID_LOOKUP.put(2131493038, 126);
    LAYOUT_ID_LOOKUP.put(2131493039, 127);
    LAYOUT_ID_LOOKUP.put(2131493040, 128);
    LAYOUT_ID_LOOKUP.put(2131493041, 129);
    LAYOUT_ID_LOOKUP.put(2131493042, 130);
    LAYOUT_ID_LOOKUP.put(2131493043, 131);
    LAYOUT_ID_LOOKUP.put(2131493044, 132);
    LAYOUT_ID_LOOKUP.put(2131493045, 133);
    LAYOUT_ID_LOOKUP.put(2131493046, 134);
    LAYOUT_ID_LOOKUP.put(2131493047, 135);
    LAYOUT_ID_LOOKUP.put(2131493048, 136);
    LAYOUT_ID_LOOKUP.put(2131493049, 137);
    LAYOUT_ID_LOOKUP.put(2131493050, 138);
    LAYOUT_ID_LOOKUP.put(2131493051, 139);
    LAYOUT_ID_LOOKUP.put(2131493052, 140);
    LAYOUT_ID_LOOKUP.put(2131493053, 141);
    LAYOUT_ID_LOOKUP.put(2131493054, 142);
    LAYOUT_ID_LOOKUP.put(2131493055, 143);
    LAYOUT_ID_LOOKUP.put(2131493056, 144);
    LAYOUT_ID_LOOKUP.put(2131493057, 145);
    LAYOUT_ID_LOOKUP.put(2131493058, 146);
    // The key 2131493059 is skipped between indices 146 and 147, so a lookup with that key returns
    // 0 and falls to the null at the end of getDataBinder.
    LAYOUT_ID_LOOKUP.put(2131493060, 147);
    LAYOUT_ID_LOOKUP.put(2131493061, 148);
    LAYOUT_ID_LOOKUP.put(2131493062, 149);
    LAYOUT_ID_LOOKUP.put(2131493063, 150);
    // Index 151 is the first index that getDataBinder resolves in its own body rather than in a
    // helper: (151 - 1) / 50 is 3, which selects the inline switch that covers 151 to 200.
    LAYOUT_ID_LOOKUP.put(2131493064, 151);
    LAYOUT_ID_LOOKUP.put(2131493065, 152);
    LAYOUT_ID_LOOKUP.put(2131493066, 153);
    LAYOUT_ID_LOOKUP.put(2131493067, 154);
    LAYOUT_ID_LOOKUP.put(2131493068, 155);
    LAYOUT_ID_LOOKUP.put(2131493069, 156);
    LAYOUT_ID_LOOKUP.put(2131493070, 157);
    LAYOUT_ID_LOOKUP.put(2131493071, 158);
    LAYOUT_ID_LOOKUP.put(2131493072, 159);
    LAYOUT_ID_LOOKUP.put(2131493073, 160);
    LAYOUT_ID_LOOKUP.put(2131493074, 161);
    LAYOUT_ID_LOOKUP.put(2131493075, 162);
    LAYOUT_ID_LOOKUP.put(2131493076, 163);
    LAYOUT_ID_LOOKUP.put(2131493077, 164);
    LAYOUT_ID_LOOKUP.put(2131493078, 165);
    LAYOUT_ID_LOOKUP.put(2131493079, 166);
    LAYOUT_ID_LOOKUP.put(2131493080, 167);
    LAYOUT_ID_LOOKUP.put(2131493081, 168);
    LAYOUT_ID_LOOKUP.put(2131493082, 169);
    LAYOUT_ID_LOOKUP.put(2131493083, 170);
    LAYOUT_ID_LOOKUP.put(2131493086, 171);
    LAYOUT_ID_LOOKUP.put(2131493087, 172);
    LAYOUT_ID_LOOKUP.put(2131493088, 173);
    LAYOUT_ID_LOOKUP.put(2131493089, 174);
    LAYOUT_ID_LOOKUP.put(2131493090, 175);
    LAYOUT_ID_LOOKUP.put(2131493091, 176);
    LAYOUT_ID_LOOKUP.put(2131493092, 177);
    LAYOUT_ID_LOOKUP.put(2131493093, 178);
    LAYOUT_ID_LOOKUP.put(2131493094, 179);
    LAYOUT_ID_LOOKUP.put(2131493095, 180);
    LAYOUT_ID_LOOKUP.put(2131493096, 181);
    LAYOUT_ID_LOOKUP.put(2131493097, 182);
    LAYOUT_ID_LOOKUP.put(2131493098, 183);
    LAYOUT_ID_LOOKUP.put(2131493099, 184);
    LAYOUT_ID_LOOKUP.put(2131493100, 185);
    LAYOUT_ID_LOOKUP.put(2131493101, 186);
    LAYOUT_ID_LOOKUP.put(2131493102, 187);
    LAYOUT_ID_LOOKUP.put(2131493103, 188);
    LAYOUT_ID_LOOKUP.put(2131493104, 189);
    LAYOUT_ID_LOOKUP.put(2131493105, 190);
    LAYOUT_ID_LOOKUP.put(2131493106, 191);
    LAYOUT_ID_LOOKUP.put(2131493107, 192);
    // Index 193 has an entry here, and LayoutIdLookup gives its tag, but getDataBinder has no case
    // 193. A layout with key 2131493108 passes the ownership test, its tag is checked for null,
    // and then it breaks out to the final return null.
    LAYOUT_ID_LOOKUP.put(2131493108, 193);
    LAYOUT_ID_LOOKUP.put(2131493109, 194);
    LAYOUT_ID_LOOKUP.put(2131493110, 195);
    LAYOUT_ID_LOOKUP.put(2131493111, 196);
    LAYOUT_ID_LOOKUP.put(2131493113, 197);
    LAYOUT_ID_LOOKUP.put(2131493114, 198);
    LAYOUT_ID_LOOKUP.put(2131493115, 199);
    LAYOUT_ID_LOOKUP.put(2131493116, 200);
    LAYOUT_ID_LOOKUP.put(2131493117, 201);
    LAYOUT_ID_LOOKUP.put(2131493118, 202);
    LAYOUT_ID_LOOKUP.put(2131493119, 203);
    LAYOUT_ID_LOOKUP.put(2131493120, 204);
    LAYOUT_ID_LOOKUP.put(2131493121, 205);
    LAYOUT_ID_LOOKUP.put(2131493122, 206);
    LAYOUT_ID_LOOKUP.put(2131493123, 207);
    LAYOUT_ID_LOOKUP.put(2131493124, 208);
    LAYOUT_ID_LOOKUP.put(2131493125, 209);
    LAYOUT_ID_LOOKUP.put(2131493126, 210);
    LAYOUT_ID_LOOKUP.put(2131493127, 211);
    LAYOUT_ID_LOOKUP.put(2131493128, 212);
    LAYOUT_ID_LOOKUP.put(2131493129, 213);
    LAYOUT_ID_LOOKUP.put(2131493130, 214);
    LAYOUT_ID_LOOKUP.put(2131493131, 215);
    LAYOUT_ID_LOOKUP.put(2131493132, 216);
    LAYOUT_ID_LOOKUP.put(2131493133, 217);
    LAYOUT_ID_LOOKUP.put(2131493135, 218);
    LAYOUT_ID_LOOKUP.put(2131493136, 219);
    LAYOUT_ID_LOOKUP.put(2131493145, 220);
    LAYOUT_ID_LOOKUP.put(2131493148, 221);
    LAYOUT_ID_LOOKUP.put(2131493149, 222);
    LAYOUT_ID_LOOKUP.put(2131493158, 223);
    LAYOUT_ID_LOOKUP.put(2131493162, 224);
    LAYOUT_ID_LOOKUP.put(2131493167, 225);
    LAYOUT_ID_LOOKUP.put(2131493174, 226);
    LAYOUT_ID_LOOKUP.put(2131493178, 227);
    LAYOUT_ID_LOOKUP.put(2131493180, 228);
    LAYOUT_ID_LOOKUP.put(2131493183, 229);
    // The keys jump from 2131493183 to 2131493271 while the indices step from 229 to 230. Indices
    // 230 to 238 again have consecutive keys, and index 238 is the last numeric entry.
    LAYOUT_ID_LOOKUP.put(2131493271, 230);
    LAYOUT_ID_LOOKUP.put(2131493272, 231);
    LAYOUT_ID_LOOKUP.put(2131493273, 232);
    LAYOUT_ID_LOOKUP.put(2131493274, 233);
    LAYOUT_ID_LOOKUP.put(2131493275, 234);
    LAYOUT_ID_LOOKUP.put(2131493276, 235);
    LAYOUT_ID_LOOKUP.put(2131493277, 236);
    LAYOUT_ID_LOOKUP.put(2131493278, 237);
    LAYOUT_ID_LOOKUP.put(2131493279, 238);
    // Layouts the code names by resource name (no pinned id): the sign-in screen and the number field's row.
    LAYOUT_ID_LOOKUP.put(com.obrimex.mobile.R.layout.update_picker, 250);
    // The remaining puts take their keys from R.layout constants rather than from literals, and
    // they are not in index order. SparseIntArray keeps its keys sorted on its own, so the order
    // of the puts has no effect on later lookups.
    LAYOUT_ID_LOOKUP.put(com.obrimex.mobile.R.layout.icon_label_row, 249);
    // The multi-detect editor's conditions page, the layout of its tab stub.
    LAYOUT_ID_LOOKUP.put(com.obrimex.mobile.R.layout.multi_detect_conditions, 244);
    // The spinner choice step's dialog and the image crop dialog.
    LAYOUT_ID_LOOKUP.put(com.obrimex.mobile.R.layout.code_snippet, 247);
    // Indices 247 and 248 are among the few named layouts that getDataBinder wires inline from
    // mapBindings; the other named layouts go straight to a two-argument constructor.
    LAYOUT_ID_LOOKUP.put(com.obrimex.mobile.R.layout.crop_layout, 248);
    // The detection form, the touch point dialog's header (an include of layout 150).
    LAYOUT_ID_LOOKUP.put(com.obrimex.mobile.R.layout.detection_form, 243);
    // A condition step's screen (70) and its condition page.
    LAYOUT_ID_LOOKUP.put(com.obrimex.mobile.R.layout.condition_tabs, 239);
    // Indices 239 and 240 fall in block 4 with indices 201 to 238, because (239 - 1) / 50 and (240
    // - 1) / 50 are both 4.
    LAYOUT_ID_LOOKUP.put(com.obrimex.mobile.R.layout.condition_page, 240);
    // A variable assignment step's screen (64).
    LAYOUT_ID_LOOKUP.put(com.obrimex.mobile.R.layout.value_setting, 241);
    // A record click step's screen (62).
    LAYOUT_ID_LOOKUP.put(com.obrimex.mobile.R.layout.record_click, 242);
    // A script step's screen (68).
    LAYOUT_ID_LOOKUP.put(com.obrimex.mobile.R.layout.script_step, 251);
    // A find-image step's text options and action page (stubs of layouts 83 and 88).
    LAYOUT_ID_LOOKUP.put(com.obrimex.mobile.R.layout.loop_text_options, 245);
    // Index 246 is the last put, but 251, set earlier for script_step, is the highest value in the
    // table. With 239 to 250 also present, every index from 1 to 251 is used, and block 5 of
    // getDataBinder holds only index 251.
    LAYOUT_ID_LOOKUP.put(com.obrimex.mobile.R.layout.loop_action_page, 246);
  }


  /**
   * Builds a new list on every call, holding the library's base adapters mapper and the mapper of
   * the com.obrimex.mobile.core package. The data binding library merges these with this mapper,
   * so layouts that this class does not own can still be resolved through them.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 equals the number of mappers added, so the list never grows. A third
    // dependency would only cause one internal resize.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obrimex.mobile.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves one inflated root view to its binding. SparseIntArray.get returns 0 for an absent key
   * and no entry maps to 0, so the > 0 test decides whether this mapper owns the layout, and a
   * layout it does not own returns null without its tag being read. For an owned layout a null tag
   * throws RuntimeException before any case runs. Example: layoutId 2131493064 gives index 151,
   * (151 - 1) / 50 = 3, and case 151 is tried.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View view, int layoutId) {
    int localizedLayoutId = LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and handed to each helper as an argument, so the helpers never read
      // it from the view themselves, and the non-null check below covers all of them.
      final Object tag = view.getTag();
      if(tag == null) {
        // The message names no layout, and it is thrown for any owned layout whose root has no
        // tag. This separates a root inflated without binding tags from one whose tag is present
        // but wrong.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in blocks of 50 ids.
      switch((localizedLayoutId - 1) / 50) {
        // Block 0 holds indices 1 to 50, since (1 - 1) / 50 and (50 - 1) / 50 are both 0. Each
        // helper returns its own null for an index it has no case for, and that null is returned
        // from here unchanged.
        case 0:  {
          return getDataBinderForLayout(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1:  {
          // getDataBinderForLayoutTwo receives only indices 51 to 100 from here; inside it, an
          // index outside its cases returns null.
          return getDataBinderForLayoutTwo(bindingComponent, view, localizedLayoutId, tag);
        }
        case 2:  {
          // inflateBinding takes indices 101 to 150 and answers null from its default branch for
          // anything else. Unlike the other two helpers, it tests each tag negatively and throws
          // first.
          return inflateBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        case 3:  {
          // Ids 151 to 200 are resolved inline. Every id in this range but 193 (ActivityFormBinding,
          // outside the build, see README) has a case that either returns or throws.
          switch(localizedLayoutId) {
            // The inline cases follow the helpers' rule. The literal is the receiver of equals, so
            // a tag that is not a String only fails the comparison, and the tag itself is never
            // dereferenced; a mismatch throws with the received tag appended to a fixed prefix.
            case 151: {
              if ("layout/dygphcwulhddmlahewlqrpuxchsjpeby_0".equals(tag)) {
                return new CheckableItemBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 152: {
              if ("layout/roqbopjhqptedgmqruvmjrmahuwvvi_0".equals(tag)) {
                return new TagEditorBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 153: {
              // Bindings built with a two-argument constructor get no mapping and no tag clearing
              // here. All of that is left to the binding class, and this method adds only the tag
              // check.
              if ("layout/gwvyjdtyfmhujhytxggvssnvwlqmkadn_0".equals(tag)) {
                return new AccountFormBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 154: {
              if ("layout/cjdlkajfcgdparoftbnlmlrtuk_0".equals(tag)) {
                return new ItemDetailBinding6(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 155: {
              if ("layout/rgkyjxwtalxdieqifxbjpqfvxvyghddrwsqjvi_0".equals(tag)) {
                return new FormBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 156: {
              if ("layout/ieaocjegyalffmrhamxnfttsfufvjepupt_0".equals(tag)) {
                return new ProfileEditBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 157: {
              if ("layout/rokeoxnarqveakduwnuhhupywp_0".equals(tag)) {
                return new CredentialsBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 158: {
              if ("layout/rjkucprqerwefnuhlgsjannvk_0".equals(tag)) {
                return new SendButtonBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 159: {
              if ("layout/rftncyaiwchvbbwdpchlkcuqkjdwcfytkmcwlr_0".equals(tag)) {
                return new CaptionBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 160: {
              if ("layout/gkahfvcwfrptxxywfynlpgssvognmgfibvpx_0".equals(tag)) {
                return new EditInputBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 161: {
              if ("layout/jwifdxoumfnrcmfnvtwiyenbhlnfpoarghrag_0".equals(tag)) {
                return new TitleTextBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 162: {
              if ("layout/ewrnvscobtixkuuwwmkhcnbjk_0".equals(tag)) {
                return new ItemPanelBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 163: {
              if ("layout/xbhlaqqtupprpflhegislescxgjowmgv_0".equals(tag)) {
                // This binding is built from an array of roots, so the single root is wrapped in a
                // one-element array. The View[] overload below builds the same class for index 163
                // from the caller's own array.
                View[] views = {view};
                return new OrderPanelBinding(bindingComponent, views);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 164: {
              if ("layout/swmadjsdmlkflpnpkypmphbggbaym_0".equals(tag)) {
                // Like 163, index 164 wraps its root in a one-element array, and the View[]
                // overload has a case 164 with the same tag literal.
                View[] views = {view};
                return new ToolbarIconsBinding(bindingComponent, views);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 165: {
              if ("layout/tfhtmyscieutiwngvyoengjgsfekgky_0".equals(tag)) {
                return new SettingsFormBinding3(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 166: {
              if ("layout/kaumgkbjrmdepybhcalhsiugeg_0".equals(tag)) {
                // Index 166 is the third array-built class in this block; the View[] overload
                // repeats its tag for the same class.
                View[] views = {view};
                return new HeaderBinding(bindingComponent, views);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 167: {
              if ("layout/mwljksaeeedvnyfdaaocmagta_0".equals(tag)) {
                return new AutoOffSettingsBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 168: {
              if ("layout/jtudmwbwgevgrkxjbihbfliwnptpmx_0".equals(tag)) {
                return new DetailBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 169: {
              if ("layout/jlwbxcirpafyjtuggryhgyiwxw_0".equals(tag)) {
                Object viewsWithIds = FourImageBinding.sViewsWithIds;
                // Five slots are mapped with FourImageBinding's id table: slot 0 is the
                // GalleryView and slots 1 to 4 are the four images. The constructor takes them in
                // the order 0, 2, 1, 4, 3. The four images share one type, so swapping two of
                // those arguments would still compile but would bind the wrong image to each
                // field.
                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, null, FourImageBinding.sViewsWithIds);
                GalleryView controlView = (GalleryView) bindings[0];
                AppCompatImageView secondImage = (AppCompatImageView) bindings[2];
                AppCompatImageView firstImage = (AppCompatImageView) bindings[1];
                AppCompatImageView fourthImage = (AppCompatImageView) bindings[4];
                AppCompatImageView thirdImage = (AppCompatImageView) bindings[3];
                FourImageBinding result = new FourImageBinding(bindingComponent, view, controlView, secondImage, firstImage, fourthImage, thirdImage);
                // Assigning -1L sets all 64 bits of the dirty mask. Every hand-wired case here
                // sets this field before calling invalidateAll or the helpers' matching calls,
                // using whichever field name its class declares.
                result.mDirtyFlags = -1L;
                // Only the GalleryView's tag is cleared in this case. mapBindings has already read
                // the tags to fill the slots, so clearing them afterwards does not change which
                // slot a view landed in.
                controlView.setTag(null);
                // setRootTag stores this binding on the root view after the child tags are cleared
                // and before invalidateAll. The hand-wired inline cases keep that order, except
                // 236, which tags the root with an explicit key instead.
                result.setRootTag(view);
                result.invalidateAll();
                return result;
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 170: {
              if ("layout/udqwtwgytvilafpcfafxvmliiolf_0".equals(tag)) {
                return new StatusBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 171: {
              if ("layout/tfqbaeyiyqmwjt_0".equals(tag)) {
                return new ProfileFormBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 172: {
              if ("layout/hxrrhopqijespmtwyoqffggc_0".equals(tag)) {
                return new MainContentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 173: {
              if ("layout/tlqsatbxjovhrpt_0".equals(tag)) {
                return new ReviewFormBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 174: {
              if ("layout/ewikpymahxgfngspgvcjgiung_0".equals(tag)) {
                return new ContentPanelBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 175: {
              if ("layout/biswpxcmdxyluhisjl_0".equals(tag)) {
                Object viewsWithIds = ListRefreshBinding.viewIds;
                // Slot 0 is a CoordinatorLayout, slot 1 an EmptyStateView, slot 2 a
                // SwipeRefreshLayout and slot 3 a ProgressBar, and the constructor takes them as
                // 0, 3, 1, 2. Cases 194 and 195 build two other classes from the same four-slot
                // shape, and case 196 adds a FloatingActionButton in slot 4.
                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, ListRefreshBinding.viewIds);
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
                ProgressBar progressBar = (ProgressBar) bindings[3];
                EmptyStateView recyclerView = (EmptyStateView) bindings[1];
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) bindings[2];
                ListRefreshBinding result = new ListRefreshBinding(bindingComponent, view, coordinatorLayout, progressBar, recyclerView, refreshLayout);
                // This class's flag field is dirtyFlags, while FourImageBinding's is mDirtyFlags.
                // The two spellings alternate from case to case, so each assignment has to follow
                // the class it names.
                result.dirtyFlags = -1L;
                // Tags are cleared on slots 0 and 1 through the locals. The tags of the refresh
                // layout and the progress bar are not changed in this method.
                coordinatorLayout.setTag(null);
                recyclerView.setTag(null);
                result.setRootTag(view);
                result.invalidateAll();
                return result;
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 176: {
              if ("layout/heybjahwjsmibbpylpmejmgmy_0".equals(tag)) {
                return new ScrollFormBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 177: {
              if ("layout/glbnreoqthplcwwr_0".equals(tag)) {
                return new SimpleFieldBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 178: {
              if ("layout/feqwxjetjobilphlungccm_0".equals(tag)) {
                return new TextFieldsBinding3(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 179: {
              if ("layout/dumfxgdlbkkeehvgxtundrmnkp_0".equals(tag)) {
                return new AccountFormBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 180: {
              if ("layout/gqutshqvamomkh_0".equals(tag)) {
                return new RefreshListBinding3(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 181: {
              if ("layout/ndlarkleablcqesryqpym_0".equals(tag)) {
                return new DetailBinding4(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 182: {
              if ("layout/xndauthbrtiatpuxqrkby_0".equals(tag)) {
                return new SettingsFormBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 183: {
              if ("layout/yystflkmxltxjjsxjmei_0".equals(tag)) {
                return new AddressFormBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 184: {
              if ("layout/ebcpjpmfokjjx_0".equals(tag)) {
                return new PlayerControlsBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 185: {
              if ("layout/gsnoukdfboubgx_0".equals(tag)) {
                return new LoginFormBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 186: {
              if ("layout/rmxmyyycpsrvaklqfosxklf_0".equals(tag)) {
                return new EditFormBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 187: {
              if ("layout/qvdesflteitcexv_0".equals(tag)) {
                return new ScrollFormBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 188: {
              if ("layout/hgwvdrmdhjyxrhhmbxxmr_0".equals(tag)) {
                return new SettingsFormBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 189: {
              if ("layout/fqcftmbuwsutxjtykfsco_0".equals(tag)) {
                return new ItemDetailBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 190: {
              if ("layout/mjwsipwtohsvtsjdhyocmj_0".equals(tag)) {
                return new ScoreDetailBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 191: {
              if ("layout/reclcdegrgfbunuepxd_0".equals(tag)) {
                Object viewsWithIds = FabLayoutBinding.sViewsWithIds;
                // Three slots come from FabLayoutBinding's id table: slot 0 is a
                // CoordinatorLayout, slot 1 an EmptyStateView and slot 2 a FloatingActionButton,
                // passed to the constructor as 2, 0, 1.
                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, FabLayoutBinding.sViewsWithIds);
                FloatingActionButton actionButton = (FloatingActionButton) bindings[2];
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
                EmptyStateView recyclerView = (EmptyStateView) bindings[1];
                FabLayoutBinding result = new FabLayoutBinding(bindingComponent, view, actionButton, coordinatorLayout, recyclerView);
                result.mDirtyFlags = -1L;
                // These two clears go through the binding's rootLayout and stateView fields rather
                // than the locals. A null field would throw NullPointerException here, before
                // setRootTag is called.
                result.rootLayout.setTag(null);
                result.stateView.setTag(null);
                result.setRootTag(view);
                result.invalidateAll();
                return result;
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 192: {
              if ("layout/venemwvnrqrrhpleexqtxw_0".equals(tag)) {
                return new FormEditBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 194: {
              if ("layout/ddotodvttiixmgyqamvmv_0".equals(tag)) {
                Object viewsWithIds = RefreshBinding2.sViewsWithIds;
                // Same four-slot shape as case 175, read through RefreshBinding2's own id table.
                // The constructor order is again 0, 3, 1, 2, and slots 0 and 1 have their tags
                // cleared through the locals.
                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, RefreshBinding2.sViewsWithIds);
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
                ProgressBar progressBar = (ProgressBar) bindings[3];
                EmptyStateView recyclerView = (EmptyStateView) bindings[1];
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) bindings[2];
                RefreshBinding2 result = new RefreshBinding2(bindingComponent, view, coordinatorLayout, progressBar, recyclerView, refreshLayout);
                result.dirtyFlags = -1L;
                coordinatorLayout.setTag(null);
                recyclerView.setTag(null);
                result.setRootTag(view);
                result.invalidateAll();
                return result;
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 195: {
              if ("layout/ijwnsimjsmciliytchyrej_0".equals(tag)) {
                Object viewsWithIds = RefreshListBinding2Impl.sViewsWithIds;
                // A third class built from the four-slot shape. Its dirty field is mDirtyFlags,
                // where 175 and 194 use dirtyFlags, so copying a neighbouring case means renaming
                // that assignment.
                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, RefreshListBinding2Impl.sViewsWithIds);
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
                ProgressBar progressBar = (ProgressBar) bindings[3];
                EmptyStateView recyclerView = (EmptyStateView) bindings[1];
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) bindings[2];
                RefreshListBinding2Impl result = new RefreshListBinding2Impl(bindingComponent, view, coordinatorLayout, progressBar, recyclerView, refreshLayout);
                result.mDirtyFlags = -1L;
                coordinatorLayout.setTag(null);
                recyclerView.setTag(null);
                result.setRootTag(view);
                result.invalidateAll();
                return result;
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 196: {
              if ("layout/gpleyaeplrvfruywdcbcmt_0".equals(tag)) {
                Object viewsWithIds = ListBinding.sViewsWithIds;
                // Five slots: the same first four as case 175, plus a FloatingActionButton in slot
                // 4 that is passed last. The constructor order is 0, 3, 1, 2, 4.
                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, null, ListBinding.sViewsWithIds);
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
                ProgressBar progressBar = (ProgressBar) bindings[3];
                EmptyStateView recyclerView = (EmptyStateView) bindings[1];
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) bindings[2];
                FloatingActionButton actionButton = (FloatingActionButton) bindings[4];
                ListBinding result = new ListBinding(bindingComponent, view, coordinatorLayout, progressBar, recyclerView, refreshLayout, actionButton);
                result.dirtyFlags = -1L;
                coordinatorLayout.setTag(null);
                recyclerView.setTag(null);
                result.setRootTag(view);
                result.invalidateAll();
                return result;
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 197: {
              if ("layout/agitotceyenxdbfxrvaunygfpq_0".equals(tag)) {
                // Both tables are null, so the four slots come only from the index tags in the
                // layout: slot 0 is a ConstraintLayout, slot 1 an image and slots 2 and 3 are
                // buttons. The constructor order is 1, 0, 2, 3, and all four tags are cleared.
                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null);
                AppCompatImageView imageView = (AppCompatImageView) bindings[1];
                ConstraintLayout container = (ConstraintLayout) bindings[0];
                MaterialButton firstButton = (MaterialButton) bindings[2];
                MaterialButton secondButton = (MaterialButton) bindings[3];
                PhotoCardBinding result = new PhotoCardBinding(bindingComponent, view, imageView, container, firstButton, secondButton);
                result.dirtyFlags = -1L;
                // The first two clears go through the binding's imageView and container fields and
                // the last two through the locals. Both routes reach the same views only if the
                // constructor stored its arguments in those fields.
                result.imageView.setTag(null);
                result.container.setTag(null);
                firstButton.setTag(null);
                secondButton.setTag(null);
                result.setRootTag(view);
                result.invalidateAll();
                return result;
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 198: {
              if ("layout/rnkcgvivdkfkmdhjbjtqstgr_0".equals(tag)) {
                return new IconLabelBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 199: {
              if ("layout/etavvsmtxnlkmum_0".equals(tag)) {
                return new CaptureSettingsBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 200: {
              if ("layout/ibwdokjcnucrjv_0".equals(tag)) {
                return new ChipFilterBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
          }
          // Reached when an index from 151 to 200 matches no case. In the table above that happens
          // only for 193, which breaks to the final return null rather than throwing.
          break;
        }
        case 4:  {
          // Block 4 holds indices 201 to 250. The switch lists 201 to 250, with 245 and 246
          // written after 250, so every index in this block has a case.
          switch(localizedLayoutId) {
            case 201: {
              if ("layout/ngkpisvqtroldbexxcndn_0".equals(tag)) {
                Object viewsWithIds = SpinnerBinding.viewIds;
                // Slot 0 is a ScrollView that is not passed to the constructor; its tag is cleared
                // by casting the array entry directly. The spinner and the auto-complete view come
                // from slots 1 and 2, in that order.
                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, SpinnerBinding.viewIds);
                AppCompatSpinner spinner = (AppCompatSpinner) bindings[1];
                AppCompatAutoCompleteTextView autoCompleteText = (AppCompatAutoCompleteTextView) bindings[2];
                SpinnerBinding result = new SpinnerBinding(bindingComponent, view, spinner, autoCompleteText);
                result.dirtyFlags = -1L;
                ((ScrollView) bindings[0]).setTag(null);
                result.setRootTag(view);
                result.invalidateAll();
                return result;
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 202: {
              if ("layout/xroichillvwmpkcjslghl_0".equals(tag)) {
                return new PlanCardBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 203: {
              if ("layout/gukwvkboaosrnvgxlvyngpranvyx_0".equals(tag)) {
                return new ActionPanelWithItemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 204: {
              if ("layout/hwqynmvbpbivmjkhr_0".equals(tag)) {
                Object includes = ConfigBindingImpl.includes;
                // Twelve slots are mapped with an includes table and no id table. Slot 0 is a
                // ScrollView, slot 1 a LinearLayoutCompat, and slots 2 to 11 are ten included
                // TitleCardBindingBase bindings. They reach the constructor in the order 10, 4, 2,
                // 9, 6, 3, 7, 11, 8, 5, so the first include parameter is the binding from slot
                // 10, not slot 2.
                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 12, ConfigBindingImpl.includes, null);
                TitleCardBindingBase firstEntry = (TitleCardBindingBase) bindings[10];
                TitleCardBindingBase secondEntry = (TitleCardBindingBase) bindings[4];
                TitleCardBindingBase thirdEntry = (TitleCardBindingBase) bindings[2];
                TitleCardBindingBase fourthEntry = (TitleCardBindingBase) bindings[9];
                TitleCardBindingBase fifthEntry = (TitleCardBindingBase) bindings[6];
                TitleCardBindingBase sixthEntry = (TitleCardBindingBase) bindings[3];
                TitleCardBindingBase seventhEntry = (TitleCardBindingBase) bindings[7];
                TitleCardBindingBase eighthEntry = (TitleCardBindingBase) bindings[11];
                TitleCardBindingBase ninthEntry = (TitleCardBindingBase) bindings[8];
                TitleCardBindingBase tenthEntry = (TitleCardBindingBase) bindings[5];
                ConfigBindingImpl result = new ConfigBindingImpl(bindingComponent, view, firstEntry, secondEntry, thirdEntry, fourthEntry, fifthEntry, sixthEntry, seventhEntry, eighthEntry, ninthEntry, tenthEntry);
                // The dirty mask is set before the includes are linked. The ten links then read
                // the bindings back from the cellOne to cellTen fields, each guarded for null so a
                // field left empty is skipped instead of throwing.
                result.dirtyFlags = -1L;
                // Link each included binding back to its containing binding.
                ViewDataBinding firstIncluded = result.cellOne;
                if (firstIncluded != null) {
                  // mContainingBinding is the library's field naming the binding that includes
                  // this one. Each of the ten includes gets it the same way, through its own
                  // guarded block.
                  firstIncluded.mContainingBinding = result;
                }
                ViewDataBinding secondIncluded = result.cellTwo;
                if (secondIncluded != null) {
                  secondIncluded.mContainingBinding = result;
                }
                ViewDataBinding thirdIncluded = result.cellThree;
                if (thirdIncluded != null) {
                  thirdIncluded.mContainingBinding = result;
                }
                ViewDataBinding fourthIncluded = result.cellFour;
                if (fourthIncluded != null) {
                  fourthIncluded.mContainingBinding = result;
                }
                ViewDataBinding fifthIncluded = result.cellFive;
                if (fifthIncluded != null) {
                  fifthIncluded.mContainingBinding = result;
                }
                ViewDataBinding sixthIncluded = result.cellSix;
                if (sixthIncluded != null) {
                  sixthIncluded.mContainingBinding = result;
                }
                ViewDataBinding seventhIncluded = result.cellSeven;
                if (seventhIncluded != null) {
                  seventhIncluded.mContainingBinding = result;
                }
                ViewDataBinding eighthIncluded = result.cellEight;
                if (eighthIncluded != null) {
                  eighthIncluded.mContainingBinding = result;
                }
                ViewDataBinding ninthIncluded = result.cellNine;
                if (ninthIncluded != null) {
                  ninthIncluded.mContainingBinding = result;
                }
                ViewDataBinding tenthIncluded = result.cellTen;
                if (tenthIncluded != null) {
                  tenthIncluded.mContainingBinding = result;
                }
                ((ScrollView) bindings[0]).setTag(null);
                ((LinearLayoutCompat) bindings[1]).setTag(null);
                // The two container tags are cleared through array casts just above this call, so
                // by now only views without a slot keep their layout tags.
                result.setRootTag(view);
                result.invalidateAll();
                return result;
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 205: {
              if ("layout/miblppyswermwxnllmubps_0".equals(tag)) {
                return new TitleBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 206: {
              if ("layout/fbkgxjlkayklcbmn_0".equals(tag)) {
                return new ItemActionBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 207: {
              if ("layout/udorfqyisjawedo_0".equals(tag)) {
                return new PagerControlsBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 208: {
              if ("layout/ttuevasygeotsphwufcpjscykrsmv_0".equals(tag)) {
                return new ActionBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 209: {
              if ("layout/tcbdlxpeuluflfvaqrvqialfjvsup_0".equals(tag)) {
                Object viewsWithIds = ItemGridBinding.sViewsWithIds;
                // Eight slots are mapped with ItemGridBinding's id table, with a RelativeLayout
                // root in slot 0. This class is built with the (1, view, bindingComponent)
                // constructor: an int first and the component last, the reverse of the
                // component-first form most cases use.
                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 8, null, ItemGridBinding.sViewsWithIds);
                AppCompatTextView firstText = (AppCompatTextView) bindings[2];
                LinearLayoutCompat row = (LinearLayoutCompat) bindings[5];
                AppCompatTextView fourthText = (AppCompatTextView) bindings[7];
                AppCompatTextView thirdText = (AppCompatTextView) bindings[6];
                ConstraintLayout container = (ConstraintLayout) bindings[1];
                AppCompatImageView imageView = (AppCompatImageView) bindings[4];
                AppCompatTextView secondText = (AppCompatTextView) bindings[3];
                ItemGridBinding result = new ItemGridBinding(1, view, bindingComponent);
                result.mDirtyFlags = -1L;
                ((RelativeLayout) bindings[0]).setTag(null);
                result.setRootTag(view);
                result.invalidateAll();
                return result;
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 210: {
              if ("layout/brxphgtvybcapjqajxodqhmv_0".equals(tag)) {
                Object viewsWithIds = PlayerHeaderBinding.sparseViewIds;
                // Five slots come from PlayerHeaderBinding's sparseViewIds table. The
                // ConstraintLayout from slot 1 goes to the constructor after the root, and the
                // RelativeLayout in slot 0 has its tag cleared through an array cast.
                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, null, PlayerHeaderBinding.sparseViewIds);
                AppCompatTextView firstText = (AppCompatTextView) bindings[2];
                AppCompatTextView secondText = (AppCompatTextView) bindings[4];
                ConstraintLayout container = (ConstraintLayout) bindings[1];
                AppCompatImageView imageView = (AppCompatImageView) bindings[3];
                PlayerHeaderBinding result = new PlayerHeaderBinding(bindingComponent, view, container);
                result.mDirtyFlags = -1L;
                ((RelativeLayout) bindings[0]).setTag(null);
                result.setRootTag(view);
                result.invalidateAll();
                return result;
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 211: {
              if ("layout/usvwitxhulfnvisstpfex_0".equals(tag)) {
                return new ItemCardBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 212: {
              if ("layout/sjfdyhagwwnmaxogqosq_0".equals(tag)) {
                return new RadioOptionsBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 213: {
              if ("layout/blingvaheeoytpfbvwxcob_0".equals(tag)) {
                return new ActionSheetBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 214: {
              if ("layout/deehjjisecanqppvkpwcqyv_0".equals(tag)) {
                return new CardItemBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 215: {
              if ("layout/uhhjpbnaemhooiduadaxda_0".equals(tag)) {
                Object viewsWithIds = StatusBarBinding.sViewsWithIds;
                // Ten slots come from StatusBarBinding's table. The constructor takes slots 6, 7,
                // 4, 5, 8, 3, 1, 2 after the root. Four of them are text views and two are rows,
                // so a wrong order among these would compile and bind the wrong view.
                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 10, null, StatusBarBinding.sViewsWithIds);
                AppCompatTextView footerText = (AppCompatTextView) bindings[9];
                AppCompatTextView detailText = (AppCompatTextView) bindings[6];
                LinearLayoutCompat firstRow = (LinearLayoutCompat) bindings[7];
                LinearLayoutCompat secondRow = (LinearLayoutCompat) bindings[4];
                AppCompatTextView labelText = (AppCompatTextView) bindings[5];
                ConstraintLayout container = (ConstraintLayout) bindings[8];
                AppCompatImageView iconView = (AppCompatImageView) bindings[3];
                AppCompatTextView titleText = (AppCompatTextView) bindings[1];
                AppCompatTextView subtitleText = (AppCompatTextView) bindings[2];
                StatusBarBinding result = new StatusBarBinding(bindingComponent, view, detailText, firstRow, secondRow, labelText, container, iconView, titleText, subtitleText);
                result.mDirtyFlags = -1L;
                // Seven children have their tags cleared through the binding's fields; the
                // RelativeLayout root in slot 0 is cleared last, through an array cast.
                result.detailText.setTag(null);
                result.firstRow.setTag(null);
                result.secondRow.setTag(null);
                result.labelText.setTag(null);
                result.iconView.setTag(null);
                result.titleText.setTag(null);
                result.subtitleText.setTag(null);
                ((RelativeLayout) bindings[0]).setTag(null);
                result.setRootTag(view);
                result.invalidateAll();
                return result;
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 216: {
              if ("layout/icldkimnnpewcitf_0".equals(tag)) {
                // A one-slot map with no tables returns only the root, in slot 0, here a
                // ScrollView. The binding uses the (0, view, component) constructor, and the
                // root's tag is cleared from the array. Cases 223, 224 and 225 repeat this shape
                // for three other classes.
                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null);
                EmptyStateBinding result = new EmptyStateBinding(0, view, bindingComponent);
                result.dirtyFlags = -1L;
                ((ScrollView) bindings[0]).setTag(null);
                result.setRootTag(view);
                result.invalidateAll();
                return result;
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 217: {
              if ("layout/epqbcvfgucsyeuqvoq_0".equals(tag)) {
                Object viewsWithIds = StatusTextBinding.sViewsWithIds;
                // Two slots with the class's own id table: slot 0 is the ScrollView root and slot
                // 1 the one child passed to the constructor. Cases 218, 219 and 220 repeat this
                // with a MaterialButton, each reading a differently named table field:
                // sViewsWithIds, VIEW_ID_MAP and viewIndexes.
                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, StatusTextBinding.sViewsWithIds);
                AppCompatTextView textView = (AppCompatTextView) bindings[1];
                StatusTextBinding result = new StatusTextBinding(bindingComponent, view, textView);
                result.mDirtyFlags = -1L;
                ((ScrollView) bindings[0]).setTag(null);
                result.setRootTag(view);
                result.invalidateAll();
                return result;
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 218: {
              if ("layout/vylnxrwxxljtedmkrckrjo_0".equals(tag)) {
                Object viewsWithIds = ButtonBinding2.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, ButtonBinding2.sViewsWithIds);
                MaterialButton button = (MaterialButton) bindings[1];
                ButtonBinding2 result = new ButtonBinding2(bindingComponent, view, button);
                result.mDirtyFlags = -1L;
                ((ScrollView) bindings[0]).setTag(null);
                result.setRootTag(view);
                result.invalidateAll();
                return result;
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 219: {
              if ("layout/lgtovmjeknlkoyqcc_0".equals(tag)) {
                Object viewsWithIds = ButtonBarBinding2.VIEW_ID_MAP;
                // ButtonBarBinding2 keeps its table in VIEW_ID_MAP. The same name must appear in
                // both the local and the mapBindings call, or the slots come from the wrong table.
                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, ButtonBarBinding2.VIEW_ID_MAP);
                MaterialButton button = (MaterialButton) bindings[1];
                ButtonBarBinding2 result = new ButtonBarBinding2(bindingComponent, view, button);
                result.dirtyFlags = -1L;
                ((ScrollView) bindings[0]).setTag(null);
                result.setRootTag(view);
                result.invalidateAll();
                return result;
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 220: {
              if ("layout/ihbqragtvdgmcppv_0".equals(tag)) {
                Object viewsWithIds = ButtonBinding3.viewIndexes;
                // ButtonBinding3 stores its table as viewIndexes; apart from that name, this case
                // is the same two-slot wiring as 218.
                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, ButtonBinding3.viewIndexes);
                MaterialButton button = (MaterialButton) bindings[1];
                ButtonBinding3 result = new ButtonBinding3(bindingComponent, view, button);
                result.dirtyFlags = -1L;
                ((ScrollView) bindings[0]).setTag(null);
                result.setRootTag(view);
                result.invalidateAll();
                return result;
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 221: {
              if ("layout/blfdgyc_0".equals(tag)) {
                Object viewsWithIds = PlaceholderBinding.sViewsWithIds;
                // Two slots are mapped with PlaceholderBinding's id table, but the class is built
                // with the (0, view, component) constructor, like the one-slot cases. The
                // ScrollView in slot 0 has its tag cleared.
                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, PlaceholderBinding.sViewsWithIds);
                AppCompatTextView textView = (AppCompatTextView) bindings[1];
                PlaceholderBinding result = new PlaceholderBinding(0, view, bindingComponent);
                result.mDirtyFlags = -1L;
                ((ScrollView) bindings[0]).setTag(null);
                result.setRootTag(view);
                result.invalidateAll();
                return result;
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 222: {
              if ("layout/kcweosskcjk_0".equals(tag)) {
                Object viewsWithIds = SettingsFormBinding4.sViewsWithIds;
                // Fourteen slots: 0 is the ScrollView root, 1 the RadioGroup, 2 to 11 the ten
                // RadioButtons, 12 a TextInputLayout and 13 a text view. The constructor takes
                // slots 12, 13 and 1, in that order, after the root.
                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 14, null, SettingsFormBinding4.sViewsWithIds);
                TextInputLayout inputLayout = (TextInputLayout) bindings[12];
                AppCompatTextView textView = (AppCompatTextView) bindings[13];
                RadioGroup radioGroup = (RadioGroup) bindings[1];
                RadioButton firstOption = (RadioButton) bindings[2];
                RadioButton lastOption = (RadioButton) bindings[11];
                RadioButton secondOption = (RadioButton) bindings[3];
                RadioButton thirdOption = (RadioButton) bindings[4];
                RadioButton fourthOption = (RadioButton) bindings[5];
                RadioButton fifthOption = (RadioButton) bindings[6];
                RadioButton sixthOption = (RadioButton) bindings[7];
                RadioButton seventhOption = (RadioButton) bindings[8];
                RadioButton eighthOption = (RadioButton) bindings[9];
                RadioButton ninthOption = (RadioButton) bindings[10];
                SettingsFormBinding4 result = new SettingsFormBinding4(bindingComponent, view, inputLayout, textView, radioGroup);
                result.dirtyFlags = -1L;
                ((ScrollView) bindings[0]).setTag(null);
                result.setRootTag(view);
                result.invalidateAll();
                return result;
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 223: {
              if ("layout/kgrtfkvowlpdvvk_0".equals(tag)) {
                // Same one-slot, no-table shape as 216, for EmptyBinding. The root ScrollView in
                // slot 0 is the only view whose tag is cleared.
                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null);
                EmptyBinding result = new EmptyBinding(0, view, bindingComponent);
                result.dirtyFlags = -1L;
                ((ScrollView) bindings[0]).setTag(null);
                result.setRootTag(view);
                result.invalidateAll();
                return result;
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 224: {
              if ("layout/nuyvdaveadubcq_0".equals(tag)) {
                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null);
                PlaceholderBinding2 result = new PlaceholderBinding2(0, view, bindingComponent);
                result.dirtyFlags = -1L;
                ((ScrollView) bindings[0]).setTag(null);
                result.setRootTag(view);
                result.invalidateAll();
                return result;
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 225: {
              if ("layout/xqpmrguigdremexqtnuivs_0".equals(tag)) {
                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null);
                EmptyStateBinding2 result = new EmptyStateBinding2(0, view, bindingComponent);
                result.dirtyFlags = -1L;
                ((ScrollView) bindings[0]).setTag(null);
                result.setRootTag(view);
                result.invalidateAll();
                return result;
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 226: {
              if ("layout/lrjjqbrdhto_0".equals(tag)) {
                Object viewsWithIds = SplitButtonsBinding.sViewsWithIds;
                // Slot 1 is the text view and slot 2 the button, but the constructor takes the
                // button first, so the arguments run 2, 1.
                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, SplitButtonsBinding.sViewsWithIds);
                MaterialButton button = (MaterialButton) bindings[2];
                AppCompatTextView textView = (AppCompatTextView) bindings[1];
                SplitButtonsBinding result = new SplitButtonsBinding(bindingComponent, view, button, textView);
                result.dirtyFlags = -1L;
                ((ScrollView) bindings[0]).setTag(null);
                result.setRootTag(view);
                result.invalidateAll();
                return result;
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 227: {
              if ("layout/qyskwosixuevttefw_0".equals(tag)) {
                return new CustomViewBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 228: {
              if ("layout/plolrqqydamexwufd_0".equals(tag)) {
                return new CustomViewBinding3(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 229: {
              if ("layout/bnvrwuurcruqoaruo_0".equals(tag)) {
                return new ItemDetailBinding5(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 230: {
              if ("layout/fleeqwgwmoan_0".equals(tag)) {
                Object viewsWithIds = ToolbarBinding2.idToIndex;
                // Two slots come from ToolbarBinding2.idToIndex: the Toolbar in slot 1 and a
                // RelativeLayout root in slot 0, whose tag is cleared through an array cast.
                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, ToolbarBinding2.idToIndex);
                Toolbar toolbar = (Toolbar) bindings[1];
                ToolbarBinding2 result = new ToolbarBinding2(bindingComponent, view, toolbar);
                result.dirtyFlags = -1L;
                ((RelativeLayout) bindings[0]).setTag(null);
                result.setRootTag(view);
                result.invalidateAll();
                return result;
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 231: {
              if ("layout/gyfwfxvqfuucgjhg_0".equals(tag)) {
                Object viewsWithIds = ImageGridWithIdsBinding.sViewsWithIds;
                // Like 163, this wraps the root in a one-element array. The View[] overload below
                // has a case 231 with the same tag literal.
                View[] views = {view};
                return new ImageGridWithIdsBinding(bindingComponent, views);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 232: {
              if ("layout/qsxaoulyttpajms_0".equals(tag)) {
                return new EditTextBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 233: {
              if ("layout/yrddlwlghurkbluero_0".equals(tag)) {
                View[] views = {view};
                return new IconPairBinding(bindingComponent, views);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 234: {
              if ("layout/algmrgpnsxisnoixr_0".equals(tag)) {
                Object viewsWithIds = RadioGroupBinding3.sViewsWithIds;
                // Three slots: the RadioGroup in slot 1 and the text view in slot 2 go to the
                // constructor in slot order, and the ConstraintLayout root in slot 0 has its tag
                // cleared.
                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, RadioGroupBinding3.sViewsWithIds);
                RadioGroup radioGroup = (RadioGroup) bindings[1];
                AppCompatTextView textView = (AppCompatTextView) bindings[2];
                RadioGroupBinding3 result = new RadioGroupBinding3(bindingComponent, view, radioGroup, textView);
                result.mDirtyFlags = -1L;
                ((ConstraintLayout) bindings[0]).setTag(null);
                result.setRootTag(view);
                result.invalidateAll();
                return result;
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 235: {
              if ("layout/qyusrtluulaxiinnwhkp_0".equals(tag)) {
                Object viewsWithIds = ButtonBinding4.sViewsWithIds;
                // Seven slots with constructor order 6, 3, 5, 2, 4, 1: button, text, text,
                // progress bar, button, text. There are two MaterialButtons and three text views
                // of one type, so swapping two arguments of the same type would compile and bind
                // the wrong view.
                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, null, ButtonBinding4.sViewsWithIds);
                MaterialButton firstButton = (MaterialButton) bindings[6];
                AppCompatTextView secondText = (AppCompatTextView) bindings[3];
                AppCompatTextView thirdText = (AppCompatTextView) bindings[5];
                ProgressBar progressBar = (ProgressBar) bindings[2];
                MaterialButton secondButton = (MaterialButton) bindings[4];
                AppCompatTextView firstText = (AppCompatTextView) bindings[1];
                ButtonBinding4 result = new ButtonBinding4(bindingComponent, view, firstButton, secondText, thirdText, progressBar, secondButton, firstText);
                result.mDirtyFlags = -1L;
                ((ScrollView) bindings[0]).setTag(null);
                result.setRootTag(view);
                result.invalidateAll();
                return result;
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 236: {
              if ("layout/gietxrirkqqumhce_0".equals(tag)) {
                // mapBindings with one slot and no tables returns just the root, in slot 0, here a
                // LinearLayoutCompat. The binding is built with the (0, view, component)
                // constructor, and the container is assigned to its field only afterwards, so that
                // field is still unset while the constructor runs.
                LinearLayoutCompat container = (LinearLayoutCompat) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0];
                LinearContainerBinding result = new LinearContainerBinding(0, view, bindingComponent);
                result.container = container;
                result.mDirtyFlags = -1L;
                ((LinearLayoutCompat) result.container).setTag(null);
                // Root tag under the data binding id, so the binding can be found from the view.
                view.setTag(2131296756, result);
                // Here the root is tagged by an explicit key rather than through setRootTag;
                // invalidateAll still comes last, as in the other cases.
                result.invalidateAll();
                return result;
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 237: {
              if ("layout/weygxwilpmht_0".equals(tag)) {
                View[] views = {view};
                return new SeekBarBinding(bindingComponent, views);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 238: {
              if ("layout/ipkpofweu_0".equals(tag)) {
                Object viewsWithIds = SummaryBinding.idToIndex;
                View[] views = {view};
                return new SummaryBinding(bindingComponent, views);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 239: {
              // Cases 239 to 250 share block 4 with 201 to 238, because (239 - 1) / 50 and (250 -
              // 1) / 50 are both 4. Their tags are the only readable layout names in the switch.
              // Most of them call a two-argument constructor; 247 and 248 are wired inline.
              if ("layout/condition_tabs_0".equals(tag)) {
                return new app.ui.binding.ConditionTabsBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 240: {
              if ("layout/condition_page_0".equals(tag)) {
                return new app.ui.binding.ConditionPageBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 241: {
              if ("layout/value_setting_0".equals(tag)) {
                return new app.ui.binding.ValueSettingBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 242: {
              if ("layout/record_click_0".equals(tag)) {
                return new app.ui.binding.RecordClickBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 243: {
              if ("layout/detection_form_0".equals(tag)) {
                return new app.ui.binding.DetectionSettingsBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 244: {
              if ("layout/multi_detect_conditions_0".equals(tag)) {
                return new app.ui.binding.DetailFormBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 247: {
              if ("layout/code_snippet_0".equals(tag)) {
                // Five slots with both tables of InputFieldBinding3Impl. Slot 4 comes back as an
                // included TextValueBinding and is passed with the TextInputLayout from slot 2 and
                // the ChipSelectorView from slot 3.
                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, binding.InputFieldBinding3Impl.sIncludes, binding.InputFieldBinding3Impl.sViewsWithIds);
                binding.InputFieldBinding3Impl result = new binding.InputFieldBinding3Impl(bindingComponent, view,
                    (TextInputLayout) bindings[2], (ChipSelectorView) bindings[3], (app.ui.binding.TextValueBinding) bindings[4]);
                ((View) bindings[0]).setTag(null);
                ((View) bindings[1]).setTag(null);
                result.inputLayout.setTag(null);
                result.labelView.setTag(null);
                result.setRootTag(view);
                result.invalidateAll();
                return result;
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 248: {
              if ("layout/crop_layout_0".equals(tag)) {
                // Four slots with ImageViewBinding.viewIdMap and no includes. The IconView from
                // slot 2 and the image view from slot 1 go to the constructor in that order, and
                // slot 3 is not read here.
                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, ImageViewBinding.viewIdMap);
                ImageViewBinding result = new ImageViewBinding(bindingComponent, view, (IconView) bindings[2], (AppCompatImageView) bindings[1]);
                ((View) bindings[0]).setTag(null);
                result.imageView.setTag(null);
                result.setRootTag(view);
                result.invalidateAll();
                return result;
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 249: {
              if ("layout/icon_label_row_0".equals(tag)) {
                // The binding package's classes are named by their full path here and in 1582, so
                // no import is needed for them.
                return new binding.IconLabelRowBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 250: {
              if ("layout/update_picker_0".equals(tag)) {
                return new binding.SignInBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            // The order of cases in a switch does not affect matching, so 245 and 246, written
            // after 250, are matched just as if they were in sequence.
            case 245: {
              if ("layout/loop_text_options_0".equals(tag)) {
                return new app.ui.binding.FormFieldsBinding5(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 246: {
              if ("layout/loop_action_page_0".equals(tag)) {
                return new app.ui.binding.FormFragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
          }
          break;
        }
        // Ids 251 to 300: only 251, a script step's screen.
        case 5:  {
          // Index 251 gives (251 - 1) / 50 = 5. Any other index in this block would break to the
          // null below, but the table holds no index above 251.
          if (localizedLayoutId == 251) {
            if ("layout/script_step_0".equals(tag)) {
              return new app.ui.binding.ScriptStepBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
          }
          // break leaves the outer switch, and control reaches the shared return null after it.
          break;
        }
      }
    }
    // Reached for layouts missing from layoutIds, for localized ids above 251, and for ids 239 to
    // 250. Null means this mapper has no binding for the layout.
    return null;
  }


  /**
   * Used when several root views make up one layout. An empty array returns null before the table
   * is read, and otherwise only views[0]'s tag is checked. The switch lists 4, 8 to 12, 57 to 66,
   * 136, 137, 142, 144, 163, 164, 166, 231, 233, 237 and 238. Each builds the same array-built
   * class as the single-view path, and every other owned index returns null here rather than
   * throwing.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag decides the case; tags on views[1] onward are not examined, and
      // neither is the length beyond being non-zero.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The cases are out of numeric order (144 before 136, 57 and 4 at the end); the switch
      // matches by value, so their order has no effect.
      switch(localizedLayoutId) {
      case  8: {
        if("layout/cboegciodsteatvtsvltw_0".equals(tag)) {
          // The caller's array is passed on as it is, without a copy. The single-view path builds
          // a fresh one-element array for the same index.
          return new BarrierTextBinding(component, views);
        }
        // The messages on this path are built with AccessibilityHelper.concat, where the
        // single-view path uses other helpers; the prefix string is the same in all of them.
        throw new IllegalArgumentException(AccessibilityHelper.concat("The tag is invalid. Received: ", tag));
      }
      case  9: {
        if("layout/wkxdtaulgxmsyjijnhchyqwipy_0".equals(tag)) {
          return new ButtonBarWithIconBinding(component, views);
        }
        throw new IllegalArgumentException(AccessibilityHelper.concat("The tag is invalid. Received: ", tag));
      }
      case  10: {
        if("layout/wsxckoctixqaddcytegnwtenasgwpwdytdc_0".equals(tag)) {
          return new ImageDrawableBinding(component, views);
        }
        throw new IllegalArgumentException(AccessibilityHelper.concat("The tag is invalid. Received: ", tag));
      }
      case  11: {
        if("layout/woxtrnbhcpawcunmhxtosrmtepwqnrc_0".equals(tag)) {
          return new ImageBinding2(component, views);
        }
        throw new IllegalArgumentException(AccessibilityHelper.concat("The tag is invalid. Received: ", tag));
      }
      case  12: {
        if("layout/gffrshlydqkmspwmudpuvtaspiwbwq_0".equals(tag)) {
          return new DateTextBinding(component, views);
        }
        throw new IllegalArgumentException(AccessibilityHelper.concat("The tag is invalid. Received: ", tag));
      }
      case  58: {
        if("layout/aowtkosqchbaoforxrmkspmvkagognpqfeomaq_0".equals(tag)) {
          return new ImageBinding(component, views);
        }
        throw new IllegalArgumentException(AccessibilityHelper.concat("The tag is invalid. Received: ", tag));
      }
      case  59: {
        if("layout/tvxjgjrcpnvacdmovgupuekrvjtqlbttwljblf_0".equals(tag)) {
          return new ActionImageBinding(component, views);
        }
        throw new IllegalArgumentException(AccessibilityHelper.concat("The tag is invalid. Received: ", tag));
      }
      case  60: {
        if("layout/vqaqlteacbvbntlhpvaabuaoiydhhtiqotjbhkbdqne_0".equals(tag)) {
          return new ImageActionBinding(component, views);
        }
        throw new IllegalArgumentException(AccessibilityHelper.concat("The tag is invalid. Received: ", tag));
      }
      case  61: {
        if("layout/lwsqhiwgpbgiqkpraalkaldcfnggihmejxuaypsu_0".equals(tag)) {
          return new ImageButtonBinding2(component, views);
        }
        throw new IllegalArgumentException(AccessibilityHelper.concat("The tag is invalid. Received: ", tag));
      }
      case  62: {
        if("layout/weiqeobsbmchfiwrvbvvjcecawengacqyedakw_0".equals(tag)) {
          return new AvatarButtonBinding(component, views);
        }
        throw new IllegalArgumentException(AccessibilityHelper.concat("The tag is invalid. Received: ", tag));
      }
      case  63: {
        if("layout/bjhvepbrfmchpprwfvfvmwqfcewkaicatewhucmbgiqvyxel_0".equals(tag)) {
          return new ItemActionsBinding(component, views);
        }
        throw new IllegalArgumentException(AccessibilityHelper.concat("The tag is invalid. Received: ", tag));
      }
      case  64: {
        if("layout/owoqcilqnarixpxjyldetxeckxrbljluyllccmn_0".equals(tag)) {
          return new IconActionBinding(component, views);
        }
        throw new IllegalArgumentException(AccessibilityHelper.concat("The tag is invalid. Received: ", tag));
      }
      case  65: {
        if("layout/pbonhqqmudfvcaielsxguggxahtojarhirjfnlnbikey_0".equals(tag)) {
          return new IconTripleBinding(component, views);
        }
        throw new IllegalArgumentException(AccessibilityHelper.concat("The tag is invalid. Received: ", tag));
      }
      case  66: {
        if("layout/tdhfiqttqvnvyickurhsnxrwkvuybiaeqottxtkcjey_0".equals(tag)) {
          return new ImageButtonBinding3(component, views);
        }
        throw new IllegalArgumentException(AccessibilityHelper.concat("The tag is invalid. Received: ", tag));
      }
      case  144: {
        if("layout/nyqiwlpfalhtwlhdyqpfwpymqdemjje_0".equals(tag)) {
          return new TextButtonBindingImpl(component, views);
        }
        throw new IllegalArgumentException(AccessibilityHelper.concat("The tag is invalid. Received: ", tag));
      }
      case  136: {
        if("layout/tsmkewbhsybcefeskcdyufxvcdpovixvmy_0".equals(tag)) {
          return new ButtonBinding(component, views);
        }
        throw new IllegalArgumentException(AccessibilityHelper.concat("The tag is invalid. Received: ", tag));
      }
      case  166: {
        if("layout/kaumgkbjrmdepybhcalhsiugeg_0".equals(tag)) {
          // Index 166 is reached here and in the inline block of the other overload, and both
          // check the same literal, so an array and a single root of that layout produce the same
          // class.
          return new HeaderBinding(component, views);
        }
        throw new IllegalArgumentException(AccessibilityHelper.concat("The tag is invalid. Received: ", tag));
      }
      case  163: {
        if("layout/xbhlaqqtupprpflhegislescxgjowmgv_0".equals(tag)) {
          return new OrderPanelBinding(component, views);
        }
        throw new IllegalArgumentException(AccessibilityHelper.concat("The tag is invalid. Received: ", tag));
      }
      case  164: {
        if("layout/swmadjsdmlkflpnpkypmphbggbaym_0".equals(tag)) {
          return new ToolbarIconsBinding(component, views);
        }
        throw new IllegalArgumentException(AccessibilityHelper.concat("The tag is invalid. Received: ", tag));
      }
      case  231: {
        if("layout/gyfwfxvqfuucgjhg_0".equals(tag)) {
          return new ImageGridWithIdsBinding(component, views);
        }
        throw new IllegalArgumentException(AccessibilityHelper.concat("The tag is invalid. Received: ", tag));
      }
      case  233: {
        if("layout/yrddlwlghurkbluero_0".equals(tag)) {
          return new IconPairBinding(component, views);
        }
        throw new IllegalArgumentException(AccessibilityHelper.concat("The tag is invalid. Received: ", tag));
      }
      case  237: {
        if("layout/weygxwilpmht_0".equals(tag)) {
          return new SeekBarBinding(component, views);
        }
        throw new IllegalArgumentException(AccessibilityHelper.concat("The tag is invalid. Received: ", tag));
      }
      case  238: {
        if("layout/ipkpofweu_0".equals(tag)) {
          // Index 238 is the highest index this overload handles. The named indices 239 to 251
          // have no array cases, so they return null on this path.
          return new SummaryBinding(component, views);
        }
        throw new IllegalArgumentException(AccessibilityHelper.concat("The tag is invalid. Received: ", tag));
      }
      case  137: {
        if("layout/wrmlrnyejbihkumlffmxrrardsqtlfrvd_0".equals(tag)) {
          return new ItemDetailBinding3(component, views);
        }
        throw new IllegalArgumentException(AccessibilityHelper.concat("The tag is invalid. Received: ", tag));
      }
      case  142: {
        if("layout/gggwnyjxvpogqdslmeveqjoodffqorccveelci_0".equals(tag)) {
          return new InputFieldBinding5(component, views);
        }
        throw new IllegalArgumentException(AccessibilityHelper.concat("The tag is invalid. Received: ", tag));
      }
      case  57: {
        if("layout/hcpkeukdyiwklcrefhawujrpdqpgeltjuxhfn_0".equals(tag)) {
          return new ImageButtonBinding(component, views);
        }
        throw new IllegalArgumentException(AccessibilityHelper.concat("The tag is invalid. Received: ", tag));
      }
      case  4: {
        if("layout/xjqdnbyklwtdbtocjlgxnylqwmkisjji_0".equals(tag)) {
          return new TagChipBinding(component, views);
        }
        throw new IllegalArgumentException(AccessibilityHelper.concat("The tag is invalid. Received: ", tag));
      }
      }
    }
    // Reached for a layout this mapper does not own, or for an owned index missing from the list
    // above. The tag is read for owned indices even when no case matches.
    return null;
  }

  /**
   * Maps a tag string back to a layout resource id, not to an internal index. Null and unknown
   * tags both return 0. Example: "layout/nhtqensxgbvpl_0" gives 2131492894, which LAYOUT_ID_LOOKUP
   * maps to index 1.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key. The ternary turns that into 0 before unboxing,
    // because unboxing a null Integer would throw NullPointerException.
    Integer tmpVal = LayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Creates the binding for the given layout id after checking the root view's tag.
   * Each created binding is attached to its root view (R) and scheduled for its first bind (D).
   */
  public static ViewDataBinding getDataBinderForLayout(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // In this file it is called only from block 0 of getDataBinder, with indices 1 to 50. An index
    // outside that range matches no case and returns null without the tag being compared.
    switch(layoutId) {
      case 1: {
        if ("layout/nhtqensxgbvpl_0".equals(tag)) {
          // Five slots with both NavBarBinding tables: slot 0 is the ContainerView root, slot 1
          // the included ToolbarBinding, 2 a ProgressBar, 3 a FragmentContainerView and 4 a
          // BottomNavigationView. The constructor takes 4, 1, 2 after the root.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, NavBarBinding.includedLayouts, NavBarBinding.sViewsWithIds);
          BottomNavigationView bottomNavigation = (BottomNavigationView) bindings[4];
          FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[3];
          ToolbarBinding toolbar = (ToolbarBinding) bindings[1];
          ProgressBar progressBar = (ProgressBar) bindings[2];
          NavBarBinding binding = new NavBarBinding(component, view, bottomNavigation, toolbar, progressBar);
          binding.dirtyFlags = -1L;
          ((ContainerView) bindings[0]).setTag(null);
          // The include from slot 1 has its r field set to the outer binding, guarded for null.
          // This runs after the root's tag is cleared and before binding.R and binding.D.
          ViewDataBinding included = toolbar;
          if (included != null) {
            // link the included layout back to its parent binding
            included.r = binding;
          }
          // The hand-wired cases in this method end with binding.R(view) and then binding.D(),
          // where the inline cases call setRootTag and invalidateAll. Each case here keeps R
          // before D.
          binding.R(view);
          binding.D();
          return binding;
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 2: {
        if ("layout/cbpxhtvumkokumivixrlbdmsewu_0".equals(tag)) {
          // Both lookup tables are null here, unlike case 1, which passes NavBarBinding's
          // sIncludes and sViewsWithIds. Only the 7 slots indexed below are read.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, null);
          MaterialButton actionButton = (MaterialButton) bindings[3];
          AppCompatTextView bodyText = (AppCompatTextView) bindings[2];
          MaterialButton secondActionButton = (MaterialButton) bindings[4];
          MaterialButton fourthActionButton = (MaterialButton) bindings[6];
          AppCompatTextView titleText = (AppCompatTextView) bindings[1];
          MaterialButton thirdActionButton = (MaterialButton) bindings[5];
          // Arguments follow DetailBinding3's parameter order, not the array index order: 3,
          // 2, 4, 6, 1, 5. Swapping two MaterialButton arguments still compiles but wires the
          // wrong buttons.
          DetailBinding3 binding = new DetailBinding3(component, view, actionButton, bodyText,
              secondActionButton, fourthActionButton, titleText, thirdActionButton);
          // The dirty mask is filled before any tag is cleared. The six children are then cleared
          // through the locals and the MaterialCardView root from slot 0 last.
          binding.dirtyFlags = -1L;
          actionButton.setTag(null);
          bodyText.setTag(null);
          secondActionButton.setTag(null);
          fourthActionButton.setTag(null);
          titleText.setTag(null);
          thirdActionButton.setTag(null);
          ((MaterialCardView) bindings[0]).setTag(null);
          binding.R(view);
          binding.D();
          return binding;
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 3: {
        if ("layout/iagcsnevodjecacwwmjnvy_0".equals(tag)) {
          // Four slots and no tables: slot 0 is a MaterialCardView root, 1 the title, 2 the
          // message and 3 the button. The constructor takes 1, 2, 3. The tags are then cleared
          // through the binding's iconView, actionView and textView fields, each cast to a
          // concrete view type.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, null);
          AppCompatTextView titleText = (AppCompatTextView) bindings[1];
          MaterialButton actionButton = (MaterialButton) bindings[3];
          AppCompatTextView messageText = (AppCompatTextView) bindings[2];
          ButtonTitleBinding binding = new ButtonTitleBinding(component, view, titleText, messageText, actionButton);
          binding.dirtyFlags = -1L;
          ((AppCompatTextView) binding.iconView).setTag(null);
          ((MaterialButton) binding.actionView).setTag(null);
          ((AppCompatTextView) binding.textView).setTag(null);
          ((MaterialCardView) bindings[0]).setTag(null);
          binding.R(view);
          binding.D();
          return binding;
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 4: {
        if ("layout/xjqdnbyklwtdbtocjlgxnylqwmkisjji_0".equals(tag)) {
          // Built from a one-element array holding the root. The View[] overload builds the same
          // class for index 4 from the caller's array, and cases 8 to 12 follow the same pattern.
          return new TagChipBinding(component, new View[] {view});
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 5: {
        if ("layout/ndyljtsfjwuqwqddjyenaeuexrgs_0".equals(tag)) {
          return new FragmentDetailBinding(component, view);
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 6: {
        if ("layout/gbnlnxxptdsnthpglxjoluuuna_0".equals(tag)) {
          return new SearchBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 7: {
        if ("layout/vxdgrovqthdvvgexkdnsdxy_0".equals(tag)) {
          // Three slots and no tables: slot 0 is a MaterialCardView root, slot 1 the title and
          // slot 2 the button, passed to the constructor as 2, 1.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
          MaterialButton actionButton = (MaterialButton) bindings[2];
          AppCompatTextView titleText = (AppCompatTextView) bindings[1];
          ItemActionBinding binding = new ItemActionBinding(component, view, actionButton, titleText);
          binding.dirtyFlags = -1L;
          actionButton.setTag(null);
          titleText.setTag(null);
          ((MaterialCardView) bindings[0]).setTag(null);
          binding.R(view);
          binding.D();
          return binding;
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 8: {
        if ("layout/cboegciodsteatvtsvltw_0".equals(tag)) {
          return new BarrierTextBinding(component, new View[] {view});
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 9: {
        if ("layout/wkxdtaulgxmsyjijnhchyqwipy_0".equals(tag)) {
          return new ButtonBarWithIconBinding(component, new View[] {view});
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 10: {
        if ("layout/wsxckoctixqaddcytegnwtenasgwpwdytdc_0".equals(tag)) {
          return new ImageDrawableBinding(component, new View[] {view});
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 11: {
        if ("layout/woxtrnbhcpawcunmhxtosrmtepwqnrc_0".equals(tag)) {
          return new ImageBinding2(component, new View[] {view});
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 12: {
        if ("layout/gffrshlydqkmspwmudpuvtaspiwbwq_0".equals(tag)) {
          return new DateTextBinding(component, new View[] {view});
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 13: {
        if ("layout/lmleyigqhvwjggixv_0".equals(tag)) {
          return new LabelBinding(component, view);
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 14: {
        if ("layout/eiyiamhwckesxkogakpltk_0".equals(tag)) {
          return new CardItemBinding(component, view);
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 15: {
        if ("layout/vhidergevcvgeondfahpyqqj_0".equals(tag)) {
          return new CardDetailBinding(component, view);
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 16: {
        if ("layout/ugvxftxonuiookklkkp_0".equals(tag)) {
          return new ActionCardBinding(component, view);
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 17: {
        if ("layout/toxoihukexvqamwjblaoitlak_0".equals(tag)) {
          return new ChipCardBinding(component, view);
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 18: {
        if ("layout/mkblqdrdpvfha_0".equals(tag)) {
          // Five slots with TextInputPairBindingImpl's id table: 0 is the ScrollView, 1 and 3 are
          // the two TextInputLayouts, and 2 and 4 the two edit texts. Only the edit texts from
          // slots 2 and 4 go to the constructor, and only the root's tag is cleared here.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, TextInputPairBindingImpl.sViewsWithIds);
          TextInputEditText firstInput = (TextInputEditText) bindings[2];
          TextInputLayout firstInputLayout = (TextInputLayout) bindings[1];
          TextInputEditText secondInput = (TextInputEditText) bindings[4];
          TextInputLayout secondInputLayout = (TextInputLayout) bindings[3];
          TextInputPairBindingImpl binding = new TextInputPairBindingImpl(component, view, firstInput, secondInput);
          binding.mDirtyFlags = -1L;
          ((ScrollView) bindings[0]).setTag(null);
          binding.R(view);
          binding.D();
          return binding;
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 19: {
        if ("layout/kieawoighwnhn_0".equals(tag)) {
          // Ten slots: slot 0 is the ScrollView root, the four layout and edit-text pairs sit at
          // 1-2, 3-4, 6-7 and 8-9, and a row sits at 5. The arguments run 9, 8, 5, 7, 6, 2, 1, 4,
          // 3, with the fourth field's pair first. Neighbours share types, so a swap would still
          // compile.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null, FormFieldsBinding2Impl.sViewsWithIds);
          TextInputEditText fourthInput = (TextInputEditText) bindings[9];
          TextInputLayout fourthInputLayout = (TextInputLayout) bindings[8];
          LinearLayoutCompat fieldRow = (LinearLayoutCompat) bindings[5];
          TextInputEditText thirdInput = (TextInputEditText) bindings[7];
          TextInputLayout thirdInputLayout = (TextInputLayout) bindings[6];
          TextInputEditText firstInput = (TextInputEditText) bindings[2];
          TextInputLayout firstInputLayout = (TextInputLayout) bindings[1];
          TextInputEditText secondInput = (TextInputEditText) bindings[4];
          TextInputLayout secondInputLayout = (TextInputLayout) bindings[3];
          FormFieldsBinding2Impl binding = new FormFieldsBinding2Impl(component, view, fourthInput, fourthInputLayout,
              fieldRow, thirdInput, thirdInputLayout, firstInput, firstInputLayout, secondInput, secondInputLayout);
          binding.dirtyFlags = -1L;
          ((ScrollView) bindings[0]).setTag(null);
          binding.R(view);
          binding.D();
          return binding;
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 20: {
        if ("layout/vldnyaulpvnkkdjgilxtvgcowoxurigkbb_0".equals(tag)) {
          // Three slots: 0 is the ScrollView root, 1 a ChipSelectorView and 2 a TextInputLayout.
          // The constructor takes slot 2 and then slot 1.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, InputFieldBinding2Impl.sViewsWithIds);
          TextInputLayout inputLayout = (TextInputLayout) bindings[2];
          ChipSelectorView chipSelector = (ChipSelectorView) bindings[1];
          InputFieldBinding2Impl binding = new InputFieldBinding2Impl(component, view, inputLayout, chipSelector);
          binding.mDirtyFlags = -1L;
          ((ScrollView) bindings[0]).setTag(null);
          binding.R(view);
          binding.D();
          return binding;
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 21: {
        if ("layout/qiaipiaxpfbtnpccnrughymffvgpmrmesvu_0".equals(tag)) {
          return new TextFieldsBinding(component, view);
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 22: {
        if ("layout/nfwossevcnrucqaarglurqaipnykkvutvfscspuceu_0".equals(tag)) {
          return new ScaleFormBinding(component, view);
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 23: {
        if ("layout/guageapurknrnalcnraddktcjmamwgcififeo_0".equals(tag)) {
          return new CheckableInputBinding(component, view);
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 24: {
        if ("layout/qujsombtfolefgjpocvfnohjtmnsefflllafaal_0".equals(tag)) {
          // Five slots with both tables. Slot 3 comes back as the included SectionBinding because
          // an includes table is passed. The constructor order is 2, 3, 4, and the include is then
          // reached through binding.includedSection rather than the local.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, InputLayoutBinding2Impl.sIncludes, InputLayoutBinding2Impl.sViewsWithIds);
          TextInputLayout inputLayout = (TextInputLayout) bindings[2];
          SectionBinding section = (SectionBinding) bindings[3];
          ChipSelectorView chipSelector = (ChipSelectorView) bindings[4];
          InputLayoutBinding2Impl binding = new InputLayoutBinding2Impl(component, view, inputLayout, section, chipSelector);
          binding.dirtyFlags = -1L;
          binding.inputLayout.setTag(null);
          ViewDataBinding included = binding.includedSection;
          if (included != null) {
            // link the included layout back to its parent binding
            included.r = binding;
          }
          ((ScrollView) bindings[0]).setTag(null);
          ((ConstraintLayout) bindings[1]).setTag(null);
          binding.R(view);
          binding.D();
          return binding;
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 25: {
        if ("layout/feemtdufxlvfdtasgpbcuxjjvumhfexlnpxayt_0".equals(tag)) {
          return new LoginFormBinding3(component, view);
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 26: {
        if ("layout/torhtlfvfbwjkodxurdpuxtnopupbuagj_0".equals(tag)) {
          return new LoginBinding(component, view);
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 27: {
        if ("layout/iywrioxrlnolqbkrufckdgexwnhnrvcq_0".equals(tag)) {
          // Eight slots: 0 is the ScrollView, 1 a LinearLayoutCompat, 2 to 5 the four check boxes,
          // 6 the included TextValueBinding and 7 a FlexboxLayout. The constructor order is 5, 6,
          // 2, 4, 3.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, CheckBoxPanelBinding.sIncludes, CheckBoxPanelBinding.sViewsWithIds);
          AppCompatCheckBox fourthCheckBox = (AppCompatCheckBox) bindings[5];
          TextValueBinding section = (TextValueBinding) bindings[6];
          FlexboxLayout flexbox = (FlexboxLayout) bindings[7];
          AppCompatCheckBox firstCheckBox = (AppCompatCheckBox) bindings[2];
          AppCompatCheckBox thirdCheckBox = (AppCompatCheckBox) bindings[4];
          AppCompatCheckBox secondCheckBox = (AppCompatCheckBox) bindings[3];
          CheckBoxPanelBinding binding = new CheckBoxPanelBinding(component, view, fourthCheckBox, section,
              firstCheckBox, thirdCheckBox, secondCheckBox);
          binding.mDirtyFlags = -1L;
          // Check box tags are cleared through the topCheck, leftCheck, rightCheck and bottomCheck
          // fields, with the include linked between the first and the second clear. The two
          // containers are cleared last, through array casts.
          binding.topCheck.setTag(null);
          ViewDataBinding included = binding.includedLayout;
          if (included != null) {
            // link the included layout back to its parent binding
            included.r = binding;
          }
          binding.leftCheck.setTag(null);
          binding.rightCheck.setTag(null);
          binding.bottomCheck.setTag(null);
          ((ScrollView) bindings[0]).setTag(null);
          ((LinearLayoutCompat) bindings[1]).setTag(null);
          binding.R(view);
          binding.D();
          return binding;
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 28: {
        if ("layout/myqoluqsmugkevokctxrtkvyfyhqgqi_0".equals(tag)) {
          return new TextInputFormBinding(component, view);
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 29: {
        if ("layout/rawugretbbcpvydklewnkbhvsnspuakgnpeyhuntt_0".equals(tag)) {
          // Six slots and no tables: slot 0 is a ConstraintLayout root, slots 1, 3, 4 and 5 are
          // ControlButtons and slot 2 a text view. The constructor order is 5, 1, 3, 2, 4, and the
          // tags are then cleared through five fields whose names differ from the locals.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, null);
          ControlButton fourthControl = (ControlButton) bindings[5];
          ControlButton firstControl = (ControlButton) bindings[1];
          ControlButton secondControl = (ControlButton) bindings[3];
          AppCompatTextView labelText = (AppCompatTextView) bindings[2];
          ControlButton thirdControl = (ControlButton) bindings[4];
          ActionsItemBinding binding = new ActionsItemBinding(component, view, fourthControl, firstControl,
              secondControl, labelText, thirdControl);
          binding.dirtyFlags = -1L;
          binding.iconView.setTag(null);
          binding.nameView.setTag(null);
          binding.valueView.setTag(null);
          binding.textView.setTag(null);
          binding.closeView.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.R(view);
          binding.D();
          return binding;
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 30: {
        if ("layout/bneejxkfgrtjjtqvswbiwtlehwrwpdfjblxbpkne_0".equals(tag)) {
          // With a count of 1 and no tables, index 0 of the returned array is the root itself,
          // cast to StatusView. The same view is the constructor's child argument, and its tag is
          // cleared after construction.
          StatusView itemCard = (StatusView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
          SimpleItemBinding binding = new SimpleItemBinding(component, view, itemCard);
          binding.dirtyFlags = -1L;
          itemCard.setTag(null);
          binding.R(view);
          binding.D();
          return binding;
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 31: {
        if ("layout/cqrsmwhdgohbwgxahmmidajbljbqphqjyppptxkyn_0".equals(tag)) {
          // Four slots with ProfileCardBinding's id table; the constructor order is 2, 3, 1. Slots
          // 2 and 1 and the ConstraintLayout root have their tags cleared, and slot 3's tag is
          // left as it is.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, ProfileCardBinding.sViewsWithIds);
          AppCompatImageView iconImage = (AppCompatImageView) bindings[2];
          AppCompatImageView secondaryImage = (AppCompatImageView) bindings[3];
          AppCompatTextView titleText = (AppCompatTextView) bindings[1];
          ProfileCardBinding binding = new ProfileCardBinding(component, view, iconImage, secondaryImage, titleText);
          binding.dirtyFlags = -1L;
          iconImage.setTag(null);
          titleText.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.R(view);
          binding.D();
          return binding;
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 32: {
        if ("layout/bvkyppckqemahmkntmifidygrqkxghxcqsp_0".equals(tag)) {
          // Five slots with an includes table only: slot 4 is the included TextValueBinding, and
          // the check boxes are in 2 and 3. The constructor order is 3, 4, 2.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, OptionCheckBinding.sIncludes, null);
          AppCompatCheckBox lowerCheckBox = (AppCompatCheckBox) bindings[3];
          TextValueBinding section = (TextValueBinding) bindings[4];
          AppCompatCheckBox upperCheckBox = (AppCompatCheckBox) bindings[2];
          OptionCheckBinding binding = new OptionCheckBinding(component, view, lowerCheckBox, section, upperCheckBox);
          // Both listeners take the finished binding in their constructors, so they are created
          // after it and stored in its fields before the dirty mask is set.
          binding.checkedListener = new OptionCheckedListener(binding);
          binding.visibleListener = new OptionEnabledListener(binding);
          binding.dirtyFlags = -1L;
          upperCheckBox.setTag(null);
          ViewDataBinding included = section;
          if (included != null) {
            // link the included layout back to its parent binding
            included.r = binding;
          }
          lowerCheckBox.setTag(null);
          ((ScrollView) bindings[0]).setTag(null);
          ((ConstraintLayout) bindings[1]).setTag(null);
          binding.R(view);
          binding.D();
          return binding;
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 33: {
        if ("layout/iqxfhmdtlxuhhkeohdlhpqbctbhtmesipttrh_0".equals(tag)) {
          return new SettingsDetailBinding(component, view);
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 34: {
        if ("layout/agxxufusudwhdnvgkegjgkwwougvmuwhvssr_0".equals(tag)) {
          return new TimerProgressBinding(component, view);
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 35: {
        if ("layout/ruuncdndxwwqvpokghkotufeptoayigaydintmw_0".equals(tag)) {
          // Five slots: 0 is a FrameLayout root, 1 an ActionIcon, 2 a button and 3 a
          // ConstraintLayout, passed as 3, 2, 1. The cast of component to DataBindingComponent
          // matches the parameter's declared type, so it changes nothing.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ButtonRowBinding.viewIds);
          ConstraintLayout contentLayout = (ConstraintLayout) bindings[3];
          MaterialButton actionButton = (MaterialButton) bindings[2];
          ActionIcon itemCard = (ActionIcon) bindings[1];
          ButtonRowBinding binding = new ButtonRowBinding((DataBindingComponent) component, view, contentLayout, actionButton, itemCard);
          binding.dirtyFlags = -1L;
          binding.actionButton.setTag(null);
          itemCard.setTag(null);
          ((FrameLayout) bindings[0]).setTag(null);
          binding.R(view);
          binding.D();
          return binding;
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 36: {
        if ("layout/iscwbamnubehtudjcxgukdytdfipbdylafxtcedgnkj_0".equals(tag)) {
          return new ItemStatusBinding(component, view);
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 37: {
        if ("layout/ccdhwwfmxkcfwcbocxtfyskcrmoqwuvveqiwjiftwvnk_0".equals(tag)) {
          return new ListItemPhotoBinding(component, view);
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 38: {
        if ("layout/wbrvtegcsdfqseelxixgjrwqhnfsvqqydsycwqcric_0".equals(tag)) {
          return new ImageTextBinding6(component, view);
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 39: {
        if ("layout/ptlrpfxawrmslyubmbshsqceleqfagnwsdvr_0".equals(tag)) {
          return new ImageItemBinding2Impl(component, view);
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 40: {
        if ("layout/ssktmnllbktokkopfifsdrlsnlhvsmluwogqatl_0".equals(tag)) {
          return new ColorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 41: {
        if ("layout/esxvhmsonqdmftnexmveeanurygthtxmpnmgbsmtmljtogwt_0".equals(tag)) {
          return new ChipItemBinding(component, view);
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 42: {
        if ("layout/xjvduxrelisvgmgynmdikkovvfhsllqfgepgx_0".equals(tag)) {
          // Single-slot form like case 30, but the root is an ItemCardView and its tag is cleared
          // through the binding's itemCard field rather than the local.
          ItemCardView itemCard = (ItemCardView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
          ItemListBinding2Impl binding = new ItemListBinding2Impl(component, view, itemCard);
          binding.mDirtyFlags = -1L;
          binding.itemCard.setTag(null);
          binding.R(view);
          binding.D();
          return binding;
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 43: {
        if ("layout/jyhaaqoeiytddyqbvbymyqxfaqkgfjwmvxsf_0".equals(tag)) {
          // Two slots with ActionBindingImpl's includes: slot 1 is the included ContentBinding.
          // The root FrameLayout's tag is cleared before the include is linked, the reverse of
          // case 24's order; no step here depends on that order.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, ActionBindingImpl.sIncludes, null);
          ContentBinding content = (ContentBinding) bindings[1];
          ActionBindingImpl binding = new ActionBindingImpl(component, view, content);
          binding.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          ViewDataBinding included = (ContentBinding) binding.includedContent;
          if (included != null) {
            // link the included layout back to its parent binding
            included.r = binding;
          }
          binding.R(view);
          binding.D();
          return binding;
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 44: {
        if ("layout/ooluwdogwrfmrlhucscftrsnqycvxxdqqtchmgdeeeb_0".equals(tag)) {
          // Three slots: 0 is the ScrollView, 1 a ConstraintLayout and 2 a Guideline, passed as 2,
          // 1. Only the root's tag is cleared.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, GuidelineItemBindingImpl.sViewsWithIds);
          Guideline guideline = (Guideline) bindings[2];
          ConstraintLayout contentLayout = (ConstraintLayout) bindings[1];
          GuidelineItemBindingImpl binding = new GuidelineItemBindingImpl(component, view, guideline, contentLayout);
          binding.mDirtyFlags = -1L;
          ((ScrollView) bindings[0]).setTag(null);
          binding.R(view);
          binding.D();
          return binding;
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 45: {
        if ("layout/bdhnabksgakoqpnfanvyecsqstpdhllvxslkmp_0".equals(tag)) {
          // Three slots with ImageTextBinding's id table: the image from slot 2 and the title from
          // slot 1, passed in that order, with the ConstraintLayout root cleared.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, ImageTextBinding.sViewsWithIds);
          AppCompatImageView iconImage = (AppCompatImageView) bindings[2];
          AppCompatTextView titleText = (AppCompatTextView) bindings[1];
          ImageTextBinding binding = new ImageTextBinding(component, view, iconImage, titleText);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.R(view);
          binding.D();
          return binding;
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 46: {
        if ("layout/xaupurponlybtyjycxuteewfolqeuktffgne_0".equals(tag)) {
          // Three slots and no tables; unlike case 45, the image in slot 1 comes before the
          // MaterialTextView in slot 2, and both are cleared through the binding's iconView and
          // titleView fields.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
          AppCompatImageView iconImage = (AppCompatImageView) bindings[1];
          MaterialTextView titleText = (MaterialTextView) bindings[2];
          ImageTextBinding2 binding = new ImageTextBinding2(component, view, iconImage, titleText);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.iconView.setTag(null);
          binding.titleView.setTag(null);
          binding.R(view);
          binding.D();
          return binding;
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 47: {
        if ("layout/xxkhlfgkrvsrunkftwhtkcnlucqfn_0".equals(tag)) {
          return new ListPanelBinding(component, view);
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 48: {
        if ("layout/enkjkujfsiauwhwixonribotroagfvrsnhkpw_0".equals(tag)) {
          return new ContactFormBinding(component, view);
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 49: {
        if ("layout/cmgsqtjycakpmiernaegltaebakh_0".equals(tag)) {
          return new CheckableItemBinding2(component, view);
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 50: {
        if ("layout/brwmykdiomokwtxbgbgmtacrkjrabys_0".equals(tag)) {
          return new ValueInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
    }
    // Reached for any index outside 1 to 50, which getDataBinder never passes to this method. The
    // tag is not examined on this path.
    return null;
  }

    /**
     * Handles indices 51 to 100 for block 1 of getDataBinder, under the same exact-tag rule. Most
     * cases call a two-argument constructor. Cases 57 to 66 wrap the root in an array, and 80, 82,
     * 88 and 100 wire their bindings inline, ending with setRootTag and invalidateAll rather than
     * the R and D calls of the first helper.
     */
    public static ViewDataBinding getDataBinderForLayoutTwo(DataBindingComponent bindingComponent,
            View view, int layoutId, Object tag) {
        switch (layoutId) {
            case 51: {
                if ("layout/qprvmtgtkufjgrdheexhktldsfv_0".equals(tag)) {
                    return new ScrollPanelBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 52: {
                if ("layout/eooupvdsywfiqpsunjxahgkkpitpykttlphau_0".equals(tag)) {
                    return new ScrollGroupBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 53: {
                if ("layout/woastqyepkqttvxhroinjjhfnvixkmoycytqxpnlmhmrl_0".equals(tag)) {
                    return new ScrollChipsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 54: {
                if ("layout/ajcyxfjfpqxschyubpjymcuxdclonmnthl_0".equals(tag)) {
                    return new StatusRowBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 55: {
                if ("layout/xxttgpnrfulvgqiixpnfslexrbwnuovmmgnvt_0".equals(tag)) {
                    return new ToolbarIconsBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 56: {
                if ("layout/qsjsyghycjolcgvgxjtynsutbmgicniioglpxhhtoj_0".equals(tag)) {
                    return new IncludeFieldBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 57: {
                if ("layout/hcpkeukdyiwklcrefhawujrpdqpgeltjuxhfn_0".equals(tag)) {
                    // The ten cases 57 to 66 all use array constructors, and the View[] overload
                    // of getDataBinder lists the same ten indices with the same tag literals.
                    return new ImageButtonBinding(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 58: {
                if ("layout/aowtkosqchbaoforxrmkspmvkagognpqfeomaq_0".equals(tag)) {
                    return new ImageBinding(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 59: {
                if ("layout/tvxjgjrcpnvacdmovgupuekrvjtqlbttwljblf_0".equals(tag)) {
                    return new ActionImageBinding(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 60: {
                if ("layout/vqaqlteacbvbntlhpvaabuaoiydhhtiqotjbhkbdqne_0".equals(tag)) {
                    return new ImageActionBinding(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 61: {
                if ("layout/lwsqhiwgpbgiqkpraalkaldcfnggihmejxuaypsu_0".equals(tag)) {
                    return new ImageButtonBinding2(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 62: {
                if ("layout/weiqeobsbmchfiwrvbvvjcecawengacqyedakw_0".equals(tag)) {
                    return new AvatarButtonBinding(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 63: {
                if ("layout/bjhvepbrfmchpprwfvfvmwqfcewkaicatewhucmbgiqvyxel_0".equals(tag)) {
                    return new ItemActionsBinding(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 64: {
                if ("layout/owoqcilqnarixpxjyldetxeckxrbljluyllccmn_0".equals(tag)) {
                    return new IconActionBinding(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 65: {
                if ("layout/pbonhqqmudfvcaielsxguggxahtojarhirjfnlnbikey_0".equals(tag)) {
                    return new IconTripleBinding(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 66: {
                if ("layout/tdhfiqttqvnvyickurhsnxrwkvuybiaeqottxtkcjey_0".equals(tag)) {
                    return new ImageButtonBinding3(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 67: {
                if ("layout/srughudoadoqyvxtypwbvbnyvijniirluqsfmx_0".equals(tag)) {
                    return new TripleControlBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 68: {
                if ("layout/vkceymjejxcsdvrlnvmqnrinvtdhtyokntocw_0".equals(tag)) {
                    return new StatusSectionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 69: {
                if ("layout/xbdjtqsomwybfffyggsxjngbvcu_0".equals(tag)) {
                    return new ScrollPanelBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 70: {
                if ("layout/rxyddbobgtkxgqdkjiylcyjrxo_0".equals(tag)) {
                    return new ArticleFormBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 71: {
                if ("layout/bffvmbrkffqefjtqborhjbuuwjyhfau_0".equals(tag)) {
                    return new CheckableFieldBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 72: {
                if ("layout/aonpjhmdqcqtcblhaarmkkfepcaxnuubbnrvai_0".equals(tag)) {
                    return new ColorPickerDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 73: {
                if ("layout/kjnkpbpmmlxlqscgohmomhqjxfaimqwqrhndmrhavcclfcuudbltu_0".equals(tag)) {
                    return new CheckableFormBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 74: {
                if ("layout/dbchealvnafsiprmakblgynytydinqvprpgqyndmnwcssdsxmcfrpmls_0".equals(tag)) {
                    return new NoteFieldBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 75: {
                if ("layout/ysmdjksgpglgsbhngmxygbeckbwhxncgqyyxnqadugkbbuphbonrtid_0".equals(tag)) {
                    return new ItemRowBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 76: {
                if ("layout/xuasqfitnctixbkgljjngbcyopusvitotiytfkitukrwrkptvqvgouox_0".equals(tag)) {
                    return new ItemDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 77: {
                if ("layout/aqqqkosxeshpkcyxfquvytgbpwsfonwsrbhbtfqyeidumxlwnnrwrtreytqxi_0".equals(tag)) {
                    return new SettingsItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 78: {
                if ("layout/mrgfurwltgawxitvmnyjjnumjevskimdwnqoccjapglbtjlomcdfcar_0".equals(tag)) {
                    return new FormItemBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 79: {
                if ("layout/vytgepewagoqwhrafjmgdylucaihbuvcmailwdgcopar_0".equals(tag)) {
                    return new ItemFormBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 80: {
                if ("layout/urmapjbakadcedvnffynvjxwopywdoxvn_0".equals(tag)) {
                    // Seven slots: 0 is the ConstraintLayout root, 1 and 3 are buttons, 2 a
                    // TabLayout, and 4 to 6 ViewStubs. Each stub is wrapped in a new ViewStubProxy
                    // inside the argument list, in stub order 4, 6, 5, before the binding exists.
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, null,
                            FunctionPickerBinding.sViewsWithIds);
                    FunctionPickerBinding binding = new FunctionPickerBinding(bindingComponent, view,
                            new ViewStubProxy((ViewStub) bindings[4]),
                            new ViewStubProxy((ViewStub) bindings[6]),
                            new ViewStubProxy((ViewStub) bindings[5]),
                            (TabLayout) bindings[2],
                            (MaterialButton) bindings[3],
                            (MaterialButton) bindings[1]);
                    // The proxies cannot receive the binding in their own constructors because it
                    // does not exist yet when they are built, so the link is assigned in the lines
                    // that follow.
                    binding.mDirtyFlags = -1L;
                    // Each ViewStubProxy gets a back-reference to the binding that owns it. It is
                    // set before the binding is returned, so no caller can inflate a stub without
                    // it.
                    binding.firstStub.containingBinding = binding;
                    binding.secondStub.containingBinding = binding;
                    binding.thirdStub.containingBinding = binding;
                    // Each clear touches only its own view, so these clears can run in any order,
                    // and the root's tag is cleared between two of the buttons.
                    binding.tabLayout.setTag(null);
                    binding.firstButton.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.secondButton.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 81: {
                if ("layout/gpyykoeoqbqivmiirqkwnjhdkdlfbqjbn_0".equals(tag)) {
                    return new TabBarBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 82: {
                if ("layout/vhmledknsbdgltxgmjbgduxlydlvncclu_0".equals(tag)) {
                    // Three slots and no tables: two AmountInputViews in slots 1 and 2, passed as
                    // 2 and then 1, with a ScrollView root in slot 0 cleared last.
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null);
                    TextPairBinding binding = new TextPairBinding(bindingComponent, view,
                            (AmountInputView) bindings[2],
                            (AmountInputView) bindings[1]);
                    binding.dirtyFlags = -1L;
                    // The AmountInputView tags are cleared through the binding's first and second
                    // fields. first holds the view the constructor received first, which is slot
                    // 2.
                    binding.first.setTag(null);
                    binding.second.setTag(null);
                    ((ScrollView) bindings[0]).setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 83: {
                if ("layout/sprsejiracinxebituqjfjqpgcvtggdfxlij_0".equals(tag)) {
                    return new EditorPanelBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 84: {
                if ("layout/mtnvfilwvwecnarfixgpanwuwqxoabgvwrvwjy_0".equals(tag)) {
                    return new PlanItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 85: {
                if ("layout/dlwxrjkvrhpdtolgaowjjkqihp_0".equals(tag)) {
                    return new DetailBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 86: {
                if ("layout/siuopiyuuyhwfclhksecwfohbsagqsrlewp_0".equals(tag)) {
                    return new ImageCaptureFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 87: {
                if ("layout/kecrgxchyarvqogorxgomobquipxakhpmx_0".equals(tag)) {
                    // Index 87 builds SettingsItemBinding, the same class as index 77; only the
                    // tag literal tells them apart.
                    return new SettingsItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 88: {
                if ("layout/rgxceuplhkpplvdvddhmljoppisoxtjjthklrtncom_0".equals(tag)) {
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 8, null,
                            ActionTabsBinding.VIEWS_WITH_IDS);
                    // The stub order is 4, 6, 3, 7, 5, not ascending. firstView through fifthView
                    // follow that order, not slot order.
                    ActionTabsBinding binding = new ActionTabsBinding(bindingComponent, view,
                            new ViewStubProxy((ViewStub) bindings[4]),
                            new ViewStubProxy((ViewStub) bindings[6]),
                            new ViewStubProxy((ViewStub) bindings[3]),
                            new ViewStubProxy((ViewStub) bindings[7]),
                            new ViewStubProxy((ViewStub) bindings[5]),
                            (TabLayout) bindings[2],
                            (MaterialButton) bindings[1]);
                    // All five proxies are linked to the binding after the dirty mask is set and
                    // before any tag is cleared; the stubs themselves have no tags cleared here.
                    binding.dirtyFlags = -1L;
                    binding.firstView.containingBinding = binding;
                    binding.secondView.containingBinding = binding;
                    binding.thirdView.containingBinding = binding;
                    binding.fourthView.containingBinding = binding;
                    binding.fifthView.containingBinding = binding;
                    binding.tabLayout.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.actionButton.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 89: {
                if ("layout/wfheefrlcxabxxbbeofbkvbexyxtwmkmihqfw_0".equals(tag)) {
                    // The full name binding.ListPanelBinding keeps this class apart from
                    // app.ui.binding.ListPanelBinding, which is imported at the top and
                    // constructed by index 47.
                    return new binding.ListPanelBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 90: {
                if ("layout/xofuremthhlumgmfoflxeoqbnbbbgroyla_0".equals(tag)) {
                    return new PageBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 91: {
                if ("layout/vmhcdqtaxwsbsjdqpaymhqqprfgjcagwas_0".equals(tag)) {
                    return new LoginFormBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 92: {
                if ("layout/atakxkufpivfvyhvmtcpaovubwqalknxamvb_0".equals(tag)) {
                    return new ChipSelectionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 93: {
                if ("layout/uuesaamtoiqrcupdepstfutfsdamdsbovxrvslftrepcyqws_0".equals(tag)) {
                    return new EditorFormBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 94: {
                if ("layout/gjbxmudyyitnbyewgjjwqpjiebgvrpacqxnkibcuxuimtcg_0".equals(tag)) {
                    // Index 94 constructs DetailBinding2 as index 85 does, but each checks its own
                    // tag, so a root inflated from one layout cannot pass for the other.
                    return new DetailBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 95: {
                if ("layout/cdlisawtvopmepnernhhflbgskndpjewglgltfoysuhrwnvtu_0".equals(tag)) {
                    return new ProfileFormBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 96: {
                if ("layout/uttsrjkqxjrgytrtycgrttnxeiqywrbvghkfdkkgelllwc_0".equals(tag)) {
                    return new ContentBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 97: {
                if ("layout/tipthreawfovegptuokrmlphnukiocktwteufnjsf_0".equals(tag)) {
                    return new CheckBoxFormBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 98: {
                if ("layout/wkmlfaekroffllgnmvcxgfkmuacfev_0".equals(tag)) {
                    return new LoginFormBinding4(bindingComponent, view);
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 99: {
                if ("layout/rljkuupwyklknsqhlbdrow_0".equals(tag)) {
                    return new FormDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 100: {
                if ("layout/oebyxetfexhvmqxckifqqprawmatxmvixmpt_0".equals(tag)) {
                    // Eight slots in the same layout as case 88: 0 is the root, 1 a button, 2 a
                    // TabLayout and 3 to 7 stubs. Here the stub order is 6, 7, 3, 4, 5, so the
                    // first proxy argument wraps slot 6 and the third wraps slot 3.
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 8, null,
                            TabItemBinding.sViewsWithIds);
                    TabItemBinding binding = new TabItemBinding(bindingComponent, view,
                            new ViewStubProxy((ViewStub) bindings[6]),
                            new ViewStubProxy((ViewStub) bindings[7]),
                            new ViewStubProxy((ViewStub) bindings[3]),
                            new ViewStubProxy((ViewStub) bindings[4]),
                            new ViewStubProxy((ViewStub) bindings[5]),
                            (TabLayout) bindings[2],
                            (MaterialButton) bindings[1]);
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    // Unlike cases 80 and 88, the root's tag is cleared before the proxies are
                    // linked; the linking itself is the same.
                    binding.pageOne.containingBinding = binding;
                    binding.pageTwo.containingBinding = binding;
                    binding.pageThree.containingBinding = binding;
                    binding.pageFour.containingBinding = binding;
                    binding.pageFive.containingBinding = binding;
                    binding.tabLayout.setTag(null);
                    binding.actionButton.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
        }
        // Reached only for an index outside 51 to 100, which getDataBinder never passes to this
        // method.
        return null;
    }


    // Creates the binding for layouts 101 to 150; the view's tag must match the layout's tag.
    public static ViewDataBinding inflateBinding(DataBindingComponent component, View view, int layoutIndex, Object tag) {
        // Cases here test the tag negatively and throw first, then construct, with the same
        // outcome as the positive tests in the other helpers. Example: key 2131493013 gives index
        // 101, (101 - 1) / 50 = 2, and this method checks the literal of case 101.
        switch (layoutIndex) {
            case 101:
                if (!"layout/qcbseyevyqimfjcvnlwjbadtclpxluffrdftmhqugfcrggtov_0".equals(tag)) {
                    String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                    throw new IllegalArgumentException(message);
                }
                return new Layout101Binding(component, view);
            case 102:
                {
                    if (!"layout/qmtsqwqvntevwlkfogvqwiymcnrtxx_0".equals(tag)) {
                        String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                        throw new IllegalArgumentException(message);
                    }
                    Object viewsWithIds = ScrollTextBinding.sViewsWithIds;
                    // Two slots with ScrollTextBinding's id table: the text view from slot 1 is
                    // passed, and the ScrollView root in slot 0 has its tag cleared.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, ScrollTextBinding.sViewsWithIds);
                    AppCompatTextView textView = (AppCompatTextView) bindings[1];
                    ScrollTextBinding scrollText = new ScrollTextBinding(component, view, textView);
                    scrollText.mDirtyFlags = -1L;
                    ((ScrollView) bindings[0]).setTag(null);
                    scrollText.R(view);
                    scrollText.D();
                    return scrollText;
                }
            case 103:
                if (!"layout/jofbpxksnhgxrruxowoeikadbslvglu_0".equals(tag)) {
                    String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                    throw new IllegalArgumentException(message);
                }
                return new SummaryBinding2(component, view);
            case 104:
                if (!"layout/cynxlmfqwsagkqefpmkumuaxpnkh_0".equals(tag)) {
                    String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                    throw new IllegalArgumentException(message);
                }
                return new Layout104Binding(component, view);
            case 105:
                {
                    if (!"layout/epcrmerrqpcvmfotgnwfxjwyvc_0".equals(tag)) {
                        String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                        throw new IllegalArgumentException(message);
                    }
                    Object viewsWithIds = AmountInputBinding.sViewsWithIds;
                    // Three slots: the AmountInputView in slot 1 and the TextInputEditText in slot
                    // 2 go to the constructor in that order. The amount view's tag is cleared
                    // through the binding's amountInput field, and the edit text's tag is left as
                    // it is.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, AmountInputBinding.sViewsWithIds);
                    AmountInputView amountInput = (AmountInputView) bindings[1];
                    TextInputEditText textInput = (TextInputEditText) bindings[2];
                    AmountInputBinding amountBinding = new AmountInputBinding(component, view, amountInput, textInput);
                    amountBinding.mDirtyFlags = -1L;
                    ((ScrollView) bindings[0]).setTag(null);
                    amountBinding.amountInput.setTag(null);
                    amountBinding.R(view);
                    amountBinding.D();
                    return amountBinding;
                }
            case 106:
                if (!"layout/okfseaufwcdogmlvmyitjmpybuar_0".equals(tag)) {
                    String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                    throw new IllegalArgumentException(message);
                }
                return new Layout106Binding(component, view);
            case 107:
                if (!"layout/hsyduwgqsqrvkrysfgoupdpbtqkftmvr_0".equals(tag)) {
                    String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                    throw new IllegalArgumentException(message);
                }
                return new Layout107Binding(component, view);
            case 108:
                if (!"layout/yuvjahpldsgxiannicwhdicckjgkvefq_0".equals(tag)) {
                    String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                    throw new IllegalArgumentException(message);
                }
                return new Layout108Binding(component, view);
            case 109:
                {
                    if (!"layout/smdeexexjbgiaorvybcbgnjyyf_0".equals(tag)) {
                        String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                        throw new IllegalArgumentException(message);
                    }
                    Object includes = ItemFormBinding2.INCLUDES;
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, ItemFormBinding2.INCLUDES, null);
                    // Because an includes table is passed, slots 6 and 7 come back as binding
                    // objects for the included layouts, not as plain views. They are cast to
                    // BaseToolbarBinding and ItemListBinding accordingly.
                    BaseToolbarBinding tabHeader = (BaseToolbarBinding) bindings[6];
                    MaterialButton primaryButton = (MaterialButton) bindings[4];
                    ItemListBinding entryPanel = (ItemListBinding) bindings[7];
                    ControlView controlView = (ControlView) bindings[5];
                    MaterialButton secondaryButton = (MaterialButton) bindings[3];
                    TextInputEditText textInput = (TextInputEditText) bindings[2];
                    TabLayout tabLayout = (TabLayout) bindings[1];
                    ItemFormBinding2 itemForm = new ItemFormBinding2(component, view, tabHeader, primaryButton, entryPanel, controlView, secondaryButton, textInput, tabLayout);
                    // Four callbacks take the finished binding in their constructors, so they are
                    // created after it and stored before the dirty mask is set. The constructor
                    // order above is 6, 4, 7, 5, 3, 2, 1.
                    itemForm.selectedItemCallback = new SelectedItemCallback(itemForm);
                    itemForm.selectedIndexCallback = new SelectedIndexCallback(itemForm);
                    itemForm.itemListCallback = new ItemListCallback(itemForm);
                    itemForm.searchTextCallback = new SearchTextCallback(itemForm);
                    itemForm.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    // Both includes, the header from slot 6 and the panel from slot 7, get r set
                    // to itemForm when non-null. These links are interleaved with clearing the
                    // other children's tags.
                    ViewDataBinding header = tabHeader;
                    if (header != null) {
                        header.r = itemForm;
                    }
                    primaryButton.setTag(null);
                    ViewDataBinding panel = entryPanel;
                    if (panel != null) {
                        panel.r = itemForm;
                    }
                    controlView.setTag(null);
                    secondaryButton.setTag(null);
                    textInput.setTag(null);
                    itemForm.tabLayout.setTag(null);
                    itemForm.R(view);
                    itemForm.D();
                    return itemForm;
                }
            case 110:
                if (!"layout/jruklkjwpxfaghfucrjkfttunswxdpbye_0".equals(tag)) {
                    String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                    throw new IllegalArgumentException(message);
                }
                return new Layout110Binding(component, view);
            case 111:
                if (!"layout/jsckplwbemvsipilxqbfiokkcgumpbprobkkraq_0".equals(tag)) {
                    String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                    throw new IllegalArgumentException(message);
                }
                return new TextInputBinding3(component, view);
            case 112:
                {
                    if (!"layout/lkpgitvfytmsekxgewrbrnmsknqunsu_0".equals(tag)) {
                        String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                        throw new IllegalArgumentException(message);
                    }
                    // Three slots and no tables: the icon in slot 1 and the MaterialTextView in
                    // slot 2 are passed in slot order, and the ConstraintLayout root in slot 0 is
                    // cleared first.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
                    AppCompatImageView icon = (AppCompatImageView) bindings[1];
                    MaterialTextView label = (MaterialTextView) bindings[2];
                    IconTextBindingImpl iconText = new IconTextBindingImpl(component, view, icon, label);
                    iconText.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    icon.setTag(null);
                    label.setTag(null);
                    iconText.R(view);
                    iconText.D();
                    return iconText;
                }
            case 113:
                if (!"layout/cnsaaferltfflbvwsquqqjfwftdagxrihsu_0".equals(tag)) {
                    String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                    throw new IllegalArgumentException(message);
                }
                return new Layout113Binding(component, view);
            case 114:
                if (!"layout/bdacgunohtfxeyhxtcuejpbpfkltat_0".equals(tag)) {
                    String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                    throw new IllegalArgumentException(message);
                }
                return new Layout114Binding(component, view);
            case 115:
                if (!"layout/wljsolbpdsvskaxxoehjamphpuqnqgjxsngiorkkd_0".equals(tag)) {
                    String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                    throw new IllegalArgumentException(message);
                }
                return new RecordDetailBinding(component, view);
            case 116:
                if (!"layout/xmjenjtdosfxgxwfkwwjqogbarkknvvtvbtn_0".equals(tag)) {
                    String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                    throw new IllegalArgumentException(message);
                }
                return new RouteDetailBinding(component, view);
            case 117:
                if (!"layout/eiywiunykjoxowlqvbxlyhrtvyxgfvpkmmsi_0".equals(tag)) {
                    String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                    throw new IllegalArgumentException(message);
                }
                return new TextFieldImageBindingImpl(component, view);
            case 118:
                {
                    if (!"layout/rkfycsngjrvylagtqljqpqxrsmjipono_0".equals(tag)) {
                        String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                        throw new IllegalArgumentException(message);
                    }
                    Object includes = CardDetailBinding2.sIncludes;
                    // Twelve slots with both tables: slot 0 is the ConstraintLayout root and slot
                    // 10 the included ListContainerBinding3. The constructor order is 9, 10, 8, 6,
                    // 1, 5, 3, 4, 2, 7, with four MaterialButtons among them, so a swap would
                    // compile.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 12, CardDetailBinding2.sIncludes, CardDetailBinding2.sViewsWithIds);
                    AppCompatTextView titleText = (AppCompatTextView) bindings[9];
                    ListContainerBinding3 commonBar = (ListContainerBinding3) bindings[10];
                    ActionSheetView selectorView = (ActionSheetView) bindings[8];
                    ControlView controlView = (ControlView) bindings[6];
                    MaterialButton primaryButton = (MaterialButton) bindings[1];
                    MaterialButton secondaryButton = (MaterialButton) bindings[5];
                    AppCompatCheckBox optionOneCheckBox = (AppCompatCheckBox) bindings[3];
                    AppCompatCheckBox optionTwoCheckBox = (AppCompatCheckBox) bindings[4];
                    MaterialButton tertiaryButton = (MaterialButton) bindings[2];
                    MaterialButton actionButton = (MaterialButton) bindings[7];
                    MaterialTextView footerText = (MaterialTextView) bindings[11];
                    CardDetailBinding2 cardDetail = new CardDetailBinding2(component, view, titleText, commonBar, selectorView, controlView, primaryButton, secondaryButton, optionOneCheckBox, optionTwoCheckBox, tertiaryButton, actionButton);
                    // Six listener objects, each built from cardDetail, are stored before the
                    // dirty mask is set. Their classes are nested in CardDetailBinding2 and
                    // imported individually at the top.
                    cardDetail.noteTextListener = new NoteTextListener(cardDetail);
                    cardDetail.itemSelectedListener = new ItemSelectedListener(cardDetail);
                    cardDetail.indexChangedListener = new IndexChangedListener(cardDetail);
                    cardDetail.listChangedListener = new ListChangedListener(cardDetail);
                    cardDetail.optionOneListener = new OptionOneListener(cardDetail);
                    cardDetail.optionTwoListener = new OptionTwoListener(cardDetail);
                    cardDetail.mDirtyFlags = -1L;
                    cardDetail.titleText.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    // The include is read back from the commonBar field and linked only when
                    // non-null; the remaining tags are cleared through binding fields afterwards.
                    ViewDataBinding bar = cardDetail.commonBar;
                    if (bar != null) {
                        bar.r = cardDetail;
                    }
                    cardDetail.selectorView.setTag(null);
                    cardDetail.controlView.setTag(null);
                    cardDetail.primaryButton.setTag(null);
                    cardDetail.secondaryButton.setTag(null);
                    cardDetail.optionOneCheckBox.setTag(null);
                    cardDetail.optionTwoCheckBox.setTag(null);
                    cardDetail.tertiaryButton.setTag(null);
                    cardDetail.actionButton.setTag(null);
                    cardDetail.R(view);
                    cardDetail.D();
                    return cardDetail;
                }
            case 119:
                if (!"layout/rmgltqvcntdrshnrydufdixloelwkretvyyggcfotpehx_0".equals(tag)) {
                    String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                    throw new IllegalArgumentException(message);
                }
                return new AspectRatioPanelBinding(component, view);
            case 120:
                if (!"layout/fimltpjqhwmqqwpdfchwbcurjymlbcetfgogbbxynhvby_0".equals(tag)) {
                    String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                    throw new IllegalArgumentException(message);
                }
                return new EditorFormBinding2(component, view);
            case 121:
                {
                    if (!"layout/uhtuggsmjjbmxhblsilecywvmdqgifnoduuvktxewx_0".equals(tag)) {
                        String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                        throw new IllegalArgumentException(message);
                    }
                    Object includes = ButtonFieldBindingImpl.INCLUDES;
                    // Five slots, 0 through 4, are read. Slot 3 comes back as the included
                    // EditorActionContainerBinding because the includes table is passed.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, ButtonFieldBindingImpl.INCLUDES, ButtonFieldBindingImpl.sViewsWithIds);
                    MaterialButton panelButton = (MaterialButton) bindings[1];
                    EditorActionContainerBinding commonBar = (EditorActionContainerBinding) bindings[3];
                    ControlView controlView = (ControlView) bindings[2];
                    MaterialTextView captionText = (MaterialTextView) bindings[4];
                    ButtonFieldBindingImpl buttonPanel = new ButtonFieldBindingImpl(component, view, panelButton, commonBar, controlView);
                    // Three callbacks are built from buttonPanel after it exists. The constructor
                    // got the include from slot 3; the link below reaches it through the dateBlock
                    // field.
                    buttonPanel.selectionCallback = new ItemSelectionCallback(buttonPanel);
                    buttonPanel.positionCallback = new PositionCallback(buttonPanel);
                    buttonPanel.listCallback = new ListCallback(buttonPanel);
                    buttonPanel.dirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    buttonPanel.buttonField.setTag(null);
                    ViewDataBinding bar = buttonPanel.dateBlock;
                    if (bar != null) {
                        bar.r = buttonPanel;
                    }
                    buttonPanel.switchField.setTag(null);
                    buttonPanel.R(view);
                    buttonPanel.D();
                    return buttonPanel;
                }
            case 122:
                if (!"layout/vldoejskvavgrqureqcavowucoejdqlebawboohnddatridw_0".equals(tag)) {
                    String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                    throw new IllegalArgumentException(message);
                }
                return new TextFieldsBinding2(component, view);
            case 123:
                if (!"layout/tbqsxseobwgnfbtytuloascddyyopbtiscqutcyaobcphdc_0".equals(tag)) {
                    String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                    throw new IllegalArgumentException(message);
                }
                return new Layout123Binding(component, view);
            case 124:
                if (!"layout/yuvhtovhfhiqjenmljeapuvqcqrqvjsamvagmdheslfno_0".equals(tag)) {
                    String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                    throw new IllegalArgumentException(message);
                }
                return new Layout124Binding(component, view);
            case 125:
                if (!"layout/rpxrymxttjfeuhktvirpkdktcwoikkrxauirnrbmkljdis_0".equals(tag)) {
                    String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                    throw new IllegalArgumentException(message);
                }
                return new Layout125Binding(component, view);
            case 126:
                if (!"layout/rupvwpswrbnoyhhfjfjpksulcvouhfabhbexxnxlhogrl_0".equals(tag)) {
                    String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                    throw new IllegalArgumentException(message);
                }
                return new LoginFormBinding5(component, view);
            case 127:
                if (!"layout/soarmncwleoedlusbllhmjkrgtwcpihlymlp_0".equals(tag)) {
                    String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                    throw new IllegalArgumentException(message);
                }
                return new Layout127Binding(component, view);
            case 128:
                if (!"layout/pllpdugunrtndsdbibmgjcbgcp_0".equals(tag)) {
                    String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                    throw new IllegalArgumentException(message);
                }
                return new Layout128Binding(component, view);
            case 129:
                {
                    if (!"layout/xoyoheoindqvrgjxxmtotfshatwrjqtoljfsac_0".equals(tag)) {
                        String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                        throw new IllegalArgumentException(message);
                    }
                    // Five slots and no tables: icons in 1 and 2, labels in 3 and 4, and the root
                    // in 0. The constructor order 2, 4, 1, 3 puts the second icon and label pair
                    // first.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, null);
                    AppCompatImageView secondIcon = (AppCompatImageView) bindings[2];
                    AppCompatTextView secondLabel = (AppCompatTextView) bindings[4];
                    AppCompatImageView firstIcon = (AppCompatImageView) bindings[1];
                    AppCompatTextView firstLabel = (AppCompatTextView) bindings[3];
                    IconRowBinding iconLabelPair = new IconRowBinding(component, view, secondIcon, secondLabel, firstIcon, firstLabel);
                    iconLabelPair.dirtyFlags = -1L;
                    secondIcon.setTag(null);
                    secondLabel.setTag(null);
                    firstIcon.setTag(null);
                    firstLabel.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    iconLabelPair.R(view);
                    iconLabelPair.D();
                    return iconLabelPair;
                }
            case 130:
                if (!"layout/kbyoieambtieiuhivjrskakmepcdtesucndxdrm_0".equals(tag)) {
                    String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                    throw new IllegalArgumentException(message);
                }
                return new EditFormBinding(component, view);
            case 131:
                if (!"layout/csgvgtjyfevoegbjmvajpbsbruucdkbxvjkkoc_0".equals(tag)) {
                    String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                    throw new IllegalArgumentException(message);
                }
                return new Layout131Binding(component, view);
            case 132:
                {
                    if (!"layout/vodrpxbobffvvatxcigcnaecxbcybofwaiko_0".equals(tag)) {
                        String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                        throw new IllegalArgumentException(message);
                    }
                    Object viewsWithIds = SeekBarBinding3.sViewsWithIds;
                    // Three slots with SeekBarBinding3's id table: the seek bar from slot 1 and
                    // the text from slot 2 are passed in order, and the LinearLayoutCompat root is
                    // cleared.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, SeekBarBinding3.sViewsWithIds);
                    AppCompatSeekBar seekBar = (AppCompatSeekBar) bindings[1];
                    AppCompatTextView valueText = (AppCompatTextView) bindings[2];
                    SeekBarBinding3 seekBarBinding = new SeekBarBinding3(component, view, seekBar, valueText);
                    seekBarBinding.dirtyFlags = -1L;
                    ((LinearLayoutCompat) bindings[0]).setTag(null);
                    seekBarBinding.R(view);
                    seekBarBinding.D();
                    return seekBarBinding;
                }
            case 133:
                {
                    if (!"layout/mhgklnrcsnxvpwwrribdcektkstpsjxrghc_0".equals(tag)) {
                        String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                        throw new IllegalArgumentException(message);
                    }
                    Object viewsWithIds = TextFieldLayoutBinding.sViewsWithIds;
                    // Three slots: the edit text in slot 2 and its layout in slot 1 are passed as
                    // 2, 1, and the FrameLayout root in slot 0 has its tag cleared.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, TextFieldLayoutBinding.sViewsWithIds);
                    TextInputEditText textInput = (TextInputEditText) bindings[2];
                    TextInputLayout inputLayout = (TextInputLayout) bindings[1];
                    TextFieldLayoutBinding textField = new TextFieldLayoutBinding(component, view, textInput, inputLayout);
                    textField.mDirtyFlags = -1L;
                    ((FrameLayout) bindings[0]).setTag(null);
                    textField.R(view);
                    textField.D();
                    return textField;
                }
            case 134:
                if (!"layout/opgerusaufgtouskfiipojjrsdfpxqjqfbvc_0".equals(tag)) {
                    String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                    throw new IllegalArgumentException(message);
                }
                return new FormBinding2(component, view);
            case 135:
                if (!"layout/lcufvuavvdwcuunctulfhalejbutbbntyrfyt_0".equals(tag)) {
                    String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                    throw new IllegalArgumentException(message);
                }
                // ColorOptionsBinding is named by its full path because it is not among the
                // imports; the tag check is the same as in the other cases.
                return new app.ui.binding.ColorOptionsBinding(component, view);
            case 136:
                {
                    if (!"layout/tsmkewbhsybcefeskcdyufxvcdpovixvmy_0".equals(tag)) {
                        String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                        throw new IllegalArgumentException(message);
                    }
                    // Indices 136, 137, 142 and 144 wrap the root in an array, matching the cases
                    // that the View[] overload of getDataBinder lists for them.
                    View[] views = {view};
                    return new ButtonBinding(component, views);
                }
            case 137:
                {
                    if (!"layout/wrmlrnyejbihkumlffmxrrardsqtlfrvd_0".equals(tag)) {
                        String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                        throw new IllegalArgumentException(message);
                    }
                    View[] views = {view};
                    return new ItemDetailBinding3(component, views);
                }
            case 138:
                {
                    if (!"layout/jttdmionjrxdasboityeddsdukuccmrhsem_0".equals(tag)) {
                        String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                        throw new IllegalArgumentException(message);
                    }
                    // A one-slot map returns the root, slot 0, as an AppCompatTextView. It is
                    // passed to the constructor and then has its tag cleared through the textView
                    // field.
                    AppCompatTextView textView = (AppCompatTextView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
                    TextValueBindingImpl singleText = new TextValueBindingImpl(component, view, textView);
                    singleText.mDirtyFlags = -1L;
                    singleText.textView.setTag(null);
                    singleText.R(view);
                    singleText.D();
                    return singleText;
                }
            case 139:
                {
                    if (!"layout/ygsbvppltbigamadxdqntsbupoxxsaqtffxhwl_0".equals(tag)) {
                        String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                        throw new IllegalArgumentException(message);
                    }
                    Object viewsWithIds = ImagePreviewBinding.sViewsWithIds;
                    // Four slots: 1 is an image, 2 a FrameLayout, 3 a PreviewView and 0 the
                    // ScrollView root. The constructor takes slot 3 and then slot 1, and the
                    // image's tag is cleared through the binding's image field.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, ImagePreviewBinding.sViewsWithIds);
                    PreviewView previewView = (PreviewView) bindings[3];
                    AppCompatImageView image = (AppCompatImageView) bindings[1];
                    FrameLayout frame = (FrameLayout) bindings[2];
                    ImagePreviewBinding imagePreview = new ImagePreviewBinding(component, view, previewView, image);
                    imagePreview.mDirtyFlags = -1L;
                    ((ScrollView) bindings[0]).setTag(null);
                    imagePreview.image.setTag(null);
                    imagePreview.R(view);
                    imagePreview.D();
                    return imagePreview;
                }
            case 140:
                {
                    if (!"layout/ucwppionvdxknvjiwgwkugafawhqdmdqkxki_0".equals(tag)) {
                        String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                        throw new IllegalArgumentException(message);
                    }
                    // Four slots and no tables. Slot 0 here is the ConstraintLayout root itself
                    // and is passed to the constructor as barLayout, so the order is 1, 0, 3, 2. A
                    // DataChangeCallback built from the binding is stored before the dirty mask is
                    // set.
                    Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, null);
                    MaterialButton startButton = (MaterialButton) bindings[1];
                    ConstraintLayout barLayout = (ConstraintLayout) bindings[0];
                    ControlView controlView = (ControlView) bindings[3];
                    MaterialButton endButton = (MaterialButton) bindings[2];
                    ActionBarBinding actionBar = new ActionBarBinding(component, view, startButton, barLayout, controlView, endButton);
                    actionBar.selectionChangedCallback = new DataChangeCallback(actionBar);
                    actionBar.dirtyFlags = -1L;
                    // The four tags are cleared through fields named primaryButton, contentLayout,
                    // helper and secondaryButton, which cover the constructor's four view
                    // arguments.
                    actionBar.primaryButton.setTag(null);
                    actionBar.contentLayout.setTag(null);
                    actionBar.helper.setTag(null);
                    actionBar.secondaryButton.setTag(null);
                    actionBar.R(view);
                    actionBar.D();
                    return actionBar;
                }
            case 141:
                if (!"layout/hucmflwdcqgnraohpbmvtxwfhkescg_0".equals(tag)) {
                    String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                    throw new IllegalArgumentException(message);
                }
                return new RadioFormBinding(component, view);
            case 142:
                {
                    if (!"layout/gggwnyjxvpogqdslmeveqjoodffqorccveelci_0".equals(tag)) {
                        String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                        throw new IllegalArgumentException(message);
                    }
                    View[] views = {view};
                    return new InputFieldBinding5(component, views);
                }
            case 143:
                if (!"layout/iaynkvfnigoylrljnmxohxqxgtkpavpdpxngvt_0".equals(tag)) {
                    String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                    throw new IllegalArgumentException(message);
                }
                return new SearchInputBinding(component, view);
            case 144:
                {
                    if (!"layout/nyqiwlpfalhtwlhdyqpfwpymqdemjje_0".equals(tag)) {
                        String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                        throw new IllegalArgumentException(message);
                    }
                    View[] views = {view};
                    return new TextButtonBindingImpl(component, views);
                }
            case 145:
                if (!"layout/tywpvhjvelavmuuiymdnarfqdghlpinmssn_0".equals(tag)) {
                    String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                    throw new IllegalArgumentException(message);
                }
                return new CheckBoxFieldBinding(component, view);
            case 146:
                if (!"layout/dsrxepbpxvnoimotbbhygthbu_0".equals(tag)) {
                    String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                    throw new IllegalArgumentException(message);
                }
                return new Layout146Binding(component, view);
            case 147:
                if (!"layout/adylvcmhfeasswptkmhqjktddgi_0".equals(tag)) {
                    String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                    throw new IllegalArgumentException(message);
                }
                return new ItemEditBinding(component, view);
            case 148:
                if (!"layout/sarojhtqgcjmctfnfpsmiptpehon_0".equals(tag)) {
                    String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                    throw new IllegalArgumentException(message);
                }
                return new Layout148Binding(component, view);
            case 149:
                if (!"layout/tbxjvahioviswsxrvpbsqpwerprthqci_0".equals(tag)) {
                    String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                    throw new IllegalArgumentException(message);
                }
                return new Layout149Binding(component, view);
            case 150:
                if (!"layout/vqkvltbkiewdsdnxcdbuduovugoteefo_0".equals(tag)) {
                    String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                    throw new IllegalArgumentException(message);
                }
                return new Layout150Binding(component, view);
            // Any index outside 101 to 150 returns null without throwing, whatever the tag holds.
            default:
                return null;
        }
    }


  /**
   * Holds the reverse table that getLayoutId reads, from a root tag string to a layout resource
   * id. As a nested class it is initialized separately, so its static block runs when sKeys is
   * first used, not when the outer class loads.
   */
  public static final class LayoutIdLookup {

    /**
     * The 251 puts below exceed the initial capacity of 238, so HashMap resizes as it fills; the
     * capacity only affects the first allocation.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(238);

    // Maps each binding layout tag to its layout resource id.
    static {
      // Each literal here is the same string that the matching case compares against, so tag and
      // index agree in both directions. This entry's id, 2131492894, is index 1, and case 1
      // expects this same tag.
      sKeys.put("layout/nhtqensxgbvpl_0", 2131492894);
      sKeys.put("layout/cbpxhtvumkokumivixrlbdmsewu_0", 2131492895);
      sKeys.put("layout/iagcsnevodjecacwwmjnvy_0", 2131492896);
      sKeys.put("layout/xjqdnbyklwtdbtocjlgxnylqwmkisjji_0", 2131492897);
      sKeys.put("layout/ndyljtsfjwuqwqddjyenaeuexrgs_0", 2131492898);
      sKeys.put("layout/gbnlnxxptdsnthpglxjoluuuna_0", 2131492899);
      sKeys.put("layout/vxdgrovqthdvvgexkdnsdxy_0", 2131492900);
      sKeys.put("layout/cboegciodsteatvtsvltw_0", 2131492901);
      sKeys.put("layout/wkxdtaulgxmsyjijnhchyqwipy_0", 2131492902);
      sKeys.put("layout/wsxckoctixqaddcytegnwtenasgwpwdytdc_0", 2131492903);
      sKeys.put("layout/woxtrnbhcpawcunmhxtosrmtepwqnrc_0", 2131492904);
      sKeys.put("layout/gffrshlydqkmspwmudpuvtaspiwbwq_0", 2131492905);
      sKeys.put("layout/lmleyigqhvwjggixv_0", 2131492906);
      sKeys.put("layout/eiyiamhwckesxkogakpltk_0", 2131492907);
      sKeys.put("layout/vhidergevcvgeondfahpyqqj_0", 2131492908);
      sKeys.put("layout/ugvxftxonuiookklkkp_0", 2131492909);
      sKeys.put("layout/toxoihukexvqamwjblaoitlak_0", 2131492910);
      sKeys.put("layout/mkblqdrdpvfha_0", 2131492927);
      sKeys.put("layout/kieawoighwnhn_0", 2131492928);
      sKeys.put("layout/vldnyaulpvnkkdjgilxtvgcowoxurigkbb_0", 2131492930);
      sKeys.put("layout/qiaipiaxpfbtnpccnrughymffvgpmrmesvu_0", 2131492931);
      sKeys.put("layout/nfwossevcnrucqaarglurqaipnykkvutvfscspuceu_0", 2131492932);
      sKeys.put("layout/guageapurknrnalcnraddktcjmamwgcififeo_0", 2131492933);
      sKeys.put("layout/qujsombtfolefgjpocvfnohjtmnsefflllafaal_0", 2131492934);
      sKeys.put("layout/feemtdufxlvfdtasgpbcuxjjvumhfexlnpxayt_0", 2131492935);
      sKeys.put("layout/torhtlfvfbwjkodxurdpuxtnopupbuagj_0", 2131492936);
      sKeys.put("layout/iywrioxrlnolqbkrufckdgexwnhnrvcq_0", 2131492937);
      sKeys.put("layout/myqoluqsmugkevokctxrtkvyfyhqgqi_0", 2131492938);
      sKeys.put("layout/rawugretbbcpvydklewnkbhvsnspuakgnpeyhuntt_0", 2131492939);
      sKeys.put("layout/bneejxkfgrtjjtqvswbiwtlehwrwpdfjblxbpkne_0", 2131492940);
      sKeys.put("layout/cqrsmwhdgohbwgxahmmidajbljbqphqjyppptxkyn_0", 2131492941);
      sKeys.put("layout/bvkyppckqemahmkntmifidygrqkxghxcqsp_0", 2131492942);
      sKeys.put("layout/iqxfhmdtlxuhhkeohdlhpqbctbhtmesipttrh_0", 2131492943);
      sKeys.put("layout/agxxufusudwhdnvgkegjgkwwougvmuwhvssr_0", 2131492944);
      sKeys.put("layout/ruuncdndxwwqvpokghkotufeptoayigaydintmw_0", 2131492945);
      sKeys.put("layout/iscwbamnubehtudjcxgukdytdfipbdylafxtcedgnkj_0", 2131492947);
      sKeys.put("layout/ccdhwwfmxkcfwcbocxtfyskcrmoqwuvveqiwjiftwvnk_0", 2131492948);
      sKeys.put("layout/wbrvtegcsdfqseelxixgjrwqhnfsvqqydsycwqcric_0", 2131492949);
      sKeys.put("layout/ptlrpfxawrmslyubmbshsqceleqfagnwsdvr_0", 2131492950);
      sKeys.put("layout/ssktmnllbktokkopfifsdrlsnlhvsmluwogqatl_0", 2131492952);
      sKeys.put("layout/esxvhmsonqdmftnexmveeanurygthtxmpnmgbsmtmljtogwt_0", 2131492953);
      sKeys.put("layout/xjvduxrelisvgmgynmdikkovvfhsllqfgepgx_0", 2131492954);
      sKeys.put("layout/jyhaaqoeiytddyqbvbymyqxfaqkgfjwmvxsf_0", 2131492955);
      sKeys.put("layout/ooluwdogwrfmrlhucscftrsnqycvxxdqqtchmgdeeeb_0", 2131492956);
      sKeys.put("layout/bdhnabksgakoqpnfanvyecsqstpdhllvxslkmp_0", 2131492957);
      sKeys.put("layout/xaupurponlybtyjycxuteewfolqeuktffgne_0", 2131492958);
      sKeys.put("layout/xxkhlfgkrvsrunkftwhtkcnlucqfn_0", 2131492959);
      sKeys.put("layout/enkjkujfsiauwhwixonribotroagfvrsnhkpw_0", 2131492960);
      sKeys.put("layout/cmgsqtjycakpmiernaegltaebakh_0", 2131492961);
      sKeys.put("layout/brwmykdiomokwtxbgbgmtacrkjrabys_0", 2131492962);
      sKeys.put("layout/qprvmtgtkufjgrdheexhktldsfv_0", 2131492963);
      sKeys.put("layout/eooupvdsywfiqpsunjxahgkkpitpykttlphau_0", 2131492964);
      sKeys.put("layout/woastqyepkqttvxhroinjjhfnvixkmoycytqxpnlmhmrl_0", 2131492965);
      sKeys.put("layout/ajcyxfjfpqxschyubpjymcuxdclonmnthl_0", 2131492966);
      sKeys.put("layout/xxttgpnrfulvgqiixpnfslexrbwnuovmmgnvt_0", 2131492967);
      sKeys.put("layout/qsjsyghycjolcgvgxjtynsutbmgicniioglpxhhtoj_0", 2131492968);
      sKeys.put("layout/hcpkeukdyiwklcrefhawujrpdqpgeltjuxhfn_0", 2131492969);
      sKeys.put("layout/aowtkosqchbaoforxrmkspmvkagognpqfeomaq_0", 2131492970);
      sKeys.put("layout/tvxjgjrcpnvacdmovgupuekrvjtqlbttwljblf_0", 2131492971);
      sKeys.put("layout/vqaqlteacbvbntlhpvaabuaoiydhhtiqotjbhkbdqne_0", 2131492972);
      sKeys.put("layout/lwsqhiwgpbgiqkpraalkaldcfnggihmejxuaypsu_0", 2131492973);
      sKeys.put("layout/weiqeobsbmchfiwrvbvvjcecawengacqyedakw_0", 2131492974);
      sKeys.put("layout/bjhvepbrfmchpprwfvfvmwqfcewkaicatewhucmbgiqvyxel_0", 2131492975);
      sKeys.put("layout/owoqcilqnarixpxjyldetxeckxrbljluyllccmn_0", 2131492976);
      sKeys.put("layout/pbonhqqmudfvcaielsxguggxahtojarhirjfnlnbikey_0", 2131492977);
      sKeys.put("layout/tdhfiqttqvnvyickurhsnxrwkvuybiaeqottxtkcjey_0", 2131492978);
      sKeys.put("layout/srughudoadoqyvxtypwbvbnyvijniirluqsfmx_0", 2131492979);
      sKeys.put("layout/vkceymjejxcsdvrlnvmqnrinvtdhtyokntocw_0", 2131492980);
      sKeys.put("layout/xbdjtqsomwybfffyggsxjngbvcu_0", 2131492981);
      sKeys.put("layout/rxyddbobgtkxgqdkjiylcyjrxo_0", 2131492982);
      sKeys.put("layout/bffvmbrkffqefjtqborhjbuuwjyhfau_0", 2131492983);
      sKeys.put("layout/aonpjhmdqcqtcblhaarmkkfepcaxnuubbnrvai_0", 2131492984);
      sKeys.put("layout/kjnkpbpmmlxlqscgohmomhqjxfaimqwqrhndmrhavcclfcuudbltu_0", 2131492985);
      sKeys.put("layout/dbchealvnafsiprmakblgynytydinqvprpgqyndmnwcssdsxmcfrpmls_0", 2131492986);
      sKeys.put("layout/ysmdjksgpglgsbhngmxygbeckbwhxncgqyyxnqadugkbbuphbonrtid_0", 2131492987);
      sKeys.put("layout/xuasqfitnctixbkgljjngbcyopusvitotiytfkitukrwrkptvqvgouox_0", 2131492988);
      sKeys.put("layout/aqqqkosxeshpkcyxfquvytgbpwsfonwsrbhbtfqyeidumxlwnnrwrtreytqxi_0", 2131492989);
      sKeys.put("layout/mrgfurwltgawxitvmnyjjnumjevskimdwnqoccjapglbtjlomcdfcar_0", 2131492990);
      sKeys.put("layout/vytgepewagoqwhrafjmgdylucaihbuvcmailwdgcopar_0", 2131492991);
      sKeys.put("layout/urmapjbakadcedvnffynvjxwopywdoxvn_0", 2131492992);
      sKeys.put("layout/gpyykoeoqbqivmiirqkwnjhdkdlfbqjbn_0", 2131492993);
      sKeys.put("layout/vhmledknsbdgltxgmjbgduxlydlvncclu_0", 2131492994);
      sKeys.put("layout/sprsejiracinxebituqjfjqpgcvtggdfxlij_0", 2131492995);
      sKeys.put("layout/mtnvfilwvwecnarfixgpanwuwqxoabgvwrvwjy_0", 2131492996);
      sKeys.put("layout/dlwxrjkvrhpdtolgaowjjkqihp_0", 2131492997);
      sKeys.put("layout/siuopiyuuyhwfclhksecwfohbsagqsrlewp_0", 2131492998);
      sKeys.put("layout/kecrgxchyarvqogorxgomobquipxakhpmx_0", 2131492999);
      sKeys.put("layout/rgxceuplhkpplvdvddhmljoppisoxtjjthklrtncom_0", 2131493000);
      sKeys.put("layout/wfheefrlcxabxxbbeofbkvbexyxtwmkmihqfw_0", 2131493001);
      sKeys.put("layout/xofuremthhlumgmfoflxeoqbnbbbgroyla_0", 2131493002);
      sKeys.put("layout/vmhcdqtaxwsbsjdqpaymhqqprfgjcagwas_0", 2131493003);
      sKeys.put("layout/atakxkufpivfvyhvmtcpaovubwqalknxamvb_0", 2131493004);
      sKeys.put("layout/uuesaamtoiqrcupdepstfutfsdamdsbovxrvslftrepcyqws_0", 2131493005);
      sKeys.put("layout/gjbxmudyyitnbyewgjjwqpjiebgvrpacqxnkibcuxuimtcg_0", 2131493006);
      sKeys.put("layout/cdlisawtvopmepnernhhflbgskndpjewglgltfoysuhrwnvtu_0", 2131493007);
      sKeys.put("layout/uttsrjkqxjrgytrtycgrttnxeiqywrbvghkfdkkgelllwc_0", 2131493008);
      sKeys.put("layout/tipthreawfovegptuokrmlphnukiocktwteufnjsf_0", 2131493009);
      sKeys.put("layout/wkmlfaekroffllgnmvcxgfkmuacfev_0", 2131493010);
      sKeys.put("layout/rljkuupwyklknsqhlbdrow_0", 2131493011);
      sKeys.put("layout/oebyxetfexhvmqxckifqqprawmatxmvixmpt_0", 2131493012);
      sKeys.put("layout/qcbseyevyqimfjcvnlwjbadtclpxluffrdftmhqugfcrggtov_0", 2131493013);
      sKeys.put("layout/qmtsqwqvntevwlkfogvqwiymcnrtxx_0", 2131493014);
      sKeys.put("layout/jofbpxksnhgxrruxowoeikadbslvglu_0", 2131493015);
      sKeys.put("layout/cynxlmfqwsagkqefpmkumuaxpnkh_0", 2131493016);
      sKeys.put("layout/epcrmerrqpcvmfotgnwfxjwyvc_0", 2131493017);
      sKeys.put("layout/okfseaufwcdogmlvmyitjmpybuar_0", 2131493018);
      sKeys.put("layout/hsyduwgqsqrvkrysfgoupdpbtqkftmvr_0", 2131493019);
      sKeys.put("layout/yuvjahpldsgxiannicwhdicckjgkvefq_0", 2131493020);
      sKeys.put("layout/smdeexexjbgiaorvybcbgnjyyf_0", 2131493021);
      sKeys.put("layout/jruklkjwpxfaghfucrjkfttunswxdpbye_0", 2131493022);
      sKeys.put("layout/jsckplwbemvsipilxqbfiokkcgumpbprobkkraq_0", 2131493023);
      sKeys.put("layout/lkpgitvfytmsekxgewrbrnmsknqunsu_0", 2131493024);
      sKeys.put("layout/cnsaaferltfflbvwsquqqjfwftdagxrihsu_0", 2131493025);
      sKeys.put("layout/bdacgunohtfxeyhxtcuejpbpfkltat_0", 2131493026);
      sKeys.put("layout/wljsolbpdsvskaxxoehjamphpuqnqgjxsngiorkkd_0", 2131493027);
      sKeys.put("layout/xmjenjtdosfxgxwfkwwjqogbarkknvvtvbtn_0", 2131493028);
      sKeys.put("layout/eiywiunykjoxowlqvbxlyhrtvyxgfvpkmmsi_0", 2131493029);
      sKeys.put("layout/rkfycsngjrvylagtqljqpqxrsmjipono_0", 2131493030);
      sKeys.put("layout/rmgltqvcntdrshnrydufdixloelwkretvyyggcfotpehx_0", 2131493031);
      sKeys.put("layout/fimltpjqhwmqqwpdfchwbcurjymlbcetfgogbbxynhvby_0", 2131493032);
      sKeys.put("layout/uhtuggsmjjbmxhblsilecywvmdqgifnoduuvktxewx_0", 2131493033);
      sKeys.put("layout/vldoejskvavgrqureqcavowucoejdqlebawboohnddatridw_0", 2131493034);
      sKeys.put("layout/tbqsxseobwgnfbtytuloascddyyopbtiscqutcyaobcphdc_0", 2131493035);
      sKeys.put("layout/yuvhtovhfhiqjenmljeapuvqcqrqvjsamvagmdheslfno_0", 2131493036);
      sKeys.put("layout/rpxrymxttjfeuhktvirpkdktcwoikkrxauirnrbmkljdis_0", 2131493037);
      sKeys.put("layout/rupvwpswrbnoyhhfjfjpksulcvouhfabhbexxnxlhogrl_0", 2131493038);
      sKeys.put("layout/soarmncwleoedlusbllhmjkrgtwcpihlymlp_0", 2131493039);
      sKeys.put("layout/pllpdugunrtndsdbibmgjcbgcp_0", 2131493040);
      sKeys.put("layout/xoyoheoindqvrgjxxmtotfshatwrjqtoljfsac_0", 2131493041);
      sKeys.put("layout/kbyoieambtieiuhivjrskakmepcdtesucndxdrm_0", 2131493042);
      sKeys.put("layout/csgvgtjyfevoegbjmvajpbsbruucdkbxvjkkoc_0", 2131493043);
      sKeys.put("layout/vodrpxbobffvvatxcigcnaecxbcybofwaiko_0", 2131493044);
      sKeys.put("layout/mhgklnrcsnxvpwwrribdcektkstpsjxrghc_0", 2131493045);
      sKeys.put("layout/opgerusaufgtouskfiipojjrsdfpxqjqfbvc_0", 2131493046);
      sKeys.put("layout/lcufvuavvdwcuunctulfhalejbutbbntyrfyt_0", 2131493047);
      sKeys.put("layout/tsmkewbhsybcefeskcdyufxvcdpovixvmy_0", 2131493048);
      sKeys.put("layout/wrmlrnyejbihkumlffmxrrardsqtlfrvd_0", 2131493049);
      sKeys.put("layout/jttdmionjrxdasboityeddsdukuccmrhsem_0", 2131493050);
      sKeys.put("layout/ygsbvppltbigamadxdqntsbupoxxsaqtffxhwl_0", 2131493051);
      sKeys.put("layout/ucwppionvdxknvjiwgwkugafawhqdmdqkxki_0", 2131493052);
      sKeys.put("layout/hucmflwdcqgnraohpbmvtxwfhkescg_0", 2131493053);
      sKeys.put("layout/gggwnyjxvpogqdslmeveqjoodffqorccveelci_0", 2131493054);
      sKeys.put("layout/iaynkvfnigoylrljnmxohxqxgtkpavpdpxngvt_0", 2131493055);
      sKeys.put("layout/nyqiwlpfalhtwlhdyqpfwpymqdemjje_0", 2131493056);
      sKeys.put("layout/tywpvhjvelavmuuiymdnarfqdghlpinmssn_0", 2131493057);
      sKeys.put("layout/dsrxepbpxvnoimotbbhygthbu_0", 2131493058);
      sKeys.put("layout/adylvcmhfeasswptkmhqjktddgi_0", 2131493060);
      sKeys.put("layout/sarojhtqgcjmctfnfpsmiptpehon_0", 2131493061);
      sKeys.put("layout/tbxjvahioviswsxrvpbsqpwerprthqci_0", 2131493062);
      sKeys.put("layout/vqkvltbkiewdsdnxcdbuduovugoteefo_0", 2131493063);
      sKeys.put("layout/dygphcwulhddmlahewlqrpuxchsjpeby_0", 2131493064);
      sKeys.put("layout/roqbopjhqptedgmqruvmjrmahuwvvi_0", 2131493065);
      sKeys.put("layout/gwvyjdtyfmhujhytxggvssnvwlqmkadn_0", 2131493066);
      sKeys.put("layout/cjdlkajfcgdparoftbnlmlrtuk_0", 2131493067);
      sKeys.put("layout/rgkyjxwtalxdieqifxbjpqfvxvyghddrwsqjvi_0", 2131493068);
      sKeys.put("layout/ieaocjegyalffmrhamxnfttsfufvjepupt_0", 2131493069);
      sKeys.put("layout/rokeoxnarqveakduwnuhhupywp_0", 2131493070);
      sKeys.put("layout/rjkucprqerwefnuhlgsjannvk_0", 2131493071);
      sKeys.put("layout/rftncyaiwchvbbwdpchlkcuqkjdwcfytkmcwlr_0", 2131493072);
      sKeys.put("layout/gkahfvcwfrptxxywfynlpgssvognmgfibvpx_0", 2131493073);
      sKeys.put("layout/jwifdxoumfnrcmfnvtwiyenbhlnfpoarghrag_0", 2131493074);
      sKeys.put("layout/ewrnvscobtixkuuwwmkhcnbjk_0", 2131493075);
      sKeys.put("layout/xbhlaqqtupprpflhegislescxgjowmgv_0", 2131493076);
      sKeys.put("layout/swmadjsdmlkflpnpkypmphbggbaym_0", 2131493077);
      sKeys.put("layout/tfhtmyscieutiwngvyoengjgsfekgky_0", 2131493078);
      sKeys.put("layout/kaumgkbjrmdepybhcalhsiugeg_0", 2131493079);
      sKeys.put("layout/mwljksaeeedvnyfdaaocmagta_0", 2131493080);
      sKeys.put("layout/jtudmwbwgevgrkxjbihbfliwnptpmx_0", 2131493081);
      sKeys.put("layout/jlwbxcirpafyjtuggryhgyiwxw_0", 2131493082);
      sKeys.put("layout/udqwtwgytvilafpcfafxvmliiolf_0", 2131493083);
      sKeys.put("layout/tfqbaeyiyqmwjt_0", 2131493086);
      sKeys.put("layout/hxrrhopqijespmtwyoqffggc_0", 2131493087);
      sKeys.put("layout/tlqsatbxjovhrpt_0", 2131493088);
      sKeys.put("layout/ewikpymahxgfngspgvcjgiung_0", 2131493089);
      sKeys.put("layout/biswpxcmdxyluhisjl_0", 2131493090);
      sKeys.put("layout/heybjahwjsmibbpylpmejmgmy_0", 2131493091);
      sKeys.put("layout/glbnreoqthplcwwr_0", 2131493092);
      sKeys.put("layout/feqwxjetjobilphlungccm_0", 2131493093);
      sKeys.put("layout/dumfxgdlbkkeehvgxtundrmnkp_0", 2131493094);
      sKeys.put("layout/gqutshqvamomkh_0", 2131493095);
      sKeys.put("layout/ndlarkleablcqesryqpym_0", 2131493096);
      sKeys.put("layout/xndauthbrtiatpuxqrkby_0", 2131493097);
      sKeys.put("layout/yystflkmxltxjjsxjmei_0", 2131493098);
      sKeys.put("layout/ebcpjpmfokjjx_0", 2131493099);
      sKeys.put("layout/gsnoukdfboubgx_0", 2131493100);
      sKeys.put("layout/rmxmyyycpsrvaklqfosxklf_0", 2131493101);
      sKeys.put("layout/qvdesflteitcexv_0", 2131493102);
      sKeys.put("layout/hgwvdrmdhjyxrhhmbxxmr_0", 2131493103);
      sKeys.put("layout/fqcftmbuwsutxjtykfsco_0", 2131493104);
      sKeys.put("layout/mjwsipwtohsvtsjdhyocmj_0", 2131493105);
      sKeys.put("layout/reclcdegrgfbunuepxd_0", 2131493106);
      sKeys.put("layout/venemwvnrqrrhpleexqtxw_0", 2131493107);
      // This entry gives 2131493108, which is index 193. getLayoutId answers for its tag, but
      // getDataBinder has no case for that index and returns null.
      sKeys.put("layout/kityusvujgibcgyubauwr_0", 2131493108);
      sKeys.put("layout/ddotodvttiixmgyqamvmv_0", 2131493109);
      sKeys.put("layout/ijwnsimjsmciliytchyrej_0", 2131493110);
      sKeys.put("layout/gpleyaeplrvfruywdcbcmt_0", 2131493111);
      sKeys.put("layout/agitotceyenxdbfxrvaunygfpq_0", 2131493113);
      sKeys.put("layout/rnkcgvivdkfkmdhjbjtqstgr_0", 2131493114);
      sKeys.put("layout/etavvsmtxnlkmum_0", 2131493115);
      sKeys.put("layout/ibwdokjcnucrjv_0", 2131493116);
      sKeys.put("layout/ngkpisvqtroldbexxcndn_0", 2131493117);
      sKeys.put("layout/xroichillvwmpkcjslghl_0", 2131493118);
      sKeys.put("layout/gukwvkboaosrnvgxlvyngpranvyx_0", 2131493119);
      sKeys.put("layout/hwqynmvbpbivmjkhr_0", 2131493120);
      sKeys.put("layout/miblppyswermwxnllmubps_0", 2131493121);
      sKeys.put("layout/fbkgxjlkayklcbmn_0", 2131493122);
      sKeys.put("layout/udorfqyisjawedo_0", 2131493123);
      sKeys.put("layout/ttuevasygeotsphwufcpjscykrsmv_0", 2131493124);
      sKeys.put("layout/tcbdlxpeuluflfvaqrvqialfjvsup_0", 2131493125);
      sKeys.put("layout/brxphgtvybcapjqajxodqhmv_0", 2131493126);
      sKeys.put("layout/usvwitxhulfnvisstpfex_0", 2131493127);
      sKeys.put("layout/sjfdyhagwwnmaxogqosq_0", 2131493128);
      sKeys.put("layout/blingvaheeoytpfbvwxcob_0", 2131493129);
      sKeys.put("layout/deehjjisecanqppvkpwcqyv_0", 2131493130);
      sKeys.put("layout/uhhjpbnaemhooiduadaxda_0", 2131493131);
      sKeys.put("layout/icldkimnnpewcitf_0", 2131493132);
      sKeys.put("layout/epqbcvfgucsyeuqvoq_0", 2131493133);
      sKeys.put("layout/vylnxrwxxljtedmkrckrjo_0", 2131493135);
      sKeys.put("layout/lgtovmjeknlkoyqcc_0", 2131493136);
      sKeys.put("layout/ihbqragtvdgmcppv_0", 2131493145);
      sKeys.put("layout/blfdgyc_0", 2131493148);
      sKeys.put("layout/kcweosskcjk_0", 2131493149);
      sKeys.put("layout/kgrtfkvowlpdvvk_0", 2131493158);
      sKeys.put("layout/nuyvdaveadubcq_0", 2131493162);
      sKeys.put("layout/xqpmrguigdremexqtnuivs_0", 2131493167);
      sKeys.put("layout/lrjjqbrdhto_0", 2131493174);
      sKeys.put("layout/qyskwosixuevttefw_0", 2131493178);
      sKeys.put("layout/plolrqqydamexwufd_0", 2131493180);
      sKeys.put("layout/bnvrwuurcruqoaruo_0", 2131493183);
      sKeys.put("layout/fleeqwgwmoan_0", 2131493271);
      sKeys.put("layout/gyfwfxvqfuucgjhg_0", 2131493272);
      sKeys.put("layout/qsxaoulyttpajms_0", 2131493273);
      sKeys.put("layout/yrddlwlghurkbluero_0", 2131493274);
      sKeys.put("layout/algmrgpnsxisnoixr_0", 2131493275);
      sKeys.put("layout/qyusrtluulaxiinnwhkp_0", 2131493276);
      sKeys.put("layout/gietxrirkqqumhce_0", 2131493277);
      sKeys.put("layout/weygxwilpmht_0", 2131493278);
      sKeys.put("layout/ipkpofweu_0", 2131493279);
      // The named entries take their ids from R.layout constants set by the build. Their tags
      // repeat the layout names written in cases 239 to 251.
      sKeys.put("layout/update_picker_0", com.obrimex.mobile.R.layout.update_picker);
      sKeys.put("layout/icon_label_row_0", com.obrimex.mobile.R.layout.icon_label_row);
      sKeys.put("layout/multi_detect_conditions_0", com.obrimex.mobile.R.layout.multi_detect_conditions);
      sKeys.put("layout/code_snippet_0", com.obrimex.mobile.R.layout.code_snippet);
      sKeys.put("layout/crop_layout_0", com.obrimex.mobile.R.layout.crop_layout);
      sKeys.put("layout/detection_form_0", com.obrimex.mobile.R.layout.detection_form);
      sKeys.put("layout/condition_tabs_0", com.obrimex.mobile.R.layout.condition_tabs);
      sKeys.put("layout/condition_page_0", com.obrimex.mobile.R.layout.condition_page);
      sKeys.put("layout/value_setting_0", com.obrimex.mobile.R.layout.value_setting);
      sKeys.put("layout/record_click_0", com.obrimex.mobile.R.layout.record_click);
      sKeys.put("layout/script_step_0", com.obrimex.mobile.R.layout.script_step);
      sKeys.put("layout/loop_text_options_0", com.obrimex.mobile.R.layout.loop_text_options);
      // The last entry pairs with index 246 through R.layout.loop_action_page. A second put with
      // the same tag would replace the earlier id, as HashMap.put does.
      sKeys.put("layout/loop_action_page_0", com.obrimex.mobile.R.layout.loop_action_page);
    }
  }
}
