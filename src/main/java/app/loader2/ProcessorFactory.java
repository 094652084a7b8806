package app.loader2;

import app.clock.CacheClock;
import app.api.DownloadApi;
import app.api.EntryInfo;
import app.api.LoadListener;
import app.badge.SettingsHolder;
import app.data.CacheState;
import app.data.DeviceInfo;
import app.fileutil.ResourceStorage;
import app.model4.MacroRecord;
import app.network2.NetworkCall;
import app.query.builder.ConfigLoader;
import app.ui2.BackupDecryptor;
import app.ui2.ResolverChain;
import app.api2.UserSessionApi;

public final class ProcessorFactory {
    public final NetworkCall dataSource;
    public final ResourceStorage config;
    public final ResolverChain dispatcher;
    public final BackupDecryptor settings;

    public final DownloadApi clock;
    public final ResultCache taskMap;
    public final DeviceInfo context;
    public final CacheState events;
    public final LoadListener pager;
    public final EntryInfo sink;
    public final CacheClock session;

    public ProcessorFactory(
        NetworkCall dataSource, ResourceStorage config, ResolverChain dispatcher, BackupDecryptor settings,
        DownloadApi clock, ResultCache creator, DeviceInfo context, CacheState events,
        LoadListener pager, EntryInfo sink, CacheClock sessionLazy) {

        this.dataSource = dataSource;
        this.config = config;
        this.dispatcher = dispatcher;
        this.settings = settings;
        this.clock = clock;
        this.taskMap = creator;
        this.context = context;
        this.events = events;
        this.pager = pager;
        this.sink = sink;
        this.session = sessionLazy;
    }

    public final TempFileFetchTask newTask(ConfigLoader creator, int retryLimit) {
        TempFileFetchTask resultLoader = new TempFileFetchTask(
            dataSource, config,
            clock, settings, session, creator.resolver, context,
            events, pager, creator.metrics, creator);
        resultLoader.retryCount = retryLimit;
        return resultLoader;
    }

    public final void removeTask(int keyToRemove) {
        taskMap.map.remove(Integer.valueOf(keyToRemove));
    }


    public final synchronized ResponseLoader createSession(MacroRecord macroToExecute) {
        return new ResponseLoader(dataSource, config,
            clock, settings, session, taskMap, context, events, pager,
            macroToExecute, dispatcher, sink);
    }

    public final BooleanLoader createPayload(
            SettingsHolder holder, UserSessionApi session, byte[] key) {
        MacroRecord macro = holder.config;
        if (macro == null) return null;
        var loader = new BooleanLoader(dataSource, config,
            clock, settings, this.session, taskMap, context, events, pager,
            macro, holder, session);
        loader.key = key;
        return loader;
    }
}
