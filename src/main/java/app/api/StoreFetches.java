package app.api;

import app.data.Slot;
import app.error.TimeoutCheckedException;
import app.model4.MacroRecord;

import java.io.IOException;
import java.io.InterruptedIOException;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The macro loaders' fetches (app.ui2.BaseLoader): a store macro's file by the macro's id (the
 * index the loader passes; the server keeps one file a macro, GET macros/{id}/file, so each fetch
 * of an index reads it), and a cloud backup by its code (GET backups/code/{code}, the backup's
 * id), as the backup screen's restore asks. The server's address is the "obrimex.server.url"
 * setting, as for StoreDownloads. A failed answer is a slot that is not enabled, with its status.
 */
public final class StoreFetches implements TaskHandle {
    private final OkHttpClient client = new OkHttpClient();
    /** The fetch in flight, which cancel stops. */
    private Call current;
    /** Set by cancel, cleared by start: no fetch runs between the two. */
    private boolean cancelled;

    /** The server's address with the given path segments. */
    private static HttpUrl url(String... segments) {
        HttpUrl.Builder url = HttpUrl.get(System.getProperty("obrimex.server.url", "https://www.service.example/")).newBuilder();
        for (String segment : segments) {
            url.addPathSegment(segment);
        }
        return url.build();
    }

    private Slot<byte[]> fetch(HttpUrl url) throws TimeoutCheckedException, IOException {
        Call call;
        synchronized (this) {
            if (cancelled) {
                throw new InterruptedIOException("The fetch was cancelled");
            }
            call = current = client.newCall(new Request.Builder().url(url).build());
        }
        return StoreDownloads.answer(call);
    }

    @Override
    public Slot fetchFirst(int index, MacroRecord record) throws TimeoutCheckedException, IOException {
        return fetch(url("macros", String.valueOf(index), "file"));
    }

    @Override
    public Slot fetchSecond(int index, MacroRecord record) throws TimeoutCheckedException, IOException {
        return fetch(url("macros", String.valueOf(index), "file"));
    }

    @Override
    public Slot fetchThird(int index, MacroRecord record) throws TimeoutCheckedException, IOException {
        return fetch(url("macros", String.valueOf(index), "file"));
    }

    @Override
    public Slot fetchFourth(int index, MacroRecord record) throws TimeoutCheckedException, IOException {
        return fetch(url("macros", String.valueOf(index), "file"));
    }

    @Override
    public Slot fetchLast(int index, MacroRecord record) throws TimeoutCheckedException, IOException {
        return fetch(url("macros", String.valueOf(index), "file"));
    }

    /** The backup whose code is name. */
    @Override
    public Slot<byte[]> fetchByName(MacroRecord record, String name) throws TimeoutCheckedException, IOException {
        return fetch(url("backups", "code", name.trim()));
    }

    @Override
    public synchronized void start() {
        cancelled = false;
    }

    @Override
    public synchronized void cancel() {
        cancelled = true;
        if (current != null) {
            current.cancel();
        }
    }
}
