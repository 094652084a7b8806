package app.api;

import app.data.Slot;
import app.data.model.UserProfile;
import app.prefs.AppPrefs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The install's first contact with the server, which the terms dialog (SessionSyncViewModel)
 * makes when a new user accepts: the server answers for this install's id ("Docs") whether it
 * may go on (success), and otherwise a code and message (403 refused, 405 wait, 410 gone) and
 * an optional payload ("data", Base64), which FetchTask stores.
 */
public final class InstallCheck implements ContentStore {
    public final AppPrefs prefs;
    public final api.ApiService api;

    public InstallCheck(AppPrefs prefs, api.ApiService api) {
        this.prefs = prefs;
        this.api = api;
    }

    @Override
    public Slot loadContent() throws IOException {
        Response<JsonObject> response = api.registerInstall(prefs.getDocsId()).execute();
        JsonObject answer = response.body();
        if (answer == null) {
            throw new HttpException(response);
        }
        JsonElement message = answer.get("message");
        JsonElement data = answer.get("data");
        return new Slot<>(answer.get("success").getAsBoolean(), answer.get("code").getAsInt(),
                message == null || message.isJsonNull() ? null : message.getAsString(), 0,
                data == null || data.isJsonNull() ? null : data.getAsString(), null);
    }

    /** The members below are the interface's; nothing in the tree calls them or shows what they do. */
    @Override
    public String getName() {
        throw unknown("getName");
    }

    @Override
    public boolean hasContent(String key) {
        throw unknown("hasContent");
    }

    @Override
    public boolean matchContent(String key, String username, String password) {
        throw unknown("matchContent");
    }

    @Override
    public UserProfile fetchContent(String key) {
        throw unknown("fetchContent");
    }

    @Override
    public UserProfile getDefaultContent() {
        throw unknown("getDefaultContent");
    }

    private static UnsupportedOperationException unknown(String member) {
        return new UnsupportedOperationException("ContentStore." + member + ": no caller in the tree shows what it does");
    }
}
