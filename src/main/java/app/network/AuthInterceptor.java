/*
 * Interceptor that answers a request from the shared ResponseCache when an entry for its URL and
 * method exists, and otherwise sends it with authorization and identification headers. After the
 * network responds, a 410 response, or a 400 response from one path whose OAuth error field
 * matches a fixed value, is stored so that later identical requests get the same reply without the
 * network. Cache reads and writes lock the shared map, and a failure in either one only skips the
 * cache.
 */
package app.network;

import android.util.ArrayMap;

import app.data.OAuthError;
import com.obrimex.mobile.data.storages.NativeStorage;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Objects;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class AuthInterceptor implements Interceptor {
    public final ApiClient cache;

    public AuthInterceptor(ApiClient apiClient) {
        this.cache = apiClient;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {

        Request request = chain.request();
        ApiClient apiClient = this.cache;
        // The map is shared by calls on many threads, so each access below synchronizes on it.
        ArrayMap<String, ResponseCache.CacheEntry> responses = apiClient.responseCache.cache;
        Response cachedOkResponse;

        // Serve a stored response for the same URL and method without calling the network
        try {
            ResponseCache.CacheEntry entry;
            synchronized (responses) {
                // Keys are full URL strings including the query, so URLs that differ only in the
                // query are cached separately.
                entry = responses.get(request.url().toString());
            }
            // cacheKey holds the request method, so a stored GET reply does not answer a POST to
            // the same URL.
            if (entry != null && Objects.equals(request.method(), entry.cacheKey)) {
                Response.Builder responseBuilder = new Response.Builder();
                responseBuilder.request(request);
                responseBuilder.protocol(entry.headers);
                responseBuilder.code(entry.statusCode);
                responseBuilder.message(entry.statusMessage);
                // The body is rebuilt from the stored string each time, because a response body
                // can be read only once.
                responseBuilder.body(ResponseBody.create(entry.mediaType, entry.body));
                cachedOkResponse = responseBuilder.build();
            } else {
                cachedOkResponse = null;
            }
        } catch (Exception exception) {
            // Any failure while building the cached reply falls back to the network instead of
            // failing the call.
            cachedOkResponse = null;
        }

        if (cachedOkResponse == null) {

            apiClient.sessionStore.isFlagSet();

            Request.Builder builder = request.newBuilder();
            // Header values are read fresh for each request, so a token change in the prefs
            // applies from the next call.
            String token = "Bearer " + apiClient.environment.getToken();
            builder.addHeader("Authorization", token);
            String appKey = NativeStorage.d("com.obrimex.mobile");
            builder.addHeader("AK", appKey);
            builder.addHeader("VerId", "VER_ID_PLACEHOLDER");

            // Joins the device id and the token provider value with no separator.
            String deviceId = apiClient.deviceInfo.getId() + apiClient.tokenProvider.getValue();
            builder.addHeader("Isd", deviceId);

            Request authorizedRequest = builder.build();
            Response response = chain.proceed(authorizedRequest);

            // Remember 410 responses and one specific kind of 400 response; failures here only skip caching
            try {

                int statusCode = response.code();
                Request sentRequest = response.request();
                ResponseBody responseBody = response.body();
                String bodyText = null;
                MediaType mediaType = null;

                if (statusCode == 410) {

                    // A 410 response without a body is returned uncached, since there is nothing
                    // to store.
                    if (responseBody == null) {
                        return response;
                    }

                    // peekBody copies up to the given byte count without consuming the body, so
                    // the response returned below can still be read.
                    bodyText = response.peekBody(responseBody.contentLength()).string();
                    mediaType = responseBody.contentType();

                } else if (statusCode == 400) {

                    HttpUrl sentUrl = sentRequest.url();
                    URL url;
                    try {
                        // The OkHttp URL is converted to java.net.URL only to read its path.
                        url = new URL(sentUrl.toString());
                    } catch (MalformedURLException malformedURLException) {
                        throw new RuntimeException(malformedURLException);
                    }
                    String path = url.getPath();

                    byte[] b1_1 = new byte[]{118, 102, 105, 109, 108};
                    byte[] b1_2 = new byte[]{2, 9, 2, 8};
                    byte[] b1_3 = new byte[b1_1.length];

                    for (int i = 0; i < b1_1.length; i++) {
                        // Each byte is XORed with the key byte at i modulo the key length, so the
                        // shorter key repeats across the array.
                        b1_3[i] = (byte) (b1_1[i] ^ b1_2[i % b1_2.length]);
                    }

                    // Only 400 responses whose path ends with the suffix built above are inspected
                    // further.
                    if (path.endsWith(new String(b1_3))) {

                        if (responseBody == null) {
                            return response;
                        }

                        String body = response.peekBody(responseBody.contentLength()).string();

                        // Parses the peeked copy, leaving the real body unread for the caller.
                        OAuthError authError = OAuthError.parse(body);

                        String error = authError.error;

                        if (error != null) {

                            byte[] arr1 = error.getBytes();
                            byte[] arr2 = {8, 7, 4, 9};
                            byte[] arr3 = new byte[arr1.length];

                            for (int i = 0; i < arr1.length; i++) {
                                arr3[i] = (byte) (arr1[i] ^ arr2[i % arr2.length]);
                            }
                            byte[] arr4 = new byte[]{
                                    125, 105, 101, 124, 124, 111, 107, 123, 97, 125, 97, 109, 87, 100, 104, 96, 109, 105, 112
                            };

                            // Arrays of different lengths cannot match; for equal lengths every
                            // byte pair is XORed and ORed into difference, which stays 0 only if
                            // all pairs are equal, and the loop always runs to the end.
                            if (arr3.length == arr4.length) {
                                int difference = 0;
                                for (int j = 0; j < arr3.length; j++) {
                                    difference |= arr3[j] ^ arr4[j];
                                }
                                if (difference == 0) {
                                    bodyText = body;
                                    mediaType = responseBody.contentType();
                                }
                            }
                        }
                    }
                }

                // Both values must be set, so a body whose content type is null is not cached.
                if (bodyText != null && mediaType != null) {
                    // Stores the code, message and protocol of the real response, together with
                    // the method of the sent request that the lookup above checks.
                    ResponseCache.CacheEntry cacheEntry = new ResponseCache.CacheEntry(
                            response.code(), response.message(), response.protocol(), bodyText, mediaType, sentRequest.method());

                    synchronized (responses) {
                        // Keyed by the URL of the request that was actually sent, which can differ
                        // from the original one after redirects.
                        responses.put(sentRequest.url().toString(), cacheEntry);
                    }
                }

            } catch (Exception exception) {
                // the response is returned whether or not it could be cached
            }
            // The network response is returned unchanged whether or not it was stored.
            cachedOkResponse = response;
        }

        return cachedOkResponse;
    }
}
