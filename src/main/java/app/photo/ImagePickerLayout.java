/*
 * View that lets the user capture a photo or pick one saved earlier, and shows the result as a
 * preview. A capture tap hides the dialog and asks cameraManager for a frame tagged with
 * sessionId; onCaptured saves that frame through ImageSaveTask and ImageLoadConsumer, which add it
 * to images. The gallery tap opens listController, which reaches filterItems to load the version's
 * images in the background through TaskRunnable, onItemChosen to preview one, and onDismissed to
 * cancel a pending load. session, folderName, dialog, caption, rotation and busy are read but
 * never assigned in this class.
 */
package app.photo;

import app.action.ResourceAction;
import app.api.ImageSource;
import app.attributes.FlowUtils;
import app.attributes.ImageItem;
import app.capture.CaptureController2;
import app.capture.SpinnerChoiceController;
import app.capture.listener.ColorController;
import app.capture.listener.FilterController;
import app.core.CallbackDispatcher;
import app.data.DeviceInfo;
import app.databind.BindingFactory;
import app.factory.AppComponent;
import app.fileutil.ResourceStorage;
import app.loader2.BackgroundTask;
import app.model8.VersionRecord;
import app.nodes.NodeFactory;
import app.rx.CallbackCompletableObserver;
import app.rx.CallbackConsumerObserver;
import app.job.CancelableJob;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;
import io.reactivex.rxjava3.internal.operators.completable.CompletableObserveOn;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import app.ui.binding.ImageTextBinding3;
import app.ui2.EncryptedImageCodec;
import app.util.AppUtils;
import app.util2.Utils2;
import view.TextAppearanceHelper;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.opencv.core.Mat;

public final class ImagePickerLayout extends ConstraintLayout
        implements FilterController.CaptureListener, android.view.View.OnClickListener,
        ColorController.OnItemChosenListener, ColorController.OnDismissListener,
        ColorController.ItemsFilter {
    public static final int DEFAULT_MODE;
    /**
     * Images shown in the gallery list; the constructor hands it to listController, and
     * ImageLoadConsumer appends to it after each capture.
     */
    @NonNull
    public final ArrayList images;
    /**
     * A random UUID per instance; captures carry it so onCaptured can ignore frames requested by
     * other layouts.
     */
    @NonNull
    public final String sessionId;
    public final CancelableJob disposables;
    @Nullable
    public AppCompatImageView galleryButton;
    /**
     * Guards onAttachedToWindow so its loading runs only on the first attach.
     */
    public boolean attached;
    public AppCompatImageView captureButton;
    public AppCompatImageView previewView;
    @Nullable
    public EncryptedImageCodec imageProcessor;
    @Nullable
    public NodeFactory itemFactory;
    @Nullable
    public CaptureController2 sheetController;
    @Nullable
    public SpinnerChoiceController listController;
    @Nullable
    public String caption;
    @Nullable
    public AppCompatTextView captionView;
    @Nullable
    public FilterController cameraManager;
    /**
     * While true, the capture button does nothing.
     */
    public boolean busy;
    @Nullable
    public String folderName;
    public double rotation;
    @Nullable
    public CallbackCompletableObserver subscription;
    /**
     * Set when a gallery load starts; in this class only onDismissed clears it.
     */
    public boolean filtering;
    @Nullable
    public ImageSource session;
    @Nullable
    public String currentId;
    @Nullable
    public androidx.appcompat.app.AlertDialog dialog;

    static {
        DEFAULT_MODE = 0;
    }

    public ImagePickerLayout(@NonNull final Context context) {
        super(context);
        images = new ArrayList();
        disposables = new CancelableJob();
        attached = false;

        sessionId = UUID.randomUUID().toString();

        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        ImageTextBinding3 binding =
                (ImageTextBinding3) ((BindingFactory) null).inflate(layoutInflater,
                                                                    2131493077,
                                                                    this,
                                                                    true);

        // With no binding, every view and controller field stays null and onAttachedToWindow
        // returns early.
        if (binding != null) {
            captureButton = binding.arrow;
            galleryButton = binding.badge;
            previewView = binding.icon;
            captionView = binding.title;

            final AppComponent appComponent =
                    AppUtils.getEmmApplication(context).getAppComponent();

            imageProcessor = appComponent.createCryptoHelper();
            ResourceStorage storage = appComponent.tokenProvider.get();
            final FilterController imageLoader = appComponent.messageProvider.get();
            cameraManager = imageLoader;

            itemFactory = appComponent.chatProvider.get();

            DeviceInfo appPreferences = appComponent.databaseProvider.get();
            sheetController = appComponent.createUserSettings();
            listController = appComponent.createSessionHolder();

            // Registers this layout for capture results, which arrive in onCaptured.
            cameraManager.setCaptureListener(this);

            listController.setItems(images);
            // This layout acts as the list's filter, chooser and dismiss listener, which is how
            // filterItems, onItemChosen and onDismissed are reached.
            listController.preFilter = this;
            listController.itemListener = this;
            listController.dismissListener = this;

            captureButton.setOnClickListener(this);

            galleryButton.setOnClickListener(this);
        }
    }

    @Override
    public final void onDismissed(List items, boolean cancelled) {
        // Only a load that is still running is disposed, and only then is filtering cleared so the
        // next filterItems call starts a fresh load; a finished load leaves filtering as it was.
        CallbackCompletableObserver current = this.subscription;
        if (current != null && !current.isDisposed()) {
            DisposableHelper.dispose(current);
            filtering = false;
        }
    }

    @Override
    public final boolean filterItems(ColorController controller, List items, ArrayAdapter adapter) {
        // Only the first call with a folder starts a background load, because filtering stays set
        // unless that load is cancelled.
        // Later calls just refresh the adapter as it is.
        if (!Utils2.isBlank(folderName) && !filtering) {
            filtering = true;

            // Filled on the io thread by TaskRunnable and handed, together with the adapter, to
            // BackgroundTask.
            final ArrayList result = new ArrayList();
            VersionRecord version = null;

            ImageSource source = this.session;
            if (source != null) {
                version = source.getImage();
            }

            if (version != null) {
                // load the images in the background and show them on the main thread
                TaskRunnable task = new TaskRunnable(this, version, result);
                final Completable scheduled =
                        new CompletableFromAction(task).subscribeOn(Schedulers.io());
                // observeOn moves completion back to the main thread, where the adapter may be
                // touched.
                final Scheduler mainThread = AndroidSchedulers.mainThread();
                final Completable observable = new CompletableObserveOn(scheduled, mainThread);

                BackgroundTask taskRunnable =
                        new BackgroundTask(this, result, adapter, 2);

                TextAppearanceHelper errorConsumer = new TextAppearanceHelper(4);
                CallbackCompletableObserver subscriber =
                        new CallbackCompletableObserver(errorConsumer, taskRunnable);
                observable.subscribe(subscriber);
                // Kept so onDismissed can cancel the load.
                subscription = subscriber;

            } else {
                // With no current image, the empty result list replaces the adapter's contents,
                // clearing it.
                this.showResults(result, adapter);
            }

        } else {
            // A null list leaves the adapter's contents as they are and only refreshes it.
            this.showResults((ArrayList) null, adapter);
        }

        // Returns false whichever branch ran.
        return false;
    }

    @Override
    public final boolean onCaptured(String id, Mat frame, Rect rect, Point point) {
        // Returning false leaves frames tagged with another layout's sessionId unhandled here.
        if (!this.sessionId.equals(id)) {
            return false;
        }

        // Shows again the dialog that onClick hid before it requested the capture.
        androidx.appcompat.app.AlertDialog dialog = this.dialog;
        if (dialog != null) {
            dialog.show();
        }

        if (frame != null && !frame.empty()) {
            // The base name is IMG_ followed by the millisecond clock, made unique below against
            // names already in the version.
            String name = "IMG_" + System.currentTimeMillis();
            // The clone belongs to the save job, which releases it when done; the caller keeps its
            // own frame.
            Mat mat = frame.clone();
            ImageSource source = session;

            if (source != null && folderName != null) {
                VersionRecord image = source.getImage();

                try {
                    HashSet file = new HashSet();
                    // Gathers the asset names the current image already uses, so makeUnique can
                    // avoid them.
                    FlowUtils.collectAssetNames(image, file, null, false);

                    name = FlowUtils.makeUnique(name, file);

                    NodeFactory factory = itemFactory;
                    ResourceAction resource = factory.createImageNode(name);

                    // Saving runs in the background; ImageLoadConsumer handles the bitmap on
                    // success, and LoadErrorHandler in mode 1 shows a toast on failure.
                    CallbackConsumerObserver runner = FlowUtils.runAsync(
                            new ImageSaveTask(this,
                                              name,
                                              mat,
                                              resource),
                            new ImageLoadConsumer(this,
                                                  name,
                                                  resource,
                                                  rect,
                                                  point),
                            new LoadErrorHandler(this,
                                                 1));
                    // Tracked in disposables with this layout's other background jobs.
                    this.disposables.add(runner);
                } catch (Exception e) {
                    // A failure while setting up the job frees the clone here, since no save task
                    // will release it.
                    mat.release();

                    Toast.makeText(this.getContext(), 2131952178, 1).show();
                }
            }
        }

        // Returns true for any frame carrying this sessionId, even an empty one.
        return true;
    }

    public final void showResults(@Nullable final ArrayList results,
            @NonNull final ArrayAdapter adapter) {
        if (results != null) {
            adapter.clear();
            final Iterable entries = (Iterable) results;

            final Iterator entryIterator = entries.iterator();

            while (entryIterator.hasNext()) {
                final ImageItem it = (ImageItem) entryIterator.next();

                adapter.add(it);
            }
        }

        adapter.notifyDataSetChanged();
        final Iterable allImages = (Iterable) this.images;
        final Iterator imageIterator = allImages.iterator();

        // Every listed image is notified, whichever branch ran above.
        while (imageIterator.hasNext()) {
            final ImageItem it = (ImageItem) imageIterator.next();

            it.notifyChange();
        }
    }

    @Override
    public final void onItemChosen(int position, Object item) {
        // Positions index into images; out-of-range positions, including -1, are ignored.
        if (position >= 0 && position < this.images.size()) {
            if (this.previewView != null) {
                this.previewView.setImageBitmap(((ImageItem) this.images.get(position)).icon);
                // The chosen item's label becomes currentId.
                this.currentId = String.valueOf(((ImageItem) images.get(position)).label);
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Later attaches, after a detach, do nothing, so the preview is not reloaded.
        if (this.attached) {
            return;
        }
        this.attached = true;

        if (captureButton == null || galleryButton == null || previewView == null ||
                captionView == null) {
            return;
        }
        // A blank id or folder shows the placeholder drawable instead of loading.
        if (Utils2.isBlank(currentId) || Utils2.isBlank(folderName)) {
            previewView.setImageResource(2131230921);
        } else {
            String imageId = currentId;

            // BitmapLoadTask loads in the background; on failure, LoadErrorHandler in mode 0 shows
            // the same placeholder.
            CallbackConsumerObserver loader = FlowUtils.runAsync(new BitmapLoadTask(this,
                                                                                    imageId),
                                                                 new CallbackDispatcher(26,
                                                                                        this),
                                                                 new LoadErrorHandler(
                                                                         this,
                                                                         0));
            disposables.add(loader);
        }

        // A blank caption hides the caption view rather than showing empty text.
        if (Utils2.isBlank(caption)) {
            captionView.setVisibility(8);
        } else {
            captionView.setText(caption);
        }
    }

    @Override
    public final void onClick(@NonNull final View view) {
        if (view == captureButton) {
            // Capture needs the dialog, a session and a folder, and is refused while busy.
            if (dialog == null || busy || session == null || folderName == null) {
                return;
            }
            // The dialog stays hidden during capture until onCaptured receives this layout's
            // frame.
            sheetController.setRunning(false);
            dialog.hide();
            // The sessionId tag is what lets onCaptured recognise the result.
            cameraManager.requestCapture(rotation, 0, sessionId);
        } else if (view == galleryButton) {
            if (folderName == null) {
                return;
            }
            // The gallery needs a folder to load from.
            listController.show();
        }
    }
}
