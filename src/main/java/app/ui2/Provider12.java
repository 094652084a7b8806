package app.ui2;

import app.factory.AppComponent;

/** What the editor's clipboard (StateStore) is built with: the graph it takes the config of its copies from. */
public final class Provider12 {
    public final AppComponent graph;

    public Provider12(AppComponent graph) {
        this.graph = graph;
    }
}
