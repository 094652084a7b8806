/*
 * Declares building login responses either from a path or from one key and value parameter.
 */
package app.api;

import app.data.model.LoginResponse;

public interface UrlRequester {

  LoginResponse createUrl(String path);

  LoginResponse createUrlWithParam(String key, String value);
}
