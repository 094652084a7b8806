package app.searchbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * Subclass of {@link ImageButton} that remembers the visibility set through
 * {@link #setVisibility(int)}.
 */
@SuppressLint("AppCompatCustomView")
public class VisibilityImageButton extends ImageButton {

  public int userSetVisibility;

  public VisibilityImageButton(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public VisibilityImageButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Starts from the view's initial visibility, so getUserSetVisibility has a value before any
    // setVisibility call.
    userSetVisibility = super.getVisibility();
  }

  @Override
  public void setVisibility(int visibility) {
    // Every external call counts as a user event and is remembered.
    setVisibilityInternal(visibility, /* isUserEvent= */ true);
  }

  /** For internal visibility changes, we may need to bypass tracking the visibility events. */
  public final void setVisibilityInternal(int visibility, boolean isUserEvent) {
    super.setVisibility(visibility);
    // Internal changes alter the shown visibility but keep the remembered value, so it can be
    // restored later.
    if (isUserEvent) {
      userSetVisibility = visibility;
    }
  }

  /** Returns the visibility that has been set by the user. */
  public final int getUserSetVisibility() {
    return userSetVisibility;
  }
}
