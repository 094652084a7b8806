/*
 * Builds one of four objects, chosen by kind, from five injected dependency providers. The
 * providers are resolved only when get() is called, and every call constructs a new object. Some
 * slots are cast to specific provider classes before use, so a caller must pass provider types
 * that match the chosen kind, or get() fails with a ClassCastException. The general constructor
 * accepts any kind; the other constructor fixes kind 0 and takes the fifth provider before the
 * fourth.
 */
package app.factory;

import app.action.TaggedAction;
import app.api.ApiCache;
import app.api.ApiEndpoints;
import app.api.ApiSession;
import app.api.EntryInfo;
import app.cache.CacheClock;
import app.capture.CaptureDetailModel;
import app.capture.CaptureListModel;
import app.capture.CaptureQueueModel;
import app.capture.listener.CaptureRepository;
import app.capture.listener.ExportListener;
import app.capture.listener.HistoryListener;
import app.capture.listener.ImportListener;
import app.capture.listener.QueueListener;
import app.config.AppConfig;
import app.data.DeviceInfo;
import app.fileutil.BaseConfig;
import app.fileutil.FileStore;
import app.fileutil.ResourceStorage;
import app.monitor.NetworkMonitor;
import app.nodes.NodeResolver;
import app.prefs2.Settings2;
import app.session.SessionTracker;
import app.transfer.TransferManager;
import inject.ValueProvider;

public final class FiveArgProvider implements ValueProvider {
    /**
     * 0 builds ResourceStorage, 1 TransferManager, 2 CaptureDetailModel, and every other value
     * CaptureQueueModel.
     */
    public final int kind;
    public final ValueProvider first;
    public final ValueProvider second;
    public final ValueProvider third;
    public final ValueProvider fifth;
    public final ValueProvider fourth;

    public FiveArgProvider(ValueProvider first, ValueProvider second, ValueProvider third, ValueProvider fourth, ValueProvider fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
            {
                DeviceInfo deviceInfo = (DeviceInfo) first.get();
                BaseConfig baseConfig = (BaseConfig) second.get();
                FileStore fileStore = (FileStore) third.get();
                // Requires fifth to be an ApiEndpointsProvider; its result is resolved before the
                // fourth provider is called.
                ApiEndpoints endpoints = (ApiEndpoints) ((ApiEndpointsProvider) fifth).get();
                // still requested, although ResourceStorage does not take it
                fourth.get();
                return new ResourceStorage(deviceInfo, baseConfig, fileStore, endpoints);
            }
            case 1:
            {
                AppConfig config = (AppConfig) first.get();
                NodeResolver nodeResolver = (NodeResolver) second.get();
                ApiSession session = (ApiSession) third.get();
                // Kind 1 needs fourth to be an ImportListenerProvider and fifth a SwitchProviderG
                // whose result can be cast to ExportListener.
                ImportListener importListener = (ImportListener) ((ImportListenerProvider) fourth).get();
                ExportListener exportListener = (ExportListener) ((SwitchProviderG) fifth).get();
                return new TransferManager(config, nodeResolver, session, importListener, exportListener);
            }
            case 2:
            {
                CaptureRepository repository = (CaptureRepository) first.get();
                SessionTracker sessionTracker = (SessionTracker) second.get();
                ApiCache apiCache = (ApiCache) third.get();
                EntryInfo entryInfo = (EntryInfo) fourth.get();
                CaptureListModel listModel = (CaptureListModel) ((PairProvider) fifth).get();
                // The CacheClock receives a method reference bound to the EntryInfo resolved here,
                // so later entryCount() calls go to that same instance. The list model comes from
                // a PairProvider, whose kind 6 builds a CaptureListModel.
                return new CaptureDetailModel(repository, sessionTracker, listModel, apiCache, new CacheClock(8, (ValueProvider<Integer>) entryInfo::entryCount));
            }
            default:
            {
                Settings2 settings = (Settings2) first.get();
                SessionTracker sessionTracker = (SessionTracker) second.get();
                QueueListener queueListener = (QueueListener) third.get();
                HistoryListener historyListener = (HistoryListener) ((Provider16) fourth).get();
                NetworkMonitor networkMonitor = (NetworkMonitor) ((FileIo) fifth).get();
                // The history listener and the network monitor are wrapped together in a
                // TaggedAction with tag 2 rather than passed to CaptureQueueModel directly.
                return new CaptureQueueModel(settings, sessionTracker, queueListener, new TaggedAction(historyListener, 2, networkMonitor));
            }
        }
    }

    /**
     * Fixes kind 0. Its parameter order differs from the general constructor: the
     * ApiEndpointsProvider comes fourth, and the provider stored as fourth comes last.
     */
    public FiveArgProvider(ValueProvider first, ValueProvider second, ValueProvider third, ApiEndpointsProvider fifth, ValueProvider fourth) {
        kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.fourth = fourth;
    }
}
