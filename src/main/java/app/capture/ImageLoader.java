/*
 * Loads a bitmap from a file through Glide and publishes it to a MutableLiveData. The constructor
 * binds a RequestManager to the given context. load builds a bitmap request for a BitmapFileModel,
 * which wraps the BitmapIo host, the file and a cache key. BitmapTarget forwards each decoded
 * bitmap to the LiveData.
 */
package app.capture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;

import app.capture.listener.BitmapIo;
import app.capture.listener.ImageLoader2;
import app.imaging.BitmapFileModel;
import app.util3.ObjectHelper;

public final class ImageLoader implements ImageLoader2 {
   public final BitmapIo host;
   public final com.bumptech.glide.RequestManager requestManager;

   public ImageLoader(BitmapIo host, Context context) {
      this.host = host;
      String message = "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).";
      // Fails fast with this message when the context is null, before Glide is touched.
      ObjectHelper.checkNotNullWithMessage(message, context);
      // The RequestManager returned for the context ties each request to that context's lifecycle.
      this.requestManager = com.bumptech.glide.Glide.get(context).getRequestManagerRetriever().get(context);
   }

   @Override
   public final void load(File file, String cacheKey, androidx.lifecycle.MutableLiveData<Bitmap> callback) {
      // DiskCacheStrategy.ALL caches both the source data and the decoded result on disk.
      // disallowHardwareConfig keeps the bitmap out of Bitmap.Config.HARDWARE, so its pixels can
      // be read and processed.
      com.bumptech.glide.RequestBuilder<Bitmap> request = this.requestManager.asBitmap()
            .load(new BitmapFileModel(this.host, file, cacheKey))
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).disallowHardwareConfig();
      request.into(new BitmapTarget(callback));
   }

   /**
    * Passes loaded bitmaps to the callback. The drawable given to onLoadCleared is ignored, so the
    * callback only receives values that reach onResourceReady.
    */
   public static final class BitmapTarget extends com.bumptech.glide.request.target.CustomTarget<Bitmap> {
      /**
       * CustomTarget's no-argument constructor requests the original image size, so bitmaps arrive
       * unscaled.
       */
      public final androidx.lifecycle.MutableLiveData callback;

      public BitmapTarget(androidx.lifecycle.MutableLiveData callback) {
         this.callback = callback;
      }

      @Override
      public final void onLoadCleared(Drawable drawable) {
      }

      /**
       * Glide calls this on the main thread, which is the thread MutableLiveData.setValue
       * requires.
       */
      @Override
      public final void onResourceReady(Bitmap r, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
         Bitmap resource = (Bitmap)r;
         this.callback.setValue(resource);
      }

   }
}
