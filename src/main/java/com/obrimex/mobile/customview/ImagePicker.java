/*
 * Shows a picker of captured image items with a preview, a confirm button that starts a resize
 * flow and a delete button for the selection. The constructor takes its collaborators from the
 * application's dependency component and registers this view with the presenter and the controller
 * as selection, capture and release listener, handing the controller the shared `items` list. Item
 * loading and capture saving both run on the IO worker scheduler and report back on the main
 * thread. Capture and preview work goes into `disposables`, which is cleared on detach, while the
 * item load is kept in `subscription` and disposed by `release`. `label`, `imageName` and
 * `workingDir` are read once per attach, so values set after attaching only show after the next
 * attach.
 */
package com.obrimex.mobile.customview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.d;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import cache.ImageCache;

import callbacks.ErrorConsumers;
import callbacks.ImagePickerErrorCallback;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.R;
import com.obrimex.mobile.data.io.FileStore;

import completable.MapObservable;
import completable.ObserverWrapper;

import completion.ItemsObserver;

import di.AppComponent;

import disposables.DisposableBag;

import errors.FatalErrors;

import lifecycle.DisposableHelper;

import loader.ImageLoader;

import menu.ContextMenuPresenter;

import model.ImageItem;

import observers.CaptureConsumer;
import observers.ItemsConsumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.opencv.core.Mat;

import picker.ImagePickerController;
import picker.ImagePickerPresenter;
import picker.ImageRepository;
import picker.ItemLoader;
import picker.PermissionChecker;

import plugins.ErrorReporter;

import reactive.ItemObservable;
import reactive.Scheduler;

import schedulers.WorkerThreads;

import single.CaptureSource;
import single.SubscribeOperator;

import source.ItemListSource;

import template.ResourceTemplate;

import threads.Threads;

import ui.ImagePickerBinding;

import util.ScreenUtils;

import widget.CaptureTask;
import widget.ImagePickerCallback;
import widget.ImagePickerSuccessCallback;

public class ImagePicker extends ConstraintLayout implements ImagePickerPresenter.ItemSelectedListener, View.OnClickListener, ItemLoader.ItemsLoadedListener, ItemLoader.CaptureListener, ItemLoader.ReleaseListener {
    public static final int DEFAULT_STATE;

    /**
     * The same list instance is passed to the controller in the constructor, so controller changes
     * and `onItemSelected` lookups see the same contents.
     */
    public final ArrayList<ImageItem> items = new ArrayList<>();
    /**
     * Holds the capture-save and preview-load subscriptions so that detaching from the window
     * cancels them together.
     */
    public final DisposableBag disposables = new DisposableBag();
    public ItemsConsumer subscription;
    /**
     * Set on attach and cleared on detach, so binding and listener wiring run once per attach
     * cycle.
     */
    public boolean attached = false;

    public AppCompatImageView confirmButton;
    public AppCompatImageView deleteButton;
    public AppCompatImageView previewView;
    public double scale;

    public String label;
    public String imageName;
    public ResourceTemplate resourceTemplate;
    public String workingDir;
    public d pickerDialog;
    public boolean preview;

    /**
     * Random per instance. It is passed to `startResize`, and `onImageCaptured` ignores any
     * capture carrying another tag, so each picker only handles captures it requested.
     */
    public final String requestTag = UUID.randomUUID().toString();

    public ImageRepository repository;

    public FileStore fileStore;

    public ImagePickerPresenter presenter;
    public ImageCache imageCache;
    public PermissionChecker permissionChecker;
    public ImagePickerController controller;
    /**
     * Set when a load starts, and `loadItems` refuses to start another while it is true.
     */
    public boolean loading;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final boolean loadItems(ItemLoader itemLoader, List list, ArrayAdapter adapter) {
        // With no working directory or a load already running, a null list keeps the adapter's
        // contents and only notifies it; the method returns false on both paths.
        if(ScreenUtils.isEmpty(workingDir) || loading) {
            updateAdapter(null, adapter);
            return false;
        }

        loading = true;
        ArrayList<ImageItem> loadedItems = new ArrayList<>();
        // Results are collected into `loadedItems`, the same list later handed to `ItemsObserver`
        // together with the adapter.
        ItemListSource itemSource = new ItemListSource(this, loadedItems, 5);
        ItemObservable loadTask = new MapObservable(itemSource).subscribeOn(WorkerThreads.IO);
        Scheduler mainThread = Threads.main();
        ItemsObserver onComplete = new ItemsObserver(this, loadedItems, adapter);
        ErrorConsumers onError = ErrorConsumers.DEFAULT;
        ItemsConsumer observer = new ItemsConsumer(onError, onComplete);
        Objects.requireNonNull(observer, "observer is null");
        try {
            // Load on the IO scheduler, hand the result over on the main thread
            loadTask.subscribe(new ObserverWrapper.ScheduledObserver(observer, mainThread));
        } catch (NullPointerException e) {
            // A NullPointerException passes through unchanged.
            throw e;
        } catch (Throwable e) {
            // Fatal errors are rethrown. Others are reported, then wrapped as the cause of an
            // unchecked NullPointerException so they can still leave this method.
            FatalErrors.throwIfFatal(e);
            ErrorReporter.report(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            npe.initCause(e);
            throw npe;
        }
        // Only stored once subscribing succeeds, so `release` has something to dispose.
        subscription = observer;

        return false;
    }

    @Override
    public final boolean onImageCaptured(String requestTag, Mat image, Rect cropRect) {
        // A tag mismatch means the capture belongs to another picker; return false so it is not
        // treated as handled here.
        if (!this.requestTag.equals(requestTag)) {
            return false;
        }

        if(pickerDialog != null) {
            // The dialog was hidden in `onClick` before the resize flow started, so it is shown
            // again when the capture returns.
            pickerDialog.show();
        }

        if(image != null && !image.c()) {
            // A local name of "img_" plus the current millisecond clock. It shadows the field,
            // which this method leaves unchanged.
            String imageName = "img_" + System.currentTimeMillis();
            // OpenCV's clone makes a deep copy, so the background save does not depend on the
            // caller keeping `image` alive.
            Mat mat = image.clone();

            CaptureTask task = new CaptureTask(this, imageName, mat, 0);
            android.support.v4.media.d saveSingle = new CaptureSource<>(task).i0(WorkerThreads.IO);
            Scheduler mainThread = Threads.main();
            ImagePickerCallback onSuccess = new ImagePickerCallback(this, 0);
            ImagePickerErrorCallback onError = new ImagePickerErrorCallback(this, 21);
            CaptureConsumer observer = new CaptureConsumer<>(onSuccess, onError);
            Objects.requireNonNull(observer, "observer is null");
            try {
                // Save on the IO scheduler, deliver the result on the main thread
                saveSingle.f0(new SubscribeOperator.ScheduledObserver<>(observer, mainThread));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                FatalErrors.throwIfFatal(e);
                NullPointerException npe = new NullPointerException("subscribeActual failed");
                npe.initCause(e);
                throw npe;
            }
            // Registered so that detaching cancels a save that is still pending.
            disposables.add(observer);
        }

        // Returns true for any matching tag, even when the image was null or skipped.
        return true;
    }

    public ImagePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Assumes the application object is an `EMMApplication`; any other application class fails
        // this cast.
        AppComponent appComponent = (AppComponent) ((EMMApplication) context.getApplicationContext()).getAppComponent();
        repository = appComponent.repository();
        fileStore = appComponent.fileStoreProvider.get();
        presenter = appComponent.presenterProvider.get();
        imageCache = appComponent.imageCacheProvider.get();
        ContextMenuPresenter contextMenuPresenter = appComponent.contextMenuPresenterProvider.get();
        permissionChecker = appComponent.permissionChecker();
        controller = appComponent.controller();
        // Registration happens during construction, so selections can arrive before the view is
        // attached and bound; `onItemSelected` copes through its `previewView` null check.
        presenter.registerItemSelected(this);

        controller.setItems(items);
        controller.setCaptureListener(this);
        controller.setReleaseListener(this);
        controller.setSelectionListener(this);
    }

    public void setDialog(d pickerDialog) {
        this.pickerDialog = pickerDialog;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // `attached` is reset only in `onDetachedFromWindow`, so a repeated attach callback does
        // nothing.
        if(attached)
            return;

        attached = true;

        ImagePickerBinding binding = DataBindingUtil.getBinding(this);

        // Without a data-binding object the buttons stay null and get no click listeners, although
        // `attached` is already true.
        if(binding == null) {
            return;
        }

        confirmButton = binding.confirmButton;
        deleteButton = binding.deleteButton;
        previewView = binding.previewView;
        AppCompatTextView labelView = binding.labelView;

        // If either the image name or the working directory is missing, a broken-image placeholder
        // is shown instead of loading.
        if(ScreenUtils.isEmpty(imageName) || ScreenUtils.isEmpty(workingDir)) {
            previewView.setImageResource(R.drawable.ic_broken_image_24dp);
        } else {
            String name = imageName;

            // Loads the named image on the IO scheduler and delivers it on the main thread to the
            // success or failure callback. The subscription is kept in `disposables` so a detach
            // cancels it.
            disposables.add(
                    android.support.v4.media.d.I(new ImageLoader(this, name, 3))
                            .i0(WorkerThreads.IO)
                            .S(Threads.main())
                            .d0(new ImagePickerSuccessCallback(this, 0),
                                    new ImagePickerCallback(this, 1))
            );
        }

        if(ScreenUtils.isEmpty(label)) {
            // GONE also removes the label's space from the layout, not just its text.
            labelView.setVisibility(GONE);
        } else {
            labelView.setText(label);
        }

        confirmButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        // Clearing disposes pending saves and loads before the view leaves the window. Resetting
        // `attached` lets the next attach bind again.
        disposables.clear();
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onItemSelected(Object item, int index) {
        // Drops indexes outside the shared list, e.g. -1 or a stale index after a delete shrank
        // it.
        if(index < 0 || index >= items.size()) {
            return;
        }

        if(previewView != null) {
            previewView.setImageBitmap(
                    items.get(index).bitmap
            );
            // The selected item's id becomes the image name. This only happens once the preview is
            // bound, because it sits inside the `previewView` check.
            imageName = String.valueOf(items.get(index).id);
        }
    }

    @Override
    public final void release() {
        if(subscription != null) {
            // Cancels the item load started in `loadItems`. Disposables in `disposables` are not
            // touched here.
            DisposableHelper.dispose(subscription);
        }
    }

    public String getImageName() {
        return imageName;
    }

    @Override
    public final void onClick(View v) {
        // Compared by identity against the views taken from the binding in `onAttachedToWindow`.
        if(v == confirmButton) {
            // Confirm does nothing in preview mode, without a dialog, or when the permission check
            // fails.
            if(pickerDialog != null && !preview) {
                if (!permissionChecker.canUse()) {
                    return;
                }

                pickerDialog.hide();
                // Passes `requestTag` so the resulting capture can be matched in
                // `onImageCaptured`.
                presenter.startResize(requestTag, ImagePickerPresenter.Mode.RESIZEABLE, scale);
            }
        } else if(v == deleteButton) {
            controller.deleteSelected();
        }
    }

    public void setScale(double ratio) {
        this.scale = ratio;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setResourceTemplate(ResourceTemplate resourceTemplate) {
        this.resourceTemplate = resourceTemplate;
    }

    public void setWorkingDir(String workingDir) {
        this.workingDir = workingDir;
    }

    public void setPreview(boolean preview) {
        this.preview = preview;
    }

    /**
     * A null `items` leaves the adapter contents alone but still notifies it. The loop below then
     * calls `recycle` on every entry of the picker's own `items` field, not on the list passed in.
     */
    public final void updateAdapter(List<ImageItem> items, ArrayAdapter adapter) {
        if(items != null) {
            adapter.clear();

            for(ImageItem item : items) {
                adapter.add(item);
            }
        }

        adapter.notifyDataSetChanged();

        for(ImageItem item : this.items) {
            item.recycle();
        }
    }
}
