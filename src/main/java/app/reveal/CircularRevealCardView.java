/*
 * Material card view that declares the CircularRevealWidget contract, so reveal code can address
 * it through that interface.
 */
package app.reveal;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.google.android.material.card.MaterialCardView;

import com.google.android.material.circularreveal.CircularRevealWidget;

/**
 * Card view that also satisfies CircularRevealWidget, so reveal code can work with it through
 * that contract alone.
 */
public class CircularRevealCardView extends MaterialCardView implements CircularRevealWidget {
  @Override
  public final void prepareReveal() {
    throw null;
  }

  @Override
  public final void releaseReveal() {
    throw null;
  }

  public Drawable getCircularRevealOverlayDrawable() {
    throw null;
  }

  @Override
  public int getCircularRevealScrimColor() {
    throw null;
  }

  @Override
  public RevealInfo getRevealInfo() {
    throw null;
  }

  @Override
  public void setCircularRevealOverlayDrawable(Drawable drawable) {
    throw null;
  }

  @Override
  public void setCircularRevealScrimColor(int i) {
    throw null;
  }

  @Override
  public void setRevealInfo(RevealInfo revealInfo) {
    throw null;
  }

  /**
   * Protected, so only subclasses or code in this package can construct it; the context and
   * attributes go straight to MaterialCardView.
   */
  protected CircularRevealCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
