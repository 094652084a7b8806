/*
 * Snippet that offers the project's declared variables in a dialog. It applies whenever the
 * context lacks flag 7. Inserting walks the children of the project configuration, keeps
 * declare-variable actions (type 9) whose parameter type suits the context flags, and passes their
 * id and name pairs to a dialog from the injected provider, with a callback (id 6) holding the
 * context.
 */
package app.snippets;

import app.cache.CacheClock;

import inject.ValueProvider;

import app.api2.UserSessionApi;

import app.action.Action;

import app.action.DeclareVariableAction;

import app.attributes.LabelItem;

import app.capture.listener.ColorController;

import app.core.EventBatchHandler;

import app.data.DeviceInfo;

import app.insertion.SnippetContext;

import app.model7.OperandType;

import app.model8.ScriptRecord;

import java.util.ArrayList;

public final class ListSnippet extends BaseSnippet {
    public final String title;
    public final CacheClock service;
    public final UserSessionApi project;

    public ListSnippet(DeviceInfo modules, String title, CacheClock service, UserSessionApi project) {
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
    public final int getTitleResId() {
        return 2131952221;
    }

    @Override
    public final int getId() {
        return 1;
    }

    @Override
    public final boolean isApplicable(SnippetContext c) {
        return !c.flags.contains(7);
    }

    @Override
    public final void insert(SnippetContext ctx) {
        ColorController dialog = (ColorController) ((ValueProvider) this.service.provider).get();
        dialog.setCallback(new EventBatchHandler(this, 6, ctx));
        ArrayList<LabelItem> values = new ArrayList<>();
        ScriptRecord pr = this.project.getConfiguration();
        // Without a configuration the dialog is still given an empty list and committed.
        if (pr != null) {
            for (Action p: pr.getChildren()) {
                // Null children are skipped, and type 9 is checked before the cast to
                // DeclareVariableAction.
                if (p != null && p.getType() == 9) {
                    DeclareVariableAction ca = (DeclareVariableAction) p;
                    // REFERENCE always qualifies; NUMBER needs flag 5, STRING needs flag 6, and
                    // flag 10 admits every type. For example, with only flag 6 a STRING variable
                    // is kept and a NUMBER one dropped.
                    boolean isApplicable = ca.getParamType() == OperandType.REFERENCE ||
                            (ca.getParamType() == OperandType.NUMBER && ctx.hasFlag(5)) ||
                            (ca.getParamType() == OperandType.STRING && ctx.hasFlag(6)) ||
                            ctx.hasFlag(10);
                    if (isApplicable) {
                        values.add(new LabelItem(ca.getDeclarationId(), ca.getVariableName()));
                    }
                }
            }
        }
        dialog.setItems(values);
        dialog.commit();
    }
}
