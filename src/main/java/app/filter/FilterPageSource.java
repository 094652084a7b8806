/*
 * Fetches one page of macro summaries from the export API, filtered by the saved category and
 * filter text. Each summary becomes a FilterItem bound to a shared CountState and is also reported
 * to the secondary presenter callback. onReset records the reset time and zeroes the shared row
 * count.
 */
package app.filter;

import app.task.DataLoader;

import app.screen.BasePresenter;

import app.api.ExportApi;

import app.prefs.AppPrefs;

import app.prefs2.Settings2;

import app.badge.CountState;

import app.nodes.NodeContext;

import app.data.model.MacroListResponse;

import app.data.model.MacroSummary2;

import java.util.ArrayList;

public final class FilterPageSource extends DataLoader {
    public final NodeContext mapper;
    public final AppPrefs analytics;
    public final Settings2 settings;
    public final CountState state;
    public final ExportApi catalog;

    public FilterPageSource(FilterLoader dataSource, ExportApi categoryRepo, NodeContext mapper, AppPrefs analytics, Settings2 settings, CountState state) {
        super(dataSource);
        this.catalog = categoryRepo;
        this.mapper = mapper;
        this.analytics = analytics;
        this.settings = settings;
        this.state = state;
    }

    @Override
    public final ArrayList buildList(int pageIndex) {
        // The category and filter text are read again for every page, so a change to either takes
        // effect from the next page loaded.
        int catId = settings.prefs.getInt(0, "FilterCat");
        String prefixFilter = settings.getFilterText();
        MacroListResponse response = catalog.createExport(pageIndex, prefixFilter, catId);
        // A null response returns null and leaves done as it was.
        if (response == null) return null;
        this.done = !response.isDone();
        ArrayList result = new ArrayList();
        for (MacroSummary2 data : response.getMacroSummaries()) {
            FilterItem eMessage = new FilterItem(data);
            eMessage.countState = state;
            BasePresenter callback = this.secondaryCallback;
            if (callback != null) callback.handleResult(eMessage);
            result.add(eMessage);
        }
        return result;
    }

    @Override
    public final void onReset() {
        analytics.store.putValue("AnonLastMacro", System.currentTimeMillis());
        CountState counterState = this.state;
        // Publishing and notifying happen only when the count actually changes. For example, a
        // count of 4 becomes 0 and listeners hear once, while a count already at 0 triggers
        // nothing.
        if (counterState.rowCount != 0) {
            counterState.rowCount = 0;
            counterState.publish();
            counterState.notifyListeners();
        }
    }
}
