package app.snippets;

import app.data.DeviceInfo;

import app.insertion.SnippetContext;

public final class ForLoopSnippet extends BaseSnippet {
    public final int variant;

    public ForLoopSnippet(DeviceInfo ctx, int variant) {
        super(ctx);
        this.variant = variant;
    }

    @Override
    public final boolean isApplicable(SnippetContext c) {
        switch (variant) {
            case 0: return c.kind == 68;
            case 1: return Integer.valueOf(c.line).equals(20) ||
                    Integer.valueOf(c.line).equals(21);
            default: return Integer.valueOf(c.line).equals(16);
        }
    }

    @Override
    public final void insert(SnippetContext ctx) {
        switch (variant) {
            case 0: {
                int l = ctx.line;
                // With the bound 1 the loop body runs once as written.
                ctx.editor.appendSnippet(l, "for (var i = 0; i < 1; i = i + 1) {\n\t\n}");
                break;
            }
            case 1: {
                int l = ctx.line;
                insertText(ctx.editor, l, "0123456789");
                break;
            }
            default: {
                int l = ctx.line;
                insertText(ctx.editor, l, "0.5");
                break;
            }
        }
    }

    @Override
    public final int getTitleResId() {
        switch (variant) {
            case 0: return 2131952221;
            case 1: return 2131953232;
            default: return 2131953235;
        }
    }

    @Override
    public final int getId() {
        // Ids per variant: 22 for the loop, 11 for the digits, 17 for 0.5.
        switch (variant) {
            case 0: return 22;
            case 1: return 11;
            default: return 17;
        }
    }

    @Override
    public String getTitle() {
        switch (variant) {
            case 0: return "</> for (;;) { }";
            // Only variant 0 has a fixed title; the others resolve their resource id.
            default: return super.getTitle();
        }
    }
}
