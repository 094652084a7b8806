/*
 * Builds a request from the first event declaration in the settings items and sends it through the
 * inherited NetworkCall, using cacheSpec, retryCount and args. fetchFromNetwork, serialize and
 * write all throw NotFoundCheckedException, and getTempFile returns null, so the task produces
 * values only through decode. The id is -1, and getCacheFile returns a fresh random name on each
 * call.
 */
package app.loader2;

import app.network2.NetworkCall;
import app.fileutil.ResourceStorage;
import app.api.DownloadApi;
import app.api.LoadListener;
import app.ui2.BackupDecryptor;
import app.data.DeviceInfo;
import app.data.CacheState;
import app.data.Slot;
import app.model4.MacroRecord;
import app.style.ExpressionBuilder;
import app.style.ListBuilder;
import app.render.convert.ExpressionFactory;
import app.parse.core.Node;
import app.parse.core.Node3;
import app.query.builder.ConfigLoader;
import app.tracking.TrackerSettings;
import app.error.NotFoundCheckedException;
import app.clock.CacheClock;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;

public final class TempFileFetchTask extends ResourceCache {
    public final ConfigLoader cacheSpec;
    /**
     * retryCount and args are read when decode runs, so they must be set beforehand. args may be
     * null, which adds no argument literals.
     */
    public int retryCount;
    public Object[] args;

    public TempFileFetchTask(NetworkCall networkCall, ResourceStorage resourceStorage, DownloadApi downloadApi, BackupDecryptor backupDecryptor, CacheClock cacheClock, ResultCache resultCache, DeviceInfo deviceInfo, CacheState cacheState, LoadListener loadListener, MacroRecord macroRecord, ConfigLoader cacheSpec) {
        super(networkCall, resourceStorage, downloadApi, backupDecryptor, cacheClock, resultCache, deviceInfo, cacheState, loadListener, macroRecord);
        this.cacheSpec = cacheSpec;
    }


    @Override
    public final Slot<byte[]> fetchFromNetwork() throws NotFoundCheckedException {
        throw new NotFoundCheckedException();
    }

    @Override
    public final int currentId() {
        return -1;
    }

    @Override
    public final File getCacheFile() {
        String relativePath = this.idGenerator.getRelativePath();
        return new File(this.store.directoryFor(relativePath), UUID.randomUUID().toString());
    }

    @Override
    public final File getTempFile() {
        return null;
    }

    @Override
    public final byte[] serialize(Object obj) throws NotFoundCheckedException {
        throw new NotFoundCheckedException();
    }

    @Override
    public final Object decode(TrackerSettings trackerSettings)
    {
        Object result;
        final int searchIndex = 0;
        int retryCount = this.retryCount;
        Object[] argsList = this.args;
        NetworkCall call = this.context;

        Node3 resultNode = null;

        // Only the declaration at index 0 is used. Without one, no request is sent and decode
        // returns null.
        Node.DeclNode decl = NetworkCall.findEventAt(searchIndex, trackerSettings.items);
        if (decl == null) {
            result = null;
        } else {
            // Create a modifiable list
            ArrayList list = new ArrayList<>(trackerSettings.items);

            // Build initial nested list
            ExpressionBuilder builder = ExpressionBuilder.fromText(decl.token.text);
            // The first list gets two items: the cacheSpec literal, then the retry count as a
            // number.
            ListBuilder listBuilder = builder.openList(2);

            Node3.Literal litVal = ExpressionFactory.buildValue(this.cacheSpec);
            listBuilder.items.add(litVal);

            listBuilder.items.add(ExpressionFactory.buildNumber(retryCount));

            // Prepare args list builder
            int size = (argsList != null) ? argsList.length : 0;
            // Opened from listBuilder with one slot per argument, or 0 when args is null. For
            // example, three args give size 3 and three literals in the same order.
            ListBuilder argsBuilder = listBuilder.toBuilder().openList(size);

            if (argsList != null) {
                int len = argsList.length;
                int i = 0;
                while (i < len) {
                    Object obj = argsList[i];
                    Node3.Literal lit = ExpressionFactory.buildValue(obj);
                    argsBuilder.items.add(lit);
                    i++;
                }
            }

            // Appended to the copy, so trackerSettings.items itself is left unchanged.
            list.add(argsBuilder.build());

            // The list is wrapped in an array expression and sent as the only element of the
            // request list.
            result = call.invokeRequest(Collections.singletonList(ExpressionFactory.buildArray(list)));
        }

        // Any reply that is not a Node3, including null, makes decode return null.
        if (result instanceof Node3)
        {
            resultNode = (Node3) result;
        }

        return resultNode;
    }

    @Override
    public final void write(Slot slot, boolean fully) throws NotFoundCheckedException {
        throw new NotFoundCheckedException();
    }
}
