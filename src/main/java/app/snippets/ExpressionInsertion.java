/*
 * Snippet for descriptors with positive arity: it finds the project's function action named by the
 * descriptor and, when one exists, shows a dialog listing value items built from that action's
 * formal parameters, with an item callback (id 8) bound to the context.
 */
package app.snippets;

import app.cache.CacheClock;

import inject.ValueProvider;

import app.api2.UserSessionApi;

import app.action.FunctionAction;

import app.attributes.FlowUtils;

import app.capture.listener.ColorController;

import app.core.CallbackHandler;

import app.data.DeviceInfo;

import app.insertion.SnippetContext;

public final class ExpressionInsertion extends BaseSnippet {
    public final String title;
    public final CacheClock dependencies;
    public final UserSessionApi project;

    public ExpressionInsertion(DeviceInfo modules, String title, CacheClock dependencies, UserSessionApi project) {
        super(modules);
        this.title = title;
        this.dependencies = dependencies;
        this.project = project;
    }

    @Override
    public final boolean isApplicable(SnippetContext c) {
        // Arity 0 or below hides the snippet, since there would be no parameters to list.
        return c.descriptor.arity > 0;
    }

    @Override
    public final void insert(SnippetContext ctx) {
        String fn = ctx.descriptor.name;
        FunctionAction expr = this.project.findCookie(fn);
        if (expr == null) {
            // With no matching action nothing is shown and the insertion does nothing.
            return;
        }
        ColorController dialog = (ColorController) ((ValueProvider) this.dependencies.provider).get();
        dialog.setItemListener(new CallbackHandler(this, 8, ctx));
        dialog.setItems(FlowUtils.collectValueItems(expr.getFormalParameters()));
        // Uses show, where the other dialog snippets call commit.
        dialog.show();
    }

    @Override
    public final int getTitleResId() {
        return 2131952221;
    }

    @Override
    public final int getId() {
        return 3;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }
}
