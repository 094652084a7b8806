package app.photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

import app.api.ImageSource;
import app.attributes.FlowUtils;
import app.capture.ChoiceDialogController;
import app.capture.RecordManager;
import app.capture.listener.ColorController;
import app.capture.listener.MessageBus;
import app.factory.AppComponent;
import app.job.CancelableJob;
import app.model8.VersionRecord;
import app.ui.binding.ImageTextBinding3;
import app.util.AppUtils;
import app.util2.Utils2;

/**
 * A form's recorder field, the recording counterpart of ImagePickerLayout: it shows the field's
 * caption and the name of the recording it holds. The list button picks one of the macro's
 * recordings; the record button hides the form and records a new one through the recorder, whose
 * "RECE" message (what was recorded and the name given) names the field's recording and goes on
 * to the session that stores it. The form is shown again when that message comes.
 */
public final class RecordPickerView extends ConstraintLayout
        implements View.OnClickListener, ColorController.ItemListener {
    public final CancelableJob disposables = new CancelableJob();
    /** Hears the recorder's messages while a recording started here runs. */
    public final MessageBus.Listener callback = this::onRecorded;
    public final Recorder recordManager = new Recorder();
    @Nullable
    public ImageSource session;
    @Nullable
    public String folderName;
    @Nullable
    public String caption;
    @Nullable
    public String currentId;
    /** While true, clicks on the record button are ignored. */
    public boolean busy;
    public int minValue;
    public int maxValue;
    @Nullable
    public androidx.appcompat.app.AlertDialog dialog;
    @Nullable
    public AppCompatImageView recordButton;
    @Nullable
    public AppCompatImageView listButton;
    @Nullable
    public AppCompatTextView captionView;
    @Nullable
    public ChoiceDialogController listController;
    /** The names the list offers, in the order shown. */
    public final ArrayList<String> names = new ArrayList<>();

    public RecordPickerView(@NonNull Context context) {
        super(context);
        ImageTextBinding3 binding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(context), 2131493077, this, true);
        if (binding != null) {
            recordButton = binding.arrow;
            listButton = binding.badge;
            captionView = binding.title;
            AppComponent appComponent = AppUtils.getEmmApplication(context).getAppComponent();
            listController = appComponent.createStateRecorder();
            listController.setItemListener(this);
            // The edit mode's recorder; outside edit mode the field only picks among the recordings.
            AppComponent.ServiceComponent editMode = AppUtils.getEmmApplication(context).currentService;
            if (editMode != null) {
                recordManager.manager = editMode.recorderProvider.get();
            }
            recordButton.setOnClickListener(this);
            listButton.setOnClickListener(this);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        showValue();
    }

    /** The caption, with the name of the field's recording when it holds one. */
    public final void showValue() {
        if (captionView == null) {
            return;
        }
        String text = caption == null ? "" : caption;
        if (!Utils2.isBlank(currentId)) {
            text = Utils2.isBlank(text) ? currentId : text + ": " + currentId;
        }
        captionView.setText(text);
    }

    @Override
    public final void onClick(@NonNull View view) {
        if (view == recordButton) {
            // Recording needs a recorder and the form's dialog, and must not be busy. The dialog
            // is hidden for the recording and shown again when its message comes.
            if (busy || dialog == null || recordManager.manager == null) {
                return;
            }
            dialog.hide();
            recordManager.attach(this);
        } else if (view == listButton && listController != null) {
            names.clear();
            VersionRecord version = session == null ? null : session.getImage();
            if (version != null) {
                HashSet<String> records = new HashSet<>();
                FlowUtils.collectAssetNames(version, null, records, false);
                names.addAll(records);
                names.sort(String::compareToIgnoreCase);
            }
            listController.setItemArray(names.toArray(new String[0]));
            listController.show();
        }
    }

    @Override
    public final void onItemSelected(int index, Object item) {
        // The index must lie within the names the list was given.
        if (index >= 0 && index < names.size()) {
            currentId = names.get(index);
            showValue();
        }
    }

    /**
     * The recorder's "RECE" message: a name given becomes the field's recording. The message is
     * left for the session that stores recordings, so false is returned.
     */
    public final boolean onRecorded(MessageBus.Message message) {
        if (!Objects.equals(message.tag, "RECE")) {
            return false;
        }
        recordManager.detach(this);
        recordManager.release(callback);
        if (dialog != null) {
            dialog.show();
        }
        if (message.items != null && message.items.size() != 0 && !Utils2.isBlank(message.text)) {
            currentId = message.text;
            showValue();
        }
        return false;
    }

    /**
     * The recorder a field records through: the host gives it the recorder (manager); without
     * one the field only picks among the macro's recordings.
     */
    public static final class Recorder {
        @Nullable
        public RecordManager manager;
        @Nullable
        public RecordPickerView recording;

        /** Starts a recording for the field; its listener hears the recorder's messages. */
        public void attach(RecordPickerView view) {
            recording = view;
            // Heard before the edit session, which takes the recorder's message.
            manager.messageBus.listeners.add(0, view.callback);
            manager.start();
        }

        /** The field no longer waits for a recording; one it started stops taking touches. */
        public void detach(RecordPickerView view) {
            if (recording == view) {
                recording = null;
                manager.stop();
            }
        }

        public void release(MessageBus.Listener listener) {
            if (manager != null) {
                manager.messageBus.unregister(listener);
            }
        }
    }
}
