package com.obrimex.mobile;

import util.Texts;

import binding.ActionBindingImpl;
import binding.ActionCardBindingImpl;
import binding.ActionsItemBindingImpl;
import app.ui.binding.BarrierTextBinding;
import app.ui.binding.ButtonBarWithIconBinding;
import binding.ButtonRowBindingImpl;
import binding.ButtonTitleBindingImpl;
import binding.CardDetailBindingImpl;
import binding.CardItemBindingImpl;
import binding.CheckBoxPanelBindingImpl;
import binding.CheckableInputBindingImpl;
import binding.CheckableItemBindingImpl2;
import binding.ChipCardBindingImpl;
import binding.ChipItemBindingImpl;
import app.ui.binding.ColorItemBindingImpl;
import binding.ContactFormBindingImpl;
import app.ui.binding.ContentBinding;
import app.ui.binding.DateTextBinding;
import binding.DetailBinding3Impl;
import binding.FormFieldsBinding2Impl;
import binding.FragmentDetailBindingImpl;
import binding.GuidelineItemBindingImpl;
import app.ui.binding.ImageBinding2;
import app.ui.binding.ImageDrawableBinding;
import binding.ImageItemBinding2Impl;
import binding.ImageTextBinding2Impl;
import binding.ImageTextBinding6Impl;
import binding.ImageTextBindingImpl;
import binding.InputFieldBinding2Impl;
import binding.InputLayoutBinding2Impl;
import binding.ItemActionBindingImpl;
import binding.ItemListBinding2Impl;
import binding.ItemStatusBindingImpl;
import binding.LabelBinding;
import binding.ListItemPhotoBindingImpl;
import binding.ListPanelBindingImpl;
import binding.LoginBindingImpl;
import binding.LoginFormBinding3Impl;
import binding.NavBarBindingImpl;
import binding.OptionCheckBindingImpl;
import binding.ProfileCardBindingImpl;
import binding.ScaleFormBindingImpl;
import binding.SearchBarBindingImpl;
import app.ui.binding.SectionBinding;
import binding.SettingsDetailBindingImpl;
import binding.SimpleItemBindingImpl;
import app.ui.binding.TagChipBinding;
import binding.TextFieldsBindingImpl;
import binding.TextInputFormBindingImpl;
import binding.TextInputPairBindingImpl;
import binding.TimerProgressBindingImpl;
import app.ui.binding.ToolbarBinding;
import binding.ValueInputBindingImpl;

import Z.d_2;
import Z.e_2;
import Z.k_2;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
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
import com.obrimex.mobile.customview.ControlButton;
import com.obrimex.mobile.customview.ItemCardView;

/**
 * Maps a layout id to the binding class for that layout. Every case keeps the same rule: the root
 * view's tag must equal that case's "layout/..._0" literal exactly, or an IllegalArgumentException
 * is thrown that carries the received tag. Ids with no case fall through to null instead of
 * throwing.
 */
public class DataBinderMapperImpl extends d_2 {
  /**
   * Creates the binding for the given layout id after checking the root view's tag.
   * Each created binding is attached to its root view (R) and scheduled for its first bind (D).
   */
  public static k_2 getDataBinderForLayout(e_2 component, View view,
      int layoutId, Object tag) {
    // Each case number and its tag literal form a pair. Changing one without the other makes every
    // request for that layout fail the tag check and throw.
    switch(layoutId) {
      case 1: {
        // The literal is on the left of equals, so a null tag gives false and reaches the throw
        // below instead of a NullPointerException.
        if ("layout/nhtqensxgbvpl_0".equals(tag)) {
          // The count matches the highest index read below plus one: 5 slots, indices 0 to 4. A
          // new child needs both the count and its index raised. Index 0 is the slot later cast to
          // the root container and cleared of its tag.
          Object[] bindings = k_2.F(component, view, 5, NavBarBindingImpl.sIncludes, NavBarBindingImpl.sViewsWithIds);
          BottomNavigationView bottomNavigation = (BottomNavigationView) bindings[4];
          FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[3];
          // This slot is cast to ToolbarBinding, not to a View type, and this call passes
          // sIncludes. The array can therefore hold include bindings next to views, and each cast
          // must match what sits at that index.
          ToolbarBinding toolbar = (ToolbarBinding) bindings[1];
          ProgressBar progressBar = (ProgressBar) bindings[2];
          NavBarBindingImpl binding = new NavBarBindingImpl(component, view, bottomNavigation, toolbar, progressBar);
          // -1L sets all 64 bits, so every flag starts dirty. It is assigned before D() so the
          // first scheduled bind sees every flag set.
          binding.dirtyFlags = -1L;
          ((ContainerView) bindings[0]).setTag(null);
          // The include field may be null, so the link back to the parent is guarded. It is set
          // before R and D, so the included binding already points at its parent when those run.
          k_2 included = binding.includedToolbar;
          if (included != null) {
            // link the included layout back to its parent binding
            included.r = binding;
          }
          binding.R(view);
          binding.D();
          return binding;
        }
        // Reached when the id matched but the tag did not, and also for a null tag. The received
        // value is put into the message.
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 2: {
        if ("layout/cbpxhtvumkokumivixrlbdmsewu_0".equals(tag)) {
          // Both lookup tables are null here, unlike case 1, which passes NavBarBindingImpl's
          // sIncludes and sViewsWithIds. Only the 7 slots indexed below are read.
          Object[] bindings = k_2.F(component, view, 7, null, null);
          MaterialButton actionButton = (MaterialButton) bindings[3];
          AppCompatTextView bodyText = (AppCompatTextView) bindings[2];
          MaterialButton secondActionButton = (MaterialButton) bindings[4];
          MaterialButton fourthActionButton = (MaterialButton) bindings[6];
          AppCompatTextView titleText = (AppCompatTextView) bindings[1];
          MaterialButton thirdActionButton = (MaterialButton) bindings[5];
          // Arguments follow DetailBinding3Impl's parameter order, not the array index order: 3,
          // 2, 4, 6, 1, 5. Swapping two MaterialButton arguments still compiles but wires the
          // wrong buttons.
          DetailBinding3Impl binding = new DetailBinding3Impl(component, view, actionButton, bodyText,
              secondActionButton, fourthActionButton, titleText, thirdActionButton);
          binding.dirtyFlags = -1L;
          // Only the children listed in this block have their tags cleared, along with the root at
          // index 0.
          binding.actionButton.setTag(null);
          binding.bodyText.setTag(null);
          binding.secondActionButton.setTag(null);
          binding.fourthActionButton.setTag(null);
          binding.titleText.setTag(null);
          binding.thirdActionButton.setTag(null);
          ((MaterialCardView) bindings[0]).setTag(null);
          binding.R(view);
          binding.D();
          return binding;
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 3: {
        if ("layout/iagcsnevodjecacwwmjnvy_0".equals(tag)) {
          Object[] bindings = k_2.F(component, view, 4, null, null);
          AppCompatTextView titleText = (AppCompatTextView) bindings[1];
          MaterialButton actionButton = (MaterialButton) bindings[3];
          AppCompatTextView messageText = (AppCompatTextView) bindings[2];
          // Parameter order here is title, message, action. It matches indices 1, 2, 3 even though
          // the locals are read in a different order above.
          ButtonTitleBindingImpl binding = new ButtonTitleBindingImpl(component, view, titleText, messageText, actionButton);
          binding.dirtyFlags = -1L;
          ((AppCompatTextView) binding.titleText).setTag(null);
          ((MaterialButton) binding.actionButton).setTag(null);
          ((AppCompatTextView) binding.messageText).setTag(null);
          ((MaterialCardView) bindings[0]).setTag(null);
          binding.R(view);
          binding.D();
          return binding;
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 4: {
        if ("layout/xjqdnbyklwtdbtocjlgxnylqwmkisjji_0".equals(tag)) {
          // These binding types take an array of root views, so the single root is wrapped. This
          // path has no tag clearing, dirty flags, R or D, unlike the cases that call F.
          return new TagChipBinding(component, new View[] {view});
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 5: {
        if ("layout/ndyljtsfjwuqwqddjyenaeuexrgs_0".equals(tag)) {
          // Only the root view is handed over here. No slots are extracted, no tags are cleared
          // and no flags are set in this method for this layout.
          return new FragmentDetailBindingImpl(component, view);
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
          Object[] bindings = k_2.F(component, view, 3, null, null);
          MaterialButton actionButton = (MaterialButton) bindings[2];
          AppCompatTextView titleText = (AppCompatTextView) bindings[1];
          ItemActionBindingImpl binding = new ItemActionBindingImpl(component, view, actionButton, titleText);
          binding.dirtyFlags = -1L;
          ((MaterialButton) binding.actionButton).setTag(null);
          ((AppCompatTextView) binding.titleText).setTag(null);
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
          return new CardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 15: {
        if ("layout/vhidergevcvgeondfahpyqqj_0".equals(tag)) {
          return new CardDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 16: {
        if ("layout/ugvxftxonuiookklkkp_0".equals(tag)) {
          return new ActionCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 17: {
        if ("layout/toxoihukexvqamwjblaoitlak_0".equals(tag)) {
          return new ChipCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 18: {
        if ("layout/mkblqdrdpvfha_0".equals(tag)) {
          // sViewsWithIds is passed without sIncludes. Slot 0 is a ScrollView here, and only slots
          // 2 and 4 reach the constructor.
          Object[] bindings = k_2.F(component, view, 5, null, TextInputPairBindingImpl.sViewsWithIds);
          TextInputEditText firstInput = (TextInputEditText) bindings[2];
          TextInputLayout firstInputLayout = (TextInputLayout) bindings[1];
          TextInputEditText secondInput = (TextInputEditText) bindings[4];
          TextInputLayout secondInputLayout = (TextInputLayout) bindings[3];
          TextInputPairBindingImpl binding = new TextInputPairBindingImpl(component, view, firstInput, secondInput);
          binding.dirtyFlags = -1L;
          ((ScrollView) bindings[0]).setTag(null);
          binding.R(view);
          binding.D();
          return binding;
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 19: {
        if ("layout/kieawoighwnhn_0".equals(tag)) {
          Object[] bindings = k_2.F(component, view, 10, null, FormFieldsBinding2Impl.sViewsWithIds);
          TextInputEditText fourthInput = (TextInputEditText) bindings[9];
          TextInputLayout fourthInputLayout = (TextInputLayout) bindings[8];
          LinearLayoutCompat fieldRow = (LinearLayoutCompat) bindings[5];
          TextInputEditText thirdInput = (TextInputEditText) bindings[7];
          TextInputLayout thirdInputLayout = (TextInputLayout) bindings[6];
          TextInputEditText firstInput = (TextInputEditText) bindings[2];
          TextInputLayout firstInputLayout = (TextInputLayout) bindings[1];
          TextInputEditText secondInput = (TextInputEditText) bindings[4];
          TextInputLayout secondInputLayout = (TextInputLayout) bindings[3];
          // Constructor order is fourth, row, third, first, second. It does not follow indices 1
          // to 9, so a new field must be placed by parameter position, not by index.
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
          Object[] bindings = k_2.F(component, view, 3, null, InputFieldBinding2Impl.sViewsWithIds);
          TextInputLayout inputLayout = (TextInputLayout) bindings[2];
          ChipSelectorView chipSelector = (ChipSelectorView) bindings[1];
          InputFieldBinding2Impl binding = new InputFieldBinding2Impl(component, view, inputLayout, chipSelector);
          binding.dirtyFlags = -1L;
          ((ScrollView) bindings[0]).setTag(null);
          binding.R(view);
          binding.D();
          return binding;
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 21: {
        if ("layout/qiaipiaxpfbtnpccnrughymffvgpmrmesvu_0".equals(tag)) {
          return new TextFieldsBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 22: {
        if ("layout/nfwossevcnrucqaarglurqaipnykkvutvfscspuceu_0".equals(tag)) {
          return new ScaleFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 23: {
        if ("layout/guageapurknrnalcnraddktcjmamwgcififeo_0".equals(tag)) {
          return new CheckableInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 24: {
        if ("layout/qujsombtfolefgjpocvfnohjtmnsefflllafaal_0".equals(tag)) {
          // This layout passes both tables. Slot 3 holds the SectionBinding include, and slots 0
          // and 1 are cleared only after the include is linked to its parent.
          Object[] bindings = k_2.F(component, view, 5, InputLayoutBinding2Impl.sIncludes, InputLayoutBinding2Impl.sViewsWithIds);
          TextInputLayout inputLayout = (TextInputLayout) bindings[2];
          SectionBinding section = (SectionBinding) bindings[3];
          ChipSelectorView chipSelector = (ChipSelectorView) bindings[4];
          InputLayoutBinding2Impl binding = new InputLayoutBinding2Impl(component, view, inputLayout, section, chipSelector);
          binding.dirtyFlags = -1L;
          binding.inputLayout.setTag(null);
          k_2 included = binding.includedSection;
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
          return new LoginFormBinding3Impl(component, view);
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 26: {
        if ("layout/torhtlfvfbwjkodxurdpuxtnopupbuagj_0".equals(tag)) {
          return new LoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 27: {
        if ("layout/iywrioxrlnolqbkrufckdgexwnhnrvcq_0".equals(tag)) {
          Object[] bindings = k_2.F(component, view, 8, CheckBoxPanelBindingImpl.sIncludes, CheckBoxPanelBindingImpl.sViewsWithIds);
          AppCompatCheckBox fourthCheckBox = (AppCompatCheckBox) bindings[5];
          SectionBinding section = (SectionBinding) bindings[6];
          FlexboxLayout flexbox = (FlexboxLayout) bindings[7];
          AppCompatCheckBox firstCheckBox = (AppCompatCheckBox) bindings[2];
          AppCompatCheckBox thirdCheckBox = (AppCompatCheckBox) bindings[4];
          AppCompatCheckBox secondCheckBox = (AppCompatCheckBox) bindings[3];
          // Checkboxes are passed as fourth, section, first, third, second, matching the parameter
          // list rather than indices 2 to 5.
          CheckBoxPanelBindingImpl binding = new CheckBoxPanelBindingImpl(component, view, fourthCheckBox, section,
              firstCheckBox, thirdCheckBox, secondCheckBox);
          binding.dirtyFlags = -1L;
          binding.fourthCheckBox.setTag(null);
          k_2 included = binding.includedSection;
          if (included != null) {
            // link the included layout back to its parent binding
            included.r = binding;
          }
          binding.firstCheckBox.setTag(null);
          binding.thirdCheckBox.setTag(null);
          binding.secondCheckBox.setTag(null);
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
          return new TextInputFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 29: {
        if ("layout/rawugretbbcpvydklewnkbhvsnspuakgnpeyhuntt_0".equals(tag)) {
          Object[] bindings = k_2.F(component, view, 6, null, null);
          ControlButton fourthControl = (ControlButton) bindings[5];
          ControlButton firstControl = (ControlButton) bindings[1];
          ControlButton secondControl = (ControlButton) bindings[3];
          AppCompatTextView labelText = (AppCompatTextView) bindings[2];
          ControlButton thirdControl = (ControlButton) bindings[4];
          ActionsItemBindingImpl binding = new ActionsItemBindingImpl(component, view, fourthControl, firstControl,
              secondControl, labelText, thirdControl);
          binding.dirtyFlags = -1L;
          binding.fourthControl.setTag(null);
          binding.firstControl.setTag(null);
          binding.secondControl.setTag(null);
          binding.labelText.setTag(null);
          binding.thirdControl.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.R(view);
          binding.D();
          return binding;
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 30: {
        if ("layout/bneejxkfgrtjjtqvswbiwtlehwrwpdfjblxbpkne_0".equals(tag)) {
          // With a single slot, index 0 is read as the ItemCardView. Index 0 is the slot the other
          // cases treat as the root, so clearing itemCard's tag below clears that slot's tag.
          ItemCardView itemCard = (ItemCardView) k_2.F(component, view, 1, null, null)[0];
          SimpleItemBindingImpl binding = new SimpleItemBindingImpl(component, view, itemCard);
          binding.dirtyFlags = -1L;
          binding.itemCard.setTag(null);
          binding.R(view);
          binding.D();
          return binding;
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 31: {
        if ("layout/cqrsmwhdgohbwgxahmmidajbljbqphqjyppptxkyn_0".equals(tag)) {
          Object[] bindings = k_2.F(component, view, 4, null, ProfileCardBindingImpl.sViewsWithIds);
          AppCompatImageView iconImage = (AppCompatImageView) bindings[2];
          AppCompatImageView secondaryImage = (AppCompatImageView) bindings[3];
          AppCompatTextView titleText = (AppCompatTextView) bindings[1];
          ProfileCardBindingImpl binding = new ProfileCardBindingImpl(component, view, iconImage, secondaryImage, titleText);
          binding.dirtyFlags = -1L;
          binding.iconImage.setTag(null);
          binding.titleText.setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.R(view);
          binding.D();
          return binding;
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 32: {
        if ("layout/bvkyppckqemahmkntmifidygrqkxghxcqsp_0".equals(tag)) {
          Object[] bindings = k_2.F(component, view, 5, OptionCheckBindingImpl.sIncludes, null);
          AppCompatCheckBox lowerCheckBox = (AppCompatCheckBox) bindings[3];
          SectionBinding section = (SectionBinding) bindings[4];
          AppCompatCheckBox upperCheckBox = (AppCompatCheckBox) bindings[2];
          OptionCheckBindingImpl binding = new OptionCheckBindingImpl(component, view, lowerCheckBox, section, upperCheckBox);
          // Both listeners receive the binding itself, so they can only be built after the
          // constructor returns. They are assigned before the first bind scheduled by D().
          binding.optionCheckedListener = new OptionCheckBindingImpl.OptionCheckedListener(binding);
          binding.optionEnabledListener = new OptionCheckBindingImpl.OptionEnabledListener(binding);
          binding.dirtyFlags = -1L;
          ((AppCompatCheckBox) binding.secondCheckBox).setTag(null);
          // The include is linked only if present. Here the link happens between clearing the two
          // checkbox tags and before the root slots at 0 and 1 are cleared.
          k_2 included = (SectionBinding) binding.includedLayout;
          if (included != null) {
            // link the included layout back to its parent binding
            included.r = binding;
          }
          ((AppCompatCheckBox) binding.firstCheckBox).setTag(null);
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
          return new SettingsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 34: {
        if ("layout/agxxufusudwhdnvgkegjgkwwougvmuwhvssr_0".equals(tag)) {
          return new TimerProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 35: {
        if ("layout/ruuncdndxwwqvpokghkotufeptoayigaydintmw_0".equals(tag)) {
          Object[] bindings = k_2.F(component, view, 5, null, ButtonRowBindingImpl.sViewsWithIds);
          ConstraintLayout contentLayout = (ConstraintLayout) bindings[3];
          MaterialButton actionButton = (MaterialButton) bindings[2];
          AppCompatTextView labelText = (AppCompatTextView) bindings[4];
          ItemCardView itemCard = (ItemCardView) bindings[1];
          ButtonRowBindingImpl binding = new ButtonRowBindingImpl(component, view, contentLayout, actionButton, itemCard);
          binding.dirtyFlags = -1L;
          binding.actionButton.setTag(null);
          binding.itemCard.setTag(null);
          ((FrameLayout) bindings[0]).setTag(null);
          binding.R(view);
          binding.D();
          return binding;
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 36: {
        if ("layout/iscwbamnubehtudjcxgukdytdfipbdylafxtcedgnkj_0".equals(tag)) {
          return new ItemStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 37: {
        if ("layout/ccdhwwfmxkcfwcbocxtfyskcrmoqwuvveqiwjiftwvnk_0".equals(tag)) {
          return new ListItemPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 38: {
        if ("layout/wbrvtegcsdfqseelxixgjrwqhnfsvqqydsycwqcric_0".equals(tag)) {
          return new ImageTextBinding6Impl(component, view);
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
          return new ChipItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 42: {
        if ("layout/xjvduxrelisvgmgynmdikkovvfhsllqfgepgx_0".equals(tag)) {
          // Same single-slot shape as case 30: index 0 becomes itemCard and is the only view whose
          // tag is cleared.
          ItemCardView itemCard = (ItemCardView) k_2.F(component, view, 1, null, null)[0];
          ItemListBinding2Impl binding = new ItemListBinding2Impl(component, view, itemCard);
          binding.dirtyFlags = -1L;
          binding.itemCard.setTag(null);
          binding.R(view);
          binding.D();
          return binding;
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 43: {
        if ("layout/jyhaaqoeiytddyqbvbymyqxfaqkgfjwmvxsf_0".equals(tag)) {
          Object[] bindings = k_2.F(component, view, 2, ActionBindingImpl.sIncludes, null);
          ContentBinding content = (ContentBinding) bindings[1];
          ActionBindingImpl binding = new ActionBindingImpl(component, view, content);
          binding.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          // Unlike case 1, the root slot is cleared before the include is linked. Both still
          // happen before R and D.
          k_2 included = (ContentBinding) binding.includedContent;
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
          Object[] bindings = k_2.F(component, view, 3, null, GuidelineItemBindingImpl.sViewsWithIds);
          Guideline guideline = (Guideline) bindings[2];
          ConstraintLayout contentLayout = (ConstraintLayout) bindings[1];
          GuidelineItemBindingImpl binding = new GuidelineItemBindingImpl(component, view, guideline, contentLayout);
          binding.dirtyFlags = -1L;
          ((ScrollView) bindings[0]).setTag(null);
          binding.R(view);
          binding.D();
          return binding;
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 45: {
        if ("layout/bdhnabksgakoqpnfanvyecsqstpdhllvxslkmp_0".equals(tag)) {
          Object[] bindings = k_2.F(component, view, 3, null, ImageTextBindingImpl.sViewsWithIds);
          AppCompatImageView iconImage = (AppCompatImageView) bindings[2];
          AppCompatTextView titleText = (AppCompatTextView) bindings[1];
          ImageTextBindingImpl binding = new ImageTextBindingImpl(component, view, iconImage, titleText);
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
          Object[] bindings = k_2.F(component, view, 3, null, null);
          AppCompatImageView iconImage = (AppCompatImageView) bindings[1];
          MaterialTextView titleText = (MaterialTextView) bindings[2];
          ImageTextBinding2Impl binding = new ImageTextBinding2Impl(component, view, iconImage, titleText);
          // Here the root at index 0 is cleared before the two children. The other cases clear the
          // root last.
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.iconImage.setTag(null);
          binding.titleText.setTag(null);
          binding.R(view);
          binding.D();
          return binding;
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 47: {
        if ("layout/xxkhlfgkrvsrunkftwhtkcnlucqfn_0".equals(tag)) {
          return new ListPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 48: {
        if ("layout/enkjkujfsiauwhwixonribotroagfvrsnhkpw_0".equals(tag)) {
          return new ContactFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException(Texts.concat("The tag is invalid. Received: ", tag));
      }
      case 49: {
        if ("layout/cmgsqtjycakpmiernaegltaebakh_0".equals(tag)) {
          return new CheckableItemBindingImpl2(component, view);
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
    // Reached only for ids with no case. A caller must handle a null result here, while a known id
    // with a wrong tag throws instead.
    return null;
  }
}
