/*
 * Declares a callback that receives a DragFrameLayout together with an untyped ArrayList.
 */
package app.drag;

import app.photo.DragFrameLayout;

import java.util.ArrayList;

public interface ItemsListener {
    void onItemsChanged(DragFrameLayout view, ArrayList items);
}
