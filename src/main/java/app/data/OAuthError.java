/*
 * Turns an OAuth-style error response body into an error code and a description, read from the
 * "error" and "error_description" JSON fields.
 */
package app.data;

import java.util.Locale;

import org.json.JSONObject;

import app.util2.Utils2;

public final class OAuthError {
    public final String error;
    public final String errorDescription;

    public OAuthError(String str, String str2) {
        this.error = str;
        this.errorDescription = str2;
    }

    /**
     * Blank input gives "invalid_unknown" with an empty description. JSON with either field keeps
     * those values, and the missing one stays null. JSON with neither field gives
     * "invalid_unknown" with the raw body, and so does text that is not JSON. The exception is
     * non-JSON text that contains "cloudflare" in any case, which gives "invalid_cloudflare" with
     * "Bad Request".
     */
    public static <T> OAuthError parse(String data) {
        if (Utils2.isBlank(data)) {
            return unknownError(null);
        }
        try {
            JSONObject message = new JSONObject(data);
            String errorDescription = null;
            if (message.has("error_description")) {
                errorDescription = message.getString("error_description");
            }
            String error = null;
            if (message.has("error")) {
                error = message.getString("error");
            }
            if (errorDescription == null && error == null) {
                return unknownError(data);
            }
            return new OAuthError(error, errorDescription);
        } catch (Exception e) {
            if (!Utils2.isBlank(data) && data.toLowerCase(Locale.ROOT)
                    .contains("cloudflare")) {
                return new OAuthError("invalid_cloudflare", "Bad Request");
            }
            return unknownError(data);
        }
    }

    public static OAuthError unknownError(String data) {
        if (data == null) {
            data = "";
        }
        return new OAuthError("invalid_unknown", data);
    }
}
