/*
 * Loader whose load returns the child of parent at index, looked up on each call so it reflects
 * the parent's current children.
 */
package app.ui4;

import app.loader.ListLoaderBase;

import android.view.ViewGroup;

public final class ChildViewHolder extends ListLoaderBase {

    public final ViewGroup parent;
    public final int index;

    public ChildViewHolder(ViewGroup viewGroup, int i) {
        super(6);
        this.parent = viewGroup;
        this.index = i;
    }

    @Override
    public final Object load() {
        return this.parent.getChildAt(this.index);
    }
}
