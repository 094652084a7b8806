package com.obrimex.mobile.glide;

import app.imaging.BitmapFileModel;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;


/**
 * Glide module whose only registration ties the BitmapFileModel model to InputStream data through
 * its loader factory.
 */
public final class MyGlideModule extends AppGlideModule {
    @Override
    public final void registerComponents(Context context, Glide builder, Registry registry) {
        registry.append(BitmapFileModel.class, InputStream.class, new BitmapFileModel.Factory());
    }
}
