/*
 * Error callback for ImagePickerLayout's background jobs; mode chooses the reaction, and the error
 * object itself is ignored.
 */
package app.photo;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import app.util4.ThrowingConsumer;

public final class LoadErrorHandler implements ThrowingConsumer {
    public final int mode;
    @NonNull
    public final ImagePickerLayout owner;

    public LoadErrorHandler(@NonNull final ImagePickerLayout owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void accept(final Object t1) {
        switch (mode) {
            // Mode 0, used for the load at attach time, falls back to the placeholder image.
            case 0: {
                AppCompatImageView previewView = owner.previewView;
                if (previewView != null) {
                    previewView.setImageResource(2131230921);
                }
                break;
            }
            // Any other mode, such as the 1 used for capture saves, shows a long toast.
            default: {
                Context context = owner.getContext();

                Toast.makeText(context, 2131952178, 1).show();
            }
        }
    }
}
