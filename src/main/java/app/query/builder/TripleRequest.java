/*
 * Request holding a section string, passed to BaseRequest with the constant 1, and three values;
 * ConfigLoader fills it from decoder tokens.
 */
package app.query.builder;

import requests.BaseRequest;

public final class TripleRequest extends BaseRequest {

    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;

    public TripleRequest(String equation, String value1, String value2, String value3) {
        super(1, equation);
        this.firstValue = value1;
        this.secondValue = value2;
        this.thirdValue = value3;
    }

}
