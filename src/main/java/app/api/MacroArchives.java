package app.api;

import app.data.model.AppMeta;
import app.fileutil.ResourceStorage;
import app.model4.MacroRecord;
import app.scan.PreviewConfigProvider;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * A stored macro's upload archive: its folder zipped with its header, as ResourceStorage makes it,
 * and the files metadata listing the folder's files, the macro's image marked as its icon (1).
 */
public final class MacroArchives implements ArchiveFactory {
    public final ResourceStorage storage;

    public MacroArchives(ResourceStorage storage) {
        this.storage = storage;
    }

    @Override
    public ImageDecoder2.DecodeInput createArchive(MacroRecord record, PreviewConfigProvider manager, File outputFile, boolean temporary) {
        File dir = storage.getDirFor(record.getRelativePath());
        try {
            File zip = storage.createBackupZip(outputFile, dir, record.toMacroData(2, ""));
            ImageDecoder2.DecodeInput input = new ImageDecoder2.DecodeInput(zip.getName(), dir, zip);
            String icon = storage.getPngFile(record.getRelativePath()).getName();
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isFile()) {
                        input.cache.getItems().add(new AppMeta(file.getName().equals(icon) ? 1 : 0, file.getName()));
                    }
                }
            }
            return input;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
