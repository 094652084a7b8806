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

/**
 * ExportApi implementation that builds requests with named parts and sends them through client.
 */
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
        // A missing file sends nothing.
        if (file.exists()) {
            r8.t_2.a_2 builder = new r8.t_2.a_2();
            builder.d(r8.t_2.f);
            builder.a("body", "{\"dev\": \"" + this.adsManager.getDeviceId() + "\"}");
            builder.b(r8.t_2.b_2.b("uploadFile", ResourceStorage.backupZipName, r8.C_2.d(r8.s_2.b("application/octet-stream"), file)));
            RequestHandler requestHandler = new RequestHandler(this, 10, builder.c());
            // The raw response is taken but never checked, so no status reaches the caller.
            r8.D_2 rawResponse = ((S8.b_2) ((Provider) this.client.evaluate(requestHandler)).get2()).h().a;
        }
    }

    @Override // app.api.ExportApi
    public final MacroSummary exportRecord(MacroDetail macroDetail, byte[] imageBytes, DecodeInput decodeInput) {
        long length;
        // Sets the app version on the caller's MacroDetail before it is serialised, so the caller
        // sees the change.
        macroDetail.setAppVersion(this.deviceInfo.getKeyString());
        r8.t_2.a_2 builder = new r8.t_2.a_2();
        builder.d(r8.t_2.f);
        BaseConfig baseConfig = this.baseConfig;
        builder.a("body", baseConfig.converter.h(macroDetail));
        // The image part is added only when bytes are given. Its size is not counted toward the
        // limit below.
        if (imageBytes != null) {
            builder.b(r8.t_2.b_2.b("macroImage", "Image", r8.C_2.c(r8.s_2.b("image/*"), imageBytes)));
        }
        if (decodeInput != null) {
            builder.a("filesMeta", baseConfig.converter.h(decodeInput.cache));
            File file = decodeInput.source;
            String str = decodeInput.name;
            // A missing or non-regular source file adds 0 bytes and no part.
            if (file == null || !file.isFile()) {
                length = 0;
            } else {
                length = file.length();
                builder.b(r8.t_2.b_2.b("uploadFile", str, r8.C_2.d(r8.s_2.b("application/octet-stream"), file)));
            }
            File file2 = decodeInput.destination;
            if (file2 != null && file2.isFile()) {
                length += file2.length();
                // The second part's file name is the source name with "Original" appended.
                builder.b(r8.t_2.b_2.b("uploadFileOriginal", TextFormatter.concat(str, "Original"), r8.C_2.d(r8.s_2.b("application/octet-stream"), file2)));
            }
            // The combined size of the two files may be at most 8,192,000 bytes (8000 × 1024). For
            // example, 5,000,000 + 3,192,001 = 8,192,001 throws. The throw happens before any
            // request is sent.
            if (length > 8192000) {
                throw new UnexpectedRuntimeException();
            }
        }
        EventBatchHandler eventBatchHandler = new EventBatchHandler(this, 12, builder.c());
        S8.z_2 response = ((S8.b_2) ((Provider) this.client.evaluate(eventBatchHandler)).get2()).h();
        if (this.responseChecker.checkResponse(response)) {
            return (MacroSummary) response.b;
        }
        return null;
    }

    @Override // app.api.ExportApi
    public final MacroListResponse searchMacros(int index, String query, int searchType) {
        // searchType 0, 1 and 2 select name, game and uploader. Any other value gives an empty
        // field name. A null query is sent as "".
        String field = searchType == 0 ? "name" : searchType == 1 ? "game" : searchType == 2 ? "uploader" : "";
        String text = query == null ? "" : query;
        PageWriteRequest pageWriteRequest = new PageWriteRequest(this, index, field, text);
        S8.z_2 response = ((S8.b_2) ((Provider) this.client.evaluate(pageWriteRequest)).get2()).h();
        if (this.responseChecker.checkResponse(response)) {
            return (MacroListResponse) response.b;
        }
        return null;
    }
}
