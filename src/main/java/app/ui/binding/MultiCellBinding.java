/*
 * Abstract binding base that groups ten included TitleCardBindingBase cells, stored from the
 * constructor parameters cellOne to cellTen, with nothing bound at this level.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base holding ten included card bindings. No variable or setModel is declared.
 */
public abstract class MultiCellBinding extends ViewDataBinding {

  // views
  public final TitleCardBindingBase cellOne;
  public final TitleCardBindingBase cellTwo;
  public final TitleCardBindingBase cellThree;
  public final TitleCardBindingBase cellFour;
  public final TitleCardBindingBase cellFive;
  public final TitleCardBindingBase cellSix;
  public final TitleCardBindingBase cellSeven;
  public final TitleCardBindingBase cellEight;
  public final TitleCardBindingBase cellNine;
  public final TitleCardBindingBase cellTen;

  public MultiCellBinding(DataBindingComponent bindingComponent, View root
    , TitleCardBindingBase cellOne
    , TitleCardBindingBase cellTwo
    , TitleCardBindingBase cellThree
    , TitleCardBindingBase cellFour
    , TitleCardBindingBase cellFive
    , TitleCardBindingBase cellSix
    , TitleCardBindingBase cellSeven
    , TitleCardBindingBase cellEight
    , TitleCardBindingBase cellNine
    , TitleCardBindingBase cellTen) {
    // The 10 passed as the first ViewDataBinding argument equals the number of cells held. A
    // subclass must hand in the cells in the same one-to-ten order, since each field takes the
    // parameter of the same name.
    super(10, root, bindingComponent);
    this.cellOne = cellOne;
    this.cellTwo = cellTwo;
    this.cellThree = cellThree;
    this.cellFour = cellFour;
    this.cellFive = cellFive;
    this.cellSix = cellSix;
    this.cellSeven = cellSeven;
    this.cellEight = cellEight;
    this.cellNine = cellNine;
    this.cellTen = cellTen;
  }
}
