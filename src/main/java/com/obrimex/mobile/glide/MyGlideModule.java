package com.obrimex.mobile.glide;

import files.FileIo;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import glidemodule.BaseGlideModule;

import java.io.InputStream;

import loaders.ExceptionMapper;

/**
 * Glide module whose only registration ties the FileIo model to InputStream data through an
 * ExceptionMapper.
 */
public final class MyGlideModule extends BaseGlideModule {
    @Override
    public final void registerComponents(Context context, Glide builder, Registry registry) {
        registry.c(FileIo.class, InputStream.class, new ExceptionMapper(5));
    }
}
