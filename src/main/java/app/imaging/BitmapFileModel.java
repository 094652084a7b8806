package app.imaging;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import app.capture.listener.BitmapIo;

/**
 * A Glide model: an image file of the app's storage, read through the app's file access. Two
 * models of the same folder and name are the same image to Glide's caches.
 */
public final class BitmapFileModel {
    public final BitmapIo host;
    public final File dir;
    public final String name;

    public BitmapFileModel(BitmapIo host, File dir, String name) {
        this.host = host;
        this.dir = dir;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BitmapFileModel)) {
            return false;
        }
        BitmapFileModel other = (BitmapFileModel) o;
        return Objects.equals(dir, other.dir) && Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(dir, name);
    }

    @NonNull
    @Override
    public String toString() {
        return new File(dir, name).getPath();
    }

    /** Opens the model's stream through its host. */
    public static final class Loader implements ModelLoader<BitmapFileModel, InputStream> {
        @Override
        public LoadData<InputStream> buildLoadData(@NonNull BitmapFileModel model, int width, int height, @NonNull Options options) {
            return new LoadData<>(new ObjectKey(model), new Fetcher(model));
        }

        @Override
        public boolean handles(@NonNull BitmapFileModel model) {
            return true;
        }
    }

    public static final class Fetcher implements DataFetcher<InputStream> {
        public final BitmapFileModel model;
        public InputStream stream;

        public Fetcher(BitmapFileModel model) {
            this.model = model;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            stream = model.host.openStream(model.dir, model.name);
            if (stream == null) {
                callback.onLoadFailed(new IOException("Can't open " + model));
            } else {
                callback.onDataReady(stream);
            }
        }

        @Override
        public void cleanup() {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                    // nothing left to release
                }
            }
        }

        @Override
        public void cancel() {
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }

    public static final class Factory implements ModelLoaderFactory<BitmapFileModel, InputStream> {
        @NonNull
        @Override
        public ModelLoader<BitmapFileModel, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new Loader();
        }

        @Override
        public void teardown() {
        }
    }
}
