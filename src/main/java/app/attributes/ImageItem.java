/*
 * A list item view model with a title, a label, a type code, an optional icon and a lazily created
 * sparse map of extras. Items sort by label, and toString shows the label.
 */
package app.attributes;

import android.graphics.Bitmap;
import android.util.SparseArray;

import app.model.ViewModelBase;

public final class ImageItem extends ViewModelBase implements Comparable<ImageItem> {
    public final String title;
    public final String label;
    public final int type;
    public Bitmap icon;
    public SparseArray<Object> extras;

    public ImageItem(int type, String title, String label) {
        this.title = title;
        this.label = label;
        this.type = type;
    }

    public ImageItem(String title, String label, Bitmap icon) {
        this.title = title;
        this.label = label;
        this.icon = icon;
        // The icon constructor always sets type to 0.
        this.type = 0;
    }


    @Override
    public final int compareTo(ImageItem other) {
        // Returns 0 when other or either label is null, so such items compare equal to anything.
        // Otherwise labels compare lexicographically, for example "apple" before "banana".
        if (other != null
                && label != null) {
            if (other.label != null) {
                return label.compareTo(other.label);
            }
        }
        return 0;
    }

    public final void putExtra(int key, Object value) {
        // extras stays null until the first putExtra call.
        if(extras == null) {
            extras = new SparseArray();
        }

        extras.put(key, value);
    }

    public final Object getExtra(int key) {
        // Returns null both when no extras exist and when the key is absent.
        return extras == null?null:extras.get(key);
    }


    @Override
    public final String toString() {
        // String.valueOf turns a null label into the text "null" instead of throwing.
        return String.valueOf(label);
    }

}
