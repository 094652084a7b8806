/*
 * Builds one of four objects from six dependency providers, with kind fixed by the constructor: 0
 * gives ResourceSync, 1 TransferController, 2 EditorSession, and 3 (or any other value)
 * ResourceIndexer. Each constructor takes its arguments in its own order. Its typed parameters
 * mark the slots that get() casts to concrete provider classes, so a mismatched provider shows up
 * only as a ClassCastException when get() runs. Every get() resolves the providers again. Kind 2
 * also creates a fresh FrameBuffer and ModeFlag itself and writes into the FrameState it receives
 * before building the session.
 */
package app.factory;

import app.api.ApiClient;
import app.api.ApiDownloads;
import app.api.ApiEndpoints;
import app.api.ApiRequests;
import app.api.ApiSession;
import app.api.ApiUploader;
import app.capture2.FrameBuffer;
import app.capture2.FrameState;
import app.config.AppConfig;
import app.config.ConfigStore;
import app.data.DeviceInfo;
import data.repository.ItemRepository;
import app.editor.EditorSession;
import app.fileutil.FileStore;
import app.fileutil.ResourceStorage;
import app.history.HistoryStore;
import app.monitor.NetworkMonitor;
import app.prefs2.Settings2;
import app.queue.UploadQueue;
import app.resources.ResourceSync;
import app.session.SessionTracker;
import app.support.ModeFlag;
import app.transfer.TransferController;
import app.transfer.TransferManager;
import app.ui2.ResourceIndexer;
import inject.ValueProvider;

public final class SixArgProvider implements ValueProvider {
    public final int kind;
    public final ValueProvider first;
    public final ValueProvider sixth;
    public final ValueProvider second;
    public final ValueProvider third;
    public final ValueProvider fourth;
    public final ValueProvider fifth;

    /**
     * Kind 0 constructor, with arguments in slot order; sixth must be an ApiEndpointsProvider.
     */
    public SixArgProvider(ValueProvider first, ValueProvider second, ValueProvider third, ValueProvider fourth, ValueProvider fifth, ApiEndpointsProvider sixth) {
        kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
            {
                AppConfig config = (AppConfig) first.get();
                FileStore fileStore = (FileStore) second.get();
                ItemRepository itemRepository = (ItemRepository) third.get();
                ResourceStorage resourceStorage = (ResourceStorage) fourth.get();
                Settings2 settings = (Settings2) fifth.get();
                ApiEndpoints endpoints = (ApiEndpoints) ((ApiEndpointsProvider) sixth).get();
                return new ResourceSync(config, fileStore, itemRepository, resourceStorage, settings, endpoints);
            }
            case 1:
            {
                AppConfig config = (AppConfig) first.get();
                ApiSession session = (ApiSession) second.get();
                // fifth is a FiveArgProvider, so this works only if that provider was built with
                // kind 1, the one that returns a TransferManager. Providers are resolved in the
                // order first, second, fifth, sixth, third, fourth.
                TransferManager transferManager = (TransferManager) ((FiveArgProvider) fifth).get();
                ApiUploader uploader = (ApiUploader) ((ApiUploaderProvider) sixth).get();
                UploadQueue uploadQueue = (UploadQueue) third.get();
                HistoryStore historyStore = (HistoryStore) fourth.get();
                return new TransferController(config, session, transferManager, uploader, uploadQueue, historyStore);
            }
            case 2:
            {
                ConfigStore configStore = (ConfigStore) first.get();
                SessionTracker sessionTracker = (SessionTracker) second.get();
                ResourceStorage resourceStorage = (ResourceStorage) third.get();
                // FrameBuffer and ModeFlag are not injected: each call creates new ones, so no two
                // sessions built here share them.
                FrameBuffer frameBuffer = new FrameBuffer();
                NetworkMonitor networkMonitor = (NetworkMonitor) ((FileIo) fifth).get();
                FrameState frameState = (FrameState) ((FrameStateProvider) sixth).get();
                ModeFlag modeFlag = new ModeFlag(3, false);
                DeviceInfo deviceInfo = (DeviceInfo) fourth.get();
                // With a non-null tracker, its snapshot is written into the injected FrameState
                // before the session is built. With null, the FrameState keeps whatever snapshot
                // it already had, and the null tracker is still passed to EditorSession.
                if (sessionTracker != null) {
                    frameState.snapshot = sessionTracker.snapshot();
                }
                return new EditorSession(configStore, sessionTracker, resourceStorage, networkMonitor, frameState, modeFlag, deviceInfo, frameBuffer);
            }
            // Any kind other than 0 to 2 lands here; the only constructor that sets another value
            // sets 3.
            default:
            {
                ResourceStorage resourceStorage = (ResourceStorage) first.get();
                ApiEndpoints endpoints = (ApiEndpoints) ((ApiEndpointsProvider) sixth).get();
                ApiClient apiClient = (ApiClient) second.get();
                ApiRequests requests = (ApiRequests) third.get();
                ItemRepository itemRepository = (ItemRepository) fourth.get();
                ApiDownloads downloads = (ApiDownloads) ((ApiDownloadsProvider) fifth).get();
                return new ResourceIndexer(resourceStorage, endpoints, apiClient, requests, itemRepository, downloads);
            }
        }
    }

    /**
     * Kind 3 constructor; the ApiEndpointsProvider comes second in the arguments and the
     * ApiDownloadsProvider last.
     */
    public SixArgProvider(ValueProvider first, ApiEndpointsProvider sixth, ValueProvider second, ValueProvider third, ValueProvider fourth, ApiDownloadsProvider fifth) {
        kind = 3;
        this.first = first;
        this.sixth = sixth;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Kind 1 constructor; the FiveArgProvider and the ApiUploaderProvider come third and fourth,
     * ahead of the providers stored as third and fourth.
     */
    public SixArgProvider(ValueProvider first, ValueProvider second, FiveArgProvider fifth, ApiUploaderProvider sixth, ValueProvider third, ValueProvider fourth) {
        kind = 1;
        this.first = first;
        this.second = second;
        this.fifth = fifth;
        this.sixth = sixth;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Kind 2 constructor; the FileIo and the FrameStateProvider sit fourth and fifth, and the
     * provider stored as fourth comes last.
     */
    public SixArgProvider(ValueProvider first, ValueProvider second, ValueProvider third, FileIo fifth, FrameStateProvider sixth, ValueProvider fourth) {
        kind = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.sixth = sixth;
        this.fourth = fourth;
    }
}
