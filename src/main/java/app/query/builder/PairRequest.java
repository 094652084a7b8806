/*
 * Request holding a section string, passed to BaseRequest with 1, and two values.
 */
package app.query.builder;

import requests.BaseRequest;

public final class PairRequest extends BaseRequest {

    public final String firstValue;
    public final String secondValue;

    public PairRequest(String equation, String value1, String value2) {
        super(1, equation);
        this.firstValue = value1;
        this.secondValue = value2;
    }

}
