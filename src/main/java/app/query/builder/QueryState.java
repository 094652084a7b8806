package app.query.builder;

import requests.BaseRequest;

/**
 * The first section of the script-name tables the config loader reads: the names of the globals
 * the generated syntax trees call (root, source, bounds, call, property, null, point, rect ...).
 * The names come from the loader's token stream in the order the constructor takes them; nothing
 * here decodes them.
 */
public class QueryState extends BaseRequest {
    public final String name;
    public final String rootName;
    public final String sourceName;
    public final String boundsName;
    public final String callName;
    public final String propName;
    public final String nullName;
    public final String pointName;
    public final String rectName;
    public final String contactText;
    public final String baseText;
    public final String tapName;
    public final String swipeName;
    public final String waitName;
    public final String textName;
    public final String codeName;
    public final String appName;
    public final String functionName;
    public final String variableName;
    /** The page values a script reads back (ReaderWrapper, PageScriptFunctions). */
    public final String max;
    public final String pageCount;

    public QueryState(String name, String rootName, String sourceName, String boundsName,
            String callName, String propName, String nullName, String pointName, String rectName,
            String contactText, String baseText, String tapName, String swipeName, String waitName,
            String textName, String codeName, String appName, String functionName,
            String variableName, String max, String pageCount) {
        // Always passes 1 to BaseRequest, like the other request types.
        super(1, name);
        this.name = name;
        this.rootName = rootName;
        this.sourceName = sourceName;
        this.boundsName = boundsName;
        this.callName = callName;
        this.propName = propName;
        this.nullName = nullName;
        this.pointName = pointName;
        this.rectName = rectName;
        this.contactText = contactText;
        this.baseText = baseText;
        this.tapName = tapName;
        this.swipeName = swipeName;
        this.waitName = waitName;
        this.textName = textName;
        this.codeName = codeName;
        this.appName = appName;
        this.functionName = functionName;
        this.variableName = variableName;
        this.max = max;
        this.pageCount = pageCount;
    }
}
