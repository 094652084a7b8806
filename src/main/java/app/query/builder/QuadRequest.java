/*
 * Request holding a section string, passed to BaseRequest with the constant 1, and four values;
 * ConfigLoader fills it with the four kept decoder tokens of its section.
 */
package app.query.builder;

import requests.BaseRequest;

public final class QuadRequest extends BaseRequest {

    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;
    public final String fourthValue;

    public QuadRequest(String equation,
                       String value1, String value2, String value3, String value4) {
        super(1, equation);
        this.firstValue = value1;
        this.secondValue = value2;
        this.thirdValue = value3;
        this.fourthValue = value4;
    }

}
