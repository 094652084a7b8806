/*
 * Runs one of four kinds of background work chosen by taskType, casting source and input to the
 * types that kind expects, and either returns a result or throws so the caller's error path runs.
 * Type 0 reads text from a captured frame through the scan presenter's recognizer. Type 1 loads a
 * slot for a macro record and reports it to the main presenter. Type 2 saves the view model's
 * bitmap as a named image resource unless an image with that name already exists. Any other value
 * builds a SettingsHolder from a macro's stored snapshot and playback settings, falling back to
 * defaults.
 */
package app.core;

import app.action.Action;
import app.action.ResourceAction;
import app.ads.ActionList;
import app.ads.PlaybackSettings;
import app.badge.SettingsHolder;
import app.data.Slot;
import app.fileutil.ResourceStorage;
import app.upload.FilterItem;
import app.imageviewer.ImageViewModel;
import app.model7.MediaType;
import app.model4.MacroRecord;
import app.model8.VersionRecord;
import app.player.MessageViewModel;
import app.screen.MainPresenter;
import app.ui2.TextRecognizer;
import app.util2.Utils2;
import app.event.CaptureEvent;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Callable;

import org.opencv.core.Mat;

public final class BackgroundTask implements Callable {

    /**
     * source and input are cast inside call according to taskType, so a mismatched pair fails with
     * ClassCastException when the task runs, not when it is constructed.
     */
    public final MessageViewModel source;
    public final Object input;
    public final int taskType;

    public BackgroundTask(MessageViewModel source, Object input, int taskType) {
        this.taskType = taskType;
        this.source = source;
        this.input = input;
    }

    @Override
    public final Object call() throws Exception {
        // Any taskType other than 0, 1 or 2 falls to the default branch, so the source must then
        // be a FilterItem and the input a MacroRecord.
        switch (this.taskType) {
            case 0:
                ScanPresenter scanner = (ScanPresenter) this.source;
                TextRecognizer recognizer = scanner.renderer;
                // The recognizer keeps the frame as its own state, so setImage must run before
                // getText.
                recognizer.setImage((Mat) this.input);
                String text = recognizer.getText();
                // Blank text counts as failure: throwing sends the task to its error callback
                // instead of returning empty text. ScanPresenter pairs this task with a
                // CallbackHandler in mode 0, which releases the frame and shows a failure.
                if (Utils2.isBlank(text)) {
                    throw new Exception();
                }
                return text;

            case 1:
                MainPresenter slots = (MainPresenter) this.source;
                MacroRecord macroRecord = (MacroRecord) this.input;
                Slot slot = slots.store.loadItem(macroRecord);
                // A missing slot throws before handleEvent, so nothing is reported for a record
                // that has no slot.
                if (slot == null) {
                    throw new Exception();
                }
                int id = macroRecord.getId();
                slots.handleEvent(slot.code, id);
                return slot;

            case 2:
                ImageViewModel viewModel = (ImageViewModel) this.source;
                String str = (String) this.input;
                VersionRecord currentRecord = viewModel.loader;
                ResourceStorage sharedStorage = viewModel.repository;
                // The loaded record is cached on the view model, so storage is read only while
                // loader is still null.
                if (currentRecord == null) {
                    sharedStorage.getClass();
                    VersionRecord loadedRecord = null;
                    // A missing record is replaced below by a new record created with 0; a
                    // record that cannot be read fails the task so nothing is saved over it.
                    if (sharedStorage.getDefaultPath().isFile()) {
                        loadedRecord = sharedStorage.readPreferences(sharedStorage.getDefaultPath());
                    }
                    viewModel.loader = loadedRecord;
                }
                if (viewModel.loader == null) {
                    viewModel.loader = VersionRecord.create(0);
                }

                // Type 14 marks resource actions, and only those of MediaType.IMAGE are compared
                // with the new name. The comparison ignores case using Locale.ROOT, so it does not
                // depend on the device locale; for example, an existing image named "Logo" blocks
                // saving "logo".
                for (Action child : viewModel.loader.getActions()) {
                    if (child != null && child.getType() == 14) {
                        ResourceAction imageAction = (ResourceAction) child;
                        if (imageAction.getResourceType() == MediaType.IMAGE) {
                            if (imageAction.getResourceName() != null && str != null && Objects.equals(imageAction.getResourceName().toLowerCase(Locale.ROOT), str.toLowerCase(Locale.ROOT))) {
                                CaptureEvent<Integer> event = new CaptureEvent<>();
                                event.content = 2131952165;
                                // On a duplicate name no file is written. An event is posted and
                                // FALSE is returned, so the caller can tell a refusal from a save.
                                viewModel.progressLiveData.postValue(event);
                                return Boolean.FALSE;
                            }
                        }
                    }
                }

                // The node is created first because its per-reference value is written at the
                // start of the file, ahead of the PNG bytes.
                ResourceAction imageAction = viewModel.store.createImageNode(str);
                String destPath = sharedStorage.getImagePath(str);
                // The image directory is created before the stream is opened, so FileOutputStream
                // does not fail on a missing parent.
                sharedStorage.createDirectory(sharedStorage.getImageDir().getAbsolutePath());
                // try-with-resources closes the stream even when writing or compressing throws.
                // The record is untouched in that case, because the action is added only after
                // this block.
                try (FileOutputStream fos = new FileOutputStream(destPath)) {
                    viewModel.processor.write(fos, imageAction.getPerRef());
                    // The quality argument of 100 has no effect for PNG, which is lossless.
                    viewModel.bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                }

                // The action is added and the whole record is saved only after the file is
                // written, so a failed write leaves no entry for the image.
                viewModel.loader.add(imageAction);
                sharedStorage.savePreferencesDefault(viewModel.loader);
                return Boolean.TRUE;

            default:
                FilterItem filter = (FilterItem) this.source;
                filter.getClass();
                MacroRecord macro = (MacroRecord) this.input;
                // The snapshot is found by the macro's relative path and the base directory
                // marker; when nothing matches, actionList stays null.
                File snapshotFile = filter.storage.findFileBySuffix(macro.getRelativePath(), ResourceStorage.baseDirMarker);
                ActionList actionList = (snapshotFile == null) ? null : filter.storage.readSnapshot(snapshotFile);

                File f = filter.storage.getIndexFile(macro.getRelativePath());
                PlaybackSettings actionProperties = null;
                // An index file that is unreadable or holds malformed JSON is ignored, leaving
                // actionProperties null so defaults are used below.
                if (f.exists()) {
                    try {
                        actionProperties = (PlaybackSettings) filter.storage.store.converter.fromJson(
                                filter.storage.fileIo.readText(f.getAbsolutePath()),
                                PlaybackSettings.class);
                    } catch (Exception ignored) {}
                }
                // Both parts end up non-null, so the holder always carries a list and settings,
                // even for a macro with no stored files.
                if (actionList == null) actionList = ActionList.create();
                if (actionProperties == null) {
                    actionProperties = PlaybackSettings.createDefault();
                }

                // The list goes in as rippleSpec and the settings as indicatorSpec.
                // CallbackHandler's default accept branch installs this holder on the FilterItem.
                SettingsHolder holder = new SettingsHolder();
                holder.rippleSpec = actionList;
                holder.indicatorSpec = actionProperties;

                return holder;
        }
    }
}
