/*
 * One class serving three snippets chosen by variant: 0 appends a do-while skeleton, 1 appends an
 * if skeleton, and any other value inserts "-1" through insertText. Variants 0 and 1 apply when
 * the context kind is 68 and use fixed titles; the others apply only when the context line equals
 * 15 and take their title from resources.
 */
package app.snippets;

import app.data.DeviceInfo;

import app.insertion.SnippetContext;

public final class ControlFlowSnippet extends BaseSnippet {
    public final int variant;

    public ControlFlowSnippet(DeviceInfo ctx, int variant) {
        super(ctx);
        this.variant = variant;
    }

    @Override
    public final boolean isApplicable(SnippetContext c) {
        switch (variant) {
            case 0: return c.kind == 68;
            case 1: return c.kind == 68;
            // Boxes the line to compare it with 15; this matches only when the line is exactly 15.
            default: return Integer.valueOf(c.line).equals(15);
        }
    }

    @Override
    public final void insert(SnippetContext ctx) {
        switch (variant) {
            case 0: {
                int l = ctx.line;
                // Calls appendSnippet directly rather than insertText, so the skeleton is appended
                // whatever the editor type.
                ctx.editor.appendSnippet(l, "do {\n\t\n} while(true)");
                break;
            }
            case 1: {
                int l = ctx.line;
                ctx.editor.appendSnippet(l, "if () {\n\t\n}");
                break;
            }
            default: {
                int l = ctx.line;
                insertText(ctx.editor, l, "-1");
                break;
            }
        }
    }

    @Override
    public final int getTitleResId() {
        switch (variant) {
            case 0: return 2131952221;
            case 1: return 2131952221;
            default: return 2131953230;
        }
    }

    @Override
    public final int getId() {
        // Each variant has its own id: 20 for do-while, 18 for if, 16 for the "-1" snippet.
        switch (variant) {
            case 0: return 20;
            case 1: return 18;
            default: return 16;
        }
    }

    @Override
    public String getTitle() {
        switch (variant) {
            case 0: return "</> do { } while ()";
            case 1: return "</> if () { }";
            default: return super.getTitle();
        }
    }
}
