package app.api;

import app.data.Slot;
import app.data.model.BackupResponse;
import app.data.model.VersionRecord;
import app.fileutil.ResourceStorage;
import app.loader3.ResponseChecker;
import app.model4.MacroRecord;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * The account's cloud backups, through the server's calls (api.ApiService): the app's own client
 * (FileUploadApi) writes these requests as programs for the hidden request runtime, which this tree
 * lacks. A backup is the macro's folder zipped with its header, as ResourceStorage makes it; it goes
 * into a slot of the account's, the one named or else the first free one.
 */
public final class CloudBackups implements ItemRepository {
    public final api.ApiService api;
    public final ResourceStorage storage;
    public final ResponseChecker responseChecker;

    public CloudBackups(api.ApiService api, ResourceStorage storage, ResponseChecker responseChecker) {
        this.api = api;
        this.storage = storage;
        this.responseChecker = responseChecker;
    }

    /** The slots and the backups in them. */
    @Override
    public BackupResponse getItems() {
        return body(execute(api.getBackups()));
    }

    @Override
    public List<VersionRecord> getAllItems() {
        return body(execute(api.getBackupVersions()));
    }

    /** Backs the macro up into the first free slot. */
    @Override
    public Slot loadItem(MacroRecord record) {
        return upload(-1, record);
    }

    @Override
    public Slot loadItemAt(int position, MacroRecord record) {
        return upload(position, record);
    }

    /** Deletes the backup of the slot. */
    @Override
    public void removeAt(int index) {
        body(execute(api.deleteBackup(index)));
    }

    /** The server's answer as a slot: enabled with code 0 when taken, else its status and message. */
    private Slot upload(int slot, MacroRecord record) {
        File dir = storage.createTempDir(ResourceStorage.imageDirName);
        try {
            File zip = storage.createBackupZip(dir, storage.getDirFor(record.getRelativePath()), record.toMacroData(2, ""));
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("name", record.getMacroName())
                    .addFormDataPart("uploadFile", zip.getName(), RequestBody.create(zip, MediaType.get("application/zip")));
            if (slot >= 0) {
                body.addFormDataPart("slot", String.valueOf(slot));
            }
            Response<ResponseBody> response = execute(api.uploadBackup(body.build()));
            if (response.isSuccessful()) {
                return new Slot<>(true, 0, null, (int) zip.length(), null, null);
            }
            return new Slot<>(false, response.code(), response.message(), 0, null, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            storage.fileIo.delete(dir);
        }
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
}
