/*
 * Sends export requests and a paged listing, each through a request builder that the ScriptRunner
 * evaluates, and executes the resulting retrofit Call with the private helper. The exports build
 * okhttp multipart forms from a JSON body plus optional file parts. exportRecord and createExport
 * pass the response to the ResponseChecker and return the typed body only when it reports success;
 * deleteExport returns nothing. I/O failures become UncheckedIOException because the ExportApi
 * methods declare no checked exceptions.
 */
package app.loader3;

import java.io.File;

import app.api.ExportApi;

import app.api.ImageDecoder2.DecodeInput;

import app.core.EventBatchHandler;

import app.core.RequestHandler;

import app.data.Provider;

import app.data.DeviceInfo;

import app.data.model.MacroDetail;

import app.data.model.MacroListResponse;

import app.data.model.MacroSummary;

import app.error.UnexpectedRuntimeException;

import app.fileutil.BaseConfig;

import app.fileutil.ResourceStorage;

import stackops.ScriptRunner;

import view.TextFormatter;

public final class FileUploadApi implements ExportApi {

    public final ScriptRunner client;

    public final DeviceInfo deviceInfo;

    public final AdsManager adsManager;

    public final BaseConfig baseConfig;

    public final ResponseChecker responseChecker;

    public FileUploadApi(ScriptRunner scriptRunner, DeviceInfo deviceInfo, AdsManager adsManager, BaseConfig baseConfig, ResponseChecker responseChecker) {
        this.client = scriptRunner;
        this.deviceInfo = deviceInfo;
        this.adsManager = adsManager;
        this.baseConfig = baseConfig;
        this.responseChecker = responseChecker;
    }

    @Override // app.api.ExportApi
    public final void deleteExport(File file) {
        // If the file does not exist, no request is built or sent, and the call returns quietly.
        if (file.exists()) {
            okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder();
            builder.setType(okhttp3.MultipartBody.FORM);
            // The body part is a one-field JSON object holding the device id from AdsManager.
            builder.addFormDataPart("body", "{\"dev\": \"" + this.adsManager.getDeviceId() + "\"}");
            // The file is sent under the part name uploadFile with ResourceStorage's fixed backup
            // zip name, not the file's own name.
            builder.addPart(okhttp3.MultipartBody.Part.createFormData("uploadFile", ResourceStorage.backupZipName, okhttp3.RequestBody.create(okhttp3.MediaType.get("application/octet-stream"), file)));
            RequestHandler requestHandler = new RequestHandler(this, 10, builder.build());
            okhttp3.Response rawResponse = execute(((Provider) this.client.evaluate(requestHandler)).get2()).raw();
        }
    }

    @Override // app.api.ExportApi
    public final MacroSummary exportRecord(MacroDetail macroDetail, byte[] imageBytes, DecodeInput decodeInput) {
        long length;
        // The macro is stamped with the device key string before it is serialised. The change is
        // made on the caller's object, so it remains after the call.
        macroDetail.setAppVersion(this.deviceInfo.getKeyString());
        okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder();
        builder.setType(okhttp3.MultipartBody.FORM);
        BaseConfig baseConfig = this.baseConfig;
        builder.addFormDataPart("body", baseConfig.converter.toJson(macroDetail));
        // The image is optional; a null array simply leaves out the macroImage part.
        if (imageBytes != null) {
            builder.addPart(okhttp3.MultipartBody.Part.createFormData("macroImage", "Image", okhttp3.RequestBody.create(okhttp3.MediaType.get("image/*"), imageBytes)));
        }
        if (decodeInput != null) {
            builder.addFormDataPart("filesMeta", baseConfig.converter.toJson(decodeInput.cache));
            File file = decodeInput.source;
            String str = decodeInput.name;
            // length adds up only the attached files. A null or non-regular source counts 0 and is
            // not attached, but the filesMeta part is still sent.
            if (file == null || !file.isFile()) {
                length = 0;
            } else {
                length = file.length();
                builder.addPart(okhttp3.MultipartBody.Part.createFormData("uploadFile", str, okhttp3.RequestBody.create(okhttp3.MediaType.get("application/octet-stream"), file)));
            }
            File file2 = decodeInput.destination;
            if (file2 != null && file2.isFile()) {
                length += file2.length();
                // The original copy's part name is built from the decode name and the word
                // Original.
                builder.addPart(okhttp3.MultipartBody.Part.createFormData("uploadFileOriginal", TextFormatter.concat(str, "Original"), okhttp3.RequestBody.create(okhttp3.MediaType.get("application/octet-stream"), file2)));
            }
            // The limit covers both files together. For example, 5,000,000 + 4,000,000 = 9,000,000
            // is over 8,192,000 and throws, though each file alone would pass. The check runs
            // before the request is built, so nothing is sent. Image bytes never count, and with
            // no decodeInput nothing is checked.
            if (length > 8192000) {
                throw new UnexpectedRuntimeException();
            }
        }
        EventBatchHandler eventBatchHandler = new EventBatchHandler(this, 12, builder.build());
        retrofit2.Response response = execute(((Provider) this.client.evaluate(eventBatchHandler)).get2());
        if (this.responseChecker.checkResponse(response)) {
            return (MacroSummary) response.body();
        }
        // Null is returned only when checkResponse answers false instead of throwing.
        return null;
    }

    @Override // app.api.ExportApi
    public final MacroListResponse createExport(int index, String query, int searchType) {
        // Maps the search type to a field name: 0 to "name", 1 to "game", 2 to "uploader", and any
        // other value to an empty string.
        String field = searchType == 0 ? "name" : searchType == 1 ? "game" : searchType == 2 ? "uploader" : "";
        // A null query is sent as an empty string.
        String text = query == null ? "" : query;
        PageWriteRequest pageWriteRequest = new PageWriteRequest(this, index, field, text);
        retrofit2.Response response = execute(((Provider) this.client.evaluate(pageWriteRequest)).get2());
        if (this.responseChecker.checkResponse(response)) {
            return (MacroListResponse) response.body();
        }
        return null;
    }

    /** Runs a request; its I/O failure goes on unchecked, as the export calls declare none. */
    private static retrofit2.Response execute(Object call) {
        try {
            // The argument is cast to retrofit2.Call here, so a Provider holding anything else
            // fails with ClassCastException.
            return ((retrofit2.Call) call).execute();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
