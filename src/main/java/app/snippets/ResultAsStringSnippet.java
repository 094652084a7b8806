/*
 * ResultSnippet variant 0 with its own title and id, and an insert that dispatches request 1
 * instead of editing text: the attributes come from the context, lookup 239 and indices 0 and 1,
 * and the callback carries id 6 and the context.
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

public final class ResultAsStringSnippet extends ResultSnippet {

    public final CacheClock service;

    public ResultAsStringSnippet(DeviceInfo modules, CacheClock service, StringLookup names) {
        // Variant 0 fixes applicability, because isApplicable is final in ResultSnippet: flag 1
        // plus a true first entry named CLICK or WAIT_APPEAR.
        super(modules, names, 0);
        this.service = service;
    }

    @Override
    public final int getTitleResId() {
        return 2131953237;
    }

    @Override
    public final int getId() {
        return 7;
    }

    @Override
    public final void insert(SnippetContext ctx) {
        RequestDispatcher dispatcher = (RequestDispatcher) ((ValueProvider) this.service.provider).get();
        AttributeBundle params = ImageLoader.buildAttributes(ctx, "." + this.names.lookup(239), new int[]{0, 1});
        dispatcher.dispatch(1, params, new MultiCallback(this, 6, ctx));
    }
}
