/*
 * Declares width and height arrays, plus a nested provider of rectangles built from device info.
 */
package app.api;

import android.graphics.Rect;

import app.data.DeviceInfo;

public interface LayoutProvider {

  int[] getWidths();

  int[] getHeights();

  interface RectProvider {

    Rect[] getRects(DeviceInfo manager);

    boolean hasRects();
  }
}
