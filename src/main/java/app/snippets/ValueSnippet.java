/*
 * Three value snippets chosen by variant; the type of payload depends on the variant. Variants 0
 * and 1 treat payload as a name lookup and insert call chains, variant 0 on fixed looked-up names
 * and variant 1 on ::result::. Other variants treat it as the project and insert the name of the
 * variable assigned in the current editor entry, followed by getSuffix(). Variant 0 needs flag 1;
 * variant 1 needs flag 2 plus a true first entry named CLICK or WAIT_APPEAR; the others need kind
 * 64 and a non-blank resolved name.
 */
package app.snippets;

import app.data.DeviceInfo;

import app.api2.UserSessionApi;

import app.action.AssignVariableAction;

import app.action.DeclareVariableAction;

import app.strings.StringLookup;

import app.util2.Utils2;

import view.TextAppearanceHelper;

import app.insertion.SnippetContext;

import java.util.Objects;

public class ValueSnippet extends BaseSnippet {
    /**
     * Cast by variant: a StringLookup for variants 0 and 1, a UserSessionApi otherwise; a mismatch
     * throws ClassCastException on insert or resolve.
     */
    public final Object payload;
    public final int variant;

    public ValueSnippet(DeviceInfo ctx, Object payload, int variant) {
        super(ctx);
        this.variant = variant;
        this.payload = payload;
    }

    @Override
    public final boolean isApplicable(SnippetContext ctx) {
        switch (variant) {
            case 0: return ctx.hasFlag(1);
            case 1: return ctx.hasFlag(2) &&
                    Objects.equals(ctx.descriptor.getFirstFlag(), Boolean.TRUE) &&
                    (Objects.equals(ctx.descriptor.getFirstName(), "CLICK") ||
                            Objects.equals(ctx.descriptor.getFirstName(), "WAIT_APPEAR"));
            default: {
                if (ctx.kind != 64) {
                    return false;
                } else {
                    // The name is resolved here and again in insert, so the two results agree only
                    // if the editor entry is unchanged in between.
                    return !Utils2.isBlank(this.resolveExpression(ctx));
                }
            }
        }
    }

    @Override
    public final void insert(SnippetContext ctx) {
        switch (variant) {
            case 0: {
                StringLookup n = (StringLookup) payload;
                String snippet = n.lookup(258) + "." + n.lookup(286) + "()." + n.lookup(259) + "()";
                int l = ctx.line;
                insertText(ctx.editor, l, snippet);
                break;
            }
            case 1: {
                StringLookup n = (StringLookup) payload;
                String snippet = "::result::." + n.lookup(165) + "()";
                int l = ctx.line;
                insertText(ctx.editor, l, snippet);
                break;
            }
            default: {
                String name = this.resolveExpression(ctx);
                // A blank name inserts nothing.
                if (!Utils2.isBlank(name)) {
                    String var = TextAppearanceHelper.createBuilder(name)
                            .append(this.getSuffix())
                            .toString();
                    insertText(ctx.editor, ctx.line, var);
                }
            }
        }
    }

    @Override
    public int getTitleResId() {
        switch (variant) {
            case 0: return 2131953233;
            case 1: return 2131953238;
            default: return 2131953231;
        }
    }

    /**
     * Subclasses override this to change the text appended after the variable name in the default
     * variant.
     */
    public String getSuffix() {
        return " + 1";
    }

    /**
     * Reads editor entry 26 and returns null unless it is an assignment. An advanced assignment
     * supplies its own variable name; otherwise the variable id is looked up in the project and
     * the declaration's name is returned, or null if there is no declaration.
     */
    public String resolveExpression(SnippetContext ctx) {
        Object obj = ctx.editor.getEntry(26);
        if (!(obj instanceof AssignVariableAction)) {
            return null;
        }
        AssignVariableAction a = (AssignVariableAction) obj;
        if (a.isAdvanced()) {
            return a.getVariableName();
        }
        UserSessionApi project = (UserSessionApi) this.payload;
        DeclareVariableAction fn = project.openSocket(a.getVariableId());
        if (fn == null) {
            return null;
        }
        return fn.getName();
    }

    @Override
    public int getId() {
        switch (variant) {
            case 0: return 5;
            case 1: return 13;
            default: return 9;
        }
    }
}
