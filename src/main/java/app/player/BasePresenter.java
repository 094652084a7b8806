/*
 * Shared base for presenters that load a macro record and push its session configuration to a
 * navigator. It holds the injected storage, repository, settings and factory collaborators, a job
 * container for subscriptions, the current session loader and a busy flag, and PresenterAction,
 * ErrorHandler and TaskResultHandler read and write these fields. Errors go out through postError,
 * which posts an event to the host's live data and sets the navigator's selected index to 3.
 * Subclasses supply applyResult, applyAutoOff and the navigator.
 */
package app.player;

import app.api2.SessionApi;
import app.capture.listener.Reporter;
import app.capture.listener.ScreenContract;
import app.job.CancelableJob;
import app.loader2.ProcessorFactory;
import app.loader2.ResponseLoader;
import app.loader3.AdsManager;
import app.nodes.NodeFactory;
import app.prefs2.Settings2;
import app.fileutil.ResourceStorage;
import data.repository.ItemRepository;
import app.event.CaptureEvent;
import app.screen.ErrorView;
import holder.ConfigBundle;

public abstract class BasePresenter extends MessagePresenter implements ScreenContract
{
	public final Reporter dispatcher;
	public final ItemRepository repository;

	public final ResourceStorage paths;
	public final AdsManager settings;
	public final NodeFactory prefs;
	public final Settings2 config;
	public final ProcessorFactory factory;

	/**
	 * Guards item loading: PresenterAction sets it before starting an ItemLoader and refuses to
	 * start another while it is true. The load's result handler or ErrorHandler's failure branch
	 * clears it again.
	 */
	public boolean busy;

	/**
	 * ErrorHandler and PresenterAction add their subscriptions here, so disposing this container
	 * stops both session loads and item loads.
	 */
	public final CancelableJob disposables;

	/**
	 * TaskResultHandler shows this text to the host when a session result carries code 2.
	 */
	public final String tag;
	/**
	 * ErrorHandler compares this loader's macro id with each new selection and replaces it when
	 * they differ or when the loader is cancelled.
	 */
	public ResponseLoader currentTask;

	public BasePresenter(final ErrorView host, final ResourceStorage paths, final AdsManager settings, final NodeFactory prefs, final ItemRepository repository, final Settings2 config, final ProcessorFactory factory, final Reporter dispatcher)
	{
		super(host);
		this.disposables = new CancelableJob();

		this.paths = paths;
		this.settings = settings;
		this.prefs = prefs;
		this.repository = repository;
		this.config = config;
		this.factory = factory;
		this.dispatcher = dispatcher;

		// The text is assembled from a character table and an index list.
		final int[] alphabet = { 98, 116, 105, 108, 73, 114, 107, 97, 104, 109, 103, 100, 83, 99, 121, 111, 46, 80, 89, 101, 117, 119, 32, 115, 110 };
		final int[] indices = { 18, 15, 20, 22, 11, 15, 22, 24, 15, 1, 22, 15, 21, 24, 22, 1, 8, 2, 23, 22, 9, 7, 13, 5, 15, 16, 22, 17, 3, 19, 7, 23, 19, 22, 12, 2, 10, 24, 22, 4, 24, 22, 0, 7, 13, 6, 22, 1, 15, 22, 14, 15, 20, 5, 22, 15, 3, 11, 22, 7, 13, 13, 15, 20, 24, 1 };
		final byte[] bytes = new byte[66];
		// Each of the 66 output bytes is the alphabet entry at that position's index. indices must
		// therefore hold at least 66 entries, each below the alphabet's 25.
		for(int i = 0; i < 66; i++)
		{
			bytes[i] = (byte)alphabet[indices[i]];
		}
		this.tag = new String(bytes);
	}

	/**
	 * A zero resource skips the event but still selects navigator index 3. Any other id is wrapped
	 * in a CaptureEvent and set on host.liveData; LiveData.setValue must be called on the main
	 * thread.
	 */
	public final void postError(final int resource)
	{
		if(resource != 0)
		{
			final ErrorView host = this.host;
			if (host != null)
			{
				final androidx.lifecycle.MutableLiveData events = host.liveData;
				final CaptureEvent event = new CaptureEvent<>();
				event.content = resource;
				events.setValue(event);
			}
		}

		navigator().setSelectedIndex(3);
	}

	public abstract void applyResult(final ConfigBundle result);

	public abstract void applyAutoOff();

	public abstract SessionApi navigator();
}
