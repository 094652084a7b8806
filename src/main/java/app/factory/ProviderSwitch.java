/*
 * Injection provider that builds one of three objects, picked by kind: an
 * OverlayVisibilityController (0), an ImagePresenter (1) or a PurchaseViewModel (2). The
 * constructor used fixes the kind, and overload resolution picks the constructor from the
 * parameter types. The plain six-ValueProvider form gives 0. Passing a FolderViewModelProvider
 * selects 1, and passing the OverlayStateProvider and InAppProductControllerProvider pair selects
 * 2. Slot names only record position, so each kind reads different types from the same fields.
 */
package app.factory;

import app.api.CapabilityChecker;
import app.api.LibraryApi;
import app.api.LoadListener;
import app.billing.InAppProductController;
import app.config.AppConfig;
import app.overlay2.OverlayVisibilityController;
import app.data.DeviceInfo;
import inject.ValueProvider;
import data.repository.ItemRepository;
import overlay.OverlayState;
import app.capture.listener.WindowController;
import app.capture.listener.WindowHost;
import app.picker.FolderViewModel;
import app.picker.ImagePresenter;
import app.domain.PurchaseViewModel;
import app.tracking.PrimaryMetricsFactory;
import app.api2.UserSessionApi;
import app.fileutil.ResourceStorage;
import app.check.IntegrityCheck;

public final class ProviderSwitch implements ValueProvider {

    /**
     * Only 0, 1 or 2, and get treats any value other than 0 and 1 as 2.
     */
    public final int kind;
    public final ValueProvider first;
    public final ValueProvider second;
    public final ValueProvider third;
    public final ValueProvider fourth;
    public final ValueProvider fifth;
    public final ValueProvider sixth;

    /**
     * Kind 1: the FolderViewModelProvider is the second parameter here, but it is stored in slot
     * sixth.
     */
    public ProviderSwitch(ValueProvider first,
                          FolderViewModelProvider sixth,
                          ValueProvider second,
                          ValueProvider third,
                          ValueProvider fourth, ValueProvider fifth) {
        kind = 1;
        this.first = first;
        this.sixth = sixth;

        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Kind 2: the OverlayStateProvider goes to slot fifth and the InAppProductControllerProvider
     * to slot sixth, while fourth comes last in the list.
     */
    public ProviderSwitch(ValueProvider first,
                          ValueProvider second,
                          OverlayStateProvider fifth,
                          ValueProvider third,
                          InAppProductControllerProvider sixth,
                          ValueProvider fourth) {
        kind = 2;
        this.first = first;
        this.second = second;

        this.fifth = fifth;
        this.third = third;
        this.sixth = sixth;

        this.fourth = fourth;
    }

    public ProviderSwitch(ValueProvider first,
                          ValueProvider second,
                          ValueProvider third, ValueProvider fourth, ValueProvider fifth, ValueProvider sixth) {
        kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                // The window host is fetched first but passed third to the controller, after the
                // window controller and the device info.
                WindowHost windowHost = (WindowHost) first.get();
                WindowController windowController = (WindowController) second.get();
                DeviceInfo deviceInfo = (DeviceInfo) third.get();
                IntegrityCheck integrityCheck = (IntegrityCheck) fourth.get();
                UserSessionApi userSessionApi = (UserSessionApi) fifth.get();
                PrimaryMetricsFactory primaryMetricsFactory = (PrimaryMetricsFactory) sixth.get();
                return new OverlayVisibilityController(windowController, deviceInfo, windowHost,
                        integrityCheck, userSessionApi, primaryMetricsFactory);
            }
            // Each dependency is fetched anew on every call, and the presenter receives them in
            // the order fetched.
            case 1: {
                ItemRepository itemRepository = (ItemRepository) first.get();
                // The extra cast to FolderViewModelProvider relies on the kind 1 constructor
                // having put one in sixth.
                FolderViewModel folderViewModel = (FolderViewModel) ((FolderViewModelProvider) sixth).get();
                ResourceStorage resourceStorage = (ResourceStorage) second.get();
                AppConfig appConfig = (AppConfig) third.get();
                DeviceInfo deviceInfo = (DeviceInfo) fourth.get();
                LoadListener loadListener = (LoadListener) fifth.get();
                return new ImagePresenter(itemRepository, folderViewModel,
                        resourceStorage,appConfig, deviceInfo, loadListener);
            }
            default: {
                AppConfig config = (AppConfig) first.get();
                LibraryApi libraryApi = (LibraryApi) second.get();
                // Fetch order follows the slots first, second, fifth, third, sixth, fourth, which
                // matches the constructor's parameter order rather than the slot names.
                OverlayState overlayState = (OverlayState) ((OverlayStateProvider) fifth).get();
                CapabilityChecker capabilityChecker = (CapabilityChecker) third.get();
                InAppProductController inAppProductController = (InAppProductController) ((InAppProductControllerProvider) sixth).get();
                DeviceInfo deviceInfo = (DeviceInfo) fourth.get();
                return new PurchaseViewModel(config, libraryApi,
                        overlayState, capabilityChecker, inAppProductController, deviceInfo);
            }
        }
    }
}
