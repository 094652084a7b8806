/*
 * Three result-related snippets chosen by variant, each inserting code built from names looked up
 * at run time. Variant 0 needs flag 1 and a true first entry named CLICK or WAIT_APPEAR and
 * inserts a call on ::result::. Variant 1 needs kind 68, also accepts CLICK_MULTI, and appends a
 * chained statement on the result, looping over it for CLICK_MULTI. Other variants need flag 5 and
 * insert a two-name call chain. Subclasses may override insert, title and id, but isApplicable is
 * final.
 */
package app.snippets;

import app.attributes.ClassDescriptor;

import app.data.DeviceInfo;

import app.strings.StringLookup;

import app.model7.TargetType;

import app.insertion.SnippetContext;

import java.util.Objects;

public class ResultSnippet extends BaseSnippet {

    public final int variant;
    public final StringLookup names;

    public ResultSnippet(DeviceInfo modules, StringLookup names, int variant) {
        super(modules);
        this.variant = variant;
        this.names = names;
    }

    @Override
    public final boolean isApplicable(SnippetContext c) {
        switch (variant) {
            case 0: return c.hasFlag(1) &&
                    Objects.equals(c.descriptor.getFirstFlag(), Boolean.TRUE) &&
                    (Objects.equals(c.descriptor.getFirstName(), "CLICK") ||
                            Objects.equals(c.descriptor.getFirstName(), "WAIT_APPEAR"));
            case 1: return c.kind == 68 &&
                    Objects.equals(c.descriptor.getFirstFlag(), Boolean.TRUE) &&
                    (Objects.equals(c.descriptor.getFirstName(), "CLICK") ||
                            Objects.equals(c.descriptor.getFirstName(), "WAIT_APPEAR") ||
                            Objects.equals(c.descriptor.getFirstName(), "CLICK_MULTI"));
            default: return c.hasFlag(5);
        }
    }

    @Override
    public void insert(SnippetContext ctx) {
        switch (variant) {
            case 0: {
                String snippet = "::result::." + names.lookup(166) + "()";
                int l = ctx.line;
                insertText(ctx.editor, l, snippet);
                break;
            }
            case 1: {
                StringBuilder b = new StringBuilder();
                ClassDescriptor d = ctx.descriptor;
                // type stays null when the descriptor has no fields, so no color call is added.
                TargetType type = null;
                if (!d.fields.isEmpty()) {
                    // Only the first field in the map's iteration order decides the template type.
                    type = d.fields.values().iterator().next().element.getTemplateType();
                }
                String color = "";
                if (type == TargetType.COLOR) {
                    // For a color template, a call with argument -30 is placed between the first
                    // call and the final chained call.
                    color = "." + names.lookup(268) + "(-30)";
                }
                // The CLICK/WAIT_APPEAR and CLICK_MULTI checks exclude each other, so at most one
                // body is built; if neither matches, only the trailing call is written.
                if (Objects.equals(d.getFirstName(), "CLICK") ||
                        Objects.equals(d.getFirstName(), "WAIT_APPEAR")) {
                    b.append("::result::.")
                            .append(names.lookup(165))
                            .append("()")
                            .append(color)
                            .append('.')
                            .append(names.lookup(309))
                            .append("(\"green\", 10)");
                }
                if (Objects.equals(d.getFirstName(), "CLICK_MULTI")) {
                    // For CLICK_MULTI the same chain runs on each element ::result::[i], with i
                    // counting up to ::result::.size.
                    b.append("for (var i = 0; i < ::result::.size; i = i + 1) {\n\t::result::[i].")
                            .append(names.lookup(165))
                            .append("()")
                            .append(color)
                            .append('.')
                            .append(names.lookup(309))
                            .append("(\"green\", 10)\n}");
                }
                // A space and a call with argument 1000 always follow. For CLICK with a color
                // field, writing nK for names.lookup(K), the result is
                // ::result::.n165().n268(-30).n309("green", 10) n242(1000).
                String s = b.append(' ').append(names.lookup(242)).append("(1000)").toString();
                // Appends directly instead of going through insertText, unlike the other variants.
                ctx.editor.appendSnippet(ctx.line, s);
                break;
            }
            default: {
                // Builds lookup(338).lookup(345)(), which insertText then places according to the
                // editor type.
                String snippet = this.names.lookup(338) + "." + this.names.lookup(345) + "()";
                int l = ctx.line;
                insertText(ctx.editor, l, snippet);
                break;
            }
        }
    }

    @Override
    public int getTitleResId() {
        switch (variant) {
            case 0: return 2131953236;
            case 1: return 2131953239;
            default: return 2131953228;
        }
    }

    @Override
    public int getId() {
        switch (variant) {
            case 0: return 6;
            case 1: return 14;
            default: return 4;
        }
    }
}
