/*
 * Rebuilds the filter rows from a JSON cache file on the device and hands new input to a
 * background task. snapshot reads the cache, refills the shared summary list and wraps each
 * summary in a FilterItem. Each FilterItem is also passed to the presenter held in buffer.
 * loadResults passes non-null input to a PendingTask through FlowUtils.
 */
package app.filter;

import app.task.FrameFilter;

import app.player.AutoOffPresenter;

import app.editor.PendingTask;

import app.screen.BasePresenter;

import app.fileutil.ResourceStorage;


import app.nodes.NodeContext;

import app.data.model.MacroSummary2;

import app.data.store.MacroSummaryList;

import app.attributes.FlowUtils;

import app.client.ApiClientFactory;

import app.callback.ErrorCallback;

import java.util.ArrayList;

import java.util.List;

public final class FilterLoader extends FrameFilter {
    public final ResourceStorage loader;
    public final NodeContext mapper;
    /**
     * Guards items so that two snapshot calls cannot clear and refill it at the same time.
     */
    public final Object lock = new Object();
    public final MacroSummaryList items = MacroSummaryList.of(null);

    public FilterLoader(ResourceStorage loader, NodeContext mapper) {
        this.loader = loader;
        this.mapper = mapper;
    }

    @Override
    public final List<AutoOffPresenter> snapshot() {
        ArrayList eMessages;
        synchronized (lock) {
            List<MacroSummary2> targetList = this.items.getItems();
            // The list is emptied before the read, so a failed read leaves no rows rather than
            // stale ones.
            targetList.clear();
            MacroSummaryList cachedSummaries = null;
            try {
                // The path is filesDirPath, then DATA_FOLDER, then FILTER_CACHE_NAME.
                String json = loader.fileReader.readText(
                        new java.io.File(new java.io.File(loader.deviceInfo.filesDirPath, ResourceStorage.DATA_FOLDER), ResourceStorage.FILTER_CACHE_NAME).getAbsolutePath());
                cachedSummaries = (MacroSummaryList) loader.serializer.converter.fromJson(json, MacroSummaryList.class);
            } catch (Exception ignored) {
                // a missing or unreadable cache leaves the list empty
            }
            if (cachedSummaries != null) {
                targetList.addAll(cachedSummaries.getItems());
            }
            eMessages = new ArrayList();
            for (MacroSummary2 data : targetList) {
                FilterItem eMessage = new FilterItem(data);
                // Each row goes to the presenter in buffer, if one is set, before it is returned.
                BasePresenter consumer = (BasePresenter) buffer;
                if (consumer != null) consumer.handleResult(eMessage);
                eMessages.add(eMessage);
            }
        }
        return eMessages;
    }

    @Override
    public final void loadResults(List inputData) {
        // Null input starts no task.
        if (inputData == null) return;
        FlowUtils.subscribeAndObserve(new PendingTask(this, inputData), new ApiClientFactory(), new ErrorCallback(7));
    }
}
