package app.query.builder;

import requests.BaseRequest;

/**
 * The value section of the script-name tables: the section name and the nine member names a
 * variable is read and changed through (compare, assign, toggle, change, current ...).
 */
public final class FieldNames extends BaseRequest {
    public final String compareText;
    public final String assignText;
    public final String toggleText;
    public final String changeText;
    public final String currentText;
    public final String declareText;
    public final String booleanText;
    public final String numberText;
    public final String stringText;

    public FieldNames(String head, String compareText, String assignText, String toggleText,
            String changeText, String currentText, String declareText, String booleanText,
            String numberText, String stringText) {
        super(1, head);
        this.compareText = compareText;
        this.assignText = assignText;
        this.toggleText = toggleText;
        this.changeText = changeText;
        this.currentText = currentText;
        this.declareText = declareText;
        this.booleanText = booleanText;
        this.numberText = numberText;
        this.stringText = stringText;
    }
}
