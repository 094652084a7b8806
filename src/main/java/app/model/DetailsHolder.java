/*
 * View model that keeps a list loader and returns its loaded result cast to FlagSet; each
 * getPayload call runs load again, and the loaded flag is not touched here.
 */
package app.model;

import app.data2.FlagSet;
import app.loader.ListLoaderBase;
import viewmodel.ViewModelBase;

public final class DetailsHolder extends ViewModelBase {

    public final ListLoaderBase source;
    public boolean loaded;

    public DetailsHolder(ListLoaderBase source) {
        this.source = source;
    }

    public final FlagSet getPayload() {
        return (FlagSet) source.load();
    }

}
