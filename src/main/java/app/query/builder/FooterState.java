package app.query.builder;

import requests.BaseRequest;

/**
 * The footer section of the script-name tables: the section name and the fifteen names read after
 * it, in the order the config loader passes them.
 */
public final class FooterState extends BaseRequest {
    public final String footerName;
    public final String footerKey;
    public final String loopName;
    public final String countKey;
    public final String whileName;
    public final String breakName;
    public final String groupName;
    public final String enableName;
    public final String disableName;
    public final String functionName;
    public final String callName;
    public final String returnName;
    public final String stopName;
    public final String restartName;
    public final String endName;

    public FooterState(String head, String footerName, String footerKey, String loopName,
            String countKey, String whileName, String breakName, String groupName,
            String enableName, String disableName, String functionName, String callName,
            String returnName, String stopName, String restartName, String endName) {
        super(1, head);
        this.footerName = footerName;
        this.footerKey = footerKey;
        this.loopName = loopName;
        this.countKey = countKey;
        this.whileName = whileName;
        this.breakName = breakName;
        this.groupName = groupName;
        this.enableName = enableName;
        this.disableName = disableName;
        this.functionName = functionName;
        this.callName = callName;
        this.returnName = returnName;
        this.stopName = stopName;
        this.restartName = restartName;
        this.endName = endName;
    }
}
