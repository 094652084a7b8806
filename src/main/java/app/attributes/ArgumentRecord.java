/*
 * Holds a kind code, a text value and an untyped list of children, each assigned once in the
 * constructor.
 */
package app.attributes;

import java.util.ArrayList;

public final class ArgumentRecord {
    public final int kind;
    public final String text;
    public final ArrayList children;

    public ArgumentRecord(int kind, String text, ArrayList childRecords) {
        this.kind = kind;
        this.text = text;
        this.children = childRecords;
    }
}
