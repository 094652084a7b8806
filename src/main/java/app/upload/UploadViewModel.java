package app.upload;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import app.api.ImageDecoder2;
import app.base2.BaseViewModel;
import app.config.AppConfig;
import app.data.model.MacroDetail;
import app.data.model.MacroSummary;
import app.event.CaptureEvent;
import app.model4.MacroRecord;
import app.rx.CallbackConsumerObserver;
import app.scan.PreviewConfigProvider;
import bitmapholder.BitmapElement;

/**
 * The form that uploads a stored macro to the store: the macro, its store image, name and
 * description. The upload itself runs through the uploader, off the main thread.
 */
public class UploadViewModel extends BaseViewModel {
    public final ImageDecoder2 uploader;
    public final PreviewConfigProvider previewConfig;
    /** The store image of the macro. */
    public final BitmapElement bitmapElement;
    /** The stored macro to upload, picked from the macro choice. */
    public MacroRecord macro;
    /** The store macro this upload replaces: 0 for a new one. */
    public int macroId;
    public String name = "";
    public String description = "";
    public boolean uploading;
    /** The running upload, dropped with the view model. */
    public CallbackConsumerObserver task;
    /** Asks the screen to open the macro choice. */
    public final MutableLiveData<CaptureEvent<Boolean>> pickEvent = new MutableLiveData<>();
    /** Points the user at the macro row: the form has no macro yet. */
    public final MutableLiveData<CaptureEvent<Boolean>> infoEvent = new MutableLiveData<>();
    /** The store's answer to a finished upload. */
    public final MutableLiveData<CaptureEvent<MacroSummary>> doneEvent = new MutableLiveData<>();

    public UploadViewModel(AppConfig config, ImageDecoder2 uploader, PreviewConfigProvider previewConfig) {
        super(config);
        this.uploader = uploader;
        this.previewConfig = previewConfig;
        this.bitmapElement = new BitmapElement(config);
    }

    public final void pickMacro() {
        pickEvent.setValue(CaptureEvent.create());
    }

    /** The picked macro; its name fills an empty name field. */
    public final void setMacro(MacroRecord record) {
        macro = record;
        if (record != null && name.isEmpty() && record.getMacroName() != null) {
            name = record.getMacroName();
        }
        sendEvent(0);
    }

    /** The details the store keeps for the upload. */
    public final MacroDetail buildDetail() {
        MacroDetail detail = new MacroDetail();
        detail.setMacroId(macroId);
        detail.setMacroName(name.trim());
        detail.setDescription(description.trim());
        detail.setVersion(macro.getMacroVersion());
        detail.setVersionCode(macro.getVersionCode());
        return detail;
    }

    /**
     * Whether the form can be sent. Without a macro the form points at the macro row; a blank
     * name or a running upload can't be sent either.
     */
    public final boolean canSubmit() {
        if (macro == null) {
            infoEvent.setValue(CaptureEvent.create());
            return false;
        }
        return !uploading && !name.trim().isEmpty();
    }

    @Override
    public void onCleared() {
        if (task != null) {
            task.dispose();
        }
        bitmapElement.recycle();
        super.onCleared();
    }

    /** Runs on a worker thread: the store's summary of the uploaded macro. */
    public final MacroSummary upload(MacroDetail detail, Bitmap image) throws Exception {
        return uploader.decodeImage(detail, previewConfig, image, macro);
    }
}
