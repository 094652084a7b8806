package app.searchbar;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.search.SearchBar;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * Internal utilities for working with {@link SearchBar} and its contents.
 */
public final class SearchBarUtils {

  /** Returns a List of {@link TextView} children of a {@link MaterialToolbar} where text matches. */
  public static ArrayList<TextView> findTextViews(MaterialToolbar toolbar, CharSequence text) {
    // The result is never null; with no matching child it is an empty list.
    ArrayList<TextView> views = new ArrayList<>();
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      View child = toolbar.getChildAt(i);
      if (child instanceof TextView) {
        TextView textView = (TextView) child;
        // TextUtils.equals compares contents, and two nulls count as equal, so a null text matches
        // children whose text is null.
        if (TextUtils.equals(textView.getText(), text)) {
          views.add(textView);
        }
      }
    }
    return views;
  }

  /** Finds the child {@link ImageButton} showing the navigation icon of the given {@link SearchBar}. */
  public static ImageButton findNavigationButton(SearchBar searchBar) {
    Drawable navigationDrawable = searchBar.getNavigationIcon();
    // Without a navigation icon there is no button to match, so the children are never scanned.
    if (navigationDrawable == null) {
      return null;
    }

    for (int i = 0; i < searchBar.getChildCount(); i++) {
      View child = searchBar.getChildAt(i);
      if (!(child instanceof ImageButton)) {
        continue;
      }
      ImageButton imageChild = (ImageButton) child;
      // This is an identity check: only the button that holds this exact Drawable instance
      // matches, not one with an equal image.
      if (imageChild.getDrawable() == navigationDrawable) {
        return imageChild;
      }
    }

    return null;
  }

  /** A {@link Comparator} which sorts by {@link View#getTop()}. */
  public static final Comparator<View> topComparator =
      (first, second) -> first.getTop() - second.getTop();
}
