package com.obrimex.mobile;

import util.StringConcat;
import app.ui.binding.ActionBarBinding;
import app.ui.binding.ActionBarBinding.DataChangeCallback;
import binding.AmountInputBinding;
import app.ui.binding.ButtonPanelBinding;
import app.ui.binding.ButtonPanelBinding.ItemSelectionCallback;
import app.ui.binding.ButtonPanelBinding.ListCallback;
import app.ui.binding.ButtonPanelBinding.PositionCallback;
import app.ui.binding.CardDetailBinding2;
import app.ui.binding.CardDetailBinding2.IndexChangedListener;
import app.ui.binding.CardDetailBinding2.ItemSelectedListener;
import app.ui.binding.CardDetailBinding2.ListChangedListener;
import app.ui.binding.CardDetailBinding2.NoteTextListener;
import app.ui.binding.CardDetailBinding2.OptionOneListener;
import app.ui.binding.CardDetailBinding2.OptionTwoListener;
import binding.CommonBarBinding;
import binding.EntryPanelBinding;
import binding.IconLabelPairBinding;
import app.ui.binding.IconTextBinding;
import binding.ImagePreviewBinding;
import app.ui.binding.ItemFormBinding2;
import app.ui.binding.ItemFormBinding2.ItemListCallback;
import app.ui.binding.ItemFormBinding2.SearchTextCallback;
import app.ui.binding.ItemFormBinding2.SelectedIndexCallback;
import app.ui.binding.ItemFormBinding2.SelectedItemCallback;
import binding.Layout101Binding;
import binding.Layout103Binding;
import binding.Layout104Binding;
import binding.Layout106Binding;
import binding.Layout107Binding;
import binding.Layout108Binding;
import binding.Layout110Binding;
import binding.Layout111Binding;
import binding.Layout113Binding;
import binding.Layout114Binding;
import binding.Layout115Binding;
import binding.Layout116Binding;
import binding.Layout117Binding;
import binding.Layout119Binding;
import binding.Layout120Binding;
import binding.Layout122Binding;
import binding.Layout123Binding;
import binding.Layout124Binding;
import binding.Layout125Binding;
import binding.Layout126Binding;
import binding.Layout127Binding;
import binding.Layout128Binding;
import binding.Layout130Binding;
import binding.Layout131Binding;
import binding.Layout134Binding;
import binding.Layout135Binding;
import binding.Layout136Binding;
import binding.Layout137Binding;
import binding.Layout141Binding;
import binding.Layout142Binding;
import binding.Layout143Binding;
import binding.Layout144Binding;
import binding.Layout145Binding;
import binding.Layout146Binding;
import binding.Layout147Binding;
import binding.Layout148Binding;
import binding.Layout149Binding;
import binding.Layout150Binding;
import binding.ScrollTextBinding;
import app.ui.binding.SeekBarBinding3;
import app.ui.binding.SingleTextBinding;
import binding.TabHeaderBinding;
import app.ui.binding.TextFieldLayoutBinding;

import Z.d_2;
import Z.e_2;
import Z.k_2;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.obrimex.mobile.customview.AmountInputView;
import com.obrimex.mobile.customview.ControlView;
import com.obrimex.mobile.customview.PreviewView;
import com.obrimex.mobile.customview.SelectorView;

public class DataBinderMapperImpl extends d_2 {

    // Creates the binding for layouts 101 to 150; the view's tag must match the layout's tag.
    public static k_2 createBinding(e_2 component, View view, int layoutIndex, Object tag) {
        // Any index outside 101 to 150 falls through to default and returns null instead of
        // throwing, so callers must handle a null binding. Inside that range every case either
        // returns a new binding or throws.
        switch (layoutIndex) {
            case 101:
                // The constant string is the receiver of equals, so a null tag or a non-String tag
                // fails the comparison and raises IllegalArgumentException instead of
                // NullPointerException. The check comes before anything else in the case, so a
                // mismatched view is rejected before any binding or slot array is built.
                if (!"layout/qcbseyevyqimfjcvnlwjbadtclpxluffrdftmhqugfcrggtov_0".equals(tag)) {
                    // The received tag is placed in the exception message as given, which shows
                    // which layout the view actually came from.
                    String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                    throw new IllegalArgumentException(message);
                }
                // The binding is built directly from the view; this case does no slot lookup, tag
                // clearing or flag setup.
                return new Layout101Binding(component, view);
            case 102:
                {
                    if (!"layout/qmtsqwqvntevwlkfogvqwiymcnrtxx_0".equals(tag)) {
                        String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                        throw new IllegalArgumentException(message);
                    }
                    Object viewsWithIds = ScrollTextBinding.sViewsWithIds;
                    // The slot count passed here, 2, is one more than the highest slot read below
                    // (0 and 1). Every case in this switch keeps the count equal to the number of
                    // slots it reads, so adding or removing a view means changing the count and
                    // the indices together.
                    Object[] bindings = k_2.F(component, view, 2, null, ScrollTextBinding.sViewsWithIds);
                    AppCompatTextView textView = (AppCompatTextView) bindings[1];
                    ScrollTextBinding scrollText = new ScrollTextBinding(component, view, textView);
                    // -1L has all 64 bits set, so every bit of the flag word is on before R(view)
                    // and D() run. Every case that builds its binding in place sets the flags
                    // after constructing the binding and before those two calls.
                    scrollText.mDirtyFlags = -1L;
                    ((ScrollView) bindings[0]).setTag(null);
                    // R(view) runs only after the root and child tags have been cleared and before
                    // D(). Every in-place case keeps this order.
                    scrollText.R(view);
                    scrollText.D();
                    return scrollText;
                }
            case 103:
                if (!"layout/jofbpxksnhgxrruxowoeikadbslvglu_0".equals(tag)) {
                    String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                    throw new IllegalArgumentException(message);
                }
                return new Layout103Binding(component, view);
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
                    // Three slots are read: 0 the ScrollView, 1 the AmountInputView and 2 the text
                    // input. The count 3 matches.
                    Object[] bindings = k_2.F(component, view, 3, null, AmountInputBinding.sViewsWithIds);
                    AmountInputView amountInput = (AmountInputView) bindings[1];
                    TextInputEditText textInput = (TextInputEditText) bindings[2];
                    AmountInputBinding amountBinding = new AmountInputBinding(component, view, amountInput, textInput);
                    amountBinding.mDirtyFlags = -1L;
                    ((ScrollView) bindings[0]).setTag(null);
                    // Of the two child views, only amountInput has its tag cleared here. textInput
                    // keeps whatever tag it had.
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
                    Object includes = ItemFormBinding2.sIncludes;
                    // This layout passes its includes table and null for the views-with-ids table.
                    // Case 118 passes both tables, and case 112 passes neither.
                    Object[] bindings = k_2.F(component, view, 8, ItemFormBinding2.sIncludes, null);
                    // Because an includes table is passed, slots 6 and 7 come back as binding
                    // objects for the included layouts, not as plain views. They are cast to
                    // TabHeaderBinding and EntryPanelBinding accordingly.
                    TabHeaderBinding tabHeader = (TabHeaderBinding) bindings[6];
                    MaterialButton primaryButton = (MaterialButton) bindings[4];
                    EntryPanelBinding entryPanel = (EntryPanelBinding) bindings[7];
                    ControlView controlView = (ControlView) bindings[5];
                    MaterialButton secondaryButton = (MaterialButton) bindings[3];
                    TextInputEditText textInput = (TextInputEditText) bindings[2];
                    TabLayout tabLayout = (TabLayout) bindings[1];
                    // The arguments do not follow slot order: tabHeader is slot 6, primaryButton
                    // 4, entryPanel 7, controlView 5, secondaryButton 3, textInput 2 and tabLayout
                    // 1. The casts above tie each slot to a type, so a wrong index usually fails
                    // with ClassCastException. Slots 3 and 4 are both MaterialButton, though, so
                    // swapping them compiles, runs and quietly exchanges the two buttons.
                    ItemFormBinding2 itemForm = new ItemFormBinding2(component, view, tabHeader, primaryButton, entryPanel, controlView, secondaryButton, textInput, tabLayout);
                    // Each callback is constructed with the binding itself, so this step can only
                    // follow the constructor. All four are stored before the dirty flags are set
                    // and before R(view) and D().
                    itemForm.selectedItemCallback = new SelectedItemCallback(itemForm);
                    itemForm.selectedIndexCallback = new SelectedIndexCallback(itemForm);
                    itemForm.itemListCallback = new ItemListCallback(itemForm);
                    itemForm.searchTextCallback = new SearchTextCallback(itemForm);
                    // The flags are set after the four callbacks are stored and before R(view) and
                    // D(), the same order as in the other multi-view cases.
                    itemForm.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    // The included binding read back from the field may be null. Only a non-null
                    // one has its r field set to the enclosing itemForm; a null one is skipped
                    // without error.
                    k_2 header = itemForm.tabHeader;
                    if (header != null) {
                        header.r = itemForm;
                    }
                    itemForm.primaryButton.setTag(null);
                    k_2 panel = itemForm.entryPanel;
                    if (panel != null) {
                        panel.r = itemForm;
                    }
                    itemForm.controlView.setTag(null);
                    itemForm.secondaryButton.setTag(null);
                    itemForm.textInput.setTag(null);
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
                return new Layout111Binding(component, view);
            case 112:
                {
                    if (!"layout/lkpgitvfytmsekxgewrbrnmsknqunsu_0".equals(tag)) {
                        String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                        throw new IllegalArgumentException(message);
                    }
                    // Both tables are null here, so all three slots are plain views: 0 the
                    // container, 1 the icon and 2 the label.
                    Object[] bindings = k_2.F(component, view, 3, null, null);
                    AppCompatImageView icon = (AppCompatImageView) bindings[1];
                    MaterialTextView label = (MaterialTextView) bindings[2];
                    IconTextBinding iconText = new IconTextBinding(component, view, icon, label);
                    iconText.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    iconText.icon.setTag(null);
                    iconText.label.setTag(null);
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
                return new Layout115Binding(component, view);
            case 116:
                if (!"layout/xmjenjtdosfxgxwfkwwjqogbarkknvvtvbtn_0".equals(tag)) {
                    String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                    throw new IllegalArgumentException(message);
                }
                return new Layout116Binding(component, view);
            case 117:
                if (!"layout/eiywiunykjoxowlqvbxlyhrtvyxgfvpkmmsi_0".equals(tag)) {
                    String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                    throw new IllegalArgumentException(message);
                }
                return new Layout117Binding(component, view);
            case 118:
                {
                    if (!"layout/rkfycsngjrvylagtqljqpqxrsmjipono_0".equals(tag)) {
                        String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                        throw new IllegalArgumentException(message);
                    }
                    Object includes = CardDetailBinding2.sIncludes;
                    // Twelve slots, 0 through 11, are read below, and slot 10 is an included
                    // binding rather than a view.
                    Object[] bindings = k_2.F(component, view, 12, CardDetailBinding2.sIncludes, CardDetailBinding2.sViewsWithIds);
                    AppCompatTextView titleText = (AppCompatTextView) bindings[9];
                    CommonBarBinding commonBar = (CommonBarBinding) bindings[10];
                    SelectorView selectorView = (SelectorView) bindings[8];
                    ControlView controlView = (ControlView) bindings[6];
                    MaterialButton primaryButton = (MaterialButton) bindings[1];
                    MaterialButton secondaryButton = (MaterialButton) bindings[5];
                    AppCompatCheckBox optionOneCheckBox = (AppCompatCheckBox) bindings[3];
                    AppCompatCheckBox optionTwoCheckBox = (AppCompatCheckBox) bindings[4];
                    MaterialButton tertiaryButton = (MaterialButton) bindings[2];
                    MaterialButton actionButton = (MaterialButton) bindings[7];
                    MaterialTextView footerText = (MaterialTextView) bindings[11];
                    // Slot order and argument order differ here too: titleText is slot 9,
                    // commonBar 10, selectorView 8 and primaryButton 1. Four slots hold
                    // MaterialButton (1, 2, 5 and 7) and two hold AppCompatCheckBox (3 and 4). A
                    // mix-up inside either group passes every cast and only shows up as the wrong
                    // widget behind a field.
                    CardDetailBinding2 cardDetail = new CardDetailBinding2(component, view, titleText, commonBar, selectorView, controlView, primaryButton, secondaryButton, optionOneCheckBox, optionTwoCheckBox, tertiaryButton, actionButton);
                    // All six listeners take cardDetail and are stored before the flags are set
                    // and before R(view) and D(), in the same order as the callbacks in case 109.
                    cardDetail.noteTextListener = new NoteTextListener(cardDetail);
                    cardDetail.itemSelectedListener = new ItemSelectedListener(cardDetail);
                    cardDetail.indexChangedListener = new IndexChangedListener(cardDetail);
                    cardDetail.listChangedListener = new ListChangedListener(cardDetail);
                    cardDetail.optionOneListener = new OptionOneListener(cardDetail);
                    cardDetail.optionTwoListener = new OptionTwoListener(cardDetail);
                    cardDetail.mDirtyFlags = -1L;
                    cardDetail.titleText.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    // Same rule as for the other included layouts: commonBar is linked to
                    // cardDetail through r only when it is not null.
                    k_2 bar = cardDetail.commonBar;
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
                return new Layout119Binding(component, view);
            case 120:
                if (!"layout/fimltpjqhwmqqwpdfchwbcurjymlbcetfgogbbxynhvby_0".equals(tag)) {
                    String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                    throw new IllegalArgumentException(message);
                }
                return new Layout120Binding(component, view);
            case 121:
                {
                    if (!"layout/uhtuggsmjjbmxhblsilecywvmdqgifnoduuvktxewx_0".equals(tag)) {
                        String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                        throw new IllegalArgumentException(message);
                    }
                    Object includes = ButtonPanelBinding.sIncludes;
                    // Five slots, 0 through 4, are read. Slot 3 comes back as the included
                    // CommonBarBinding because the includes table is passed.
                    Object[] bindings = k_2.F(component, view, 5, ButtonPanelBinding.sIncludes, ButtonPanelBinding.sViewsWithIds);
                    MaterialButton panelButton = (MaterialButton) bindings[1];
                    CommonBarBinding commonBar = (CommonBarBinding) bindings[3];
                    ControlView controlView = (ControlView) bindings[2];
                    MaterialTextView captionText = (MaterialTextView) bindings[4];
                    ButtonPanelBinding buttonPanel = new ButtonPanelBinding(component, view, panelButton, commonBar, controlView);
                    // The three callbacks wrap buttonPanel and must be stored after its
                    // constructor and before R(view) and D().
                    buttonPanel.itemSelectionCallback = new ItemSelectionCallback(buttonPanel);
                    buttonPanel.positionCallback = new PositionCallback(buttonPanel);
                    buttonPanel.listCallback = new ListCallback(buttonPanel);
                    buttonPanel.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    buttonPanel.panelButton.setTag(null);
                    // commonBar is linked to buttonPanel through r only when the field is
                    // non-null.
                    k_2 bar = buttonPanel.commonBar;
                    if (bar != null) {
                        bar.r = buttonPanel;
                    }
                    buttonPanel.controlView.setTag(null);
                    buttonPanel.R(view);
                    buttonPanel.D();
                    return buttonPanel;
                }
            case 122:
                if (!"layout/vldoejskvavgrqureqcavowucoejdqlebawboohnddatridw_0".equals(tag)) {
                    String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                    throw new IllegalArgumentException(message);
                }
                return new Layout122Binding(component, view);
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
                return new Layout126Binding(component, view);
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
                    // Five slots: the container at 0 and two icon/label pairs at 1 to 4.
                    Object[] bindings = k_2.F(component, view, 5, null, null);
                    AppCompatImageView secondIcon = (AppCompatImageView) bindings[2];
                    AppCompatTextView secondLabel = (AppCompatTextView) bindings[4];
                    AppCompatImageView firstIcon = (AppCompatImageView) bindings[1];
                    AppCompatTextView firstLabel = (AppCompatTextView) bindings[3];
                    // Slots 1 and 2 are the icons and slots 3 and 4 the labels, but the
                    // constructor takes the second pair first. firstIcon (1) goes with firstLabel
                    // (3) and secondIcon (2) with secondLabel (4). Both labels share one type and
                    // both icons another, so a swap inside a pair is not caught at runtime.
                    IconLabelPairBinding iconLabelPair = new IconLabelPairBinding(component, view, secondIcon, secondLabel, firstIcon, firstLabel);
                    iconLabelPair.mDirtyFlags = -1L;
                    // In this case the four children are cleared before the slot-0 container,
                    // while most other cases clear the container first. Either way, all of it
                    // happens before R(view).
                    iconLabelPair.secondIcon.setTag(null);
                    iconLabelPair.secondLabel.setTag(null);
                    iconLabelPair.firstIcon.setTag(null);
                    iconLabelPair.firstLabel.setTag(null);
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
                return new Layout130Binding(component, view);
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
                    // Three slots: 0 the LinearLayoutCompat container, 1 the seek bar and 2 the
                    // value text.
                    Object[] bindings = k_2.F(component, view, 3, null, SeekBarBinding3.sViewsWithIds);
                    AppCompatSeekBar seekBar = (AppCompatSeekBar) bindings[1];
                    AppCompatTextView valueText = (AppCompatTextView) bindings[2];
                    SeekBarBinding3 seekBarBinding = new SeekBarBinding3(component, view, seekBar, valueText);
                    // Only the slot-0 container's tag is cleared. The seek bar and value text keep
                    // theirs.
                    seekBarBinding.mDirtyFlags = -1L;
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
                    // Three slots: 0 the FrameLayout, 2 the edit text and 1 its TextInputLayout.
                    // Note that the constructor takes slot 2 before slot 1.
                    Object[] bindings = k_2.F(component, view, 3, null, TextFieldLayoutBinding.sViewsWithIds);
                    TextInputEditText textInput = (TextInputEditText) bindings[2];
                    TextInputLayout inputLayout = (TextInputLayout) bindings[1];
                    TextFieldLayoutBinding textField = new TextFieldLayoutBinding(component, view, textInput, inputLayout);
                    // Only the slot-0 FrameLayout's tag is cleared. textInput and inputLayout keep
                    // theirs.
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
                return new Layout134Binding(component, view);
            case 135:
                if (!"layout/lcufvuavvdwcuunctulfhalejbutbbntyrfyt_0".equals(tag)) {
                    String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                    throw new IllegalArgumentException(message);
                }
                return new Layout135Binding(component, view);
            case 136:
                {
                    if (!"layout/tsmkewbhsybcefeskcdyufxvcdpovixvmy_0".equals(tag)) {
                        String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                        throw new IllegalArgumentException(message);
                    }
                    // This binding's constructor takes an array of views, so the single view is
                    // wrapped in a one-element array. No slot array is built and the view's tag is
                    // left as is.
                    View[] views = {view};
                    return new Layout136Binding(component, views);
                }
            case 137:
                {
                    if (!"layout/wrmlrnyejbihkumlffmxrrardsqtlfrvd_0".equals(tag)) {
                        String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                        throw new IllegalArgumentException(message);
                    }
                    // The view is wrapped in a one-element array for the array-taking constructor,
                    // as in case 136.
                    View[] views = {view};
                    return new Layout137Binding(component, views);
                }
            case 138:
                {
                    if (!"layout/jttdmionjrxdasboityeddsdukuccmrhsem_0".equals(tag)) {
                        String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                        throw new IllegalArgumentException(message);
                    }
                    // Only one slot is requested, and slot 0 is the text view itself. The view
                    // cleared below is therefore both the binding's only field and the slot-0
                    // view; there is no separate container cast.
                    AppCompatTextView textView = (AppCompatTextView) k_2.F(component, view, 1, null, null)[0];
                    SingleTextBinding singleText = new SingleTextBinding(component, view, textView);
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
                    // Four slots are read: 0 the ScrollView, 1 the image, 2 a FrameLayout and 3
                    // the PreviewView. The constructor takes slot 3 before slot 1.
                    Object[] bindings = k_2.F(component, view, 4, null, ImagePreviewBinding.sViewsWithIds);
                    PreviewView previewView = (PreviewView) bindings[3];
                    AppCompatImageView image = (AppCompatImageView) bindings[1];
                    FrameLayout frame = (FrameLayout) bindings[2];
                    ImagePreviewBinding imagePreview = new ImagePreviewBinding(component, view, previewView, image);
                    imagePreview.mDirtyFlags = -1L;
                    ((ScrollView) bindings[0]).setTag(null);
                    // Only the container and the image have their tags cleared. previewView in
                    // slot 3 keeps its tag.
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
                    // Four slots, with the container at 0 and the two buttons at 1 and 2. Both
                    // buttons are MaterialButton, so swapping 1 and 2 is not caught by the casts.
                    Object[] bindings = k_2.F(component, view, 4, null, null);
                    MaterialButton startButton = (MaterialButton) bindings[1];
                    // Slot 0 is passed to the constructor as barLayout and cleared through that
                    // field. Here the container in slot 0 is itself one of the binding's fields,
                    // unlike the other cases, where slot 0 is only cast and cleared.
                    ConstraintLayout barLayout = (ConstraintLayout) bindings[0];
                    ControlView controlView = (ControlView) bindings[3];
                    MaterialButton endButton = (MaterialButton) bindings[2];
                    ActionBarBinding actionBar = new ActionBarBinding(component, view, startButton, barLayout, controlView, endButton);
                    // The single callback wraps actionBar and is stored before the flags are set
                    // and before R(view) and D().
                    actionBar.dataChangeCallback = new DataChangeCallback(actionBar);
                    actionBar.mDirtyFlags = -1L;
                    actionBar.startButton.setTag(null);
                    actionBar.barLayout.setTag(null);
                    actionBar.controlView.setTag(null);
                    actionBar.endButton.setTag(null);
                    actionBar.R(view);
                    actionBar.D();
                    return actionBar;
                }
            case 141:
                if (!"layout/hucmflwdcqgnraohpbmvtxwfhkescg_0".equals(tag)) {
                    String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                    throw new IllegalArgumentException(message);
                }
                return new Layout141Binding(component, view);
            case 142:
                {
                    if (!"layout/gggwnyjxvpogqdslmeveqjoodffqorccveelci_0".equals(tag)) {
                        String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                        throw new IllegalArgumentException(message);
                    }
                    // The view is wrapped in a one-element array for the array-taking constructor.
                    View[] views = {view};
                    return new Layout142Binding(component, views);
                }
            case 143:
                if (!"layout/iaynkvfnigoylrljnmxohxqxgtkpavpdpxngvt_0".equals(tag)) {
                    String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                    throw new IllegalArgumentException(message);
                }
                return new Layout143Binding(component, view);
            case 144:
                {
                    if (!"layout/nyqiwlpfalhtwlhdyqpfwpymqdemjje_0".equals(tag)) {
                        String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                        throw new IllegalArgumentException(message);
                    }
                    // The view is wrapped in a one-element array for the array-taking constructor.
                    View[] views = {view};
                    return new Layout144Binding(component, views);
                }
            case 145:
                if (!"layout/tywpvhjvelavmuuiymdnarfqdghlpinmssn_0".equals(tag)) {
                    String message = StringConcat.concat("The tag is invalid. Received: ", tag);
                    throw new IllegalArgumentException(message);
                }
                return new Layout145Binding(component, view);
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
                return new Layout147Binding(component, view);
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
            default:
                return null;
        }
    }
}
