/*
 * One job type that does three jobs, chosen by the constructor and recorded in kind. Kind 0
 * collects the decodable images of a version for ImagePickerLayout.filterItems. Kind 1 fills in
 * missing icons on ImageItem entries. Kind 2 pushes emitted and removed entries into a
 * ScanSession's frameSink. items is the list each job reads or fills, while target and payload
 * hold the owner and the extra input, cast back in run according to kind.
 */
package app.photo;

import app.action.Action;
import app.action.ResourceAction;
import app.attributes.ImageItem;
import app.capture2.ScanSession;
import app.model7.MediaType;
import app.model8.VersionRecord;
import app.ui2.EncryptedImageCodec;
import app.util2.Utils2;
import app.util4.Job;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;

public final class TaskRunnable implements Job {
    public final int kind;
    @NonNull
    public final ArrayList items;
    public final Object target;
    public final Object payload;

    public TaskRunnable(@NonNull final ImagePickerLayout owner,
            @NonNull final VersionRecord version,
            @NonNull final ArrayList output) {
        // The output list is filled in place; run returns nothing.
        kind = 0;
        this.items = output;

        target = owner;
        payload = version;
    }

    public TaskRunnable(@NonNull final ScanSession session,
            @NonNull final ArrayList emitted,
            @NonNull final ArrayList removed) {
        kind = 2;
        this.items = emitted;

        target = session;
        payload = removed;
    }

    public TaskRunnable(@NonNull final EncryptedImageCodec owner,
            @NonNull final String folder,
            @NonNull final ArrayList images) {
        kind = 1;

        this.items = images;

        target = owner;
        payload = folder;
    }

    @Override
    public final void run() {
        // Kind 2 takes the default branch.
        switch (kind) {
            case 0: {
                // collect the version's image resources that can be decoded
                ImagePickerLayout owner = (ImagePickerLayout) target;
                final VersionRecord session = (VersionRecord) payload;
                final ArrayList output = this.items;
                final Iterable children = session.getChildren();

                final Iterator iterator = children.iterator();

                while (iterator.hasNext()) {
                    final Action it = (Action) iterator.next();

                    // Only actions of type 14 are cast to ResourceAction; the null check skips
                    // empty children.
                    if (it != null && it.getType() == 14) {
                        final ResourceAction action = (ResourceAction) it;

                        if (action.getResourceType() == MediaType.IMAGE) {
                            String name = action.getResourceName();
                            String perRef = action.getPerRef();

                            Bitmap bitmap = null;
                            // The folder is read for each image, so a null folder yields no
                            // bitmaps and leaves the output empty.
                            String folderName = owner.folderName;

                            if (folderName != null) {
                                Bitmap loaded = owner.imageProcessor.loadBitmap(folderName, name, perRef);
                                bitmap = loaded;
                            }

                            // Images whose bitmap does not load are left out rather than listed
                            // without an icon.
                            if (bitmap != null) {
                                output.add(new ImageItem(action.getResourceId(), action.getResourceName(), bitmap));
                            }
                        }
                    }
                }
                return;
            }
            case 1: {
                // load missing icons
                EncryptedImageCodec codec = (EncryptedImageCodec) target;
                String folderName = (String) payload;
                final Iterable images = items;
                final Iterator iterator = images.iterator();

                while (iterator.hasNext()) {
                    final ImageItem it = (ImageItem) iterator.next();

                    // Entries that already have an icon are not reloaded.
                    if (it != null && it.icon == null) {
                        String id;
                        try {
                            // Extra 0 holds the name and extra 1 the id passed to the loader; a
                            // blank name skips the entry.
                            String name = (String) it.getExtra(0);
                            id = (String) it.getExtra(1);

                            if (Utils2.isBlank(name)) {
                                continue;
                            }

                            Bitmap icon = codec.loadBitmap(folderName, name, id);
                            it.icon = icon;
                        } catch (Exception e) {
                            // an icon that fails to load stays empty
                        }
                    }
                }

                return;
            }
            default: {
                ScanSession session = (ScanSession) target;
                ArrayList emitted = items;
                ArrayList removed = (ArrayList) payload;

                // Filters are replaced only when the session is not processing and there is
                // something to put in, so an empty emitted list never clears them.
                if (!session.processing && emitted.size() > 0) {
                    session.frameSink.replaceFilters(emitted);
                }

                // Favorites are updated only when entries were removed.
                if (removed.size() > 0) {
                    session.frameSink.updateFavorites(removed);
                }
                // The sink is refreshed in every case, even when neither list changed anything.
                session.frameSink.refresh();
                return;
            }
        }
    }
}
