/*
 * Turns a retrofit response into true on success, or into an exception chosen by status code. The
 * checks run in order: null response, success, 401, 403, 404, 500 and above, then a missing body.
 * For example, a 400 with no body throws a DetailedException built from the parsed error body,
 * while a 400 whose body is present returns false. The method is synchronized on the checker, so
 * concurrent callers pass through it one at a time.
 */
package app.loader3;

import app.data.OAuthError;

import app.error.BareCodedException;

import app.error.DetailedException;

import app.error.NetworkCodedException;

import app.error.ValidationCodedException;

public final class ResponseChecker {
    public final synchronized <T> boolean checkResponse(retrofit2.Response<T> response) {
        if (response == null) {
            throw new RuntimeException();
        }
        if (response.isSuccessful()) {
            return true;
        }
        int code = response.code();
        if (code == 401) {
            throw new BareCodedException();
        }
        if (code == 403) {
            throw new ValidationCodedException();
        }
        if (code == 404) {
            throw new DetailedException("Not Found");
        }
        if (code >= 500) {
            throw new NetworkCodedException();
        }
        // Reached only for statuses the earlier checks left, such as 400, 409 or redirects.
        if (response.body() == null) {
            OAuthError error;
            try {
                okhttp3.ResponseBody errorBody = response.errorBody();
                error = OAuthError.parse(errorBody != null ? errorBody.string() : null);
            } catch (Exception e) {
                // Any failure while reading or parsing the error body is replaced by unknownError,
                // so a DetailedException is still thrown.
                error = OAuthError.unknownError(null);
            }
            throw new DetailedException(error);
        }
        return false;
    }
}
