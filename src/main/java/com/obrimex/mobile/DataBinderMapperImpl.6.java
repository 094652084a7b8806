package com.obrimex.mobile;

import app.ui.binding.ActionImageBinding;
import app.ui.binding.AvatarButtonBinding;
import app.ui.binding.BarrierTextBinding;
import app.ui.binding.ButtonBarWithIconBinding;
import app.ui.binding.ButtonBinding;
import app.ui.binding.DateTextBinding;
import app.ui.binding.HeaderBinding;
import app.ui.binding.IconActionBinding;
import app.ui.binding.IconPairBinding;
import app.ui.binding.IconTripleBinding;
import app.ui.binding.ImageActionBinding;
import app.ui.binding.ImageBinding;
import app.ui.binding.ImageBinding2;
import app.ui.binding.ImageButtonBinding;
import app.ui.binding.ImageButtonBinding2;
import app.ui.binding.ImageButtonBinding3;
import app.ui.binding.ImageDrawableBinding;
import app.ui.binding.ImageGridWithIdsBinding;
import app.ui.binding.InputFieldBinding5;
import app.ui.binding.ItemActionsBinding;
import app.ui.binding.ItemDetailBinding3;
import app.ui.binding.OrderPanelBinding;
import app.ui.binding.SeekBarBinding;
import app.ui.binding.SummaryBinding;
import app.ui.binding.TagChipBinding;
import app.ui.binding.TextButtonBindingImpl;
import app.ui.binding.ToolbarIconsBinding;

import databinding.DataBinderMapper;
import databinding.DataBindingComponent;
import databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import java.util.HashMap;
import view.AccessibilityHelper;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The 238 is only an initial capacity, not a limit. The array grows if more keys are put.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(238);

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty array returns null before views[0] is read, which avoids an
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    // SparseIntArray.get returns 0 for a key that was never put, so an unmapped layoutId gives 0
    // and skips the switch. Stored values must therefore be positive to be found.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Zero and negative values fall through to the null return below, the same result as an empty
    // view array.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. It decides the binding class for the whole array, and
      // the other views are never checked.
      Object tag = views[0].getTag();
      if(tag == null) {
        // A null tag throws before the switch, even for ids that have a case. Inflated roots
        // handled here must carry a tag.
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns or throws, so none falls through. Case order has no effect. A
      // positive value with no case here ends at the null return below.
      switch(localizedLayoutId) {
      case  8: {
        // The tag is compared with equals on the string literal, so a tag of any other type never
        // matches and takes the throw path, not a ClassCastException.
        if("layout/cboegciodsteatvtsvltw_0".equals(tag)) {
          return new BarrierTextBinding(component, views);
        }
        // A tag that is present but does not match the expected name is a hard error, not a null
        // return. This keeps a view from being bound with the wrong binding class.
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
    // Null means this mapper has no binding for the id. This covers an unmapped id, a non-positive
    // mapped value and a value with no case.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // HashMap allows a null key, so this early return is not needed to avoid an exception. It
    // gives a null tag the same 0 result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.idsByName.get(tag);
    // The null check comes before unboxing, because unboxing a missing entry would throw a
    // NullPointerException. 0 is the shared "no layout" value, matching the SparseIntArray default
    // above.
    return tmpVal == null ? 0 : tmpVal;
  }

  public static final class LayoutIdLookup {

    /**
     * With the default load factor of 0.75, an initial capacity of 238 rounds up to 256 buckets.
     * The map resizes after 192 entries, so 238 entries still trigger one resize.
     */
    public static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(238);

  }
}
