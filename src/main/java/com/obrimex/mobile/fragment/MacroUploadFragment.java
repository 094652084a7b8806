package com.obrimex.mobile.fragment;

import app.attributes.FlowUtils;
import app.attributes.ImageItem;
import app.base2.BaseViewModel;
import app.capture.ChoiceDialogCallbacks;
import app.capture.MarkupRenderer;
import app.core.CallbackDispatcher;
import app.data.model.MacroDetail;
import app.event.CaptureEvent;
import app.factory.AppComponent;
import app.factory.ApplicationProvider;
import app.macro.ui.BaseNavFragment;
import app.macro.ui.FragmentEventObserver;
import app.macro.ui.MacroUploadFragmentArgs;
import app.macro.ui.ResultObserver;
import app.model4.MacroRecord;
import app.picker.PickerHost;
import app.upload.FilterItem;
import app.util.AppUtils;
import app.viewmodel.ViewModelFactory;

import listener.ItemActionListener;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.obrimex.mobile.R;

/**
 * Uploads a stored macro to the store, or a new version of one the user uploaded before (id
 * non-zero): the user picks the macro, an image, a name and a description.
 */
public class MacroUploadFragment extends BaseNavFragment implements ItemActionListener, PickerHost {
    public ViewModelFactory viewModelFactory;
    public FilterItem viewModel;
    public UploadViews binding;
    /** Renders the markdown texts of the upload's option dialog. */
    public MarkupRenderer sessionStore;
    /** The choice of stored macros; the picked one comes back through onItemClicked. */
    public ChoiceDialogCallbacks subscription;
    public final ActivityResultLauncher pickerLauncher;

    /** The picked image comes back through CallbackDispatcher and becomes the store image. */
    public MacroUploadFragment() {
        pickerLauncher = (ActivityResultLauncher) registerForActivityResult(new StartActivityForResult(), new CallbackDispatcher(7, this));
    }

    @Override
    public final BaseViewModel getTopBar() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this, viewModelFactory).get(FilterItem.class);
        }
        return viewModel;
    }

    @Override
    public final ActivityResultLauncher getPickerLauncher() {
        return pickerLauncher;
    }

    @Override
    public final void showMessage() {
        viewModel.showMessage(R.string.msg_permission_required);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponent.ActivityComponent.StoreComponent component = AppUtils.getEmmApplicationFromFragment(this).getStoreComponent();
        viewModelFactory = component.getViewModelFactory();
        AppComponent appComponent = component.activityComponent.appComponent;
        sessionStore = ApplicationProvider.buildRenderer(appComponent.application);
        subscription = AppComponent.createChoiceDialogCallbacks(appComponent);
        // Registered here and released in onDestroy, so the listener never outlives the fragment.
        subscription.selectionListener = this;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = new UploadViews(inflater.inflate(R.layout.fragment_macro_upload, container, false));
        return binding.root;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        subscription.release();
        subscription = null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        viewModel = null;
        binding = null;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            MacroUploadFragmentArgs args = new MacroUploadFragmentArgs();
            args.values.put("id", bundle.getInt("id"));
            args.values.put("title", bundle.getString("title", ""));
            viewModel.macroId = args.getId();
            if (args.getId() != 0 && viewModel.name.isEmpty()) {
                viewModel.name = args.getTitle();
            }
        }
        binding.uploadInfo.actionView.setOnClickListener(v -> viewModel.pickMacro());
        binding.pickImage.setOnClickListener(v -> AppUtils.launchImagePicker(pickerLauncher));
        binding.submit.setOnClickListener(v -> submit());
        binding.nameView.setText(viewModel.name);
        binding.descriptionView.setText(viewModel.description);
        showForm();
        viewModel.addOnPropertyChangedCallback(new FormCallback(this));
        viewModel.bitmapElement.addOnPropertyChangedCallback(new FormCallback(this));
        viewModel.pickEvent.observe(getViewLifecycleOwner(), new ResultObserver(7, this));
        viewModel.infoEvent.observe(getViewLifecycleOwner(), new FragmentEventObserver(8, this));
        viewModel.doneEvent.observe(getViewLifecycleOwner(), event -> {
            if (event.getContentIfNotHandled() != null && navController != null) {
                navController.popBackStack();
            }
        });
    }

    /** Shows the picked macro and the store image. */
    public final void showForm() {
        if (binding == null || viewModel == null) {
            return;
        }
        MacroRecord macro = viewModel.macro;
        binding.uploadInfo.labelView.setText(macro == null ? null : macro.getMacroName());
        if (binding.nameView.getText().length() == 0) {
            binding.nameView.setText(viewModel.name);
        }
        binding.imageView.setImageBitmap(viewModel.bitmapElement.bitmap);
    }

    @Override
    public final void onItemClicked(MacroRecord item, ImageItem row) {
        if (viewModel != null) {
            viewModel.setMacro(item);
        }
    }

    /** Sends the form; the store's answer closes the screen, a failure shows its message. */
    public final void submit() {
        FilterItem form = viewModel;
        form.name = binding.nameView.getText().toString();
        form.description = binding.descriptionView.getText().toString();
        if (!form.canSubmit()) {
            if (form.macro != null && form.name.trim().isEmpty()) {
                binding.nameView.setError(getString(R.string.hint_new_edit_name));
            }
            return;
        }
        MacroDetail detail = form.buildDetail();
        Bitmap image = form.bitmapElement.bitmap;
        form.uploading = true;
        form.task = FlowUtils.runAsync(() -> form.upload(detail, image), summary -> {
            form.uploading = false;
            form.doneEvent.setValue(new CaptureEvent<>((app.data.model.MacroSummary) summary));
        }, error -> {
            form.uploading = false;
            form.handleError((Throwable) error);
        });
    }

    /** Redraws the form when the view model or its image changes. */
    public static final class FormCallback extends Observable.OnPropertyChangedCallback {
        public final MacroUploadFragment fragment;

        public FormCallback(MacroUploadFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onPropertyChanged(Observable sender, int propertyId) {
            fragment.showForm();
        }
    }

    /** The views of the upload form. */
    public static final class UploadViews {
        public final View root;
        /** The picked macro: its name and the button that opens the choice. */
        public final MacroRow uploadInfo;
        public final ImageView imageView;
        public final View pickImage;
        public final EditText nameView;
        public final EditText descriptionView;
        public final View submit;

        public UploadViews(View root) {
            this.root = root;
            this.uploadInfo = new MacroRow(root.findViewById(R.id.upload_macro), root.findViewById(R.id.upload_pick_macro));
            this.imageView = root.findViewById(R.id.upload_image);
            this.pickImage = root.findViewById(R.id.upload_pick_image);
            this.nameView = root.findViewById(R.id.upload_name);
            this.descriptionView = root.findViewById(R.id.upload_description);
            this.submit = root.findViewById(R.id.upload_submit);
        }
    }

    public static final class MacroRow {
        public final TextView labelView;
        /** Its tooltip says what to pick; a long click shows it. */
        public final View actionView;

        public MacroRow(TextView labelView, View actionView) {
            this.labelView = labelView;
            this.actionView = actionView;
        }
    }
}
