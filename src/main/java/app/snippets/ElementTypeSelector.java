/*
 * Snippet that lets the user pick a project item of certain widget types. It applies when the
 * context lacks flag 7 and has any of flags 3 to 6. Inserting builds the set of widget types
 * implied by those flags, filters the project's items against it, and hands the result to a dialog
 * from the injected provider whose callback (id 5) keeps the context.
 */
package app.snippets;

import app.cache.CacheClock;

import app.api2.UserSessionApi;

import app.capture.listener.ColorController;

import app.core.EventBatchHandler;

import app.core.MultiCallback;

import app.attributes.FlowUtils;

import app.data.DeviceInfo;

import inject.ValueProvider;

import app.insertion.SnippetContext;

import java.util.HashSet;

import app.model7.WidgetType;

public final class ElementTypeSelector extends BaseSnippet {
    public final String title;
    public final CacheClock service;
    public final UserSessionApi project;

    public ElementTypeSelector(DeviceInfo modules, String title, CacheClock service, UserSessionApi project) {
        super(modules);
        this.title = title;
        this.service = service;
        this.project = project;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final int getId() {
        return 2;
    }

    @Override
    public final int getTitleResId() {
        return 2131952221;
    }

    @Override
    public final boolean isApplicable(SnippetContext c) {
        // Flag 7 excludes the snippet even when a type flag is also present.
        if (c.flags.contains(7)) {
            return false;
        }
        return c.hasFlag(5) || c.hasFlag(6) || c.hasFlag(3) || c.hasFlag(4);
    }

    @Override
    public final void insert(SnippetContext ctx) {
        ColorController dialog = (ColorController) ((ValueProvider) this.service.provider).get();
        dialog.setCallback(new MultiCallback(this, 5, ctx));
        // A set, so flags 5 and 6 together add EDITTEXT only once; for example flags 5 and 3 give
        // EDITTEXT, RADIOGROUP and IMAGEPICKER.
        HashSet<WidgetType> types = new HashSet<>();
        if (ctx.hasFlag(5)) {
            types.add(WidgetType.EDITTEXT);
            types.add(WidgetType.RADIOGROUP);
        }
        if (ctx.hasFlag(6)) {
            types.add(WidgetType.EDITTEXT);
        }
        if (ctx.hasFlag(3)) {
            types.add(WidgetType.IMAGEPICKER);
        }
        if (ctx.hasFlag(4)) {
            types.add(WidgetType.RECORDER);
        }
        EventBatchHandler s = new EventBatchHandler(types, 5, ctx);
        dialog.setItems(FlowUtils.collectMatchingItems(this.project, s));
        // commit comes last, after both the callback and the filtered items are set.
        dialog.commit();
    }
}
