package app.api;

import app.data.Slot;
import app.data.model.ApiResponse;
import app.data.model.CommentResponse;
import app.data.model.MacroDetail;
import app.data.model.MacroDetail2;
import app.data.model.MacroInstallInfo;
import app.data.model.MacroListResponse;
import app.data.model.MacroList;
import app.data.model.MacroLite;
import app.data.model.MacroSummary;
import app.loader3.ResponseChecker;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

import retrofit2.Response;

/**
 * The store's macros as the store list and the macro detail screen read them, through the app's
 * server calls (api.ApiService). The app's own clients (FileUploadApi, RemoteApi) write these
 * requests as programs for the hidden request runtime, which this tree lacks. What this catalog
 * does not read (uploads, backups, likes, keyed searches, install counts, comments) stays with
 * those programs and fails here, saying so. A failed answer throws as ResponseChecker says;
 * otherwise it is null.
 */
public final class StoreCatalog implements ExportApi, LibraryApi, StatusListener {
    public final api.ApiService api;
    public final ResponseChecker responseChecker;

    public StoreCatalog(api.ApiService api, ResponseChecker responseChecker) {
        this.api = api;
        this.responseChecker = responseChecker;
    }

    /** A page of the store: searchType 0, 1 and 2 search the name, game and uploader. */
    @Override
    public MacroListResponse createExport(int page, String query, int searchType) {
        String field = searchType == 0 ? "name" : searchType == 1 ? "game" : searchType == 2 ? "uploader" : "";
        return body(execute(api.searchMacros(page, field, query == null ? "" : query)));
    }

    /** The macro's store page: its versions, counts and dates. */
    @Override
    public MacroDetail2 getSeries(int id) throws IOException {
        return body(api.getMacroPage(id).execute());
    }

    @Override
    public MacroDetail getAuthor(int id) throws IOException {
        return body(api.getMacro(id).execute());
    }

    /** A page of the user's own macros. */
    @Override
    public MacroList getCover(int page) throws IOException {
        return body(api.getMyMacros(page).execute());
    }

    /**
     * Uploads a macro: its details, its store image (data, when there is one), and its archive with
     * the archive's files metadata.
     */
    @Override
    public MacroSummary exportRecord(MacroDetail detail, byte[] data, ImageDecoder2.DecodeInput decodeInput) {
        okhttp3.MultipartBody.Builder body = new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("body", new com.google.gson.Gson().toJson(detail));
        if (data != null) {
            body.addFormDataPart("macroImage", "image.png", okhttp3.RequestBody.create(data, okhttp3.MediaType.get("image/png")));
        }
        if (decodeInput != null) {
            body.addFormDataPart("filesMeta", new com.google.gson.Gson().toJson(decodeInput.cache))
                    .addFormDataPart("uploadFile", decodeInput.name, okhttp3.RequestBody.create(decodeInput.destination,
                            okhttp3.MediaType.get("application/zip")));
        }
        return body(execute(api.uploadMacro(body.build())));
    }

    @Override
    public void deleteExport(File file) {
        throw unsupported("backups");
    }

    @Override
    public Slot<Integer> searchItems(String query) {
        throw unsupported("keyed searches");
    }

    @Override
    public Slot<Integer> findItems(int first, String second) {
        throw unsupported("keyed searches");
    }

    @Override
    public void removeItem(int id) {
        throw unsupported("likes");
    }

    @Override
    public void deleteItem(int id) {
        throw unsupported("likes");
    }

    @Override
    public List<MacroLite> getItems() {
        throw unsupported("the macro index");
    }

    @Override
    public MacroInstallInfo getChapter(int id) {
        throw unsupported("install counts");
    }

    @Override
    public ApiResponse getTags(int id) {
        throw unsupported("install counts");
    }

    @Override
    public CommentResponse getStatus(int seriesId, int page) {
        throw unsupported("comments");
    }

    @Override
    public Integer onStatusChanged(int status, int statusMessage, Integer arg2, String from) {
        throw unsupported("comments");
    }

    @Override
    public void onStatusUpdated(int status, int statusMessage, Integer arg2, String from) {
        throw unsupported("comments");
    }

    @Override
    public Integer getStatusCode(int status, String statusString) {
        throw unsupported("comments");
    }

    private <T> T body(Response<T> response) {
        return responseChecker.checkResponse(response) ? response.body() : null;
    }

    private static <T> Response<T> execute(retrofit2.Call<T> call) {
        try {
            return call.execute();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static UnsupportedOperationException unsupported(String what) {
        return new UnsupportedOperationException("The store's " + what + " are not read through this catalog: their requests are programs of the hidden request runtime");
    }
}
