package com.obrimex.mobile.glide;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.imaging.BitmapFileModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

import imagefilter.FileBitmapIo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Glide, as its generated module sets it up with the app's, reads the app's image files. */
@RunWith(RobolectricTestRunner.class)
public class MyGlideModuleTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void glideReadsAnImageFileOfTheAppPastItsHeader() throws Exception {
        FileBitmapIo io = new FileBitmapIo();
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        try (FileOutputStream out = new FileOutputStream(new File(dir.getRoot(), "button"))) {
            io.write(out, "ref-1");
            out.write(image);
        }
        Context context = RuntimeEnvironment.getApplication();
        BitmapFileModel model = new BitmapFileModel(io, dir.getRoot(), "button");

        List<ModelLoader<BitmapFileModel, ?>> loaders = Glide.get(context).getRegistry().getModelLoaders(model);
        assertEquals(1, loaders.size());
        @SuppressWarnings("unchecked")
        DataFetcher<InputStream> fetcher = (DataFetcher<InputStream>) loaders.get(0)
                .buildLoadData(model, 10, 10, new Options()).fetcher;
        byte[][] read = new byte[1][];
        fetcher.loadData(Priority.NORMAL, new DataFetcher.DataCallback<InputStream>() {
            @Override public void onDataReady(InputStream data) {
                try {
                    read[0] = data.readAllBytes();
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
            @Override public void onLoadFailed(Exception e) {
                throw new AssertionError(e);
            }
        });
        fetcher.cleanup();
        assertArrayEquals(image, read[0]);
    }
}
