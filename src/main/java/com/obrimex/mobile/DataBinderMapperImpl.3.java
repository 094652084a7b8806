package com.obrimex.mobile;

import app.ui.binding.ActionImageBinding;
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
import binding.ListPanelBinding;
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
import app.ui.binding.ToolbarIconsBinding2;
import app.ui.binding.TripleControlBinding;

import databinding.DataBinderMapper;
import databinding.DataBindingComponent;
import databinding.ViewDataBinding;
import databinding.ChildBinding;
import util.TextUtil;
import android.view.View;
import android.view.ViewStub;
import android.widget.ScrollView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.obrimex.mobile.customview.AmountInputView;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Builds the binding for a single-root layout. The layout id picks the binding class, and the
     * view's tag must equal the one string expected for that id. A mismatched or null tag throws
     * IllegalArgumentException. An id with no case, such as anything below 51 or above 100,
     * returns null.
     */
    public static ViewDataBinding createBinding(DataBindingComponent bindingComponent,
            View view, int layoutId, Object tag) {
        // Every case checks the tag before it constructs anything, so a view inflated from some
        // other layout fails here instead of being cast to the wrong fields. Calling equals on the
        // literal keeps a null tag from throwing a NullPointerException; null just falls through
        // to the exception.
        switch (layoutId) {
            case 51: {
                if ("layout/qprvmtgtkufjgrdheexhktldsfv_0".equals(tag)) {
                    return new ScrollPanelBinding(bindingComponent, view);
                }
                // The message appends the received tag as-is, so a null tag still produces a
                // message rather than failing while the message is built.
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
                    // For ids 57 to 66 the constructor takes an array of root views. Here the
                    // array always holds just this one view.
                    return new TripleControlBinding(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 58: {
                if ("layout/aowtkosqchbaoforxrmkspmvkagognpqfeomaq_0".equals(tag)) {
                    return new ImageButtonBinding(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 59: {
                if ("layout/tvxjgjrcpnvacdmovgupuekrvjtqlbttwljblf_0".equals(tag)) {
                    return new ImageBinding(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 60: {
                if ("layout/vqaqlteacbvbntlhpvaabuaoiydhhtiqotjbhkbdqne_0".equals(tag)) {
                    return new ActionImageBinding(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 61: {
                if ("layout/lwsqhiwgpbgiqkpraalkaldcfnggihmejxuaypsu_0".equals(tag)) {
                    return new ImageActionBinding(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 62: {
                if ("layout/weiqeobsbmchfiwrvbvvjcecawengacqyedakw_0".equals(tag)) {
                    return new ImageButtonBinding2(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 63: {
                if ("layout/bjhvepbrfmchpprwfvfvmwqfcewkaicatewhucmbgiqvyxel_0".equals(tag)) {
                    return new AvatarButtonBinding(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 64: {
                if ("layout/owoqcilqnarixpxjyldetxeckxrbljluyllccmn_0".equals(tag)) {
                    return new ItemActionsBinding(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 65: {
                if ("layout/pbonhqqmudfvcaielsxguggxahtojarhirjfnlnbikey_0".equals(tag)) {
                    return new IconActionBinding(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 66: {
                if ("layout/tdhfiqttqvnvyickurhsnxrwkvuybiaeqottxtkcjey_0".equals(tag)) {
                    return new IconTripleBinding(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 67: {
                if ("layout/srughudoadoqyvxtypwbvbnyvijniirluqsfmx_0".equals(tag)) {
                    // From 67 on, the constructors take the bare view again, not an array. The two
                    // forms are not interchangeable when cases are moved between ranges.
                    return new ImageButtonBinding3(bindingComponent, view);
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
                    // Ids 51 and 69 produce different classes with similar names. Each id is tied
                    // to its own tag, and the two must not be merged.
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
                    // The indices read below run from 0 to 6, so the count of 7 has to stay in
                    // step with them. Raising an index without raising the count would read past
                    // the end of the array.
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, null,
                            FunctionPickerBinding.sViewsWithIds);
                    // The constructor's argument order does not follow the array order: stubs come
                    // from slots 4, 6 and 5, then the tab layout from 2 and the buttons from 3 and
                    // 1. Swapping two slots of the same type would still compile but bind the
                    // wrong view.
                    FunctionPickerBinding binding = new FunctionPickerBinding(bindingComponent, view,
                            new ChildBinding((ViewStub) bindings[4]),
                            new ChildBinding((ViewStub) bindings[6]),
                            new ChildBinding((ViewStub) bindings[5]),
                            (TabLayout) bindings[2],
                            (MaterialButton) bindings[3],
                            (MaterialButton) bindings[1]);
                    // -1L sets all 64 bits, so every tracked field starts out dirty.
                    binding.mDirtyFlags = -1L;
                    // Each ChildBinding gets a back-reference to the binding that owns it. It is
                    // set before the binding is returned, so no caller can inflate a stub without
                    // it.
                    binding.firstStub.containingBinding = binding;
                    binding.secondStub.containingBinding = binding;
                    binding.thirdStub.containingBinding = binding;
                    // These tag clears run after mapBindings has already walked the tagged views.
                    // Moving them above that call would change what mapBindings sees.
                    binding.tabLayout.setTag(null);
                    binding.firstButton.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.secondButton.setTag(null);
                    // This follows the setTag(null) calls. If bindings[0] is the root view itself,
                    // clearing its tag afterwards would undo the root tag set here.
                    binding.setRootTag(view);
                    // The full invalidation comes last, after all fields, stub owners and tags are
                    // in place.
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
                    // This layout passes null for the ids table, so all three slots come from the
                    // mapping alone. The count 3 covers indices 0 to 2: the root at 0 and the
                    // inputs at 1 and 2.
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null);
                    // The first constructor argument is slot 2 and the second is slot 1, so
                    // firstInput holds bindings[2] and secondInput holds bindings[1].
                    SelectionRowBinding binding = new SelectionRowBinding(bindingComponent, view,
                            (AmountInputView) bindings[2],
                            (AmountInputView) bindings[1]);
                    binding.mDirtyFlags = -1L;
                    binding.firstInput.setTag(null);
                    binding.secondInput.setTag(null);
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
                    return new TabItemBinding(bindingComponent, view);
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
                    return new FormFieldsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 88: {
                if ("layout/rgxceuplhkpplvdvddhmljoppisoxtjjthklrtncom_0".equals(tag)) {
                    return new ActionTabsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
            case 89: {
                if ("layout/wfheefrlcxabxxbbeofbkvbexyxtwmkmihqfw_0".equals(tag)) {
                    return new ListPanelBinding(bindingComponent, view);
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
                    // The highest index read below is 7, so the count is 8. Five stubs, a tab
                    // layout and one button fill slots 1 to 7, and slot 0 is the root.
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 8, null,
                            ChipSelectionBinding.sViewsWithIds);
                    // The stub order is 4, 6, 3, 7, 5, not ascending. firstStub through fifthStub
                    // follow that order, not slot order.
                    ChipSelectionBinding binding = new ChipSelectionBinding(bindingComponent, view,
                            new ChildBinding((ViewStub) bindings[4]),
                            new ChildBinding((ViewStub) bindings[6]),
                            new ChildBinding((ViewStub) bindings[3]),
                            new ChildBinding((ViewStub) bindings[7]),
                            new ChildBinding((ViewStub) bindings[5]),
                            (TabLayout) bindings[2],
                            (MaterialButton) bindings[1]);
                    // All bits are set before the stub owners are wired, the same as in the other
                    // hand-built cases.
                    binding.mDirtyFlags = -1L;
                    binding.firstStub.containingBinding = binding;
                    binding.secondStub.containingBinding = binding;
                    binding.thirdStub.containingBinding = binding;
                    binding.fourthStub.containingBinding = binding;
                    binding.fifthStub.containingBinding = binding;
                    binding.tabLayout.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.button.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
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
                    // This also uses 8 slots with indices 0 to 7. The stub slots differ from the
                    // previous case: here they are 6, 7, 3, 4, 5.
                    Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 8, null,
                            AspectRatioPanelBinding.sViewsWithIds);
                    AspectRatioPanelBinding binding = new AspectRatioPanelBinding(bindingComponent, view,
                            new ChildBinding((ViewStub) bindings[6]),
                            new ChildBinding((ViewStub) bindings[7]),
                            new ChildBinding((ViewStub) bindings[3]),
                            new ChildBinding((ViewStub) bindings[4]),
                            new ChildBinding((ViewStub) bindings[5]),
                            (TabLayout) bindings[2],
                            (MaterialButton) bindings[1]);
                    // The root's tag is cleared before the stub wiring here, unlike the other
                    // cases. The two steps touch different objects, so their relative order does
                    // not matter. What matters is that both come before setRootTag.
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    // All five stubs must get their owner. A stub left out would have no
                    // containing binding when it is inflated.
                    binding.firstStub.containingBinding = binding;
                    binding.secondStub.containingBinding = binding;
                    binding.thirdStub.containingBinding = binding;
                    binding.fourthStub.containingBinding = binding;
                    binding.fifthStub.containingBinding = binding;
                    binding.tabLayout.setTag(null);
                    binding.button.setTag(null);
                    binding.setRootTag(view);
                    binding.invalidateAll();
                    return binding;
                }
                throw new IllegalArgumentException(TextUtil.concat("The tag is invalid. Received: ", tag));
            }
        }
        // Null here means this mapper has no entry for the id, not that the tag was wrong. Callers
        // have to tell the two apart: a wrong tag throws, while an unknown id returns null.
        return null;
    }
}
