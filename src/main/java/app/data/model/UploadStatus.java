package app.data.model;

/**
 * The status BitmapWriter hands back from getBitmapOptions and takes again in writeBitmap; the
 * developer profile's view model keeps the last one loaded (SessionViewModel.session).
 */
public final class UploadStatus {
}
