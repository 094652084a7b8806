/*
 * Packs project data into temporary zip archives and hands them to the export API. setSource zips
 * either the storage root or the directory of the record whose name matches, then passes the zip
 * to the exporter's delete call. decodeImage turns an optional bitmap into PNG bytes and, when a
 * record to merge is given, builds an archive from it and copies its icon name onto the detail
 * before asking the exporter for a summary. Both methods work in temp directories under the image
 * directory name and remove them in a finally block through deleteQuietly.
 */
package app.ui2;

import android.graphics.Bitmap;

import app.api.ArchiveFactory;
import app.api.CertificateProvider;
import app.api.ExportApi;
import app.api.ImageDecoder2;
import app.api.LibraryApi;
import app.data.model.AppMeta;
import app.data.model.MacroDetail;
import app.data.model.MacroSummary;
import app.fileutil.ResourceStorage;
import app.model4.MacroRecord;
import app.scan.PreviewConfigProvider;
import app.util2.Utils2;
import data.repository.ItemRepository;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.Objects;

public final class ImageRepository implements ImageDecoder2 {
    public final ResourceStorage paths;
    public final CertificateProvider cacheStore;
    public final LibraryApi tempFiles;
    public final ExportApi fileImporter;
    public final ItemRepository projectModel;
    public final ArchiveFactory requestFactory;

    public ImageRepository(ResourceStorage paths,
                    CertificateProvider cacheStore,
                    LibraryApi tempFiles,
                    ExportApi fileImporter,
                    ItemRepository projectModel,
                    ArchiveFactory requestFactory) {
        this.paths = paths;
        this.cacheStore = cacheStore;
        this.tempFiles = tempFiles;
        this.fileImporter = fileImporter;
        this.projectModel = projectModel;
        this.requestFactory = requestFactory;
    }

    @Override public void setSource(String imageName) {
        File tmpDir = paths.createTempDir(ResourceStorage.imageDirName);
        try {
            File tmpMd = null;
            // A blank name selects the whole storage root. A name with no matching record leaves
            // tmpMd null, so nothing is zipped.
            if(!Utils2.isBlank(imageName)) {
                // Look the record up by name, ignoring case
                for(MacroRecord candidate : projectModel.getAll()) {
                    // Both sides are lowercased with a fixed locale so the comparison does not
                    // change with the device language. The first matching record wins.
                    if(candidate.getMacroName().toLowerCase(Locale.ENGLISH).equals(imageName.toLowerCase(Locale.ENGLISH))) {
                        tmpMd = paths.getDirFor(candidate.getRelativePath());
                        break;
                    }
                }
            }
            else {
                tmpMd = new File(paths.getRootPath());
            }
            if(tmpMd != null && tmpMd.exists()) {
                // A fresh record with id 0 supplies the metadata written into the backup zip.
                MacroRecord tmpRecord = new MacroRecord();
                tmpRecord.setId(0);
                File tmpZipFile = paths.createBackupZip(tmpDir, tmpMd, tmpRecord.toMacroData(2, ""));
                fileImporter.deleteExport(tmpZipFile);
            }
        }
        catch(Exception extima) {
            //IGNORE
        }
        finally {
            deleteQuietly(tmpDir);
        }
    }

    @Override
    public MacroSummary decodeImage(
            MacroDetail record,
            PreviewConfigProvider bundle,
            Bitmap bitmap,
            MacroRecord mergeRecord
    ) throws IOException {
        byte[] capData = null;
        if(bitmap!=null) {
            try(ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
                // PNG is lossless, so the quality argument of 0 does not change the output bytes.
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, baos);
                capData = baos.toByteArray();
            }
        }

        DecodeInput input = null;
        File inputDir = null;

        try {
            if(mergeRecord!=null) {
                inputDir = paths.createTempDir(ResourceStorage.imageDirName);
                input = requestFactory.createArchive(mergeRecord, bundle, inputDir, false);

                AppMeta trainInfo = null;
                // The first archived item whose ft value is 1 supplies the icon name. If there is
                // none, requireNonNull throws NullPointerException, and the finally block still
                // removes the temp directory.
                for(AppMeta image : input.cache.getItems()) {
                    if(image.getFtValue()==1) {
                        trainInfo = image;
                        break;
                    }
                }
                Objects.requireNonNull(trainInfo);
                record.setIconName(trainInfo.getGsValue());
            }

            MacroSummary decoded = fileImporter.exportRecord(
                    record,
                    capData,
                    input
            );
            return decoded;
        }
        finally {
            // inputDir stays null when there is no record to merge, and deleteQuietly accepts
            // that.
            deleteQuietly(inputDir);
        }
    }

    public void deleteQuietly(File inputDir) {
        if(inputDir != null && inputDir.exists()) {
            paths.fileIo.delete(inputDir);
        }
    }
}
