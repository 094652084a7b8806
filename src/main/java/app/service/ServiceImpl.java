package app.service;

import androidx.lifecycle.MutableLiveData;

import app.config.AppConfig;
import app.event.CaptureEvent;
import app.items.ServiceBuilder;
import app.player.AutoOffPresenter;
import app.screen.BasePresenter;
import app.task.DataLoader;
import app.ui.holder.ViewTag;

/**
 * The changelog list: the loader holds one row a note. A tapped row stores its note in
 * {@code selection}, which the detail screen reads, and goes out through {@code events}.
 */
public final class ServiceImpl extends BasePresenter {
    /** The note the user opened, shared with the detail screen. */
    public final ServiceBuilder selection;
    /** The tapped row, under the name the list binding posts it by. */
    public final MutableLiveData<CaptureEvent<ViewTag>> events;

    public ServiceImpl(AppConfig config, DataLoader loader, ServiceBuilder selection) {
        super(config, loader);
        this.selection = selection;
        this.events = holder;
    }

    /** The first visit loads the first page; coming back keeps what was loaded. */
    @Override
    public final void markActive() {
        super.markActive();
        if (loader.items.isEmpty()) {
            startLoading();
        }
    }

    /** The rows need nothing from the list. */
    @Override
    public final void handleResult(AutoOffPresenter item) {
    }
}
