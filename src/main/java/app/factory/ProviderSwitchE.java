/*
 * Injection provider with two builds: a ResourceLoader for kind 0 or a SearchController for kind
 * 1, each drawn from nine providers held in fileIo and the numbered slots. The two constructors
 * fix the kind and place dependencies differently, so a slot's meaning depends on kind. The same
 * FileIo type yields a ScriptRunner for kind 0, a ProcessorFactory for kind 1 and an
 * EncryptedImageCodec in ProviderFactory. Each FileIo instance must therefore return what its
 * consumer casts to.
 */
package app.factory;

import app.api.ArchiveFactory;
import app.api.ByteReader;
import app.api.EntryInfo;
import app.data.DeviceInfo;
import inject.ValueProvider;
import app.loader3.AdsManager;
import loader.ResourceLoader;
import app.loader3.ResponseChecker;
import app.ui2.CachingResultDispatcher;
import app.api2.PlaybackApi;
import app.prefs.AppPrefs;
import app.loader2.ProcessorFactory;
import stackops.ScriptRunner;
import app.sync.SearchController;
import session.SessionStore;
import app.fileutil.BaseConfig;
import app.fileutil.ResourceStorage;
import system.ResultCache;
import timing.CacheClock;

public final class ProviderSwitchE implements ValueProvider {

    public final FileIo fileIo;
    public final int kind;
    public final ValueProvider seventh;

    public final ValueProvider first;
    public final ValueProvider second;
    public final ValueProvider third;
    public final ValueProvider fourth;
    public final ValueProvider fifth;
    public final ValueProvider sixth;
    public final ValueProvider eighth;

    /**
     * Kind 1: fifth holds the PlaybackApiProvider, eighth the ResultCacheProvider, sixth a
     * ScopedProvider and seventh the ReferrerProvider. get never calls the ReferrerProvider but
     * hands it to a new CacheClock.
     */
    public ProviderSwitchE(
            PlaybackApiProvider fifth,
            ValueProvider first,
            ValueProvider second,
            ValueProvider third,
            ValueProvider fourth,
            ResultCacheProvider eighth,
            FileIo fileIo,
            ScopedProvider sixth, ReferrerProvider seventh) {
        this.kind = 1;
        this.fileIo = fileIo;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
    }

    /**
     * Kind 0: slots first to fifth take the storage, config, device, prefs and ads providers in
     * order. The byte reader goes to sixth, the archive factory to seventh and the response
     * checker to eighth.
     */
    public ProviderSwitchE(
            FileIo fileIo,
            ValueProvider resourceStorage,
            ValueProvider baseConfig,
            ValueProvider deviceInfo,
            ValueProvider appPrefs,
            ValueProvider adsManager,
            ByteReaderProvider byteReader,
            ArchiveFactoryProvider archiveFactory, ValueProvider responseChecker
    ) {
        this.kind = 0;
        this.fileIo = fileIo;
        this.first = resourceStorage;
        this.second = baseConfig;
        this.third = deviceInfo;
        this.fourth = appPrefs;
        this.fifth = adsManager;
        this.eighth = responseChecker;
        this.sixth = byteReader;
        this.seventh = archiveFactory;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                // fileIo is read first, then slots first to eighth in order, and each get call
                // builds a new ResourceLoader.
                ScriptRunner scriptRunner = (ScriptRunner) fileIo.get();
                ResourceStorage resourceStorage = (ResourceStorage) first.get();
                BaseConfig baseConfig = (BaseConfig) second.get();
                DeviceInfo deviceInfo = (DeviceInfo) third.get();
                AppPrefs appPrefs = (AppPrefs) fourth.get();
                AdsManager adsManager = (AdsManager) fifth.get();
                ByteReader byteReader = (ByteReader) ((ByteReaderProvider) sixth).get();
                ArchiveFactory archiveFactory = (ArchiveFactory) ((ArchiveFactoryProvider) seventh).get();
                ResponseChecker responseChecker = (ResponseChecker) eighth.get();
                return new ResourceLoader(scriptRunner, resourceStorage,
                        baseConfig, deviceInfo, adsManager,
                        byteReader, archiveFactory, responseChecker);
            }
            // Any kind other than 0 takes this branch, whose casts assume the slot layout of the
            // kind 1 constructor.
            default: {
                PlaybackApi playbackApi = (PlaybackApi) ((PlaybackApiProvider) this.fifth).get();
                SessionStore sessionStore = (SessionStore) this.first.get();
                AppPrefs appPrefs = (AppPrefs) this.second.get();
                EntryInfo entryInfo = (EntryInfo) this.third.get();
                DeviceInfo deviceInfo = (DeviceInfo) this.fourth.get();
                ResultCache resultCache = (ResultCache) ((ResultCacheProvider) this.eighth).get();
                ProcessorFactory processorFactory = (ProcessorFactory) this.fileIo.get();
                CachingResultDispatcher cachingResultDispatcher = (CachingResultDispatcher) ((ScopedProvider) this.sixth).get();
                // A new CacheClock is created on each call, with 8 as its first argument and the
                // referrer provider itself, not its value.
                return new SearchController(playbackApi, sessionStore,
                        deviceInfo, resultCache,
                        processorFactory, entryInfo, cachingResultDispatcher,
                        new CacheClock(8, (ReferrerProvider) this.seventh));
            }
        }
    }
}
