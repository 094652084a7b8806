/*
 * Builds a TaskHost for kind 0, a ReportManager for kind 1, or a ServiceHost for any other kind
 * (its constructor sets 2), from seven upstream providers. Each constructor sets kind and types
 * some providers as concrete classes that get() casts back to. So which class a slot must hold
 * depends on the constructor used. Most providers are resolved right away, but some are passed on
 * unresolved inside a LazyValue or CallbackHolder. get() constructs a new result on every call.
 */
package app.factory;

import android.app.Application;

import app.api.CertificateProvider;
import app.api.ContentStore;
import app.loader2.ProcessorFactory;
import app.controller.TaskHost;
import app.data.DeviceInfo;
import app.fileutil.ResourceStorage;
import app.loader.ImageLoader;
import app.loader3.AdsManager;
import app.loader3.ReportManager;
import app.model.Provider2Result;
import app.model.ServiceSource;
import app.model.TaskListener;
import app.model.TaskSource;
import app.capture.listener.WindowHost;
import app.overlay.LazyValue;
import app.overlay.PopupController;
import app.prefs.AppPrefs;
import app.prefs2.Settings2;
import inject.ValueProvider;
import app.repository.RepositoryHost;
import stackops.ScriptRunner;
import app.ui2.ServiceHost;

public final class RepositoryFactory
    implements ValueProvider {

  /**
   * There is no thirdProvider; the seven slots are named first, second, and fourth through eighth.
   */
  public final ValueProvider firstProvider;

  public final ValueProvider secondProvider;

  public final ValueProvider fourthProvider;

  public final ValueProvider fifthProvider;

  public final ValueProvider sixthProvider;

  public final ValueProvider seventhProvider;

  public final ValueProvider eighthProvider;

  /** Selects which object {@link #get()} builds. */
  public final int kind;

  /**
   * Sets kind 1. firstProvider and eighthProvider are FileIo and secondProvider is an
   * ItemSectionBinding, because that branch casts them to those classes.
   */
  public RepositoryFactory(FileIo firstProvider, ItemSectionBinding secondProvider, ValueProvider fourthProvider, ValueProvider fifthProvider, ValueProvider sixthProvider, ValueProvider seventhProvider,
      FileIo eighthProvider) {
    this.kind = 1;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
    this.seventhProvider = seventhProvider;
    this.eighthProvider = eighthProvider;
  }

  @Override
  public final Object get() {
    switch (kind) {
      default: {
        ResourceStorage resourceStorage = (ResourceStorage) fourthProvider.get();
        CertificateProvider certificateProvider = (CertificateProvider) ((Provider8) firstProvider).get();
        // Each ServiceHost gets a freshly made ImageLoader rather than one supplied by a provider.
        ImageLoader imageLoader = new ImageLoader(13);
        ProcessorFactory processorFactory = (ProcessorFactory) ((FileIo) secondProvider).get();
        DeviceInfo deviceInfo = (DeviceInfo) fifthProvider.get();
        ContentStore contentStore = (ContentStore) sixthProvider.get();
        ServiceSource serviceSource = (ServiceSource) ((SourceProvider) eighthProvider).get();
        // seventhProvider is not resolved here. It is cast to Provider12 and handed over wrapped
        // in a LazyValue, unlike the other inputs, which are resolved before construction.
        return new ServiceHost(resourceStorage, certificateProvider, imageLoader, processorFactory, new LazyValue<>(8, (Provider12) seventhProvider), deviceInfo, contentStore, serviceSource);
      }
      case 0: {
        DeviceInfo deviceInfo = (DeviceInfo) fourthProvider.get();
        Provider2Result provider2Result = (Provider2Result) ((Provider6) firstProvider).get();
        WindowHost windowHost = (WindowHost) fifthProvider.get();
        Settings2 settings = (Settings2) sixthProvider.get();
        TaskSource taskSource = (TaskSource) ((TaskSourceProvider) secondProvider).get();
        // seventhProvider must be a GatewayFactory built with kind 8, since that is the branch
        // that produces a PopupController.
        PopupController popupController = (PopupController) ((GatewayFactory) seventhProvider).get();
        TaskListener taskListener = (TaskListener) ((Provider12) eighthProvider).get();
        return new TaskHost(deviceInfo, provider2Result, windowHost, settings, taskSource, popupController, taskListener);
      }
      case 1: {
        ScriptRunner scriptRunner = (ScriptRunner) ((FileIo) firstProvider).get();
        // The application comes from the binding's field, not from get().
        Application application = (Application) ((ItemSectionBinding) secondProvider).application;
        DeviceInfo deviceInfo = (DeviceInfo) fourthProvider.get();
        AppPrefs appPrefs = (AppPrefs) fifthProvider.get();
        AdsManager adsManager = (AdsManager) sixthProvider.get();
        RepositoryHost repositoryHost = (RepositoryHost) seventhProvider.get();
        // eighthProvider is passed unresolved inside a CallbackHolder, while the other six inputs
        // are resolved before construction.
        return new ReportManager(scriptRunner, application, deviceInfo, appPrefs, adsManager, repositoryHost, new CallbackHolder(0, (FileIo) eighthProvider));
      }
    }
  }

  /**
   * Sets kind 0. The parameter order does not follow the field numbering (the first parameter
   * fills fourthProvider), so match arguments by name, not position, when calling it.
   */
  public RepositoryFactory(ValueProvider fourthProvider, Provider6 firstProvider, ValueProvider fifthProvider, ValueProvider sixthProvider, TaskSourceProvider secondProvider, GatewayFactory seventhProvider, Provider12 eighthProvider) {
    this.kind = 0;
    this.fourthProvider = fourthProvider;
    this.firstProvider = firstProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
    this.secondProvider = secondProvider;
    this.seventhProvider = seventhProvider;
    this.eighthProvider = eighthProvider;
  }

  /**
   * Sets kind 2, which has no case and builds a ServiceHost through the default branch.
   */
  public RepositoryFactory(ValueProvider fourthProvider, Provider8 firstProvider, FileIo secondProvider, Provider12 seventhProvider, ValueProvider fifthProvider, ValueProvider sixthProvider, SourceProvider eighthProvider) {
    this.kind = 2;
    this.fourthProvider = fourthProvider;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.seventhProvider = seventhProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
    this.eighthProvider = eighthProvider;
  }
}
