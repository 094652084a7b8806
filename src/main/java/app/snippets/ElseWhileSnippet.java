/*
 * Three snippets chosen by variant: 0 appends an else block, 1 appends a while loop on true, and
 * any other value inserts the ::result:: placeholder. Variants 0 and 1 apply for context kind 68
 * with fixed titles; the others apply when flag 11 is set and the descriptor's first entry is
 * flagged true and named CLICK, WAIT_APPEAR or CLICK_MULTI, and take their title from resources.
 */
package app.snippets;

import app.data.DeviceInfo;

import app.insertion.SnippetContext;

import java.util.Objects;

public final class ElseWhileSnippet extends BaseSnippet {
    public final int variant;

    public ElseWhileSnippet(DeviceInfo ctx, int variant) {
        super(ctx);
        this.variant = variant;
    }

    @Override
    public final boolean isApplicable(SnippetContext c) {
        switch (variant) {
            case 0: return c.kind == 68;
            case 1: return c.kind == 68;
            // Unlike ResultSnippet variant 0, this test also accepts CLICK_MULTI.
            default: return c.hasFlag(11) &&
                    Objects.equals(c.descriptor.getFirstFlag(), Boolean.TRUE) &&
                    (Objects.equals(c.descriptor.getFirstName(), "CLICK") ||
                            Objects.equals(c.descriptor.getFirstName(), "WAIT_APPEAR") ||
                            Objects.equals(c.descriptor.getFirstName(), "CLICK_MULTI"));
        }
    }

    @Override
    public final void insert(SnippetContext ctx) {
        switch (variant) {
            case 0: {
                int l = ctx.line;
                ctx.editor.appendSnippet(l, "else {\n\t\n}");
                break;
            }
            case 1: {
                int l = ctx.line;
                // The title shows "while () { }", but the inserted loop already has true as its
                // condition.
                ctx.editor.appendSnippet(l, "while (true) {\n\t\n}");
                break;
            }
            default: {
                int l = ctx.line;
                // insertText appends for text editors and inserts for the others.
                insertText(ctx.editor, l, "::result::");
                break;
            }
        }
    }

    @Override
    public final int getTitleResId() {
        switch (variant) {
            case 0: return 2131952221;
            case 1: return 2131952221;
            default: return 2131953241;
        }
    }

    @Override
    public final int getId() {
        switch (variant) {
            // Ids per variant: 19 for else, 21 for while, 15 for the placeholder.
            case 0: return 19;
            case 1: return 21;
            default: return 15;
        }
    }

    @Override
    public String getTitle() {
        switch (variant) {
            case 0: return "</> else { }";
            case 1: return "</> while () { }";
            default: return super.getTitle();
        }
    }
}
