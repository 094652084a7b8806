/*
 * Snippet applicable when flag 5 is set. Inserting dispatches request 2 through a dispatcher from
 * the injected provider, with attributes built from the context, lookup 194 and indices 4 and 5,
 * and a callback (id 4) carrying the context.
 */
package app.snippets;

import app.cache.CacheClock;

import inject.ValueProvider;

import app.loader.ImageLoader;

import app.attributes.AttributeBundle;

import app.core.MultiCallback;

import app.data.DeviceInfo;

import app.strings.StringLookup;

import app.insertion.RequestDispatcher;

import app.insertion.SnippetContext;

public final class ResultAssertionSnippet extends BaseSnippet {

    public final CacheClock service;
    public final StringLookup names;

    public ResultAssertionSnippet(DeviceInfo modules, CacheClock service, StringLookup names) {
        super(modules);
        this.service = service;
        this.names = names;
    }

    @Override
    public final int getTitleResId() {
        return 2131953234;
    }

    @Override
    public final int getId() {
        return 8;
    }

    @Override
    public final boolean isApplicable(SnippetContext c) {
        return c.hasFlag(5);
    }

    @Override
    public final void insert(SnippetContext ctx) {
        RequestDispatcher dispatcher = (RequestDispatcher) ((ValueProvider) this.service.provider).get();
        // Uses lookup 194 and indices 4 and 5, where the result-dispatching snippets use lookup
        // 239 with indices starting at 0.
        AttributeBundle params = ImageLoader.buildAttributes(ctx, "." + this.names.lookup(194), new int[]{4, 5});
        dispatcher.dispatch(2, params, new MultiCallback(this, 4, ctx));
    }
}
