package com.obrimex.mobile;

import app.ui.binding.AccountFormBinding;
import app.ui.binding.AccountFormBinding2;
import app.ui.binding.ActionBinding2;
import app.ui.binding.ActionPanelWithItemBinding;
import app.ui.binding.ActionSheetBinding;
import app.ui.binding.ActivityFormBinding;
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
import binding.ConfigEntryBinding;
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
import app.ui.binding.ScoreDetailBinding;
import app.ui.binding.ScrollFormBinding;
import app.ui.binding.ScrollFormBinding2;
import app.ui.binding.SeekBarBinding;
import app.ui.binding.SendButtonBinding;
import app.ui.binding.SettingsFormBinding;
import app.ui.binding.SettingsFormBinding2;
import app.ui.binding.SettingsFormBinding3;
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

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.obrimex.mobile.customview.ControlView;
import com.obrimex.mobile.customview.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps layout ids to data bindings for this module. Each localized id from 151 to 238 accepts
 * exactly one root tag string, and any other tag throws. A layout id with no entry yields null,
 * which is how a mapper declines a layout it does not own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are layout resource ids and values are the localized ids used by getDataBinder. The
   * initial capacity of 238 equals the highest localized id handled below.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(238);

  /**
   * Builds a fresh two-element list on every call: the base adapters mapper first, then the core
   * module's mapper. Layouts missing from layoutIds are left to these.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obrimex.mobile.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a root view inflated from layoutId. It returns null when layoutId is
   * not in layoutIds or its localized id has no case. It throws RuntimeException when the root
   * carries no tag, and IllegalArgumentException when the tag differs from the one expected for
   * that layout.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key. No localized id is 0, so 0 means the layout
    // is not handled here.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag is checked before dispatch, so every block below may assume it is non-null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in blocks of 50 ids.
      switch((localizedLayoutId - 1) / 50) {
        // Subtracting 1 first keeps each block's top id inside it: 50 gives 49/50 = 0, 51 gives 1,
        // 151 gives 3, 200 gives 3 and 201 gives 4. Without the -1, id 50 would fall into block 1.
        // Block 0 covers ids 1 to 50.
        case 0:  {
          return getDataBinderForLayout(bindingComponent, view, localizedLayoutId, tag);
        }
        // Ids 51 to 100.
        case 1:  {
          return getDataBinderForLayoutTwo(bindingComponent, view, localizedLayoutId, tag);
        }
        // Ids 101 to 150.
        case 2:  {
          return inflateBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        case 3:  {
          // Ids 151 to 200 are resolved inline. Every id in this range has a case that either
          // returns or throws.
          switch(localizedLayoutId) {
            case 151: {
              // The literal is on the left of equals. A tag that is not a String simply fails the
              // match instead of raising ClassCastException. The match is exact, so any other tag
              // string for the same layout id is rejected.
              if ("layout/dygphcwulhddmlahewlqrpuxchsjpeby_0".equals(tag)) {
                // In this form the binding's own constructor maps its views; only the tag check
                // happens here.
                return new CheckableItemBindingImpl(bindingComponent, view);
              }
              // A mismatch throws rather than returning null. The message carries the tag actually
              // received, so the layout that produced the view can be identified.
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 152: {
              if ("layout/roqbopjhqptedgmqruvmjrmahuwvvi_0".equals(tag)) {
                return new TagEditorBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 153: {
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
                // This constructor takes an array of root views. The single inflated root is
                // passed as a one-element array.
                View[] views = {view};
                return new OrderPanelBinding(bindingComponent, views);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 164: {
              if ("layout/swmadjsdmlkflpnpkypmphbggbaym_0".equals(tag)) {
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
                // mapBindings fills 5 slots here: index 0 is the root (controlView) and 1 to 4 are
                // the images. Views are located through sViewsWithIds, and no includes are passed.
                // Slot indices are fixed by the layout, not by the constructor's argument order,
                // which takes slot 2 before slot 1.
                Object viewsWithIds = FourImageBinding.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, null, FourImageBinding.sViewsWithIds);
                ControlView controlView = (ControlView) bindings[0];
                AppCompatImageView secondImage = (AppCompatImageView) bindings[2];
                AppCompatImageView firstImage = (AppCompatImageView) bindings[1];
                AppCompatImageView fourthImage = (AppCompatImageView) bindings[4];
                AppCompatImageView thirdImage = (AppCompatImageView) bindings[3];
                FourImageBinding result = new FourImageBinding(bindingComponent, view, controlView, secondImage, firstImage, fourthImage, thirdImage);
                // -1L sets all 64 bits of the dirty mask. Every bound field then counts as
                // changed, and the first binding pass writes every value instead of none.
                result.mDirtyFlags = -1L;
                // The root's plain tag has already been matched above. It is cleared now, and the
                // binding itself is attached to the root on the next line.
                result.controlView.setTag(null);
                // Attaches this binding to the root so it can later be retrieved from the view.
                result.setRootTag(view);
                // Runs last, once the fields and the root link exist, to schedule a full rebind.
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
                // 4 slots: 0 is the coordinator root, 1 the recycler view, 2 the refresh layout
                // and 3 the progress bar.
                Object viewsWithIds = ListRefreshBinding.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, ListRefreshBinding.sViewsWithIds);
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
                ProgressBar progressBar = (ProgressBar) bindings[3];
                CustomRecyclerView recyclerView = (CustomRecyclerView) bindings[1];
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) bindings[2];
                ListRefreshBinding result = new ListRefreshBinding(bindingComponent, view, coordinatorLayout, progressBar, recyclerView, refreshLayout);
                result.mDirtyFlags = -1L;
                // Only the root and the recycler view have their tags cleared. The refresh layout
                // and the progress bar are passed through as mapped.
                result.coordinatorLayout.setTag(null);
                result.recyclerView.setTag(null);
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
                // 3 slots: 0 is the coordinator root, 1 the recycler view and 2 the action button.
                // Only slots 0 and 1 have their tags cleared.
                Object viewsWithIds = FabLayoutBinding.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, FabLayoutBinding.sViewsWithIds);
                FloatingActionButton actionButton = (FloatingActionButton) bindings[2];
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
                CustomRecyclerView recyclerView = (CustomRecyclerView) bindings[1];
                FabLayoutBinding result = new FabLayoutBinding(bindingComponent, view, actionButton, coordinatorLayout, recyclerView);
                result.mDirtyFlags = -1L;
                result.coordinatorLayout.setTag(null);
                result.recyclerView.setTag(null);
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
            case 193: {
              if ("layout/kityusvujgibcgyubauwr_0".equals(tag)) {
                return new ActivityFormBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 194: {
              if ("layout/ddotodvttiixmgyqamvmv_0".equals(tag)) {
                // Same 4-slot shape as id 175: root, recycler view, refresh layout, progress bar.
                Object viewsWithIds = RefreshListBinding.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, RefreshListBinding.sViewsWithIds);
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
                ProgressBar progressBar = (ProgressBar) bindings[3];
                CustomRecyclerView recyclerView = (CustomRecyclerView) bindings[1];
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) bindings[2];
                RefreshListBinding result = new RefreshListBinding(bindingComponent, view, coordinatorLayout, progressBar, recyclerView, refreshLayout);
                result.mDirtyFlags = -1L;
                result.coordinatorLayout.setTag(null);
                result.recyclerView.setTag(null);
                result.setRootTag(view);
                result.invalidateAll();
                return result;
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 195: {
              if ("layout/ijwnsimjsmciliytchyrej_0".equals(tag)) {
                // Same 4-slot shape as id 175, built into RefreshListBinding2.
                Object viewsWithIds = RefreshListBinding2.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, RefreshListBinding2.sViewsWithIds);
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
                ProgressBar progressBar = (ProgressBar) bindings[3];
                CustomRecyclerView recyclerView = (CustomRecyclerView) bindings[1];
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) bindings[2];
                RefreshListBinding2 result = new RefreshListBinding2(bindingComponent, view, coordinatorLayout, progressBar, recyclerView, refreshLayout);
                result.mDirtyFlags = -1L;
                result.coordinatorLayout.setTag(null);
                result.recyclerView.setTag(null);
                result.setRootTag(view);
                result.invalidateAll();
                return result;
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 196: {
              if ("layout/gpleyaeplrvfruywdcbcmt_0".equals(tag)) {
                // 5 slots: the four of id 175 plus the action button at index 4. As there, only
                // the root and the recycler view lose their tags.
                Object viewsWithIds = ListBinding.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, null, ListBinding.sViewsWithIds);
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
                ProgressBar progressBar = (ProgressBar) bindings[3];
                CustomRecyclerView recyclerView = (CustomRecyclerView) bindings[1];
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) bindings[2];
                FloatingActionButton actionButton = (FloatingActionButton) bindings[4];
                ListBinding result = new ListBinding(bindingComponent, view, coordinatorLayout, progressBar, recyclerView, refreshLayout, actionButton);
                result.mDirtyFlags = -1L;
                result.coordinatorLayout.setTag(null);
                result.recyclerView.setTag(null);
                result.setRootTag(view);
                result.invalidateAll();
                return result;
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 197: {
              if ("layout/agitotceyenxdbfxrvaunygfpq_0".equals(tag)) {
                // No sViewsWithIds is passed, so all 4 slots are found through their binding tags.
                // Every one of them, the root at slot 0 included, has that tag cleared below.
                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null);
                AppCompatImageView imageView = (AppCompatImageView) bindings[1];
                ConstraintLayout container = (ConstraintLayout) bindings[0];
                MaterialButton firstButton = (MaterialButton) bindings[2];
                MaterialButton secondButton = (MaterialButton) bindings[3];
                PhotoCardBinding result = new PhotoCardBinding(bindingComponent, view, imageView, container, firstButton, secondButton);
                result.mDirtyFlags = -1L;
                result.imageView.setTag(null);
                result.container.setTag(null);
                result.firstButton.setTag(null);
                result.secondButton.setTag(null);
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
          // Not reached while every id from 151 to 200 keeps its case. An id in this range without
          // a case would return null.
          break;
        }
        case 4:  {
          // Ids 201 to 250. Only 201 to 238 have cases, so 239 to 250 break out and return null.
          switch(localizedLayoutId) {
            case 201: {
              if ("layout/ngkpisvqtroldbexxcndn_0".equals(tag)) {
                // 3 slots: 0 is the ScrollView root, 1 the spinner and 2 the auto-complete text.
                // The root is not a constructor argument, so its tag is cleared through the mapped
                // array.
                Object viewsWithIds = SpinnerBinding.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, SpinnerBinding.sViewsWithIds);
                AppCompatSpinner spinner = (AppCompatSpinner) bindings[1];
                AppCompatAutoCompleteTextView autoCompleteText = (AppCompatAutoCompleteTextView) bindings[2];
                SpinnerBinding result = new SpinnerBinding(bindingComponent, view, spinner, autoCompleteText);
                result.mDirtyFlags = -1L;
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
                Object includes = ConfigBindingImpl.sIncludes;
                // 12 slots: 0 is the ScrollView root, 1 a LinearLayoutCompat, and 2 to 11 the ten
                // included entries. Includes come from sIncludes and no sViewsWithIds is passed,
                // so each included layout arrives in its slot as a binding, not a view.
                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 12, ConfigBindingImpl.sIncludes, null);
                // Entry names do not follow slot order: firstEntry is slot 10 and thirdEntry is
                // slot 2. Keep each index exactly as written when editing.
                ConfigEntryBinding firstEntry = (ConfigEntryBinding) bindings[10];
                ConfigEntryBinding secondEntry = (ConfigEntryBinding) bindings[4];
                ConfigEntryBinding thirdEntry = (ConfigEntryBinding) bindings[2];
                ConfigEntryBinding fourthEntry = (ConfigEntryBinding) bindings[9];
                ConfigEntryBinding fifthEntry = (ConfigEntryBinding) bindings[6];
                ConfigEntryBinding sixthEntry = (ConfigEntryBinding) bindings[3];
                ConfigEntryBinding seventhEntry = (ConfigEntryBinding) bindings[7];
                ConfigEntryBinding eighthEntry = (ConfigEntryBinding) bindings[11];
                ConfigEntryBinding ninthEntry = (ConfigEntryBinding) bindings[8];
                ConfigEntryBinding tenthEntry = (ConfigEntryBinding) bindings[5];
                ConfigBindingImpl result = new ConfigBindingImpl(bindingComponent, view, firstEntry, secondEntry, thirdEntry, fourthEntry, fifthEntry, sixthEntry, seventhEntry, eighthEntry, ninthEntry, tenthEntry);
                result.mDirtyFlags = -1L;
                // Link each included binding back to its containing binding.
                ViewDataBinding firstIncluded = result.firstEntry;
                // A slot that mapBindings left null is skipped, so a missing include does not
                // throw here.
                if (firstIncluded != null) {
                  firstIncluded.mContainingBinding = result;
                }
                ViewDataBinding secondIncluded = result.secondEntry;
                if (secondIncluded != null) {
                  secondIncluded.mContainingBinding = result;
                }
                ViewDataBinding thirdIncluded = result.thirdEntry;
                if (thirdIncluded != null) {
                  thirdIncluded.mContainingBinding = result;
                }
                ViewDataBinding fourthIncluded = result.fourthEntry;
                if (fourthIncluded != null) {
                  fourthIncluded.mContainingBinding = result;
                }
                ViewDataBinding fifthIncluded = result.fifthEntry;
                if (fifthIncluded != null) {
                  fifthIncluded.mContainingBinding = result;
                }
                ViewDataBinding sixthIncluded = result.sixthEntry;
                if (sixthIncluded != null) {
                  sixthIncluded.mContainingBinding = result;
                }
                ViewDataBinding seventhIncluded = result.seventhEntry;
                if (seventhIncluded != null) {
                  seventhIncluded.mContainingBinding = result;
                }
                ViewDataBinding eighthIncluded = result.eighthEntry;
                if (eighthIncluded != null) {
                  eighthIncluded.mContainingBinding = result;
                }
                ViewDataBinding ninthIncluded = result.ninthEntry;
                if (ninthIncluded != null) {
                  ninthIncluded.mContainingBinding = result;
                }
                ViewDataBinding tenthIncluded = result.tenthEntry;
                if (tenthIncluded != null) {
                  tenthIncluded.mContainingBinding = result;
                }
                ((ScrollView) bindings[0]).setTag(null);
                ((LinearLayoutCompat) bindings[1]).setTag(null);
                // The root and the linear container at slot 1 are the only plain views here, and
                // both had their tags cleared just above.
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
                Object viewsWithIds = PlayerHeaderBinding.sViewsWithIds;
                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, null, PlayerHeaderBinding.sViewsWithIds);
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
                // 10 slots: 0 is the RelativeLayout root, 1 the title, 2 the subtitle, 3 the icon,
                // 4 secondRow, 5 the label, 6 the detail text, 7 firstRow, 8 the container and 9
                // the footer text.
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
                // The seven child views given to the constructor as separate arguments lose their
                // tags here. The root's tag is cleared through the mapped array, since it is not
                // one of those arguments.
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
                // One slot, the ScrollView root. It is mapped only so that its tag can be cleared.
                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null);
                EmptyStateBinding result = new EmptyStateBinding(0, view, bindingComponent);
                result.mDirtyFlags = -1L;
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
                // 2 slots: 0 is the ScrollView root and 1 the text view.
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
                // 2 slots: 0 is the ScrollView root and 1 the button.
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
                Object viewsWithIds = ButtonBarBinding2.sViewsWithIds;
                // Same 2-slot shape as id 218.
                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, ButtonBarBinding2.sViewsWithIds);
                MaterialButton button = (MaterialButton) bindings[1];
                ButtonBarBinding2 result = new ButtonBarBinding2(bindingComponent, view, button);
                result.mDirtyFlags = -1L;
                ((ScrollView) bindings[0]).setTag(null);
                result.setRootTag(view);
                result.invalidateAll();
                return result;
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 220: {
              if ("layout/ihbqragtvdgmcppv_0".equals(tag)) {
                Object viewsWithIds = ButtonBinding3.sViewsWithIds;
                // Same 2-slot shape as id 218.
                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, ButtonBinding3.sViewsWithIds);
                MaterialButton button = (MaterialButton) bindings[1];
                ButtonBinding3 result = new ButtonBinding3(bindingComponent, view, button);
                result.mDirtyFlags = -1L;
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
                // 2 slots, with the ScrollView root at index 0.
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
                // 14 slots: 0 is the root, 1 the radio group, 2 to 11 ten radio buttons, 12 the
                // input layout and 13 the text view.
                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 14, null, SettingsFormBinding4.sViewsWithIds);
                TextInputLayout inputLayout = (TextInputLayout) bindings[12];
                AppCompatTextView textView = (AppCompatTextView) bindings[13];
                RadioGroup radioGroup = (RadioGroup) bindings[1];
                // Each of these casts runs. A view of another type at any of these slots makes the
                // whole call throw ClassCastException.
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
                result.mDirtyFlags = -1L;
                ((ScrollView) bindings[0]).setTag(null);
                result.setRootTag(view);
                result.invalidateAll();
                return result;
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 223: {
              if ("layout/kgrtfkvowlpdvvk_0".equals(tag)) {
                // Same one-slot shape as id 216.
                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null);
                EmptyBinding result = new EmptyBinding(0, view, bindingComponent);
                result.mDirtyFlags = -1L;
                ((ScrollView) bindings[0]).setTag(null);
                result.setRootTag(view);
                result.invalidateAll();
                return result;
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 224: {
              if ("layout/nuyvdaveadubcq_0".equals(tag)) {
                // Same one-slot shape as id 216.
                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null);
                PlaceholderBinding2 result = new PlaceholderBinding2(0, view, bindingComponent);
                result.mDirtyFlags = -1L;
                ((ScrollView) bindings[0]).setTag(null);
                result.setRootTag(view);
                result.invalidateAll();
                return result;
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 225: {
              if ("layout/xqpmrguigdremexqtnuivs_0".equals(tag)) {
                // Same one-slot shape as id 216.
                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null);
                EmptyStateBinding2 result = new EmptyStateBinding2(0, view, bindingComponent);
                result.mDirtyFlags = -1L;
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
                // 3 slots: 0 is the ScrollView root, 1 the text view and 2 the button. The
                // constructor takes the button before the text view.
                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, SplitButtonsBinding.sViewsWithIds);
                MaterialButton button = (MaterialButton) bindings[2];
                AppCompatTextView textView = (AppCompatTextView) bindings[1];
                SplitButtonsBinding result = new SplitButtonsBinding(bindingComponent, view, button, textView);
                result.mDirtyFlags = -1L;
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
                Object viewsWithIds = ToolbarBinding2.sViewsWithIds;
                // 2 slots: 0 is the RelativeLayout root and 1 the toolbar.
                Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 2, null, ToolbarBinding2.sViewsWithIds);
                Toolbar toolbar = (Toolbar) bindings[1];
                ToolbarBinding2 result = new ToolbarBinding2(bindingComponent, view, toolbar);
                result.mDirtyFlags = -1L;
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
                // Same one-element root array as id 163.
                View[] views = {view};
                return new IconPairBinding(bindingComponent, views);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 234: {
              if ("layout/algmrgpnsxisnoixr_0".equals(tag)) {
                Object viewsWithIds = RadioGroupBinding3.sViewsWithIds;
                // 3 slots: 0 is the ConstraintLayout root, 1 the radio group and 2 the text view.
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
                // 7 slots: 0 is the root, 1 firstText, 2 the progress bar, 3 secondText, 4
                // secondButton, 5 thirdText and 6 firstButton. The names do not follow slot order.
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
                // Slot 0 is indexed immediately, so with a single slot the root itself must be a
                // LinearLayoutCompat, or the cast throws.
                LinearLayoutCompat container = (LinearLayoutCompat) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0];
                LinearContainerBinding result = new LinearContainerBinding(0, view, bindingComponent);
                // The field is assigned after construction. The tag clearing that follows reads
                // the view back from this field.
                result.container = container;
                result.mDirtyFlags = -1L;
                ((LinearLayoutCompat) result.container).setTag(null);
                // Root tag under the data binding id, so the binding can be found from the view.
                view.setTag(2131296756, result);
                // Runs only after the binding is attached to the root, matching the order used in
                // the other cases.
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
                Object viewsWithIds = SummaryBinding.sViewsWithIds;
                View[] views = {view};
                return new SummaryBinding(bindingComponent, views);
              }
              throw new IllegalArgumentException(StringUtil.concat("The tag is invalid. Received: ", tag));
            }
          }
          break;
        }
      }
    }
    // Reached for layouts missing from layoutIds, for localized ids above 250, and for ids 239 to
    // 250. Null means this mapper has no binding for the layout.
    return null;
  }

}
