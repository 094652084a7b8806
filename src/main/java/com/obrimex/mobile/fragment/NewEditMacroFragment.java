package com.obrimex.mobile.fragment;

import app.attributes.FlowUtils;
import app.base2.BaseViewModel;
import app.capture2.DefaultListLoader;
import app.core.ActionDispatcher;
import app.event.CaptureEvent;
import app.factory.AppComponent;
import app.loader.ImageLoadTask;
import app.macro.ui.BaseNavFragment;
import app.macro.ui.NewEditMacroFragmentArgs;
import app.macro.ui.ResultObserver;
import app.model4.MacroRecord;
import app.picker.FolderViewModel;
import app.picker.ImagePresenter;
import app.picker.ImageSaveTask;
import app.picker.PickerHost;
import app.presenter.ItemViewModel;
import app.task.TaskDispatcher;
import app.util.AppUtils;
import app.viewmodel.ViewModelFactory;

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

import java.sql.Date;

/**
 * Edits a stored macro: its name, the app it runs on and its icon. The macro is read by the id
 * the list passes; saving writes the record and the icon and goes back.
 */
public class NewEditMacroFragment extends BaseNavFragment implements PickerHost {
    public ViewModelFactory viewModelFactory;
    public ImagePresenter viewModel;
    /** The same view model, under the name the menu click reads it by. */
    public ImagePresenter imagePresenter;
    public DefaultListLoader listLoader;
    public final ActivityResultLauncher pickerLauncher;
    public EditText nameView;
    public TextView appView;
    public ImageView iconView;

    /** The picked image comes back through TaskDispatcher and becomes the icon. */
    public NewEditMacroFragment() {
        pickerLauncher = (ActivityResultLauncher) registerForActivityResult(new StartActivityForResult(), new TaskDispatcher(9, this));
    }

    @Override
    public final BaseViewModel getTopBar() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this, viewModelFactory).get(ImagePresenter.class);
            imagePresenter = viewModel;
        }
        return viewModel;
    }

    @Override
    public final ActivityResultLauncher getPickerLauncher() {
        return pickerLauncher;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponent.ActivityComponent.TaskComponent component = AppUtils.getEmmApplicationFromFragment(this).getTaskComponent();
        viewModelFactory = component.getViewModelFactory();
        listLoader = AppComponent.createListLoader(component.activityComponent.appComponent);
        // A picked app sets the app name, package and icon of the macro.
        listLoader.host.itemListener = new ActionDispatcher(13, this);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_new_edit_macro, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        viewModel = null;
        imagePresenter = null;
        nameView = null;
        appView = null;
        iconView = null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        listLoader.release();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nameView = view.findViewById(R.id.new_edit_name);
        appView = view.findViewById(R.id.new_edit_app);
        iconView = view.findViewById(R.id.new_edit_icon);
        view.findViewById(R.id.new_edit_pick_app).setOnClickListener(v -> listLoader.host.showDialog(requireActivity(), false));
        view.findViewById(R.id.new_edit_pick_icon).setOnClickListener(v -> AppUtils.launchImagePicker(pickerLauncher));
        view.findViewById(R.id.new_edit_save).setOnClickListener(v -> save());
        viewModel.messages.observe(getViewLifecycleOwner(), new ResultObserver(10, this));

        FolderViewModel model = viewModel.model;
        if (model.coordinator != null) {
            // Back from another screen: the macro being edited is kept.
            showMacro(model.coordinator);
            return;
        }
        Bundle bundle = requireArguments();
        NewEditMacroFragmentArgs args = new NewEditMacroFragmentArgs();
        args.values.put("id", bundle.getInt("id"));
        args.values.put("title", bundle.getString("title"));
        int id = args.getId();
        ImagePresenter presenter = viewModel;
        model.task = FlowUtils.runAsync(() -> presenter.repository.getById(id), record -> onMacroLoaded((MacroRecord) record),
                error -> presenter.handleError((Throwable) error));
    }

    /**
     * The stored macro becomes the edited one, its icon read from the macro's image file. A load that ends
     * after the view is gone is dropped; the next view loads the macro again.
     */
    public final void onMacroLoaded(MacroRecord record) {
        if (viewModel == null) {
            return;
        }
        FolderViewModel model = viewModel.model;
        ItemViewModel item = new ItemViewModel(record);
        item.url = record.getAppName();
        model.target = record;
        model.path = record.getAppId();
        model.coordinator = item;
        if (nameView != null) {
            showMacro(item);
        }
        // Kind 7 reads the macro's icon file; a macro without one keeps no icon.
        model.task = FlowUtils.runAsync(new ImageLoadTask(7, model), icon -> {
            item.placeholder = (android.graphics.drawable.Drawable) icon;
            item.s(11);
        }, error -> { });
    }

    /** Shows the macro and follows the app and icon the pickers set on it. */
    public final void showMacro(ItemViewModel item) {
        nameView.setText(item.title);
        appView.setText(item.url);
        iconView.setImageDrawable(item.placeholder);
        item.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (appView != null) {
                    appView.setText(item.url);
                    iconView.setImageDrawable(item.placeholder);
                }
            }
        });
    }

    /** Writes the changed record and its icon; the view model's message then closes the screen. */
    public final void save() {
        FolderViewModel model = viewModel.model;
        MacroRecord old = model.target;
        ItemViewModel item = model.coordinator;
        if (old == null || item == null) {
            return;
        }
        String name = nameView.getText().toString().trim();
        if (name.isEmpty()) {
            nameView.setError(getString(R.string.hint_new_edit_name));
            return;
        }
        item.title = name;
        MacroRecord record = new MacroRecord(old.getMacroId(), name, old.getOriginalX(), old.getOriginalY(), old.getMacroVersion(),
                old.getVersionCode(), old.getRelativePath(), item.url, model.path, old.getCompareWidth(), old.isHasImageDetection(),
                old.isHasTextRegcognition(), new Date(System.currentTimeMillis()), old.getCreatedDate());
        record.setId(old.getId());
        ImagePresenter presenter = viewModel;
        model.task = FlowUtils.runAsync(() -> {
            new ImageSaveTask(presenter, record, 1).run();
            return record;
        }, saved -> presenter.messages.setValue(new CaptureEvent<>(true)), error -> presenter.handleError((Throwable) error));
    }
}
