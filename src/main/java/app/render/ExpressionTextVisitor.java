package app.render;

import format.FormatState;

/** The condition rows' description writer, under the name the condition editor's builder imports. */
public class ExpressionTextVisitor extends FormatState {
}
