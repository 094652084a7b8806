package app.query.builder;

import requests.BaseRequest;

/**
 * The header section of the script-name tables: the section name and the thirteen member names
 * read after it (icon and text keys, the header texts, the id a page title is joined with).
 */
public final class QueryTemplates extends BaseRequest {
    public final String iconKey;
    public final String textKey;
    public final String textValue;
    public final String valueText;
    public final String primaryText;
    public final String secondaryText;
    public final String id;
    public final String listKey;
    public final String countKey;
    public final String sizeKey;
    public final String indexKey;
    public final String lengthKey;
    public final String firstKey;

    public QueryTemplates(String head, String iconKey, String textKey, String textValue,
            String valueText, String primaryText, String secondaryText, String id, String listKey,
            String countKey, String sizeKey, String indexKey, String lengthKey, String firstKey) {
        super(1, head);
        this.iconKey = iconKey;
        this.textKey = textKey;
        this.textValue = textValue;
        this.valueText = valueText;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.id = id;
        this.listKey = listKey;
        this.countKey = countKey;
        this.sizeKey = sizeKey;
        this.indexKey = indexKey;
        this.lengthKey = lengthKey;
        this.firstKey = firstKey;
    }
}
