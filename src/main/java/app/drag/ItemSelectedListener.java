/*
 * Declares a callback that receives a LineNumberEditText together with an int mode.
 */
package app.drag;

import app.photo.LineNumberEditText;

public interface ItemSelectedListener {
    void onItemSelected(LineNumberEditText editText, int mode);
}
