package app.ui.binding;

import android.view.View;

/**
 * Base holding ten CellView fields. No variable or setModel is declared.
 */
public abstract class MultiCellBinding extends Z.k_2 {

  // views
  public final CellView cellOne;
  public final CellView cellTwo;
  public final CellView cellThree;
  public final CellView cellFour;
  public final CellView cellFive;
  public final CellView cellSix;
  public final CellView cellSeven;
  public final CellView cellEight;
  public final CellView cellNine;
  public final CellView cellTen;

  public MultiCellBinding(Z.e_2 bindingComponent, View root
    , CellView cellOne
    , CellView cellTwo
    , CellView cellThree
    , CellView cellFour
    , CellView cellFive
    , CellView cellSix
    , CellView cellSeven
    , CellView cellEight
    , CellView cellNine
    , CellView cellTen) {
    // Ten local field slots, one per cell.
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
