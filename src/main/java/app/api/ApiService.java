package app.api;

import java.io.IOException;

/**
 * Sends a user's report on a macro or forum thread: the reported source's id and type, the reason
 * picked (1 to 10, 0 for none) and the user's own words. api.ApiService sends it to the server.
 */
public interface ApiService {

    void updateEntry(int sourceId, int reason, int sourceType, String text) throws IOException;
}
