/*
 * Assembles five large objects (an ApiClient, a MainPresenter, a NotificationController, an
 * OverlayStateController and a PayloadWriter) from eight upstream providers. Each constructor
 * fixes kind and takes the eight providers in its own parameter order. Some are typed as concrete
 * provider classes that get() later casts back to, so each slot means something different per
 * kind, and a branch only works with the constructor that sets its kind. get() resolves the
 * providers its branch uses and constructs a new result each time. Kind 4 has no case and reaches
 * the default branch.
 */
package app.factory;

import android.app.Application;
import android.content.Context;

import app.api.AccountManager;
import app.api.ByteReader;
import app.api.ByteSource;
import app.api.CertificateProvider;
import app.api.FlagChecker;
import app.api.ItemRepository;
import app.api.LoadListener;
import app.api.LoaderCallbacks;
import app.api.ResourceLoader;
import app.backup.PayloadWriter;
import app.cache.CacheCounter;
import app.config.AppConfig;
import app.capture.OverlayStateController;
import app.core.ValueSupplier;
import app.data.CacheState;
import app.data.DeviceInfo;
import app.fileutil.ResourceStorage;
import app.loader3.AdsManager;
import app.loader3.AdsManagerConfig;
import app.capture.listener.AuthProvider;
import app.network.ApiClient;
import app.network.TokenStore;
import app.prefs.AppPrefs;
import app.prefs2.Settings2;
import inject.ValueProvider;
import app.repository.RepositoryHost;
import app.screen.MainPresenter;
import app.secrets.SecretStore;
import app.tokens.Tokens;
import app.ui2.NotificationController;

import java.util.Objects;

public final class ModuleFactory
    implements ValueProvider {

  /**
   * What this slot supplies depends on kind: AppPrefs for the default branch, AppConfig for kinds
   * 0 and 1, ResourceStorage for kind 2, and DeviceInfo for kind 3.
   */
  public final ValueProvider firstProvider;

  public final ValueProvider secondProvider;

  public final ValueProvider thirdProvider;

  public final ValueProvider fourthProvider;

  public final ValueProvider fifthProvider;

  public final ValueProvider sixthProvider;

  public final ValueProvider seventhProvider;

  public final ValueProvider eighthProvider;

  /** Selects which object {@link #get()} builds. */
  public final int kind;

  /**
   * Sets kind 3. secondProvider, sixthProvider and seventhProvider are typed Provider16, Provider8
   * and ItemSectionBinding because that branch casts them back to those classes.
   */
  public ModuleFactory(ValueProvider firstProvider, Provider16 secondProvider, ValueProvider thirdProvider, ValueProvider fourthProvider, ValueProvider fifthProvider, Provider8 sixthProvider, ItemSectionBinding seventhProvider, ValueProvider eighthProvider) {
    this.kind = 3;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
    this.seventhProvider = seventhProvider;
    this.eighthProvider = eighthProvider;
  }

  @Override
  public final Object get() {
    switch (kind) {
      // Reached for kind 4, which is set only by the constructor taking Provider16 and Provider14
      // in the sixth and seventh slots.
      default: {
        AppPrefs appPrefs = (AppPrefs) firstProvider.get();
        AuthProvider authProvider = (AuthProvider) thirdProvider.get();
        DeviceInfo deviceInfo = (DeviceInfo) fourthProvider.get();
        ByteReader byteReader = (ByteReader) ((Provider16) sixthProvider).get();
        TokenStore tokenStore = (TokenStore) eighthProvider.get();
        Tokens tokens = (Tokens) secondProvider.get();
        SecretStore secretStore = (SecretStore) ((Provider14) seventhProvider).get();
        // The same object that thirdProvider returned is used as a FlagChecker, so it must
        // implement that interface or the cast throws ClassCastException.
        FlagChecker flagChecker = (FlagChecker) authProvider;
        // fifthProvider is not resolved here. Objects.requireNonNull throws NullPointerException
        // if the field is null; otherwise the provider itself is wrapped in a ValueSupplier and
        // handed to the ApiClient.
        ValueProvider provider = fifthProvider;
        Objects.requireNonNull(provider);
        ValueSupplier supplier = new ValueSupplier(3, provider);
        return new ApiClient(appPrefs, flagChecker, byteReader, tokenStore, supplier, tokens, secretStore);
      }
      case 0: {
        AppConfig appConfig = (AppConfig) firstProvider.get();
        ItemRepository itemRepository = (ItemRepository) thirdProvider.get();
        // sixthProvider and seventhProvider are read through HandlerProvider and SessionProvider,
        // matching the parameter types of the kind 0 constructor.
        LoaderCallbacks loaderCallbacks = (LoaderCallbacks) ((HandlerProvider) sixthProvider).get();
        ResourceStorage resourceStorage = (ResourceStorage) fourthProvider.get();
        LoadListener loadListener = (LoadListener) fifthProvider.get();
        AccountManager accountManager = (AccountManager) ((SessionProvider) seventhProvider).get();
        CacheState cacheState = (CacheState) eighthProvider.get();
        AppPrefs appPrefs = (AppPrefs) secondProvider.get();
        return new MainPresenter(appConfig, itemRepository, loaderCallbacks, loadListener, accountManager, cacheState, appPrefs);
      }
      case 1: {
        AppConfig appConfig = (AppConfig) firstProvider.get();
        LoadListener loadListener = (LoadListener) thirdProvider.get();
        // The application is read from the binding's field rather than through get(), and only its
        // application context reaches the controller.
        Context context = (Application) ((ItemSectionBinding) sixthProvider).application;
        ResourceStorage resourceStorage = (ResourceStorage) fourthProvider.get();
        AppPrefs appPrefs = (AppPrefs) fifthProvider.get();
        AdsManager adsManager = (AdsManager) eighthProvider.get();
        ByteReader byteReader = (ByteReader) ((Provider16) seventhProvider).get();
        DeviceInfo deviceInfo = (DeviceInfo) secondProvider.get();
        Context applicationContext = context.getApplicationContext();
        return new NotificationController(appConfig, applicationContext, loadListener, resourceStorage, appPrefs, adsManager, byteReader, deviceInfo);
      }
      case 2: {
        ResourceStorage resourceStorage = (ResourceStorage) firstProvider.get();
        AppPrefs appPrefs = (AppPrefs) thirdProvider.get();
        Settings2 settingsStore = (Settings2) fourthProvider.get();
        ResourceLoader resourceLoader = (ResourceLoader) fifthProvider.get();
        RepositoryHost repositoryHost = (RepositoryHost) eighthProvider.get();
        CacheCounter cacheCounter = (CacheCounter) secondProvider.get();
        LoadListener loadListener = (LoadListener) sixthProvider.get();
        DeviceInfo deviceInfo = (DeviceInfo) seventhProvider.get();
        // Each call adds one new ReaderRegistration to the cacheCounter's listeners. If the
        // provider returns the same counter every time, its listener list grows by one with every
        // get() call.
        ReaderRegistration registration = new ReaderRegistration(loadListener, deviceInfo);
        cacheCounter.listeners.add(registration);
        return new OverlayStateController(resourceStorage, appPrefs, settingsStore, resourceLoader, repositoryHost, cacheCounter);
      }
      case 3: {
        DeviceInfo deviceInfo = (DeviceInfo) firstProvider.get();
        // secondProvider is cast to Provider16, sixthProvider to Provider8 and seventhProvider to
        // ItemSectionBinding, matching the kind 3 constructor.
        ByteReader byteReader = (ByteReader) ((Provider16) secondProvider).get();
        AdsManagerConfig adsConfig = (AdsManagerConfig) thirdProvider.get();
        AppPrefs appPrefs = (AppPrefs) fourthProvider.get();
        AdsManager adsManager = (AdsManager) fifthProvider.get();
        CertificateProvider certificateProvider = (CertificateProvider) ((Provider8) sixthProvider).get();
        Context context = (Application) ((ItemSectionBinding) seventhProvider).application;
        ByteSource byteSource = (ByteSource) eighthProvider.get();
        Context applicationContext = context.getApplicationContext();
        // adsConfig is read third but passed sixth, because the argument order follows
        // PayloadWriter's constructor, not the order of reads.
        return new PayloadWriter(deviceInfo, byteReader, appPrefs, adsManager, certificateProvider, adsConfig, applicationContext, byteSource);
      }
    }
  }

  /**
   * Sets kind 0. Parameters fill fields by name, not by position: the second argument fills
   * thirdProvider and the last fills secondProvider.
   */
  public ModuleFactory(ValueProvider firstProvider, ValueProvider thirdProvider, HandlerProvider sixthProvider, ValueProvider fourthProvider, ValueProvider fifthProvider, SessionProvider seventhProvider, ValueProvider eighthProvider, ValueProvider secondProvider) {
    this.kind = 0;
    this.firstProvider = firstProvider;
    this.thirdProvider = thirdProvider;
    this.sixthProvider = sixthProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.seventhProvider = seventhProvider;
    this.eighthProvider = eighthProvider;
    this.secondProvider = secondProvider;
  }

  /**
   * Sets kind 1. sixthProvider must be the ItemSectionBinding whose application that branch reads,
   * and seventhProvider the Provider16 it resolves for the ByteReader.
   */
  public ModuleFactory(ValueProvider firstProvider, ValueProvider thirdProvider, ItemSectionBinding sixthProvider, ValueProvider fourthProvider, ValueProvider fifthProvider, ValueProvider eighthProvider, Provider16 seventhProvider, ValueProvider secondProvider) {
    this.kind = 1;
    this.firstProvider = firstProvider;
    this.thirdProvider = thirdProvider;
    this.sixthProvider = sixthProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.eighthProvider = eighthProvider;
    this.seventhProvider = seventhProvider;
    this.secondProvider = secondProvider;
  }

  /**
   * Sets kind 4, which has no case and builds an ApiClient through the default branch.
   */
  public ModuleFactory(ValueProvider firstProvider, ValueProvider thirdProvider, ValueProvider fourthProvider, Provider16 sixthProvider, ValueProvider fifthProvider, ValueProvider eighthProvider, ValueProvider secondProvider, Provider14 seventhProvider) {
    this.kind = 4;
    this.firstProvider = firstProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.sixthProvider = sixthProvider;
    this.fifthProvider = fifthProvider;
    this.eighthProvider = eighthProvider;
    this.secondProvider = secondProvider;
    this.seventhProvider = seventhProvider;
  }

  /**
   * Sets kind 2. All eight slots take plain ValueProviders because that branch calls get() on each
   * one without casting the provider.
   */
  public ModuleFactory(ValueProvider firstProvider, ValueProvider thirdProvider, ValueProvider fourthProvider, ValueProvider fifthProvider, ValueProvider eighthProvider, ValueProvider secondProvider, ValueProvider sixthProvider, ValueProvider seventhProvider) {
    this.kind = 2;
    this.firstProvider = firstProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.eighthProvider = eighthProvider;
    this.secondProvider = secondProvider;
    this.sixthProvider = sixthProvider;
    this.seventhProvider = seventhProvider;
  }
}
