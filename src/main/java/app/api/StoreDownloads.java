package app.api;

import app.data.Slot;
import app.error.TimeoutCheckedException;
import app.model4.MacroRecord;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Arrays;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The store's macro payloads, as the macro loader fetches them when a macro has no cache file: the
 * server keeps one file per macro (GET macros/{id}/file). The server's address is the
 * "obrimex.server.url" setting, as for the app's other server calls.
 */
public final class StoreDownloads implements DownloadApi {
    private final OkHttpClient client = new OkHttpClient();

    private static String baseUrl() {
        String base = System.getProperty("obrimex.server.url", "https://www.service.example/");
        return base.endsWith("/") ? base : base + "/";
    }

    /** The whole payload of the record's macro; a failed answer is a slot that is not enabled, with its status. */
    @Override
    public Slot<byte[]> downloadFull(MacroRecord record) throws TimeoutCheckedException, IOException {
        Request request = new Request.Builder().url(baseUrl() + "macros/" + record.getMacroId() + "/file").build();
        return answer(client.newCall(request));
    }

    /** The call's answer as a slot: its bytes, or a slot that is not enabled, with the failed answer's status. */
    static Slot<byte[]> answer(Call call) throws TimeoutCheckedException, IOException {
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return new Slot<>(false, response.code(), response.message(), 0, null, null);
            }
            byte[] bytes = body.bytes();
            return new Slot<>(true, 0, null, bytes.length, null, bytes);
        } catch (InterruptedIOException e) {
            throw new TimeoutCheckedException();
        }
    }

    /** The server keeps no separate small payload: the thumbnail entry is the whole file. */
    @Override
    public Slot<byte[]> downloadThumbnail(MacroRecord record) throws TimeoutCheckedException, IOException {
        return downloadFull(record);
    }

    @Override
    public Slot<byte[]> downloadCover(MacroRecord record) throws TimeoutCheckedException, IOException {
        return downloadFull(record);
    }

    /** The key goes with the payload (its reader decrypts with it); the file is the same. */
    @Override
    public Slot<byte[]> downloadWithKey(MacroRecord record, byte[] keyBytes) throws TimeoutCheckedException, IOException {
        Slot<byte[]> whole = downloadFull(record);
        return new Slot<>(whole.enabled, whole.code, whole.features, whole.size, keyBytes, whole.defaultValue);
    }

    /** Part index of the payload cut into parts of quality bytes each (the last may be shorter). */
    @Override
    public Slot<byte[]> downloadPart(MacroRecord record, int mode, int index, int quality, byte[] key)
            throws TimeoutCheckedException, IOException {
        return part(downloadWithKey(record, key), index, quality);
    }

    @Override
    public Slot<byte[]> downloadPartWithKey(MacroRecord record, int index, int count, int partSize, byte[] keyBytes)
            throws TimeoutCheckedException, IOException {
        return part(downloadWithKey(record, keyBytes), index, partSize);
    }

    private static Slot<byte[]> part(Slot<byte[]> whole, int index, int partSize) {
        byte[] bytes = whole.defaultValue;
        if (!whole.enabled || bytes == null || partSize <= 0) {
            return whole;
        }
        int from = Math.min(bytes.length, index * partSize);
        byte[] part = Arrays.copyOfRange(bytes, from, Math.min(bytes.length, from + partSize));
        return new Slot<>(true, 0, null, part.length, whole.key, part);
    }
}
