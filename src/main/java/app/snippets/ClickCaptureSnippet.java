/*
 * Snippet offered when the context has flag 2 and the descriptor's first entry is flagged true and
 * named CLICK or WAIT_APPEAR. Inserting does not edit text directly: it obtains a dispatcher from
 * the injected provider, builds attributes from the context, lookup 239 and indices 0 to 3, and
 * dispatches request 1 with a callback carrying id 7 and the context.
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

import java.util.Objects;

public final class ClickCaptureSnippet extends BaseSnippet {

    public final CacheClock service;
    public final StringLookup names;

    public ClickCaptureSnippet(DeviceInfo modules, CacheClock service, StringLookup names) {
        super(modules);
        this.service = service;
        this.names = names;
    }

    @Override
    public final int getTitleResId() {
        return 2131953240;
    }

    @Override
    public final int getId() {
        return 12;
    }

    @Override
    public final boolean isApplicable(SnippetContext c) {
        return c.hasFlag(2) &&
                Objects.equals(c.descriptor.getFirstFlag(), Boolean.TRUE) &&
                (Objects.equals(c.descriptor.getFirstName(), "CLICK") ||
                        Objects.equals(c.descriptor.getFirstName(), "WAIT_APPEAR"));
    }

    @Override
    public final void insert(SnippetContext ctx) {
        // The provider is read on each insert, so every insertion uses whatever instance it yields
        // at that moment.
        RequestDispatcher dispatcher = (RequestDispatcher) ((ValueProvider) this.service.provider).get();
        AttributeBundle params = ImageLoader.buildAttributes(ctx, "." + this.names.lookup(239), new int[]{0, 1, 2, 3});
        // Key 50 is set explicitly to null; the other dispatching snippets do not add this key.
        params.put(50, null);
        dispatcher.dispatch(1, params, new MultiCallback(this, 7, ctx));
    }
}
