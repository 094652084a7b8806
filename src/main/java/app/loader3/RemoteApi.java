/*
 * Implements the library API by pairing each call with a script builder that the ScriptRunner
 * evaluates, then executing the retrofit Call taken from the resulting Provider on the calling
 * thread. Every result passes through the ResponseChecker: on success the body is cast to the
 * method's return type, and otherwise null is returned unless the checker threw. The two search
 * methods also take a key from KeyStore2 and tag the request with a number, then decode the raw
 * body bytes through ResponseReader using that same number. The builders read client, session,
 * config and cache back from this object's public fields.
 */
package app.loader3;

import java.io.IOException;
import java.util.List;

import app.actions.StringSetter;

import app.api.LibraryApi;

import app.data.DeviceInfo;

import app.data.Provider;

import app.data.Slot;

import app.data.model.ApiResponse;

import app.data.model.MacroDetail;

import app.data.model.MacroDetail2;

import app.data.model.MacroInstallInfo;

import app.data.model.MacroList;

import app.data.model.MacroLite;

import app.factory.ActionDispatcher;

import app.prefs.AppPrefs;

import app.util2.PayloadWriter;

import app.util2.ResponseReader;

import stackops.AddFoldOp;

import stackops.ScriptRunner;

public final class RemoteApi implements LibraryApi {

    public final ScriptRunner client;

    /**
     * The search builders push this object's key string into their scripts.
     */
    public final DeviceInfo session;

    public final AppPrefs config;

    public final AdsManager adsManager;

    public final KeyStore2 keyStore;

    public final ResponseChecker responseChecker;

    /**
     * Both search builders pass zero to this setter each time they build a script.
     */
    public final StringSetter cache;

    public RemoteApi(ScriptRunner scriptRunner, DeviceInfo deviceInfo, AppPrefs appPrefs, AdsManager adsManager, KeyStore2 keyStore2, ResponseChecker responseChecker, StringSetter stringSetter) {
        this.client = scriptRunner;
        this.session = deviceInfo;
        this.config = appPrefs;
        this.adsManager = adsManager;
        this.keyStore = keyStore2;
        this.responseChecker = responseChecker;
        this.cache = stringSetter;
    }

    @Override // app.api.LibraryApi
    public final void removeItem(int i) throws IOException {
        // removeItem (a like) and deleteItem differ only in HeaderWriter's boolean. The check result is
        // ignored, so only the exceptions from checkResponse report a failure.
        retrofit2.Response response = ((retrofit2.Call) ((Provider) this.client.evaluate(new HeaderWriter(this, true, i))).get2()).execute();
        this.responseChecker.checkResponse(response);
    }

    @Override // app.api.LibraryApi
    public final void deleteItem(int i) throws IOException {
        retrofit2.Response response = ((retrofit2.Call) ((Provider) this.client.evaluate(new HeaderWriter(this, false, i))).get2()).execute();
        this.responseChecker.checkResponse(response);
    }

    @Override // app.api.LibraryApi
    public final MacroDetail getAuthor(int i) throws IOException {
        retrofit2.Response response = ((retrofit2.Call) ((Provider) this.client.evaluate(new PagedListRequest(this, i, 1))).get2()).execute();
        // PagedListRequest kind 1 selects the label-field script.
        if (this.responseChecker.checkResponse(response)) {
            return (MacroDetail) response.body();
        }
        return null;
    }

    @Override // app.api.LibraryApi
    public final MacroInstallInfo getChapter(int i) throws IOException {
        // Passes the device id and index with kind 0; getTags sends the same arguments with kind
        // 1.
        LoadResultConsumer loadResultConsumer = new LoadResultConsumer(this, this.adsManager.getDeviceId(), i, 0);
        retrofit2.Response response = ((retrofit2.Call) ((Provider) this.client.evaluate(loadResultConsumer)).get2()).execute();
        if (this.responseChecker.checkResponse(response)) {
            return (MacroInstallInfo) response.body();
        }
        return null;
    }

    @Override // app.api.LibraryApi
    public final MacroList getCover(int i) throws IOException {
        retrofit2.Response response = ((retrofit2.Call) ((Provider) this.client.evaluate(new PayloadWriter(i, 2, this))).get2()).execute();
        if (this.responseChecker.checkResponse(response)) {
            return (MacroList) response.body();
        }
        return null;
    }

    @Override // app.api.LibraryApi
    public final List<MacroLite> getItems() throws IOException {
        retrofit2.Response response = ((retrofit2.Call) ((Provider) this.client.evaluate(new ActionDispatcher(13, this))).get2()).execute();
        if (this.responseChecker.checkResponse(response)) {
            // The body is cast to a raw List, so element types are not checked at this point.
            return (List) response.body();
        }
        return null;
    }

    @Override // app.api.LibraryApi
    public final ApiResponse getTags(int i) throws IOException {
        LoadResultConsumer loadResultConsumer = new LoadResultConsumer(this, this.adsManager.getDeviceId(), i, 1);
        retrofit2.Response response = ((retrofit2.Call) ((Provider) this.client.evaluate(loadResultConsumer)).get2()).execute();
        if (this.responseChecker.checkResponse(response)) {
            return (ApiResponse) response.body();
        }
        return null;
    }

    @Override // app.api.LibraryApi
    public final MacroDetail2 getSeries(int i) throws IOException {
        retrofit2.Response response = ((retrofit2.Call) ((Provider) this.client.evaluate(new PagedListRequest(this, i, 0))).get2()).execute();
        if (this.responseChecker.checkResponse(response)) {
            return (MacroDetail2) response.body();
        }
        return null;
    }

    @Override // app.api.LibraryApi
    public final Slot<Integer> searchItems(String str) throws IOException {
        String key = this.keyStore.getKey();
        // The tag is the hashCode of a new AddFoldOp(0, 0). The same value goes into the request
        // and into readResponseOrFallback, so the body is decoded against the number this request
        // carried.
        int hashCode = new AddFoldOp(0, 0).hashCode();
        SearchRequest searchRequest = new SearchRequest(this, hashCode, key, str);
        ScriptRunner scriptRunner = this.client;
        retrofit2.Response response = ((retrofit2.Call) ((Provider) scriptRunner.evaluate(searchRequest)).get2()).execute();
        if (this.responseChecker.checkResponse(response)) {
            // The body is read fully as okhttp bytes before decoding, so this path never casts it
            // to a model type.
            return (Slot) ResponseReader.readResponseOrFallback(scriptRunner, ((okhttp3.ResponseBody) response.body()).bytes(), hashCode);
        }
        return null;
    }

    @Override // app.api.LibraryApi
    public final Slot<Integer> findItems(int i, String str) throws IOException {
        String key = this.keyStore.getKey();
        int hashCode = new AddFoldOp(0, 0).hashCode();
        // Same flow as searchItems, but the builder also carries the item index.
        ItemSearchRequest itemSearchRequest = new ItemSearchRequest(this, hashCode, i, key, str);
        ScriptRunner scriptRunner = this.client;
        retrofit2.Response response = ((retrofit2.Call) ((Provider) scriptRunner.evaluate(itemSearchRequest)).get2()).execute();
        if (this.responseChecker.checkResponse(response)) {
            return (Slot) ResponseReader.readResponseOrFallback(scriptRunner, ((okhttp3.ResponseBody) response.body()).bytes(), hashCode);
        }
        return null;
    }
}
