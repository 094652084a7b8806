/*
 * Holds captured responses in one ArrayMap keyed by URL string. It does no locking itself, so
 * every user must synchronize on the map, as AuthInterceptor does.
 */
package app.network;

import android.util.ArrayMap;

import okhttp3.MediaType;
import okhttp3.Protocol;

public final class ResponseCache {
    public final ArrayMap<String, CacheEntry> cache = new ArrayMap<>();

    public static final class CacheEntry {
        public final int statusCode;
        public final String statusMessage;
        /**
         * Holds the HTTP protocol the response arrived with; no headers are stored.
         */
        public final Protocol headers;
        /**
         * Stored as text, so a replay rebuilds the body with the saved media type.
         */
        public final String body;
        public final MediaType mediaType;
        /**
         * Holds the request method, which a lookup must match before the entry is served.
         */
        public final String cacheKey;

        public CacheEntry(int statusCode, String statusMessage, Protocol headers, String body, MediaType mediaType, String cacheKey) {
            this.statusCode = statusCode;
            this.statusMessage = statusMessage;
            this.headers = headers;
            this.body = body;
            this.mediaType = mediaType;
            this.cacheKey = cacheKey;
        }
    }
}
