/*
 * Finds an internal-storage audio entry by exact title and turns it into a Ringtone.
 * queryRingtones builds a MediaStore query over the alarm, notification and ringtone flag columns,
 * sorted by title_key. getRingtone scans its rows, reading the id from column 0 and the title from
 * column 1, and closes the cursor on every exit path.
 */
package app.ui2;

import android.content.ContentUris;
import android.database.Cursor;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.Objects;

import app.capture.listener.RingtoneProvider;
import app.capture.listener.WindowHost;

public final class RingtoneResolver implements RingtoneProvider {
    public final WindowHost mediaProvider;

    public RingtoneResolver(WindowHost mediaProvider) {
        this.mediaProvider = mediaProvider;
    }

    @Override
    public Ringtone getRingtone(String title) {
        Cursor cursor = this.queryRingtones();

        Ringtone ringtone;
        try {
            while(true) {
                if (cursor.moveToNext()) {
                    // Objects.equals also matches a null title against a null column value; the
                    // first matching row wins.
                    if (!Objects.equals(cursor.getString(1), title)) {
                        continue;
                    }

                    // The content URI is the internal audio URI with the row id appended.
                    ringtone = RingtoneManager.getRingtone(this.mediaProvider.getView().getContext(), ContentUris.withAppendedId(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, cursor.getLong(0)));
                    break;
                }

                // Reached when the cursor runs out of rows, so no match yields null.
                ringtone = null;
                break;
            }
        } catch (Throwable error) {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable closeError) {
                    error.addSuppressed(closeError);
                }
            }

            throw error;
        }

        cursor.close();
        return ringtone;
    }

    public final Cursor queryRingtones() {
        Uri uri = MediaStore.Audio.Media.INTERNAL_CONTENT_URI;
        String[] projection = new String[]{"", "title"};
        String[] flagColumns = new String[]{"is_alarm", "is_notification", "is_ringtone"};
        StringBuilder selection = new StringBuilder("(");

        // The loop appends the flag columns in reverse, ringtone then notification; alarm is added
        // last, before the closing parenthesis.
        for(int i = 2; i > 0; --i) {
            selection.append(flagColumns[i]).append("");
        }

        selection.append(flagColumns[0]).append(")");
        String selectionText = selection.toString();
        return this.mediaProvider.getView().getContext().getContentResolver().query(uri, projection, selectionText, null, "title_key");
    }
}
