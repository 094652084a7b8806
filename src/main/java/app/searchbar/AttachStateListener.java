package app.searchbar;

import app.view.ViewState;
import app.view.ViewStates;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Listener that removes itself once the view is attached and then updates that view.
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {

  @Override
  public void onViewAttachedToWindow(View v) {
    // The listener removes itself before the update, so each registration triggers at most one
    // update, on the first attach.
    v.removeOnAttachStateChangeListener(this);
    WeakHashMap<View, ViewState> states = ViewStates.states;
    ViewStates.Impl.update(v);
  }

  @Override
  public void onViewDetachedFromWindow(View v) {
  }
}
