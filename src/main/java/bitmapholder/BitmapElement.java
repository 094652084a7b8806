/*
 * Holds an image path, a decoded Bitmap and a loader for a host view model. recycle frees the
 * bitmap, and setBitmap stores a new bitmap with its flag and then dispatches two update codes to
 * observers.
 */
package bitmapholder;

import app.screen.ErrorView;

import app.photo.LoadCallback;

import android.graphics.Bitmap;

import app.player.MessageViewModel;

public final class BitmapElement extends MessageViewModel {
    public String path;
    public Bitmap bitmap;
    public LoadCallback loader;
    public boolean recycled;

    public BitmapElement(ErrorView host) {
        super(host);
    }
    public void recycle() {
        if (bitmap != null) {
            bitmap.recycle();
            // Clearing the field after recycling stops a second recycle call from touching the
            // freed bitmap, and later null checks then see that it is gone.
            bitmap = null;
        }
    }

    public void setBitmap(Bitmap bitmap, boolean recycle) {
        this.bitmap = bitmap;
        this.recycled = recycle;
        // 通知观察者 Bitmap 已更新
        dispatchUpdate(131);
        dispatchUpdate(181);
    }
}
