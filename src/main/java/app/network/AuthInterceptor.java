package app.network;

import android.util.ArrayMap;

import app.data.OAuthError;
import com.obrimex.mobile.data.storages.NativeStorage;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Objects;

import r8.D_2;
import r8.F_2;
import r8.q_2;
import r8.r_2;
import r8.s_2;
import r8.y_2;

import u8.c_2;
import v8.g_2;

/**
 * Serves a stored response when one matches. Otherwise it adds auth and device headers, sends the
 * request, and may store the result.
 */
public final class AuthInterceptor implements r_2 {
    public final ApiClient cache;

    public AuthInterceptor(ApiClient apiClient) {
        this.cache = apiClient;
    }

    @Override
    public final D_2 a(g_2 chain) {

        y_2 request = chain.f;
        ApiClient apiClient = this.cache;
        ArrayMap<String, ResponseCache.CacheEntry> responses = apiClient.responseCache.cache;
        D_2 cachedOkResponse;

        // Serve a stored response for the same URL and method without calling the network
        try {
            // Any failure during lookup falls through to a network call.
            ResponseCache.CacheEntry entry = responses.get(request.a.i);
            if (entry != null && Objects.equals(request.b, entry.cacheKey)) {
                D_2.a_2 responseBuilder = new D_2.a_2();
                responseBuilder.a = request;
                responseBuilder.b = entry.headers;
                responseBuilder.c = entry.statusCode;
                responseBuilder.d = entry.statusMessage;
                responseBuilder.g = F_2.k(entry.mediaType, entry.body);
                cachedOkResponse = responseBuilder.a();
            } else {
                cachedOkResponse = null;
            }
        } catch (Exception exception) {
            cachedOkResponse = null;
        }

        if (cachedOkResponse == null) {

            apiClient.sessionStore.isFlagSet();

            y_2.a_2 builder = request.a();
            // The token is read on every request, so a changed token applies to the next call.
            String token = "Bearer " + apiClient.environment.getToken();
            builder.c.a("Authorization", token);
            String appKey = NativeStorage.d("com.obrimex.mobile");
            builder.c.a("AK", appKey);
            builder.c.a("VerId", "VER_ID_PLACEHOLDER");

            // The two values are joined with no separator.
            String deviceId = apiClient.deviceInfo.getId() + apiClient.tokenProvider.getValue();
            builder.c.a("Isd", deviceId);

            y_2 authorizedRequest = builder.a();
            c_2 exchange = chain.d;
            // The rewritten request is sent with the chain's other arguments unchanged.
            D_2 response = chain.a(authorizedRequest, chain.b, chain.c, exchange);

            // Remember 410 responses and one specific kind of 400 response; failures here only skip caching
            try {

                int statusCode = response.j;
                y_2 sentRequest = response.h;
                F_2 responseBody = response.n;
                String bodyText = null;
                s_2 mediaType = null;

                // Only 410 responses and 400 responses from one path with one error value are
                // stored. A 410 with no body is returned without being stored.
                if (statusCode == 410) {

                    if (responseBody == null) {
                        return response;
                    }

                    bodyText = response.k(responseBody.d()).o();
                    mediaType = responseBody.h();

                } else if (statusCode == 400) {

                    q_2 sentUrl = sentRequest.a;
                    URL url;
                    try {
                        url = new URL(sentUrl.i);
                    } catch (MalformedURLException malformedURLException) {
                        // A malformed URL throws here. The outer catch absorbs it, so the response
                        // is still returned without being stored.
                        throw new RuntimeException(malformedURLException);
                    }
                    String path = url.getPath();

                    // The path suffix is compared with a string decoded from these two byte
                    // arrays. Only a matching path has its 400 body parsed.
                    byte[] b1_1 = new byte[]{118, 102, 105, 109, 108};
                    byte[] b1_2 = new byte[]{2, 9, 2, 8};
                    byte[] b1_3 = new byte[b1_1.length];

                    for (int i = 0; i < b1_1.length; i++) {
                        b1_3[i] = (byte) (b1_1[i] ^ b1_2[i % b1_2.length]);
                    }

                    if (path.endsWith(new String(b1_3))) {

                        if (responseBody == null) {
                            return response;
                        }

                        String body = response.k(responseBody.d()).o();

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

                            // Lengths must match first. The OR of all byte differences is zero
                            // only when every byte is equal, and no bytes are skipped.
                            if (arr3.length == arr4.length) {
                                int difference = 0;
                                for (int j = 0; j < arr3.length; j++) {
                                    difference |= arr3[j] ^ arr4[j];
                                }
                                if (difference == 0) {
                                    bodyText = body;
                                    mediaType = responseBody.h();
                                }
                            }
                        }
                    }
                }

                // Both the body text and the media type are required. The entry is keyed by the
                // sent URL and overwrites any earlier one. Nothing in this method removes entries.
                if (bodyText != null && mediaType != null) {
                    ResponseCache.CacheEntry cacheEntry = new ResponseCache.CacheEntry(
                            response.j, response.k, response.i, bodyText, mediaType, sentRequest.b);

                    responses.put(sentRequest.a.i, cacheEntry);
                }

            } catch (Exception exception) {
                // the response is returned whether or not it could be cached
            }
            cachedOkResponse = response;
        }

        return cachedOkResponse;
    }
}
